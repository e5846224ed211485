package com.selvovik.co.module.ac.client.fingerprint;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Byte helpers for the Bluetooth fingerprint reader's packets.
 */
public class BluetoothMethod {

    public static void memcpy(byte[] dst, int dstOffset, byte[] src, int srcOffset, int length) {
        System.arraycopy(src, srcOffset, dst, dstOffset, length);
    }

    /**
     * Turns the reader's raw image (width x height 8-bit grey pixels, row by row, starting at
     * offset) into PNG bytes that BitmapFactory can decode.
     */
    public static byte[] getFingerprintImage(byte[] data, int width, int height, int offset) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int grey = data[offset + i] & 0xFF;
            pixels[i] = 0xFF000000 | (grey << 16) | (grey << 8) | grey;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
