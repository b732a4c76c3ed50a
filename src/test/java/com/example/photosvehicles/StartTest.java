/*
 * Checks the splash screen. On the first start it asks for consent, links to both documents in
 * PrivacyActivity, stores the agreement and then runs the splash ad into HomeActivity. A second
 * start skips the dialog, and ShadowTimedOutSplashAd checks that a load timeout goes straight
 * home.
 */
package com.example.photosvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.example.photosvehicles.activity.HomeActivity;
import com.example.photosvehicles.activity.PrivacyActivity;
import com.example.photosvehicles.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the splash ad to its end and returns the activity that it started. */
    static Intent adEnds(SplashActivity splash) {
        // Idling runs the posted load success, which puts the ad's view into splash_container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((android.view.ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        // Moving the clock on by the ad's display time ends the ad, and the splash screen then
        // finishes and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.SHOW_MILLIS));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForConsentThenSecondStartSkipsIt() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_user_agree).performClick();
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        // Type 1 opens the user agreement, which is also what PrivacyActivity falls back to when
        // the extra is missing.
        assertEquals(1, agreement.getIntExtra("type", 0));
        dialog.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(2, shadowOf(splash).getNextStartedActivity().getIntExtra("type", 0));
        // Opening either document leaves the splash screen and its dialog in place.
        assertFalse(splash.isFinishing());

        dialog.findViewById(R.id.clause_submit).performClick();
        assertFalse(dialog.isShowing());
        // The agreement is stored under "user_private_agree" in the "user" preferences, which the
        // second start reads to skip the dialog.
        assertTrue(splash.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("user_private_agree", false));
        assertEquals(HomeActivity.class.getName(), adEnds(splash).getComponent().getClassName());

        // The reset makes getLatestDialog see only dialogs from the second start, while the stored
        // agreement persists.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), adEnds(again).getComponent().getClassName());
    }

    /** A splash ad whose load times out, as on a slow network. */
    @Implements(GMSplashAd.class)
    public static class ShadowTimedOutSplashAd {
        @Implementation
        public void loadAd(GMSplashAdLoadCallback callback) {
            // The timeout is reported synchronously inside loadAd, so the timeout path has already
            // run when the click returns.
            callback.onAdLoadTimeout();
        }
    }

    @Test
    @Config(shadows = ShadowTimedOutSplashAd.class, instrumentedPackages = "com.bytedance.msdk")
    public void splashAdTimeoutGoesHome() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.clause_submit).performClick();
        // No looper idling is needed here, because the timeout callback ran during the click.
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
