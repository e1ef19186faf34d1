package com.altemex.survivalguide.adapters;

import android.content.Context;

import com.altemex.survivalguide.holders.ItemDetails;

import java.util.ArrayList;

/**
 * The rows of ItemListBaseAdapterNoCheck with each row's description under its name.
 */
public class ItemListBaseAdapterWithDescriptionNoCheck extends ItemListBaseAdapterNoCheck {

    public ItemListBaseAdapterWithDescriptionNoCheck(Context context, ArrayList<ItemDetails> results) {
        super(context, results);
        showDescription = true;
    }
}
