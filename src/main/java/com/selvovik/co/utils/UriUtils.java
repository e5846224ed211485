package com.selvovik.co.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's Uri into a path on the device.
 */
public class UriUtils {

    private final Context mContext;

    public UriUtils(Context context) {
        mContext = context;
    }

    /**
     * A file Uri gives its path; a content Uri gives the provider's file path when it names one,
     * else a copy in the app's cache. Null when the file can't be reached.
     */
    public String getFilePathByUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String name = null;
        try (Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                if (data >= 0) {
                    String path = cursor.getString(data);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (Exception e) {
            // a provider without these columns: fall back to copying
        }
        return copyToCache(uri, name);
    }

    private String copyToCache(Uri uri, String name) {
        String fileName = name != null ? new File(name).getName() : String.valueOf(uri.getLastPathSegment()).replace('/', '_');
        File dir = new File(mContext.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
