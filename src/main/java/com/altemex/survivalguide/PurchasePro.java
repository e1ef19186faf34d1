/*
 * Sells the pro upgrade through the store's billing service in one pass. onCreate binds the
 * service, and the connection callback asks it for a buy intent and launches it. The purchase
 * result then comes back to onActivityResult, which stores "ispro" and closes the activity. A
 * failed bind, a rejected request or an unsuccessful result each end in notAvailable, which shows
 * a toast and finishes.
 */
package com.altemex.survivalguide;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;

/**
 * Asks the store's billing service, bound as MainActivity binds it, to sell the pro item. Only a
 * completed sale sets "ispro"; any other answer tells the user the purchase is not available.
 */
public class PurchasePro extends Activity {
    static final String SKU_PRO = "pro";
    /**
     * Request code that ties the purchase screen's result to onActivityResult; a result under any
     * other code goes to notAvailable.
     */
    static final int REQUEST_BUY = 1001;
    SharedPreferences preferences;
    IInAppBillingService mService;
    ServiceConnection mServiceConn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The purchase is only requested here, so nothing is asked of the service until
                // the binding has connected.
                mService = IInAppBillingService.Stub.asInterface(service);
                try {
                    Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), SKU_PRO, "inapp", "");
                    // A response code other than 0, or any exception from the calls above, skips
                    // the launch and falls through to notAvailable below.
                    if (buyIntentBundle.getInt("RESPONSE_CODE") == 0) {
                        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                        // The buy screen's answer arrives in onActivityResult under REQUEST_BUY.
                        startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_BUY, new Intent(), 0, 0, 0);
                        return;
                    }
                } catch (Exception e) {
                }
                notAvailable();
            }
        };
        // When bindService returns false the connection callback never runs, so the failure is
        // reported right away.
        if (!bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), mServiceConn, Context.BIND_AUTO_CREATE))
            notAvailable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four checks must hold: a cancelled flow, missing data or a RESPONSE_CODE extra other
        // than 0 (absent reads as -1) counts as not available.
        if (requestCode == REQUEST_BUY && resultCode == RESULT_OK && data != null && data.getIntExtra("RESPONSE_CODE", -1) == 0) {
            // commit writes synchronously, so the flag is stored before the activity finishes.
            preferences.edit().putBoolean("ispro", true).commit();
            finish();
        } else
            notAvailable();
    }

    void notAvailable() {
        Toast.makeText(this, R.string.purchase_not_available, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate.
        unbindService(mServiceConn);
    }
}
