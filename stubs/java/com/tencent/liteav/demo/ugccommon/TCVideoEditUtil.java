// Stand-in for the video SDK demo's helpers: an empty file counts as damaged; errors show in a dialog.
package com.tencent.liteav.demo.ugccommon;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.File;

public class TCVideoEditUtil {

    public static boolean isVideoDamaged(TCVideoFileInfo info) {
        File file = new File(info.getFilePath());
        return file.isFile() && file.length() == 0;
    }

    public static void showErrorDialog(Activity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
