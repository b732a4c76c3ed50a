/*
 * Starts the ad SDK and holds the ad unit ids, which are read from the string resources.
 */
package com.example.photosvehicles.manager;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.example.photosvehicles.R;

import java.util.List;

/**
 * adManagerData is null until init has run. HomeTest notes that SplashActivity calls init first,
 * and the tests call it themselves before using ads.
 */
public class GMAdManagerHolder {
    public static AdManagerData adManagerData;

    public static void init(Context context) {
        // The SDK gets the app id before the unit ids are stored, and all three values come from
        // string resources.
        GMMediationAdSdk.initialize(context, context.getString(R.string.ad_app_id));
        adManagerData = new AdManagerData(context.getString(R.string.ad_splash_id),
                context.getString(R.string.ad_interstitial_full_id));
    }

    /**
     * True while this app's process is the foreground one.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The entry must carry this package's name and IMPORTANCE_FOREGROUND; the
            // IMPORTANCE_CACHED entry that HomeTest sets gives false.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * An immutable pair of unit ids. Its constructor is package-private, so code outside this
     * package reads the ids through adManagerData.
     */
    public static class AdManagerData {
        private final String splashId;
        private final String interstitialFullId;

        AdManagerData(String splashId, String interstitialFullId) {
            this.splashId = splashId;
            this.interstitialFullId = interstitialFullId;
        }

        public String getSplashId() {
            return splashId;
        }

        public String getInterstitialFullId() {
            return interstitialFullId;
        }
    }
}
