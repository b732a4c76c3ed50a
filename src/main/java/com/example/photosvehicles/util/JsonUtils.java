/*
 * Reads a whole stream into a byte array, and reads an asset as UTF-8 text on top of that. readAll
 * also serves the photo upload and the service reply in HomeActivity.
 */
package com.example.photosvehicles.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonUtils {
    private static final String TAG = "JsonUtils";

    /**
     * Reads an asset as UTF-8 text; returns null when it cannot be read.
     */
    public static String readJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "readJson " + fileName, e);
            return null;
        }
    }

    /**
     * Reads until read returns -1 and leaves the stream open, so the caller must close it. An
     * empty stream gives an empty array.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            // Only the n bytes actually read are copied, so a short read does not add stale bytes
            // from the buffer.
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
