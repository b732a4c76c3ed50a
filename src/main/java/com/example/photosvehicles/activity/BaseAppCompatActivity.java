/*
 * Common base for the app's screens: it gives the action bar an up arrow and a background, and the
 * up arrow finishes the activity. When MemberChoose.isMember returns false, it also sets up a
 * full-screen interstitial ad whose load callbacks record success in mLoadSuccess and show the ad
 * once it is cached. onStop sets isShowInterstital when the app is no longer in the foreground,
 * and the next onResume uses that flag to request a fresh load.
 */
package com.example.photosvehicles.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.example.photosvehicles.R;
import com.example.photosvehicles.manager.AdInterstitialFullManager;
import com.example.photosvehicles.manager.GMAdManagerHolder;
import com.example.photosvehicles.ui.MemberChoose;
import com.example.photosvehicles.util.TToast;

public class BaseAppCompatActivity extends AppCompatActivity {
    private static final String TAG = "BaseAppCompatActivity";
    /**
     * Stays null when isMember was true at creation, and each use checks for null.
     */
    private AdInterstitialFullManager adInterstitialFullManager;
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    /**
     * True from a successful load or cache callback until the next show; showIntertiaFullAd
     * refuses to show without it.
     */
    private boolean mLoadSuccess;
    /**
     * Set by onStop when the app is in the background, and cleared by onResume after it requests a
     * reload.
     */
    private boolean isShowInterstital;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar must return a bar here, so each subclass needs a theme that provides
        // an action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.topbar_bg);
        actionBar.setBackgroundDrawable(drawable);

        if(!MemberChoose.isMember(BaseAppCompatActivity.this)) {
            // 初始化插全屏广告类
            initInterFullAd();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home; returning true
            // consumes the event after finishing the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e(TAG, "isShowInterstital==" + isShowInterstital);
        //从后台返回时重新加载插全屏广告
        if(!MemberChoose.isMember(BaseAppCompatActivity.this)) {
            // Only a return from the background reloads. The first resume after onCreate finds the
            // flag false, and the flag is cleared after the request so later resumes do not
            // reload.
            if (isShowInterstital) {
                if (adInterstitialFullManager != null) {
                    // The load callbacks set up in initInterFullAd decide whether this new load is
                    // shown.
                    adInterstitialFullManager.loadAdWithCallback(GMAdManagerHolder.adManagerData.getInterstitialFullId());
                }
                isShowInterstital = false;
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is set only when isAppOnForeground reports false at stop time, so a stop that
        // leaves the app in the foreground does not mark a reload.
        if (!GMAdManagerHolder.isAppOnForeground(BaseAppCompatActivity.this)) {
            isShowInterstital = true;
        }
    }

    /**
     * Builds the ad manager with load callbacks and a separate display listener; the listener is
     * attached only in showIntertiaFullAd, just before the ad is shown.
     */
    private void initInterFullAd(){
        //加载全屏广告
        adInterstitialFullManager = new AdInterstitialFullManager(this, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                //全屏广告加载失败
                Log.e(TAG, "AdError==" );
                // After a failed load, showIntertiaFullAd refuses to show until a later load
                // succeeds.
                mLoadSuccess = false;

            }
            @Override
            public void onInterstitialFullAdLoad() {
                //全屏广告加载成功
                Log.e(TAG,"onInterstitialFullAdLoad==");
                mLoadSuccess = true;
            }

            @Override
            public void onInterstitialFullCached() {
                //全屏广告渲染成功
                Log.e(TAG,"onInterstitialFullCached==");
                mLoadSuccess = true;
                //广告渲染完成，显示广告
                showIntertiaFullAd();

            }
        });

        // Display events are only logged; none of them changes mLoadSuccess or isShowInterstital.
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                //插屏广告展示成功
                Log.e(TAG, "onInterstitialFullShow");
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                //插屏广告展示失败回调
                Log.e(TAG, "onInterstitialFullShowFail");
            }

            @Override
            public void onInterstitialFullClick() {
                //插屏广告点击回调
                Log.e(TAG, "onInterstitialFullClick");
            }

            @Override
            public void onInterstitialFullClosed() {
                //插屏广告关闭回调
                Log.e(TAG, "onInterstitialFullClosed");
            }

            @Override
            public void onVideoComplete() {
                //插屏广告播放完毕回调
                Log.e(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                //插屏广告播放出错回调
                Log.e(TAG, "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                //插屏广告跳过回调
                Log.e(TAG, "onSkippedVideo");
            }

            @Override
            public void onAdOpened() {
                //插屏广告打开回调
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                //插屏广告离开应用回调
                Log.e(TAG, "onAdLeftApplication");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                //插屏广告视频奖励触发回调
                Log.e(TAG, "onRewardVerify");
            }
        };

    }

    //show插全屏图广告
    public void showIntertiaFullAd() {
        // Both the success flag and the ad's isReady must hold; otherwise a toast is shown and no
        // ad is displayed.
        if(mLoadSuccess && adInterstitialFullManager != null){
            if(adInterstitialFullManager.getGMInterstitialFullAd() != null && adInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
                // The listener is attached before showAd so that this showing's display events
                // reach it.
                adInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                adInterstitialFullManager.getGMInterstitialFullAd().showAd(BaseAppCompatActivity.this);
                adInterstitialFullManager.printSHowAdInfo();
                mLoadSuccess = false; // 已展示，重置加载状态
            } else {
                TToast.show(BaseAppCompatActivity.this,"当前广告不满足show的条件");
            }
        } else {
            TToast.show(BaseAppCompatActivity.this,"请先加载广告");
        }
    }
}
