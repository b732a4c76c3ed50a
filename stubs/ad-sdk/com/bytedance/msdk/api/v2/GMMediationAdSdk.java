/*
 * Stand-in for the ad mediation SDK, which is not rebuilt here: it shows a plain view instead of a
 * real ad. Only the members that the app calls exist.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;

public class GMMediationAdSdk {
    private static String appId;

    public static void initialize(Context context, String appId) {
        GMMediationAdSdk.appId = appId;
    }

    /**
     * Posts onSuccess to the main thread, or onFail with the reason when the SDK was not
     * initialised or the unit id is empty.
     */
    public static void load(String adUnitId, Runnable onSuccess, AdFail onFail) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(appId)) {
            handler.post(() -> onFail.fail(new AdError(40001, "sdk not initialized")));
        } else if (TextUtils.isEmpty(adUnitId)) {
            handler.post(() -> onFail.fail(new AdError(40002, "empty ad unit id")));
        } else {
            handler.post(onSuccess);
        }
    }

    public interface AdFail {
        void fail(AdError adError);
    }
}
