/*
 * Checks MainActivity's first screen and navigation through the Screens helpers: the title,
 * subtitle, open drawer and item list at start, a drawer tap, and the back key's two steps. Each
 * test starts a new activity but reads the drawer list through the static
 * MainActivity.expListView.
 */
package com.altemex.survivalguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTitleDrawerAndAllItems() {
        MainActivity activity = Screens.start();
        assertEquals("Minecraft Survival Guide", activity.getTitle().toString());
        assertEquals("All Items", activity.getActionBar().getSubtitle());
        assertEquals(MenuDrawer.STATE_OPEN, Screens.drawer(activity.getWindow().getDecorView()).getDrawerState());
        ExpandableListView menu = MainActivity.expListView;
        // Seven groups, so the last one, Tutorials, is at index 6.
        assertEquals(7, menu.getExpandableListAdapter().getGroupCount());
        assertEquals("Tutorials", menu.getExpandableListAdapter().getGroup(6));
        // Each Screens.rows call reads the list anew; the start page holds 20 items, begins with
        // these three in order and leaves out the two below.
        assertEquals(20, Screens.rows(activity, R.id.lv_equipment).size());
        assertEquals(Arrays.asList("Bow", "Bread", "Cooked Porkchop"), Screens.rows(activity, R.id.lv_equipment).subList(0, 3));
        assertFalse(Screens.rows(activity, R.id.lv_equipment).contains("Awkward Potion"));
        assertFalse(Screens.rows(activity, R.id.lv_equipment).contains("Enchanted Book"));
    }

    @Test
    public void drawerMarksAndExpandsTheGroupOfThePageShown() {
        MainActivity activity = Screens.start();
        // The tapped key is also the value the application must keep as selected, and its group,
        // index 3, must be expanded while group 0 stays collapsed.
        Screens.tapDrawer(activity, "mobs_3");
        assertEquals(Arrays.asList("Creeper", "Zombie"), Screens.rows(activity, R.id.lv_equipment));
        assertEquals("mobs_3", ((MyApplication) activity.getApplication()).getSelectedItem());
        assertTrue(MainActivity.expListView.isGroupExpanded(3));
        assertFalse(MainActivity.expListView.isGroupExpanded(0));
    }

    @Test
    public void backOnTheFirstPageOpensTheDrawerThenLeaves() {
        MainActivity activity = Screens.start();
        MenuDrawer drawer = Screens.drawer(activity.getWindow().getDecorView());
        // Closing without animation makes the first back start from a closed drawer.
        drawer.closeMenu(false);
        activity.onBackPressed();
        // The open state is polled rather than asserted at once.
        Screens.waitFor(() -> drawer.getDrawerState() == MenuDrawer.STATE_OPEN);
        assertFalse(activity.isFinishing());
        // With the drawer open, a second back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
