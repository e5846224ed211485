package com.selvovik.co.module.ac.client.verfication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.widget.dialog.DownDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/** A picture on the device where the picker looks, the taps that pick it, and the next screen. */
public class Pictures {

    public static void putOneOnTheDevice() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "house.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps the picture slot, then "album" in the choice the screen offers. */
    static void pickFromAlbum(View slot) {
        AppTest.click(slot);
        DownDialog dialog = (DownDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.findViewById(R.id.lv_down_listView);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
    }

    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
    }

    /** Waits until the picture at index of the screen's list (its field name) is on the server. */
    static void awaitUploaded(Activity screen, RecyclerView rv, String listField, int index) {
        AppTest.await(() -> {
            layout(rv);
            List<?> list = list(screen, listField);
            if (list.size() <= index) {
                return false;
            }
            String url = ((UploadBean) list.get(index)).getImageUrlPathValue();
            return url != null && !url.isEmpty();
        });
    }

    static List<?> list(Activity screen, String field) {
        try {
            Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (List<?>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
