package com.altemex.survivalguide.pages;

import com.altemex.survivalguide.R;

/**
 * The power components page: page_basic with its own text and header.
 */
public class page_power_components extends page_basic {
    public page_power_components() {
        setPage(R.string.power_components, R.drawable.header_power_components, "redstone_2");
    }
}
