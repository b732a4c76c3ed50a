/*
 * Drives AllCarMessageActivity under Robolectric: the make list is checked against CarDataArray,
 * then rows are tapped and the description text and model list are checked. Rows are read from the
 * view holders the RecyclerView has laid out, and the main looper is idled after each tap so
 * posted work runs.
 */
package com.example.photosvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.photosvehicles.activity.AllCarMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CarBrowserTest {

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
     * on-screen positions can be read.
     */
    private static String row(RecyclerView list, int position, int textId) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void tappingAMakeShowsItsTextAndModels() {
        AllCarMessageActivity activity = Robolectric.buildActivity(AllCarMessageActivity.class).setup().get();
        RecyclerView makes = activity.findViewById(R.id.rv_car);
        RecyclerView models = activity.findViewById(R.id.rv_car_message);
        // 19 is the length of CarDataArray.cardata.
        assertEquals(19, makes.getAdapter().getItemCount());
        assertEquals("奥迪", row(makes, 0, R.id.tv_car_name));
        // Before any tap, the model list already shows the first make's first model, with the
        // prefix "车辆：".
        assertEquals("车辆：奥迪A4L", row(models, 0, R.id.tv_car_name));

        makes.findViewHolderForAdapterPosition(1).itemView.performClick();
        // idleFor moves the paused main looper clock on by one second, so delayed posts also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) activity.findViewById(R.id.tv_car)).getText().toString().startsWith("丰田是日本汽车品牌"));
        // Make 1 has 3 models in CarDataArray.ft_data.
        assertEquals(3, models.getAdapter().getItemCount());
        assertEquals("车辆：卡罗拉", row(models, 0, R.id.tv_car_name));

        // A tap on a model row keeps the make that was picked.
        models.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((TextView) activity.findViewById(R.id.tv_car)).getText().toString().startsWith("丰田是日本汽车品牌"));
        assertEquals("车辆：卡罗拉", row(models, 0, R.id.tv_car_name));
    }
}
