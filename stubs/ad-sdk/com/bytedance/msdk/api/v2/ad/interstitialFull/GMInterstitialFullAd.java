/*
 * Stand-in for the ad mediation SDK, which is not rebuilt here: it shows a plain view instead of a
 * real ad. Only the members that the app calls exist.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMInterstitialFullAd {
    public static final long SHOW_MILLIS = 3000;
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        GMMediationAdSdk.load(adUnitId, () -> {
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        }, callback::onInterstitialFullLoadFail);
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /** Shows a plain dialog once, then closes it after SHOW_MILLIS. */
    public void showAd(Activity activity) {
        ready = false;
        TextView view = new TextView(activity);
        view.setText("广告");
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
        if (listener != null) {
            listener.onInterstitialFullShow();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onInterstitialFullClosed();
            }
        }, SHOW_MILLIS);
    }
}
