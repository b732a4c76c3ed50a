/*
 * Shows the first recognition result handed over by the launching screen: the "url" string extra
 * carries JSON text that Gson turns into a ReturnCarResult, and the name of its first result entry
 * is written into the text view, while the list below shows every result entry.
 */
package com.example.photosvehicles.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.photosvehicles.R;
import com.example.photosvehicles.adapter.ScTypeAdapter;
import com.example.photosvehicles.model.ReturnCarResult;
import com.google.gson.Gson;

public class ShowCarActivity extends AppCompatActivity {

    private static final String TAG = "ShowCarActivity";
    ImageView iv_head;
    TextView tv_car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_car);
        initView();
    }

    public void initView(){
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        tv_car = findViewById(R.id.tv_car);
        RecyclerView rv_result = findViewById(R.id.rv_result);
        rv_result.setLayoutManager(new LinearLayoutManager(this));
        Log.e(TAG, "==" + url);
        // Gson returns null when the extra is absent, which the check below handles; an empty
        // result array leaves the text unchanged.
        ReturnCarResult car_result = new Gson().fromJson(url, ReturnCarResult.class);
        if(car_result!=null){
            ReturnCarResult.Result[] result = car_result.getResult();
            if(result!=null&&result.length>0){
                tv_car.setText(result[0].getName());
                rv_result.setAdapter(new ScTypeAdapter(this, result));
            }
        }

    }
}
