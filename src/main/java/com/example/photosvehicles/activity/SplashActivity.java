/*
 * Puts app start behind a terms dialog, then runs a splash ad before moving to the home screen.
 * The agreement flag lives in the "user" preferences under user_private_agree. When it is missing,
 * the dialog is shown, and only its confirm button stores the flag, initializes the ad SDK and
 * starts loading. When the flag is already set, onCreate starts the SDK itself and also resets two
 * pieces of stored state. Each ad outcome that ends the splash (load failure, load timeout, show
 * failure, skip, dismiss) routes to goToMainActivity, which opens HomeActivity and finishes this screen.
 */
package com.example.photosvehicles.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.example.photosvehicles.R;
import com.example.photosvehicles.manager.AdSplashManager;
import com.example.photosvehicles.manager.GMAdManagerHolder;
import com.example.photosvehicles.util.TToast;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 10 * 1000; //开屏广告加载超时时间
    private boolean mForceGoMain; //是否强制跳转主页面
    private String mCodeId = "";  //当前代码位Id
    private boolean mIsExpress = false; //是否请求模版广告
    /**
     * Container that receives the loaded splash ad view; it is emptied when leaving for the home
     * screen.
     */
    private FrameLayout mSplashContainer; //开屏广告容器
    private LinearLayout mSplashHalfSizeLayout;
    private FrameLayout mSplashSplashContainer;
    private boolean mIsHalfSize = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        /**
         * 以下为开屏半屏样式及其Container
         */
        mSplashHalfSizeLayout = findViewById(R.id.splash_half_size_layout);
        mSplashSplashContainer = findViewById(R.id.splash_container_half_size);
        // showClauseDialog returns at once when the agreement flag is set, so this call and the
        // check below are two separate paths for starting the ad SDK.
        showClauseDialog();
        // Runs after the dialog call; the is_express value it stores is overwritten with true
        // below when the user has already agreed.
        getExtraInfo();
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        boolean ifAgree = user.getBoolean("user_private_agree", false);
        if (ifAgree) {
            //初始化sdk
            mIsExpress = true;
            GMAdManagerHolder.init(getApplicationContext());
            loadGMSplashAd();
            SharedPreferences.Editor cancelSpe = user.edit();
            // On each start after agreement, this resets the stored "currentTime" to zero and
            // wipes everything in the "video" preferences; commit writes synchronously before the
            // ad flow continues.
            cancelSpe.putLong("currentTime", 0);
            cancelSpe.commit();
            SharedPreferences startAd = getBaseContext().getSharedPreferences("video", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = startAd.edit();
            edit.clear();
            edit.commit();
        }

    }

    /**
     * 获取代码位id
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        // With no launch intent the defaults stay: empty code id, no express, full-size layout.
        if (intent == null) {
            return;
        }
        String splashCodeId = intent.getStringExtra("splash_rit");
        // An empty or missing splash_rit extra keeps the previous code id instead of clearing it.
        if (!TextUtils.isEmpty(splashCodeId)) {
            mCodeId = splashCodeId;
        }
        mIsExpress = intent.getBooleanExtra("is_express", false);
        mIsHalfSize = intent.getBooleanExtra("is_half_size", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void showToast(String msg) {
    }

    private void showClauseDialog() {
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        boolean ifAgree = user.getBoolean("user_private_agree", false);
        // Already agreed: no dialog, since onCreate starts the SDK on this path.
        if (ifAgree) {
            return;
        }
        @SuppressLint("InflateParams") final View dialog = LayoutInflater.from(this).inflate(R.layout.view_dialog_clause, null);
        Dialog builder = new AlertDialog.Builder(this)
                .setView(dialog)
                .show();
        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // The integer arithmetic runs before rounding, so a 1080-pixel-wide screen gives 1080*4/5
        // = 864 pixels; the height is a fixed 1300 pixels whatever the screen's height.
        params.width = Math.round(width * 4 / 5);
        params.height = Math.round(1300f);
        // Not cancelable, so a back press or an outside tap cannot close it; only the confirm or
        // cancel button leaves the dialog.
        builder.setCancelable(false);
        builder.getWindow().setAttributes(params);
        builder.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);

        WebView webView1 = dialog.findViewById(R.id.webView1);

        webView1.loadUrl("file:///android_asset/guide_hink.html");

        TextView tvUserAgree = dialog.findViewById(R.id.tv_user_agree);
        TextView tvPrivacyPolicy = dialog.findViewById(R.id.tv_privacy_policy);
        tvUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this,PrivacyActivity.class);
                // PrivacyActivity receives type 1 from the user-agreement link and type 2 from the
                // privacy-policy link.
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this,PrivacyActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        Button clause_submit = dialog.findViewById(R.id.clause_submit);
        clause_submit.setTextColor(getResources().getColor(R.color.app_blue_color));
        // Confirming is the only place that sets user_private_agree; it then does the same SDK
        // init and ad load as the already-agreed path in onCreate, so the next launch skips this
        // dialog.
        clause_submit.setOnClickListener(v -> {
            builder.dismiss();
            SharedPreferences user1 = getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = user1.edit();
            edit.putBoolean("user_private_agree", true);
            edit.commit();
            GMAdManagerHolder.init(getApplicationContext());
            loadGMSplashAd();
        });
        Button clause_cancel = dialog.findViewById(R.id.clause_cancel);
        // Declining ends the whole process and leaves the flag unset, so the dialog appears again
        // on the next launch.
        clause_cancel.setOnClickListener(v -> System.exit(0));
        builder.show();
    }

    private void loadGMSplashAd() {
        AdSplashManager adSplashManager = new AdSplashManager(this, true);
        // Show-phase callbacks: clicks and impressions are only logged, while each event that ends
        // the ad moves to the home screen.
        GMSplashAdListener gmSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.e(TAG, "onAdShowFail");
                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                Log.e(TAG, "onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdDismiss() {
                Log.e(TAG, "onAdDismiss");
                goToMainActivity();
            }
        };
        adSplashManager.setGMSplashAdLoadCallback(new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.e(TAG, "AdError开屏广告请求错误");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                Log.d(TAG, "onSplashAdLoadSuccess开屏广告请求成功");
                TToast.show(SplashActivity.this, "广告加载成功");
                if (adSplashManager != null) {
                    if (adSplashManager.getSplashAd() != null) {
                        adSplashManager.getSplashAd().showAd(mSplashContainer);
                    }
                }

            }

            @Override
            public void onAdLoadTimeout() {
                goToMainActivity();
            }
        });
        adSplashManager.setGMSplashAdListener(gmSplashAdListener);
        // Both callers run GMAdManagerHolder.init just before this method, and the splash slot id
        // is read from GMAdManagerHolder.adManagerData here.
        adSplashManager.loadSplashAd(GMAdManagerHolder.adManagerData.getSplashId());

    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Views are cleared from the ad container before finish, so the ad is detached from this
        // screen as it closes.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }
}
