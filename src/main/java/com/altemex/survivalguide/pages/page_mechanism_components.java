package com.altemex.survivalguide.pages;

import com.altemex.survivalguide.R;

/**
 * The mechanism components page: page_basic with its own text and header.
 */
public class page_mechanism_components extends page_basic {
    public page_mechanism_components() {
        setPage(R.string.mechanism_components, R.drawable.header_mechanism_components, "redstone_4");
    }
}
