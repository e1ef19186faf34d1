/*
 * Builds the settings screen from the settings XML resource and wires each entry to an action:
 * opening the purchase screen, showing the app version, opening the store page, showing a change
 * log dialog and starting a feedback email. All of this wiring runs inside one try block. The
 * first failure, such as a key absent from the XML, therefore skips every later entry and is shown
 * as a long toast.
 */
package com.altemex.survivalguide;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class settings extends PreferenceFragment {
    SharedPreferences preferences;
    public ProgressDialog pd;
    AsyncTask<String, Integer, String> mytask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; this works because the fragment is already attached to its
        // activity when onCreate runs.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        super.onCreate(savedInstanceState);
        try {
            addPreferencesFromResource(R.xml.settings);

            Preference button1 = (Preference) findPreference("removeads");
            // Once the pro flag is set, the entry is removed from the screen; the listener below
            // is still attached to the detached Preference object, which no longer shows, so it
            // has no effect.
            if (preferences.getBoolean("ispro", false))
                getPreferenceScreen().removePreference(button1);
            button1.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(getActivity(), PurchasePro.class));
                    return true;
                }
            });

            // getPackageInfo declares NameNotFoundException, which the outer catch handles like
            // any other setup failure.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            Preference button2 = findPreference("version");
            button2.setSummary(pInfo.versionName);

            Preference button3 = findPreference("rate");
            button3.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The store app's scheme is tried first; when no app handles it, startActivity
                    // throws ActivityNotFoundException and the same page opens through its web
                    // address instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.altemex.survivalguide")));
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.altemex.survivalguide")));
                    }
                    return true;
                }
            });

            Preference button4 = findPreference("changelog");
            button4.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    try {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                        dialog.setTitle("Change Log");
                        dialog.setMessage("1.0.1\n" +
                                "- Fixed bug with Awkward Potion\n\n" +
                                "1.0\n" +
                                "- Initial Release");
                        // The dialog has only a negative button, which just dismisses it.
                        dialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        // Returning true in both paths reports the click as handled even when the
                        // dialog could not be shown.
                        return true;
                    }
                    return true;
                }
            });

            Preference button5 = findPreference("feedback");
            button5.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    try {
                        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.setType("text/html");
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Minecraft Survival Guide");
                        // The chooser lets the user pick any app that accepts the send intent; if
                        // none can start, the exception is dropped silently.
                        startActivity(Intent.createChooser(emailIntent, "Send Mail..."));
                    } catch (Exception e) {}
                    return true;
                }
            });
        } catch (Exception e) {
            // String concatenation calls the exception's toString, which shows its class name and
            // message.
            Toast.makeText(getActivity(), "" + e, Toast.LENGTH_LONG).show();
        }
    }
}
