/*
 * Checks the pages the drawer opens: each text page's fragment class, a phrase of its text and its
 * header drawable. It also checks the biomes list and the two pages that pair a text with a list,
 * enchanting and achievements. assertPage taps one entry, checks the page, and returns the drawer
 * id the application then holds as selected, so the redstone test can compare all four sub-pages
 * at once. For the pages with a scrollView1, the tests wait until it becomes visible before
 * reading the text and list inside it.
 */
package com.altemex.survivalguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altemex.survivalguide.pages.page_achievements;
import com.altemex.survivalguide.pages.page_basic;
import com.altemex.survivalguide.pages.page_biomes;
import com.altemex.survivalguide.pages.page_circuits;
import com.altemex.survivalguide.pages.page_enchanting;
import com.altemex.survivalguide.pages.page_item;
import com.altemex.survivalguide.pages.page_mechanism_components;
import com.altemex.survivalguide.pages.page_power_components;
import com.altemex.survivalguide.pages.page_transmission_components;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The pages the drawer opens: enchanting, environment, redstone and tutorials. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Taps a drawer entry, checks that it opens the given page with its text and header, and
     * returns the drawer entry then marked.
     */
    static String assertPage(MainActivity activity, String id, Class<?> page, String text, int header) {
        // Each assertion takes the id as its message, so a failure names the drawer entry.
        Screens.tapDrawer(activity, id);
        assertEquals(page, Screens.page(activity).getClass());
        assertTrue(id, ((TextView) Screens.view(activity, R.id.page_text)).getText().toString().contains(text));
        ImageView image = Screens.view(activity, R.id.page_header);
        // The header is compared by the resource id the drawable was created from, which the
        // Robolectric shadow records.
        assertEquals(id, header, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Returns the selected item rather than asserting it, so the caller decides what it should
        // be.
        return ((MyApplication) activity.getApplication()).getSelectedItem();
    }

    @Test
    public void enchantingShowsItsTextImageAndEveryEnchantment() {
        MainActivity activity = Screens.start();
        Screens.tapDrawer(activity, "g3");
        assertTrue(Screens.page(activity) instanceof page_enchanting);
        // Waits for scrollView1 to be visible before reading textview1 and listView1 inside it.
        Screens.waitFor(() -> Screens.view(activity, R.id.scrollView1).getVisibility() == View.VISIBLE);
        Spanned text = (Spanned) ((TextView) Screens.view(activity, R.id.textview1)).getText();
        assertTrue(text.toString().contains("enchanting table"));
        // Exactly one ImageSpan is expected, an image set inside the enchanting text.
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        ListView list = Screens.view(activity, R.id.listView1);
        // Unlike the drawer's type lists, this expected order is not by name.
        assertEquals(Arrays.asList("Protection", "Feather Falling", "Sharpness", "Power", "Efficiency"), Screens.rows(list));
        // getView builds row 2 straight from the adapter, so its description can be read without
        // the list having laid that row out.
        assertEquals("Adds melee damage.", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.row_description)).getText().toString());
        // Row 2 is Sharpness, and tapping it is expected to open that enchantment as an item page.
        list.performItemClick(null, 2, 0);
        Screens.waitFor(() -> Screens.page(activity) instanceof page_item);
        assertEquals("Sharpness", activity.getActionBar().getSubtitle());
    }

    @Test
    public void environmentOpensBiomesAndItsTextPages() {
        MainActivity activity = Screens.start();
        Screens.tapDrawer(activity, "environment_1");
        assertTrue(Screens.page(activity) instanceof page_biomes);
        // The biomes page's root view is itself the ListView, so it is cast from getView instead
        // of being looked up by id.
        ListView biomes = (ListView) Screens.page(activity).getView();
        assertEquals(Arrays.asList("Desert", "Plains", "Taiga"), Screens.rows(biomes));
        assertEquals("environment_1", ((MyApplication) activity.getApplication()).getSelectedItem());
        // Click position 2 opens Plains, which is second in rows(). rows() keeps only ItemDetails
        // entries, so its indexes need not match the list's click positions.
        biomes.performItemClick(null, 2, 0);
        Screens.waitFor(() -> Screens.page(activity) instanceof page_item);
        assertEquals("Plains", activity.getActionBar().getSubtitle());

        // The environment text pages are all plain page_basic, told apart only by text and header.
        assertPage(activity, "environment_2", page_basic.class, "three dimensions", R.drawable.header_dimensions);
        assertPage(activity, "environment_3", page_basic.class, "Nether portal", R.drawable.header_portals);
        assertPage(activity, "environment_4", page_basic.class, "world generator", R.drawable.header_structures);
        assertPage(activity, "environment_5", page_basic.class, "twenty minutes", R.drawable.header_day_night_cycle);
        assertPage(activity, "environment_6", page_basic.class, "light level", R.drawable.header_lighting);
    }

    @Test
    public void redstoneOpensItsPages() {
        MainActivity activity = Screens.start();
        assertPage(activity, "g6", page_basic.class, "electricity", R.drawable.header_redstone);
        // Each redstone sub-page is expected to become the selected drawer entry, and the ids are
        // collected in tap order.
        assertEquals(Arrays.asList("redstone_1", "redstone_2", "redstone_3", "redstone_4"), Arrays.asList(
                assertPage(activity, "redstone_1", page_circuits.class, "NOT gate", R.drawable.header_circuits),
                assertPage(activity, "redstone_2", page_power_components.class, "make a redstone signal", R.drawable.header_power_components),
                assertPage(activity, "redstone_3", page_transmission_components.class, "repeater", R.drawable.header_transmission_components),
                assertPage(activity, "redstone_4", page_mechanism_components.class, "sticky piston", R.drawable.header_mechanism_components)));
    }

    @Test
    public void tutorialsOpenTheirPagesAndAchievementsListsTheGoals() {
        MainActivity activity = Screens.start();
        assertPage(activity, "tutorial_1", page_basic.class, "first day", R.drawable.header_tutorial_1);
        assertPage(activity, "tutorial_2", page_basic.class, "hunger bar", R.drawable.header_tutorial_2);
        assertPage(activity, "tutorial_3", page_basic.class, "compass", R.drawable.header_tutorial_3);
        assertPage(activity, "tutorial_4", page_basic.class, "farmland", R.drawable.header_tutorial_4);
        assertPage(activity, "tutorial_5", page_basic.class, "breed", R.drawable.header_tutorial_5);

        Screens.tapDrawer(activity, "tutorial_6");
        assertTrue(Screens.page(activity) instanceof page_achievements);
        // Like enchanting, the achievements page is waited on until scrollView1 is visible.
        Screens.waitFor(() -> Screens.view(activity, R.id.scrollView1).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) Screens.view(activity, R.id.textview1)).getText().toString().contains("Achievements are goals"));
        ListView list = Screens.view(activity, R.id.listView1);
        assertEquals(Arrays.asList("Taking Inventory", "Getting Wood", "Benchmarking"), Screens.rows(list));
        // Row 2 is Benchmarking, and its description is read from a freshly built row.
        assertEquals("Craft a crafting table.", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.row_description)).getText().toString());

        // Going straight from achievements to enchanting, which use the same view ids, checks that
        // the enchanting page's scrollView1 still becomes visible when another such page came
        // first.
        Screens.tapDrawer(activity, "g3");
        Screens.waitFor(() -> Screens.view(activity, R.id.scrollView1).getVisibility() == View.VISIBLE);
    }
}
