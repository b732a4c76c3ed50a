/*
 * Shows the user agreement (extra "type" 1) or the privacy policy (type 2). It opens from the terms
 * dialog before consent, so it does not extend BaseAppCompatActivity and loads no ads.
 */
package com.example.photosvehicles.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.photosvehicles.R;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean userAgreement = getIntent().getIntExtra("type", 1) == 1;
        setTitle(userAgreement ? "用户协议" : "隐私政策");
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText(userAgreement ? R.string.user_agreement : R.string.privacy_policy);
        setContentView(textView);
    }
}
