/*
 * Checks that an entry opened by its id fills its name, icon and text, that an id with no entry
 * leaves them empty, and that links inside page texts open either another page or a browser. The
 * tests call open to load an entry and wait for its page, and tapLink to find a link span and
 * touch it like a finger. The native graphics mode gives text layouts measured glyph positions,
 * and tapLink's coordinates depend on them.
 */
package com.altemex.survivalguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.altemex.survivalguide.pages.page_basic;
import com.altemex.survivalguide.pages.page_item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The entry page that LoadItem opens, and links in the texts of pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryTest {

    /**
     * Remembers the fragment shown before LoadItem runs, so the wait ends only when a different
     * fragment is resumed. Without it, the old page's item_text could be read.
     */
    static String open(MainActivity activity, String id) {
        Object shown = Screens.page(activity);
        new LoadItem(id, activity);
        Screens.waitFor(() -> Screens.page(activity) != shown && Screens.page(activity).isResumed());
        return ((TextView) Screens.view(activity, R.id.item_text)).getText().toString();
    }

    /** Taps the link to the given target in a page's text, as a finger would. */
    static void tapLink(TextView text, String target) {
        Spanned spanned = (Spanned) text.getText();
        for (URLSpan link : spanned.getSpans(0, spanned.length(), URLSpan.class))
            if (link.getURL().equals(target)) {
                // Touches one character into the link, not its first edge, so the point falls
                // inside the span. getPrimaryHorizontal gives that character's x, and the padding
                // turns layout coordinates into view coordinates.
                int offset = spanned.getSpanStart(link) + 1;
                Layout layout = text.getLayout();
                int line = layout.getLineForOffset(offset);
                float x = layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft();
                // y is the middle of the link's line. For example, a line with top 0 and bottom
                // 40, under a top padding of 8, gives 20 + 8 = 28.
                float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
                // A DOWN and an UP at the same point make a complete tap for the view.
                text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        // Reached only when no URLSpan has exactly this URL, so a changed target fails here
        // instead of tapping nothing.
        fail("no link to " + target);
    }

    @Test
    public void entriesShowNameIconAndFilledFields() {
        MainActivity activity = Screens.start();
        String item = open(activity, "item_14");
        assertEquals("Redstone Dust", ((TextView) Screens.view(activity, R.id.item_name)).getText().toString());
        ImageView icon = Screens.view(activity, R.id.item_icon);
        assertEquals(R.drawable.item_14, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(item.startsWith("Placed on the ground"));
        assertTrue(item.contains("Experience: 1-5"));
        assertTrue(item.contains("ID: minecraft:redstone"));
        assertTrue(item.contains("Data Value: 331"));
        // A field without a value is expected to be missing from the text, not shown empty.
        // Redstone Dust has no Durability line.
        assertFalse(item.contains("Durability"));

        String mob = open(activity, "mob_6");
        assertEquals("Creeper", activity.getActionBar().getSubtitle());
        assertTrue(mob.contains("Stats: Health: 20\nExplosion"));

        // An id with no entry, whether an unknown item number or an unknown enchantment, is
        // expected to give an empty text and name rather than an error.
        assertEquals("", open(activity, "item_999"));
        assertEquals("", ((TextView) Screens.view(activity, R.id.item_name)).getText().toString());
        assertEquals("", open(activity, "enchantment_99"));
    }

    @Test
    public void linksInTextsOpenTheirTargets() {
        MainActivity activity = Screens.start();
        Screens.tapDrawer(activity, "environment_2");
        tapLink(Screens.view(activity, R.id.page_text), "item_136");
        Screens.waitFor(() -> Screens.page(activity) instanceof page_item);
        assertEquals("Netherrack", activity.getActionBar().getSubtitle());

        // An http link in an item text is expected to start an ACTION_VIEW intent that carries the
        // address, rather than open a page.
        tapLink(Screens.view(activity, R.id.item_text), "http://minecraft.gamepedia.com/Netherrack");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://minecraft.gamepedia.com/Netherrack", browser.getDataString());

        Screens.tapDrawer(activity, "environment_3");
        // The page shown before the tap is already a page_basic (environment_3), so the wait also
        // checks the text prefix to see the structures page.
        tapLink(Screens.view(activity, R.id.page_text), "structure_stronghold");
        Screens.waitFor(() -> Screens.page(activity) instanceof page_basic
                && ((TextView) Screens.view(activity, R.id.page_text)).getText().toString().startsWith("Structures"));
    }
}
