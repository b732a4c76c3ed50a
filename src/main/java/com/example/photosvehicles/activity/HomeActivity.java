/*
 * The hub that the splash screen opens: the car browser, the about page and photo recognition.
 * Recognition sends the picked photo to the service at R.string.recognition_url and opens
 * ShowCarActivity with the service's JSON reply in the "url" extra.
 */
package com.example.photosvehicles.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.example.photosvehicles.R;
import com.example.photosvehicles.util.JsonUtils;
import com.example.photosvehicles.util.TToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Photo recognition runs in three steps: the picker's result arrives in onActivityResult, the
 * upload runs on a background thread, and the outcome is handed back to the main thread, which
 * either opens ShowCarActivity or shows a toast.
 */
public class HomeActivity extends BaseAppCompatActivity {
    private static final String TAG = "HomeActivity";
    /**
     * Request code that onActivityResult matches, so only the photo picker's result starts
     * recognition.
     */
    private static final int REQUEST_PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btn_all_car).setOnClickListener(v -> startActivity(new Intent(this, AllCarMessageActivity.class)));
        findViewById(R.id.btn_about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        findViewById(R.id.btn_photo).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_PHOTO);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives RESULT_CANCELED, and a result with no data or no Uri is skipped,
        // so recognize only ever gets a non-null Uri.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            recognize(data.getData());
        }
    }

    private void recognize(Uri photo) {
        // The URL is read here, so the worker thread only captures a plain string.
        String serviceUrl = getString(R.string.recognition_url);
        // Android forbids network calls on the main thread, so the upload runs on its own thread.
        new Thread(() -> {
            // An IOException from opening the photo, connecting, writing or reading falls through
            // to the catch, which shows the same failure toast as a non-200 reply.
            try (InputStream in = getContentResolver().openInputStream(photo)) {
                // The whole photo is read into memory and sent as the raw request body.
                byte[] image = JsonUtils.readAll(in);
                HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
                // With doOutput set, HttpURLConnection sends a POST instead of the default GET.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                // Closing the output stream ends the request body before getResponseCode waits for
                // the reply.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(image);
                }
                boolean ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                // Non-200 replies are read from the error stream, so the body is logged in both
                // cases.
                String reply = new String(JsonUtils.readAll(ok ? connection.getInputStream() : connection.getErrorStream()), "UTF-8");
                Log.e(TAG, "reply==" + reply);
                // Starting an activity or showing a toast has to happen on the main thread.
                runOnUiThread(() -> {
                    if (ok) {
                        startActivity(new Intent(this, ShowCarActivity.class).putExtra("url", reply));
                    } else {
                        TToast.show(this, getString(R.string.recognize_failed));
                    }
                });
            } catch (IOException e) {
                Log.e(TAG, "recognize", e);
                runOnUiThread(() -> TToast.show(this, getString(R.string.recognize_failed)));
            }
        }).start();
    }
}
