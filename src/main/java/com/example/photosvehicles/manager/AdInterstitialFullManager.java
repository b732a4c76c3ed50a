/*
 * Loads full-screen interstitial ads for BaseAppCompatActivity; each load makes a new ad.
 */
package com.example.photosvehicles.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Holds one interstitial ad at a time. getGMInterstitialFullAd returns null until the first load
 * and afterwards the newest ad.
 */
public class AdInterstitialFullManager {
    private static final String TAG = "AdInterstitialFull";
    private final Activity mActivity;
    /**
     * Set once in the constructor and passed to every load.
     */
    private final GMInterstitialFullAdLoadCallback mCallback;
    private GMInterstitialFullAd mGMInterstitialFullAd;
    private String mAdUnitId;

    public AdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mGMInterstitialFullAd;
    }

    public void loadAdWithCallback(String adUnitId) {
        mAdUnitId = adUnitId;
        // Every call builds a new ad object and drops this manager's reference to the previous
        // one.
        mGMInterstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        mGMInterstitialFullAd.loadAd(mCallback);
    }

    /**
     * Logs mAdUnitId, which stays null until loadAdWithCallback has run.
     */
    public void printSHowAdInfo() {
        Log.d(TAG, "shown ad unit: " + mAdUnitId);
    }
}
