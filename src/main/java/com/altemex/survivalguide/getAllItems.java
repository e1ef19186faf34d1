/*
 * Loads whole tables from MyDatabase into lists of holders. readTable opens the database, copies
 * every row of one table into a ContentValues and closes everything before returning, so callers
 * get plain in-memory lists. Each get method then reads named columns from those rows into one
 * holder per row, converting each value to a String. No ordering is requested, so rows come back
 * in whatever order the query yields; callers such as the biome list sort afterwards.
 */
package com.altemex.survivalguide;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.altemex.survivalguide.holders.dbAchievementHolder;
import com.altemex.survivalguide.holders.dbBiomeHolder;
import com.altemex.survivalguide.holders.dbEnchantmentHolder;
import com.altemex.survivalguide.holders.dbHolder;
import com.altemex.survivalguide.holders.dbMobHolder;

import java.util.ArrayList;

/**
 * Reads every row of one table into the holders the lists take, each value as a String.
 */
public class getAllItems {

    /**
     * Each call opens a new MyDatabase helper and closes it before returning, so no connection
     * outlives the call.
     */
    private ArrayList<ContentValues> readTable(Context context, String table) {
        ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
        MyDatabase db = new MyDatabase(context);
        SQLiteDatabase sqldb = db.getReadableDatabase();
        // Null arguments ask for all columns and all rows; the table name comes only from the
        // fixed strings passed by the methods below.
        Cursor c = sqldb.query(table, null, null, null, null, null, null);
        while (c.moveToNext()) {
            ContentValues row = new ContentValues();
            // Copies the current row's columns by name, keeping each value's stored type until
            // getAsString converts it.
            DatabaseUtils.cursorRowToContentValues(c, row);
            rows.add(row);
        }
        // Cursor, database and helper are closed in that order once the loop has passed the last
        // row.
        c.close();
        sqldb.close();
        db.close();
        return rows;
    }

    /**
     * Each field is read by column name; a column that is absent or holds NULL leaves that field
     * null.
     */
    public ArrayList<dbHolder> getItems(Context context) {
        ArrayList<dbHolder> items = new ArrayList<dbHolder>();
        for (ContentValues row : readTable(context, "items")) {
            dbHolder item = new dbHolder();
            item.setID(row.getAsString("id"));
            item.setName(row.getAsString("name"));
            item.setExperience(row.getAsString("experience"));
            item.setYield(row.getAsString("yield"));
            item.setDescription(row.getAsString("description"));
            item.setFormula(row.getAsString("formula"));
            item.setBlastResistance(row.getAsString("blast_resistance"));
            item.setDurability(row.getAsString("durability"));
            item.setDamage(row.getAsString("damage"));
            item.setArmor(row.getAsString("armor"));
            item.setHungerRestore(row.getAsString("hunger_restore"));
            item.setType(row.getAsString("type"));
            item.setLuminance(row.getAsString("luminance"));
            item.setFlammable(row.getAsString("flammable"));
            item.setStackable(row.getAsString("stackable"));
            item.setTool(row.getAsString("tool"));
            item.setURL(row.getAsString("url"));
            items.add(item);
        }
        return items;
    }

    public ArrayList<dbMobHolder> getMobs(Context context) {
        ArrayList<dbMobHolder> mobs = new ArrayList<dbMobHolder>();
        for (ContentValues row : readTable(context, "mobs")) {
            dbMobHolder mob = new dbMobHolder();
            mob.setID(row.getAsString("id"));
            mob.setName(row.getAsString("name"));
            mob.setType(row.getAsString("type"));
            mobs.add(mob);
        }
        return mobs;
    }

    public ArrayList<dbBiomeHolder> getBiomes(Context context) {
        ArrayList<dbBiomeHolder> biomes = new ArrayList<dbBiomeHolder>();
        for (ContentValues row : readTable(context, "biomes")) {
            dbBiomeHolder biome = new dbBiomeHolder();
            // Fields are assigned directly; bid is its own column apart from id, and page_item
            // shows it as "Biome ID".
            biome.id = row.getAsString("id");
            biome.name = row.getAsString("name");
            biome.description = row.getAsString("description");
            biome.type = row.getAsString("type");
            biome.bid = row.getAsString("bid");
            biomes.add(biome);
        }
        return biomes;
    }

    public ArrayList<dbEnchantmentHolder> getEnchantments(Context context) {
        ArrayList<dbEnchantmentHolder> enchantments = new ArrayList<dbEnchantmentHolder>();
        for (ContentValues row : readTable(context, "enchantments")) {
            dbEnchantmentHolder enchantment = new dbEnchantmentHolder();
            // page_item matches this id against the number after "enchantment_", and
            // page_enchanting builds the row's drawable name by prefixing icon with "item_".
            enchantment.id = row.getAsString("id");
            enchantment.name = row.getAsString("name");
            enchantment.description = row.getAsString("description");
            enchantment.icon = row.getAsString("icon");
            enchantment.primary_items = row.getAsString("primary_items");
            enchantment.secondary_items = row.getAsString("secondary_items");
            enchantment.type = row.getAsString("type");
            enchantment.content = row.getAsString("content");
            enchantments.add(enchantment);
        }
        return enchantments;
    }

    public ArrayList<dbAchievementHolder> getAchievements(Context context) {
        ArrayList<dbAchievementHolder> achievements = new ArrayList<dbAchievementHolder>();
        for (ContentValues row : readTable(context, "achievements")) {
            dbAchievementHolder achievement = new dbAchievementHolder();
            // Only these four columns are kept; any other column of the table is read into the row
            // and then dropped.
            achievement.id = row.getAsString("id");
            achievement.name = row.getAsString("name");
            achievement.description = row.getAsString("description");
            achievement.goal = row.getAsString("goal");
            achievements.add(achievement);
        }
        return achievements;
    }
}
