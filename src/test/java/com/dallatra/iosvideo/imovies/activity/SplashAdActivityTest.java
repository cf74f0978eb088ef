/*
 * Drives the splash screen under Robolectric by moving the main looper's clock with idle: with a
 * network the countdown label ticks down from 5 and hides at 6 s, and only then do a tap or Back
 * start MainActivity; with no active network it starts MainActivity at once and never shows the
 * label.
 */
package com.dallatra.iosvideo.imovies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallatra.iosvideo.imovies.R;
import com.valrerex.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void countsDownThenTapOrBackOpensHome() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        TextView skip = splash.findViewById(R.id.iv_campaign_big);
        // Whole seconds left, truncated: 5 just after the start.
        assertEquals("5", skip.getText().toString());
        // One second later the truncated count drops from 5 to 4.
        idle(1000);
        assertEquals("4", skip.getText().toString());

        // Before the 6 s are up a tap or Back does nothing.
        splash.findViewById(R.id.rl_MainRlayout).performClick();
        splash.onBackPressed();
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // At 5 s in total the label reads 0 but is still shown.
        idle(4000);
        assertEquals("0", skip.getText().toString());
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The sixth second hides the label and lets a tap or Back leave.
        idle(1000);
        assertEquals(View.GONE, skip.getVisibility());

        splash.findViewById(R.id.rl_MainRlayout).performClick();
        assertHome(shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // Back still starts MainActivity after the splash is finishing, so a second home intent is
        // queued.
        splash.onBackPressed();
        assertHome(shadow.getNextStartedActivity());
    }

    @Test
    public void withoutNetworkOpensHomeAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the splash takes the offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // No view with the countdown label's id is in the content, so the countdown was never
        // shown.
        assertNull(splash.findViewById(R.id.iv_campaign_big));
        assertHome(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    private static void assertHome(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * idleFor advances the main looper's clock by ms and runs every task due within that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
