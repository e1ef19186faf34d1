/*
 * Loads one row of the items table by id into public string fields, opening the app's database
 * helper for a single read and closing it afterward. When the read fails, including when no row
 * matches, the exception is swallowed and every field not yet assigned stays null. Callers must
 * therefore treat null fields as missing data.
 */
package com.altemex.survivalguide;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class getItemData {
    public String name, experience, yield, description, formula, blast_resistance, durability, damage, armor, hunger_restore, type, luminance, flammable, stackable, tool, url, minecraft_id, minecraft_string_id;

    public getItemData(String id, Context context) {
        MyDatabase db = new MyDatabase(context);
        try {
            SQLiteDatabase sqldb = db.getReadableDatabase();
            String q = "SELECT * FROM items WHERE id=?";
            // The id is bound to the ? placeholder rather than joined into the SQL text, so any
            // characters in it are matched literally.
            Cursor c = sqldb.rawQuery(q, new String[]{id});
            // With no matching row, moveToFirst returns false and the first getString throws, so
            // name and all later fields remain null.
            c.moveToFirst();
            name = c.getString(c.getColumnIndex("name"));
            experience = c.getString(c.getColumnIndex("experience"));
            yield = c.getString(c.getColumnIndex("yield"));
            description = c.getString(c.getColumnIndex("description"));
            formula = c.getString(c.getColumnIndex("formula"));
            blast_resistance = c.getString(c.getColumnIndex("blast_resistance"));
            durability = c.getString(c.getColumnIndex("durability"));
            damage = c.getString(c.getColumnIndex("damage"));
            armor = c.getString(c.getColumnIndex("armor"));
            hunger_restore = c.getString(c.getColumnIndex("hunger_restore"));
            type = c.getString(c.getColumnIndex("type"));
            luminance = c.getString(c.getColumnIndex("luminance"));
            flammable = c.getString(c.getColumnIndex("flammable"));
            stackable = c.getString(c.getColumnIndex("stackable"));
            tool = c.getString(c.getColumnIndex("tool"));
            url = c.getString(c.getColumnIndex("url"));
            // Column minecraft_id2 holds the numeric id and column minecraft_id the named one
            // ("minecraft:..."), so the fields take them crosswise.
            minecraft_id = c.getString(c.getColumnIndex("minecraft_id2"));
            minecraft_string_id = c.getString(c.getColumnIndex("minecraft_id"));
            // The cursor, the database and the helper are closed in that order once every column
            // has been read.
            c.close();
            sqldb.close();
            db.close();
        } catch (Exception e) {
            // A failed read, such as an unknown id, still closes the database.
            db.close();
        }
    }
}
