/*
 * Hosts the settings fragment as the whole content of a plain activity, swapping it into the root
 * content view and showing a toast for any exception thrown while doing so.
 */
package com.altemex.survivalguide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class settingsactivity extends Activity {
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);

            getFragmentManager().beginTransaction().replace(android.R.id.content, new settings()).commit();
        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_LONG).show();
        }
    }
}
