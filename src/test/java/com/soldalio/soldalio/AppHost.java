/*
 * Walks the app's screens under Robolectric: it builds the launcher activity, then repeatedly
 * idles the main looper, dismisses any showing ad dialog and takes the next started intent, which
 * becomes the next activity to build.
 */
package com.soldalio.soldalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The app's host: starts the launcher activity, then each one it leads to.
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null when no launcher activity is declared, so the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            System.out.println("Showing " + intent.getComponent().getShortClassName());
            // Cleared so the poll below can tell whether the new screen started anything.
            intent = null;
            // At most 100 polls with 50 ms sleeps, about five seconds per screen, before the walk
            // ends.
            for (int i = 0; i < 100 && intent == null; i++, Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                Dialog ad = ShadowDialog.getLatestDialog();
                if (ad != null && ad.isShowing()) {
                    System.out.println("Closing the ad");
                    ad.dismiss();
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }
}
