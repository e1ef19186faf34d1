/*
 * Opens the mc.db database shipped in assets through SQLiteAssetHelper. setForcedUpgrade makes a
 * version above the installed one overwrite it with the asset copy.
 */
package com.altemex.survivalguide;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "mc.db";
    private static final int DATABASE_VERSION = 191;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        setForcedUpgrade();
    }

}
