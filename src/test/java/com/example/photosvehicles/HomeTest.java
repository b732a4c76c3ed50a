/*
 * Checks the navigation of the home screen and the interstitial rule of screens built on
 * BaseAppCompatActivity, with AboutActivity as the sample screen. Foreground or background is
 * faked by giving the ActivityManager shadow a single process entry, and ShadowPaidMember replaces
 * the membership check in one test.
 */
package com.example.photosvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.photosvehicles.activity.AboutActivity;
import com.example.photosvehicles.activity.AllCarMessageActivity;
import com.example.photosvehicles.activity.HomeActivity;
import com.example.photosvehicles.manager.GMAdManagerHolder;
import com.example.photosvehicles.ui.MemberChoose;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void initAds() {
        // SplashActivity runs this before any other screen opens.
        GMAdManagerHolder.init(context);
    }

    /**
     * setProcesses replaces the list with one entry named after this package, the name
     * isAppOnForeground matches. IMPORTANCE_CACHED makes that check return false.
     */
    private void setForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = context.getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    /** Test code alone makes a paid member; the app has no way to. */
    @Implements(MemberChoose.class)
    public static class ShadowPaidMember {
        @Implementation
        public static boolean isMember(Context context) {
            return true;
        }
    }

    /** Stops the screen while the app goes to the background, brings it back and returns the dialog shown, if any. */
    private Dialog returnFromBackground(ActivityController<AboutActivity> controller) {
        // The process is marked as background before the stop and as foreground again before the
        // restart, so the screen sees a real trip out of the app.
        setForeground(false);
        controller.pause().stop();
        setForeground(true);
        controller.restart().start().resume();
        // Ad load callbacks are posted to the main looper and run only when it idles.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeOpensCarBrowserAboutAndPhotoPicker() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.btn_all_car).performClick();
        // getNextStartedActivity takes the oldest recorded intent off the queue, so each check
        // reads the next one in order.
        assertEquals(AllCarMessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_photo).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        home.findViewById(R.id.btn_about).performClick();
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        // The screen is built from the intent the home screen sent, so it opens as it would on the
        // device.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("关于我们", aboutActivity.getTitle().toString());
    }

    @Test
    public void upArrowFinishes() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // android.R.id.home is the id of the up arrow in the action bar.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void interstitialShowsOnReturnFromBackgroundOnly() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A first start shows no interstitial.
        assertNull(ShadowDialog.getLatestDialog());

        // A stop while the app stays in the foreground (another of its screens on top) reloads nothing.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        Dialog ad = returnFromBackground(controller);
        // The ad appears as a dialog over the screen, and the screen itself stays open.
        assertTrue(ad.isShowing());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    @Config(shadows = ShadowPaidMember.class, instrumentedPackages = "com.example.photosvehicles.ui")
    public void memberGetsNoInterstitial() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        // Null means that no dialog was shown on the return from the background.
        assertNull(returnFromBackground(controller));
    }
}
