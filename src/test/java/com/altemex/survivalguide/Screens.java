/*
 * Drives the app under Robolectric as a user would. It registers the billing service the app binds
 * to, starts MainActivity, taps entries of its expandable drawer, and runs main-looper work until
 * a condition holds. waitFor is the loop that the other waits end in. page and view find the
 * fragment in fragment_container and its views, and rows reads names from a list's ItemDetails
 * entries. tapDrawer searches MainActivity's static drawer data for an id, clicks the matching
 * row, then waits until any lv_equipment on the new page has an adapter.
 */
package com.altemex.survivalguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.android.vending.billing.IInAppBillingService;
import com.altemex.survivalguide.holders.ItemDetails;

import net.simonvt.menudrawer.MenuDrawer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Drives the app as a user would: starts it, taps the drawer, waits for its background work. */
class Screens {

    /** Registers the billing service as the store app would. */
    static void store(IBinder billing) {
        // Robolectric answers a bindService call for this intent, aimed at the store's package,
        // with the given binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
    }

    /** Starts MainActivity, with the given billing service, as Android starts it. */
    static MainActivity start(IBinder billing) {
        store(billing);
        // setup takes the activity through create, start, resume and visible, so a page exists
        // before waitForList looks at it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForList(activity);
        return activity;
    }

    static MainActivity start() {
        return start(new IInAppBillingService.Stub());
    }

    static void waitFor(BooleanSupplier done) {
        // At most 200 tries. Each try moves the main looper's clock on 100 ms and sleeps 50 ms of
        // real time so background threads can post results: about 20 s of looper time and 10 s of
        // wall time in all.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more after the loop, so a condition met on the last try passes and one
        // never met fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    static Fragment page(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void waitForList(Activity activity) {
        waitFor(() -> {
            ListView list = view(activity, R.id.lv_equipment);
            // A page without lv_equipment counts as done at once; otherwise the wait lasts until
            // the list has an adapter.
            return list == null || list.getAdapter() != null;
        });
    }

    /** The names of the rows a list shows. */
    static ArrayList<String> rows(ListView list) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i) instanceof ItemDetails)
                names.add(((ItemDetails) list.getItemAtPosition(i)).getName());
        return names;
    }

    static ArrayList<String> rows(Activity activity, int list) {
        return rows((ListView) view(activity, list));
    }

    /** A view of the page shown. */
    static <T extends View> T view(Activity activity, int id) {
        // Throws a NullPointerException if fragment_container holds no fragment or the fragment
        // has no view.
        return page(activity).getView().findViewById(id);
    }

    static MenuDrawer drawer(View view) {
        // Depth-first search of the view tree for the first MenuDrawer, returning null if there is
        // none.
        if (view instanceof MenuDrawer)
            return (MenuDrawer) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MenuDrawer found = drawer(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the drawer entry (a group or a child) with the given id and waits for what it opens. */
    static void tapDrawer(MainActivity activity, String id) {
        // The menu is opened first, without animation, so its rows can be clicked.
        drawer(activity.getWindow().getDecorView()).openMenu(false);
        ExpandableListView menu = MainActivity.expListView;
        for (int g = 0; g < MainActivity.listDataHeader.length; g++) {
            // Each header holds at index 0 the key of its children and at index 1 its id. Each
            // child also has its id at index 1.
            String[][] children = MainActivity.listDataChild.get(MainActivity.listDataHeader[g][0]);
            long packed = -1;
            View row = null;
            if (MainActivity.listDataHeader[g][1].equals(id)) {
                packed = ExpandableListView.getPackedPositionForGroup(g);
                row = menu.getExpandableListAdapter().getGroupView(g, false, null, menu);
            }
            // A child that matches overrides a group match in the same group. The group is
            // expanded first so that the child has a flat list position.
            for (int c = 0; c < children.length; c++)
                if (children[c][1].equals(id)) {
                    menu.expandGroup(g);
                    packed = ExpandableListView.getPackedPositionForChild(g, c);
                    row = menu.getExpandableListAdapter().getChildView(g, c, false, null, menu);
                }
            if (row != null) {
                // getFlatListPosition turns the packed group or child position into the row index
                // the click expects.
                menu.performItemClick(row, menu.getFlatListPosition(packed), 0);
                // Idles the main looper for 2 s of clock time so the work posted by the click runs
                // before the list wait.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                waitForList(activity);
                return;
            }
        }
        // No group or child in the drawer data has this id.
        throw new IllegalArgumentException(id);
    }
}
