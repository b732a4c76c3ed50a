/*
 * Runs the whole recognition path against a local HTTP service. A file is handed to HomeActivity
 * as the picker's result, HomeActivity uploads it on its worker thread, and the test polls the
 * main looper until a started activity or a toast appears. One service runs for the whole class
 * and is stopped after the last test.
 */
package com.example.photosvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.photosvehicles.activity.HomeActivity;
import com.example.photosvehicles.activity.ShowCarActivity;
import com.example.photosvehicles.manager.GMAdManagerHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import recognition.RecognitionServer;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    private static HttpServer server;

    @BeforeClass
    public static void startService() throws Exception {
        server = RecognitionServer.start(8765);
    }

    @AfterClass
    public static void stopService() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    /** Picks the file in HomeActivity and waits until the reply has been handled. */
    private static HomeActivity pick(File photo, boolean opensResult) throws InterruptedException {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        GMAdManagerHolder.init(home);
        home.findViewById(R.id.btn_photo).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        // receiveResult answers the recorded picker intent, so onActivityResult gets the picker's
        // request code and RESULT_OK, and the file Uri is opened through the content resolver.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Up to 100 rounds of 100 ms, about 10 s in all. Each round idles the main looper so the
        // runOnUiThread post can run. peekNextStartedActivity leaves the intent queued for the
        // caller, and after a timeout the caller's assertions fail.
        for (int i = 0; i < 100 && (opensResult ? shadowOf(home).peekNextStartedActivity() : ShadowToast.getLatestToast()) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    @Test
    public void photoGoesThroughServiceToResults() throws Exception {
        // A 300x100 image, all red with a white band over its top 20 rows. For it the test expects
        // "红色轿车" as the top name and "白色轿车" with 0.2 as the second row.
        BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xC0392B));
        g.fillRect(0, 0, 300, 100);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 300, 20);
        g.dispose();
        File photo = File.createTempFile("car", ".png");
        ImageIO.write(image, "png", photo);

        Intent result = shadowOf(pick(photo, true)).getNextStartedActivity();
        assertEquals(ShowCarActivity.class.getName(), result.getComponent().getClassName());
        // The intent carries the reply JSON, which ShowCarActivity turns into the title and the
        // rows.
        ShowCarActivity show = Robolectric.buildActivity(ShowCarActivity.class, result).setup().get();
        assertEquals("红色轿车", ((TextView) show.findViewById(R.id.tv_car)).getText().toString());
        RecyclerView rows = show.findViewById(R.id.rv_result);
        // The reply holds two candidates.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("名称：白色轿车", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_car)).getText().toString());
        assertEquals("相似度：0.2", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_car_xsd)).getText().toString());
    }

    @Test
    public void nonImageGetsMessage() throws Exception {
        // A text file is not a photo. HomeActivity answers it with the failure toast, which comes
        // from either a non-200 reply or an IOException.
        File text = File.createTempFile("note", ".txt");
        Files.write(text.toPath(), "not a photo".getBytes("UTF-8"));
        HomeActivity home = pick(text, false);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(home.getString(R.string.recognize_failed), ShadowToast.getTextOfLatestToast());
        // The failure path starts no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
