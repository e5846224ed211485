package com.selvovik.co.module.ac.task;

import static com.selvovik.co.AppTest.chooseInDropDown;
import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.AppTest.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvovik.co.R;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.PhotoLocationActivity;

import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import cn.finalteam.galleryfinal.bean.WatermarkBean;

/** What the log screens of the task area share: the device's GPS, its fix, and a photo from the library. */
public final class TaskLogScreens {

    private TaskLogScreens() {
    }

    /** GPS on, so a log screen asks PhotoLocationActivity for the position when it opens. */
    public static void gpsOn(Context context) {
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Answers the screen's position request as PhotoLocationActivity does. */
    public static void givePosition(Activity screen, double latitude, double longitude, String address) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null || !PhotoLocationActivity.class.getName().equals(asked.intent.getComponent().getClassName())) {
            throw new AssertionError("no position asked for: " + (asked == null ? null : asked.intent));
        }
        WatermarkBean bean = new WatermarkBean();
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        bean.setAddress(address);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("WatermarkBean", bean));
    }

    /** Taps the add tile of the photo grid and picks one picture from the client's picture library. */
    public static void addLibraryPhoto(Activity screen, RecyclerView photos, String path) {
        int addTile = photos.getAdapter().getItemCount() - 1;
        click(row(photos, addTile).findViewById(R.id.iv_item_photo_show_photo_url));
        chooseInDropDown(2);
        ShadowActivity.IntentForResult library = shadowOf(screen).getNextStartedActivityForResult();
        Intent picked = new Intent().putExtra("selectPhotoList", new ArrayList<>(Collections.singletonList(
                new Gson().fromJson("{\"img_path\":\"" + path + "\"}", PictureLib.class))));
        shadowOf(screen).receiveResult(library.intent, Constants.SELECT_PICTURE_LIB_RESULT_CODE, picked);
    }
}
