// Stand-in for GalleryFinal's picker: opening the gallery hands back the newest images found in the
// device's DCIM and Pictures folders, and opening the camera (a device) hands back a newly written
// small image file in place of a shot. Results reach the callback on the main thread.
package cn.finalteam.galleryfinal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    // The source the callback reports, as the app reads image_source: 1 album, 0 camera.
    private static final int SOURCE_CAMERA = 0;
    private static final int SOURCE_ALBUM = 1;

    private static final ThemeConfig THEME = new ThemeConfig();

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static ThemeConfig getGalleryTheme() {
        return THEME;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        openGalleryMuti(requestCode, 1, callback);
    }

    /** Hands back up to maxSize of the newest images in DCIM and Pictures. */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        List<File> images = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images, 3);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images, 3);
        if (images.isEmpty()) {
            deliverFailure(requestCode, "No picture found on the device", callback);
            return;
        }
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<PhotoInfo> result = new ArrayList<>();
        for (File file : images.subList(0, Math.min(Math.max(maxSize, 1), images.size()))) {
            result.add(new PhotoInfo(file.getAbsolutePath(), readOrientation(file.getAbsolutePath())));
        }
        deliver(requestCode, result, SOURCE_ALBUM, callback);
    }

    /** No camera here: writes a small new image, as a shot would, and hands it back. */
    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        // Instead of starting the device camera as GalleryFinal does, this draws a 640 by 480
        // frame stamped with the time and saves it under DCIM/Camera.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.rgb(96, 125, 139));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        canvas.drawText(stamp, 24, 240, paint);
        try {
            write(shot, file);
        } catch (IOException e) {
            deliverFailure(requestCode, "Could not save the photo: " + e.getMessage(), callback);
            return;
        }
        List<PhotoInfo> result = new ArrayList<>();
        result.add(new PhotoInfo(file.getAbsolutePath(), 0));
        deliver(requestCode, result, SOURCE_CAMERA, callback);
    }

    /** Crops the centre square of the image into a new file beside it. */
    public static void openCrop(int requestCode, String photoPath, OnHanlderResultCallback callback) {
        Bitmap source = photoPath == null ? null : BitmapFactory.decodeFile(photoPath);
        if (source == null) {
            deliverFailure(requestCode, "Could not read " + photoPath, callback);
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File original = new File(photoPath);
        String name = original.getName();
        int dot = name.lastIndexOf('.');
        File file = new File(original.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_crop.jpg");
        try {
            write(square, file);
        } catch (IOException e) {
            deliverFailure(requestCode, "Could not save the crop: " + e.getMessage(), callback);
            return;
        }
        List<PhotoInfo> result = new ArrayList<>();
        result.add(new PhotoInfo(file.getAbsolutePath(), 0));
        deliver(requestCode, result, SOURCE_CAMERA, callback);
    }

    private static void collectImages(File dir, List<File> into, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory() && depth > 0 && !name.startsWith(".")) {
                collectImages(file, into, depth - 1);
            } else if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                into.add(file);
            }
        }
    }

    private static int readOrientation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void deliver(int requestCode, List<PhotoInfo> result, int source, OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onHanlderSuccess(requestCode, result, source));
    }

    private static void deliverFailure(int requestCode, String message, OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onHanlderFailure(requestCode, message));
    }
}
