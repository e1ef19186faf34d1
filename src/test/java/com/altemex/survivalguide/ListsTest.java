/*
 * Checks the drawer entries whose pages list entries in lv_equipment: item types, potions,
 * enchantment types and mob types. Tapping a row is expected to open that entry. Each test starts
 * the app through Screens, taps drawer ids, and compares Screens.rows with the expected names,
 * which are given in name order. The last test runs a list's background load on a thread of its
 * own and holds a lock to stop that load partway. It then checks that opening another page during
 * the load throws nothing.
 */
package com.altemex.survivalguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.altemex.survivalguide.pages.page_brewing;
import com.altemex.survivalguide.pages.page_item;
import com.altemex.survivalguide.pages.page_mobs;
import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

/** The drawer's lists: item types, potions, enchantment types and mob types. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Taps a row of the list shown and returns the name of the entry it opens. */
    static String tapRow(MainActivity activity, int position) {
        ((ListView) Screens.view(activity, R.id.lv_equipment)).performItemClick(null, position, 0);
        // Waits until the shown fragment is a page_item, so the name is read from the newly opened
        // entry.
        Screens.waitFor(() -> Screens.page(activity) instanceof page_item);
        return ((TextView) Screens.view(activity, R.id.item_name)).getText().toString();
    }

    @Test
    public void itemTypesListTheirItemsAndBannersOpensTheWebPage() {
        MainActivity activity = Screens.start();
        Screens.tapDrawer(activity, "item_4");
        assertEquals("Armor", activity.getActionBar().getSubtitle());
        // The Armor type lists two items, so row 1 is Iron Chestplate.
        assertEquals(Arrays.asList("Diamond Helmet", "Iron Chestplate"), Screens.rows(activity, R.id.lv_equipment));
        assertEquals("Iron Chestplate", tapRow(activity, 1));
        Screens.tapDrawer(activity, "item_1");
        assertEquals(Arrays.asList("Grass Block", "Netherrack"), Screens.rows(activity, R.id.lv_equipment));

        // item_11 is expected to start a web page instead of showing a list. The item_1 list shown
        // before it stays on screen unchanged.
        Screens.tapDrawer(activity, "item_11");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://minecraft.gamepedia.com/Banner", browser.getDataString());
        assertEquals(Arrays.asList("Grass Block", "Netherrack"), Screens.rows(activity, R.id.lv_equipment));
    }

    @Test
    public void brewingOpensItsPageAndPotionsListTheType17Items() {
        MainActivity activity = Screens.start();
        Screens.tapDrawer(activity, "g2");
        assertTrue(Screens.page(activity) instanceof page_brewing);
        // The tapped drawer id is expected to be stored as the application's selected item.
        assertEquals("g2", ((MyApplication) activity.getApplication()).getSelectedItem());
        assertTrue(((TextView) Screens.view(activity, R.id.page_text)).getText().toString().contains("brewing stand"));
        Screens.tapDrawer(activity, "brewing_1");
        assertEquals("Potions", activity.getActionBar().getSubtitle());
        assertEquals(Arrays.asList("Awkward Potion", "Potion of Healing"), Screens.rows(activity, R.id.lv_equipment));
    }

    @Test
    public void enchantmentTypesListTheEnchantmentsThatNameThem() {
        MainActivity activity = Screens.start();
        Screens.tapDrawer(activity, "enchantment_Weapon");
        assertEquals("Weapon Enchantments", activity.getActionBar().getSubtitle());
        // Sharpness appears under both Weapon and Tool, so one enchantment can be in more than one
        // type's list.
        assertEquals(Arrays.asList("Power", "Sharpness"), Screens.rows(activity, R.id.lv_equipment));
        // findViewById returns the first row_description found in the page, which here is Power's
        // row.
        TextView description = Screens.view(activity, R.id.row_description);
        assertEquals("Adds arrow damage.", description.getText().toString());
        Screens.tapDrawer(activity, "enchantment_Tool");
        assertEquals(Arrays.asList("Efficiency", "Sharpness"), Screens.rows(activity, R.id.lv_equipment));
        Screens.tapDrawer(activity, "enchantment_Armor");
        assertEquals(Arrays.asList("Feather Falling", "Protection"), Screens.rows(activity, R.id.lv_equipment));
        assertEquals("Protection", tapRow(activity, 1));
    }

    @Test
    public void mobsOpensItsPageAndMobTypesListTheirMobs() {
        MainActivity activity = Screens.start();
        Screens.tapDrawer(activity, "g4");
        assertTrue(Screens.page(activity) instanceof page_mobs);
        assertEquals("g4", ((MyApplication) activity.getApplication()).getSelectedItem());
        Screens.tapDrawer(activity, "mobs_1");
        assertEquals(Arrays.asList("Pig", "Sheep"), Screens.rows(activity, R.id.lv_equipment));
        Screens.tapDrawer(activity, "mobs_5");
        assertEquals(Arrays.asList("Ender Dragon", "Wither"), Screens.rows(activity, R.id.lv_equipment));
        assertEquals("Wither", tapRow(activity, 1));
    }

    @Test
    public void leavingAListWhileItLoadsDoesNotCrash() throws InterruptedException {
        // Tasks handed to AsyncTask's executor are collected here instead of being run. The test
        // then decides when, and on which thread, the list load runs.
        ArrayList<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Screens.store(new IInAppBillingService.Stub());
        // The activity is built directly rather than through Screens.start, so nothing waits on
        // the list before the held-back load is released.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-slot array lets the loading thread hand back whatever it throws. The test thread
        // asserts on it after join.
        Throwable[] thrown = new Throwable[1];
        Thread loading = new Thread(() -> {
            try {
                loads.get(0).run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        // Holding the list's arguments stops the All Items load at its read of the "id", after
        // it has begun its list, while the user opens another page.
        Bundle args = Screens.page(activity).getArguments();
        synchronized (args) {
            loading.start();
            // Polls every 10 ms until the load thread is BLOCKED on the Bundle's monitor. If the
            // drawer were tapped earlier, the load could finish first and the overlap would not be
            // tested.
            while (loading.getState() != Thread.State.BLOCKED)
                Thread.sleep(10);
            // The page switch happens while the lock is still held. The load resumes only after
            // its list page has been replaced.
            Screens.tapDrawer(activity, "g2");
        }
        // join waits for the load to end, and a null slot means it threw nothing.
        loading.join();
        assertNull(thrown[0]);
    }
}
