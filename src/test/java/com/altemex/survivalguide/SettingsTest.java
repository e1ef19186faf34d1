/*
 * Checks the settings screen's entries, the ad banner, and buying pro through a billing service
 * that is either the Stub or PaidStore. Pro status is held in the default SharedPreferences under
 * ispro. The tests set and read that flag, and they expect MainActivity and PurchasePro to update
 * it from the store's answers. openSettings builds settingsactivity and returns its settings
 * fragment. click calls a preference's click listener and returns the activity that the listener
 * started.
 */
package com.altemex.survivalguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.internal.view.menu.MenuItemImpl;
import com.android.vending.billing.IInAppBillingService;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Settings, the ad banner and buying pro through the store's billing service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The store's answers for a user who has bought pro: an owned item, and a good buy answer. */
    static class PaidStore extends IInAppBillingService.Stub {
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // Starts from the Stub's answer and adds one purchase data entry whose productId is
            // pro.
            Bundle owned = super.getPurchases(apiVersion, packageName, type, continuationToken);
            owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList("{\"productId\":\"pro\"}")));
            return owned;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle answer = new Bundle();
            // RESPONSE_CODE 0 together with a BUY_INTENT is the answer of a buy that may go ahead.
            answer.putInt("RESPONSE_CODE", 0);
            // The empty intent is never launched: aCompletedSaleMakesTheUserPro hands the result
            // to onActivityResult itself.
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return answer;
        }
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static settings openSettings() {
        settingsactivity activity = Robolectric.buildActivity(settingsactivity.class).setup().get();
        // settingsactivity shows its fragment in android.R.id.content, so it is looked up there.
        return (settings) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    static Intent click(settings screen, String key) {
        Preference preference = screen.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        // getNextStartedActivity returns null when the listener started nothing, as for changelog,
        // which shows a dialog instead.
        return shadowOf(screen.getActivity()).getNextStartedActivity();
    }

    @Test
    public void settingsOpensFromTheMenuAndEachEntryDoesItsJob() {
        MainActivity activity = Screens.start();
        assertTrue(activity.settingsMenuItem.isVisible());
        ((MenuItemImpl) activity.settingsMenuItem).invoke();
        assertEquals(settingsactivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        settings screen = openSettings();
        // The version entry's summary is expected to show the app's version name.
        assertEquals("1.0.1", screen.findPreference("version").getSummary());
        // checkActivities is off by default, so the first rate click starts its market intent even
        // though nothing resolves it.
        assertEquals("market://details?id=com.altemex.survivalguide", click(screen, "rate").getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.altemex.survivalguide"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // address has a resolver, so this rate click is expected to fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), click(screen, "rate").getDataString());
        // Turned off again so the feedback chooser and the later intents can start without
        // resolvers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Intent mail = click(screen, "feedback");
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // The chooser wraps an ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(screen, "changelog");
        AlertDialog changelog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(((TextView) changelog.findViewById(android.R.id.message)).getText().toString().startsWith("1.0.1"));
        assertEquals(PurchasePro.class.getName(), click(screen, "removeads").getComponent().getClassName());

        CheckBoxPreference showmenu = (CheckBoxPreference) screen.findPreference("showmenu");
        assertTrue(showmenu.isChecked());
        // The unchecked box is persisted, so the next MainActivity is expected to start with its
        // drawer closed, while the box was checked at first.
        showmenu.setChecked(false);
        MainActivity restarted = Screens.start();
        assertEquals(MenuDrawer.STATE_CLOSED, Screens.drawer(restarted.getWindow().getDecorView()).getDrawerState());
    }

    @Test
    public void anUnpaidUserSeesAnAdAndItsImageOpensPurchasePro() {
        MainActivity activity = Screens.start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_layout).getVisibility());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        // The default of true would be returned only if ispro were missing, so false here means
        // the app wrote ispro as false.
        assertFalse(preferences().getBoolean("ispro", true));
        // imageView1 in the banner is expected to open PurchasePro.
        activity.findViewById(R.id.imageView1).performClick();
        assertEquals(PurchasePro.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProUserNeverSeesTheBanner() {
        // commit writes synchronously, so the next start reads ispro as true.
        preferences().edit().putBoolean("ispro", true).commit();
        assertEquals(View.GONE, Screens.start().findViewById(R.id.banner_layout).getVisibility());
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // With no active network, a pro user is still expected to see no banner.
        network.setActiveNetworkInfo(null);
        assertEquals(View.GONE, Screens.start().findViewById(R.id.banner_layout).getVisibility());
        preferences().edit().putBoolean("ispro", false).commit();
        // The network is still unavailable and ispro is false again. The banner is expected to
        // show with an empty ad view even though PaidStore reports pro.
        MainActivity offline = Screens.start(new PaidStore());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.banner_layout).getVisibility());
        assertEquals("", ((TextView) offline.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void anOwnedPurchaseMakesTheUserProAndHidesBannerAndRemoveAds() {
        MainActivity activity = Screens.start(new PaidStore());
        // With a network, PaidStore's owned purchase is expected to hide the banner, write ispro
        // as true, and remove the removeads entry from settings.
        assertEquals(View.GONE, activity.findViewById(R.id.banner_layout).getVisibility());
        assertEquals("", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertTrue(preferences().getBoolean("ispro", false));
        assertNull(openSettings().findPreference("removeads"));
    }

    @Test
    public void buyingProWithTheStoreStandInSellsNothing() {
        Screens.store(new IInAppBillingService.Stub());
        PurchasePro purchase = Robolectric.buildActivity(PurchasePro.class).setup().get();
        // Lets the main looper run the work the activity posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // With the Stub's answers, PurchasePro is expected to show the not-available toast and
        // finish, leaving ispro false.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchase_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(purchase.isFinishing());
        assertFalse(preferences().getBoolean("ispro", false));
    }

    @Test
    public void aCompletedSaleMakesTheUserPro() {
        Screens.store(new PaidStore());
        PurchasePro purchase = Robolectric.buildActivity(PurchasePro.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With PaidStore's buy answer, PurchasePro is expected to stay open and wait for the
        // result of the buy.
        assertFalse(purchase.isFinishing());
        // The result is delivered directly, with RESULT_OK and RESPONSE_CODE 0. This is expected
        // to set ispro and finish the activity.
        purchase.onActivityResult(PurchasePro.REQUEST_BUY, PurchasePro.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0));
        assertTrue(preferences().getBoolean("ispro", false));
        assertTrue(purchase.isFinishing());
    }
}
