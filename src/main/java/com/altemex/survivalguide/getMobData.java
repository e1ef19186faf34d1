/*
 * Reads one row of the mobs table by id into five public string fields, following the same open,
 * read and close steps as the item loader; on any failure the fields not yet read stay null.
 */
package com.altemex.survivalguide;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class getMobData {
    public String name, description, type, stats, url;

    public getMobData(String id, Context context) {
        MyDatabase db = new MyDatabase(context);
        try {
            SQLiteDatabase sqldb = db.getReadableDatabase();
            String q = "SELECT * FROM mobs WHERE id=?";
            Cursor c = sqldb.rawQuery(q, new String[]{id});
            // The moveToFirst result is not checked, so an empty result throws on the first
            // getString and lands in the catch.
            c.moveToFirst();
            name = c.getString(c.getColumnIndex("name"));
            description = c.getString(c.getColumnIndex("description"));
            type = c.getString(c.getColumnIndex("type"));
            stats = c.getString(c.getColumnIndex("stats"));
            url = c.getString(c.getColumnIndex("url"));
            c.close();
            sqldb.close();
            db.close();
        } catch (Exception e) {
            // The error is swallowed, so a caller can detect failure only by checking the fields
            // for null.
            db.close();
        }
    }
}
