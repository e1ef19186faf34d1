/*
 * Checks the action bar's search: the suggestions for a typed query, opening a tapped suggestion,
 * collapsing the box when it loses focus, and the ac.txt file of all searchable names. suggest and
 * tap drive MainActivity's search, adapter and buildAC fields directly. Each waits for the adapter
 * or the page to change. The suggestion and file tests first wait for buildAC to finish, so the
 * list of names exists before anything is read.
 */
package com.altemex.survivalguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.altemex.survivalguide.pages.page_basic;
import com.altemex.survivalguide.pages.page_item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search box of the action bar: its suggestions, a tap on one, and ac.txt. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Types the query and returns the suggestions as "text/type". */
    static List<String> suggest(MainActivity activity, String query) {
        Object shown = activity.adapter;
        activity.search.setQuery(query, false);
        // A new adapter object marks that the query's suggestions are ready.
        Screens.waitFor(() -> activity.adapter != shown);
        List<String> suggestions = new ArrayList<>();
        Cursor c = activity.adapter.getCursor();
        // Reading starts from the cursor's current position, expected to be before its first row.
        // Column 1 is the text and column 3 the type.
        while (c.moveToNext())
            suggestions.add(c.getString(1) + "/" + c.getString(3));
        return suggestions;
    }

    /** Taps the suggestion at the given position and waits for what it opens. */
    static void tap(MainActivity activity, int position) {
        Object shown = Screens.page(activity);
        // The text box inside the SearchView is found by the platform's id search_src_text. Its
        // item click listener is then called directly rather than through the dropdown.
        AutoCompleteTextView box = activity.search.findViewById(Resources.getSystem().getIdentifier("search_src_text", "id", "android"));
        box.getOnItemClickListener().onItemClick(null, null, position, 0);
        // As in EntryTest.open, the wait needs a different, resumed fragment, so the old page is
        // never mistaken for the new one.
        Screens.waitFor(() -> Screens.page(activity) != shown && Screens.page(activity).isResumed());
    }

    static String pageText(MainActivity activity) {
        return ((TextView) Screens.view(activity, R.id.page_text)).getText().toString();
    }

    @Test
    public void searchSuggestsEveryKindAndOpensTheTappedOne() {
        MainActivity activity = Screens.start();
        Screens.waitFor(() -> activity.buildAC.getStatus() == AsyncTask.Status.FINISHED);
        // Suggestions for Nether are expected as one item followed by a dimension, a portal and a
        // structure. The taps at positions 0 to 3 below follow this order.
        assertEquals(Arrays.asList("Netherrack/item", "The Nether (Dimension)/dimension", "Nether Portal/portal", "Nether Fortress/structure"),
                suggest(activity, "Nether"));
        tap(activity, 0);
        assertTrue(Screens.page(activity) instanceof page_item);
        assertEquals("Netherrack", activity.getActionBar().getSubtitle());
        // Each tap reuses the cursor left by the last query, so position 1 is still the dimension.
        tap(activity, 1);
        assertTrue(pageText(activity).startsWith("Dimensions"));
        tap(activity, 2);
        assertTrue(pageText(activity).startsWith("Portals"));
        tap(activity, 3);
        assertTrue(pageText(activity).startsWith("Structures"));

        // The lowercase query is expected to match Iron Golem and Snow Golem, so matching ignores
        // case and finds the query inside a name, not only at its start.
        assertEquals(Arrays.asList("Iron Golem/mob", "Snow Golem/mob"), suggest(activity, "golem"));
        tap(activity, 1);
        assertEquals("Snow Golem", activity.getActionBar().getSubtitle());
        assertEquals(Arrays.asList("Desert/biome", "Desert Well/structure", "Desert Temple/structure"), suggest(activity, "desert"));
        tap(activity, 0);
        assertEquals("Desert", activity.getActionBar().getSubtitle());
        // The slash is kept as text and matches Day/Night Cycle, whose type is shown as structure.
        assertEquals(Arrays.asList("Day/Night Cycle/structure"), suggest(activity, "day/"));
        tap(activity, 0);
        assertTrue(Screens.page(activity) instanceof page_basic);
        assertTrue(pageText(activity).startsWith("Day-Night Cycle"));
    }

    @Test
    public void leavingTheBoxCollapsesIt() {
        MainActivity activity = Screens.start();
        Screens.drawer(activity.getWindow().getDecorView()).closeMenu(false);
        // Waits, with the drawer closed, until searchMenuItem becomes visible before expanding it.
        Screens.waitFor(() -> activity.searchMenuItem.isVisible());
        activity.searchMenuItem.expandActionView();
        assertTrue(activity.searchMenuItem.isActionViewExpanded());
        activity.search.setQuery("pig", false);
        // Clearing focus after typing is expected to collapse the action view and empty the query.
        activity.search.clearFocus();
        assertFalse(activity.searchMenuItem.isActionViewExpanded());
        assertEquals("", activity.search.getQuery().toString());
    }

    @Test
    public void theFullListIsWrittenToAcTxt() throws Exception {
        MainActivity activity = Screens.start();
        Screens.waitFor(() -> activity.buildAC.getStatus() == AsyncTask.Status.FINISHED);
        // ac.txt lives in the app's files directory, one entry per line, as name, then #, then the
        // target that opens it.
        List<String> lines = Files.readAllLines(new File(activity.getFilesDir(), "ac.txt").toPath());
        // The expected count is written as a sum, 53 lines in all.
        assertEquals(22 + 10 + 3 + 18, lines.size());
        assertTrue(lines.containsAll(Arrays.asList("Grass Block#8", "Creeper#mob_6", "Plains#biome_1", "Nether Portal#portal_nether", "Day/Night Cycle#day_night_cycle")));
        // Enchanted Book is expected to be left out of the file.
        assertFalse(lines.contains("Enchanted Book#23"));
    }
}
