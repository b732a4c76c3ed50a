/*
 * Loads one splash ad for SplashActivity and hands the load and show callbacks to the SDK.
 */
package com.example.photosvehicles.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

/**
 * The two setters must be called before loadSplashAd, because it reads mGMSplashAdListener and
 * mGMSplashAdLoadCallback at that moment. Setting them later does not reach an ad that is already
 * loading.
 */
public class AdSplashManager {
    private static final String TAG = "AdSplashManager";
    private final Activity mActivity;
    /**
     * Only used in the log line of loadSplashAd.
     */
    private final boolean mIsExpress;
    private GMSplashAd mSplashAd;
    private GMSplashAdLoadCallback mGMSplashAdLoadCallback;
    private GMSplashAdListener mGMSplashAdListener;

    public AdSplashManager(Activity activity, boolean isExpress) {
        mActivity = activity;
        mIsExpress = isExpress;
    }

    public void setGMSplashAdLoadCallback(GMSplashAdLoadCallback callback) {
        mGMSplashAdLoadCallback = callback;
    }

    public void setGMSplashAdListener(GMSplashAdListener listener) {
        mGMSplashAdListener = listener;
    }

    /**
     * Null until loadSplashAd has run; after that it holds the ad from the latest call.
     */
    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    public void loadSplashAd(String adUnitId) {
        Log.d(TAG, "loadSplashAd " + adUnitId + " express=" + mIsExpress);
        mSplashAd = new GMSplashAd(mActivity, adUnitId);
        // The listener is attached before loadAd, so the show events are wired up before loading
        // begins.
        mSplashAd.setAdSplashListener(mGMSplashAdListener);
        mSplashAd.loadAd(mGMSplashAdLoadCallback);
    }
}
