package com.altemex.survivalguide.pages;

import com.altemex.survivalguide.R;

/**
 * The transmission components page: page_basic with its own text and header.
 */
public class page_transmission_components extends page_basic {
    public page_transmission_components() {
        setPage(R.string.transmission_components, R.drawable.header_transmission_components, "redstone_3");
    }
}
