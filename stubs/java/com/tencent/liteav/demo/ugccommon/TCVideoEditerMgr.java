// Stand-in for the video SDK demo's media lister: the device's videos and pictures from MediaStore,
// newest first.
package com.tencent.liteav.demo.ugccommon;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * Queries the path column (and, for videos, the duration) newest first, skips rows whose file
 * isn't on disk, and answers an empty list when the query throws.
 */
public class TCVideoEditerMgr {

    public static ArrayList<TCVideoFileInfo> getAllVideo(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION);
    }

    public static ArrayList<TCVideoFileInfo> getAllPictrue(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
    }

    private static ArrayList<TCVideoFileInfo> query(Context context, Uri uri, String durationColumn) {
        ArrayList<TCVideoFileInfo> list = new ArrayList<>();
        String[] columns = durationColumn == null
                ? new String[]{MediaStore.MediaColumns.DATA}
                : new String[]{MediaStore.MediaColumns.DATA, durationColumn};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                long duration = durationColumn == null ? 0 : cursor.getLong(1);
                list.add(new TCVideoFileInfo(path, duration));
            }
        } catch (RuntimeException e) {
            // No media provider (or no permission): nothing to list.
        }
        return list;
    }
}
