package com.altemex.survivalguide.pages;

import com.altemex.survivalguide.R;

/**
 * The mobs page: page_basic with its own text and header.
 */
public class page_mobs extends page_basic {
    public page_mobs() {
        setPage(R.string.mobs, R.drawable.header_mobs, "g4");
    }
}
