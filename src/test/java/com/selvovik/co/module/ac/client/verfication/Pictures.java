package com.selvovik.co.module.ac.client.verfication;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppTest;
import com.selvovik.co.bean.UploadBean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/** A picture on the device where the picker looks, the taps that pick it, and the wait for its upload. */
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
        AppTest.chooseInDropDown(1);
    }

    /** Waits until the picture at index of the screen's list (its field name) is on the server. */
    static void awaitUploaded(Activity screen, RecyclerView rv, String listField, int index) {
        AppTest.await(() -> {
            AppTest.layOut(rv);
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
