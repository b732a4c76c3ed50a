/*
 * Shows a fixed about screen by inflating about_ui and setting a constant title on top of the base
 * activity's setup.
 */
package com.example.photosvehicles.activity;

import android.os.Bundle;

import com.example.photosvehicles.R;

public class AboutActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_ui);
        setTitle("关于我们");
    }
}
