/*
 * Sends an install-referrer broadcast to the app under Robolectric. It then checks that the
 * referrer lands in two SharedPreferences files: one is read at once, and the other is polled
 * because it is written later.
 */
package com.fendevan.dribblehoops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallTrackingReceiverTest
{
    private static final String REFERRER = "utm_source=store&utm_campaign=launch";

    @Test
    public void installReferrerBroadcastReachesTenjinAndAdjust() throws Exception
    {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's own receivers, and the referrer travels in the
        // "referrer" extra.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", REFERRER));
        // Running the main looper's queued work is what delivers the broadcast to the receivers.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(REFERRER, app.getSharedPreferences("tenjin_referrer", Context.MODE_PRIVATE)
                .getString("referrer", null));
        // Adjust saves its referrer on a background task.
        String adjust = null;
        // Polls up to 100 times with 50 ms between tries, about five seconds in all, and stops as
        // soon as a value appears.
        for (int i = 0; i < 100 && adjust == null; i++)
        {
            Thread.sleep(50);
            adjust = app.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE)
                    .getString("raw_referrers", null);
        }
        // The referrer must appear wrapped in double quotes inside the stored text, not merely as
        // a substring.
        assertTrue("raw_referrers: " + adjust, adjust != null && adjust.contains("\"" + REFERRER + "\""));
    }
}
