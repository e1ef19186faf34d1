/*
 * Compares rows by getName with compareToIgnoreCase, so "apple" sorts before "Banana" and
 * case-only differences compare equal.
 */
package com.altemex.survivalguide;

import com.altemex.survivalguide.holders.ItemDetails;

import java.util.Comparator;

/**
 * Orders list rows by name, ignoring case.
 */
public class SortByName implements Comparator<ItemDetails> {
    @Override
    public int compare(ItemDetails first, ItemDetails second) {
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
