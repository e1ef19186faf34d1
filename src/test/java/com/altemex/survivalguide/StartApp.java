/*
 * Runs as one test whose steps must stay in order: the billing binding is registered before the
 * activity is built so its bind request can resolve, the equipment list is polled until it has an
 * adapter, and only then are the printed names and the drawn bitmap taken from the laid-out
 * screen.
 */
package com.altemex.survivalguide;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.vending.billing.IInAppBillingService;
import com.altemex.survivalguide.holders.ItemDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: the store's billing stand-in is registered as the store
 * app would register it, MainActivity is launched as Android launches it, and the first screen is
 * printed and written to target/screen.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Maps the bind intent, limited to the store package, to a Stub binder, so the app's
        // bindService connects to a service that reports no purchases and sells nothing.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), new IInAppBillingService.Stub());
        // setup drives create, start, resume and visible, so the views exist before findViewById.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_equipment);
        // Polls at most 100 times at 100 ms each, about 10 seconds, then goes on whether or not an
        // adapter appeared.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(100);
            // Runs the tasks queued on the main looper, so posted work that sets the adapter can
            // run.
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Title: " + activity.getTitle() + " - " + activity.getActionBar().getSubtitle());
        for (String[] group : MainActivity.listDataHeader)
            System.out.println("Drawer: " + group[0]);
        for (int i = 0; i < list.getCount(); i++)
            System.out.println("Row: " + ((ItemDetails) list.getItemAtPosition(i)).getName());

        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; the stream is closed even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
