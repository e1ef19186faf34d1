package com.altemex.survivalguide.pages;

import com.altemex.survivalguide.R;

/**
 * The brewing page: page_basic with its own text and header.
 */
public class page_brewing extends page_basic {
    public page_brewing() {
        setPage(R.string.brewing, R.drawable.header_brewing, "g2");
    }
}
