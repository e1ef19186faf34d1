package com.altemex.survivalguide.pages;

import com.altemex.survivalguide.R;

/**
 * The circuits page: page_basic with its own text and header.
 */
public class page_circuits extends page_basic {
    public page_circuits() {
        setPage(R.string.circuits, R.drawable.header_circuits, "redstone_1");
    }
}
