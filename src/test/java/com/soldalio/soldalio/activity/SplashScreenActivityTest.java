/*
 * Checks the splash screen's two exits: with no ad fill, MainActivity starts after the looper is
 * idled for a while; with ads.fill set, dismissing the shown ad dialog starts it. Either way the
 * splash finishes.
 */
package com.soldalio.soldalio.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PixelFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Test
    public void withoutAnAdMainActivityStartsAfterTheDelay() throws Exception {
        // Pausing and resuming first shows that a lifecycle round trip does not stop the handoff.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().resume().get();
        assertEquals(PixelFormat.RGBA_8888, splash.getWindow().getAttributes().format);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 60 polls of 50 ms give about three seconds of idling.
        for (int i = 0; i < 60; i++, Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read is null, so only one start happened.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closingTheAdStartsMainActivity() {
        // The ad stub reads this property when its posted load runs, so it is set before setup and
        // cleared in finally so other tests get no fill.
        System.setProperty("ads.fill", "true");
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            ad.dismiss();
            // A dialog delivers its dismiss listener through a posted message, so idling is what
            // reaches onAdClosed.
            shadowOf(getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            System.clearProperty("ads.fill");
        }
    }
}
