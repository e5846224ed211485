package com.teldavo.wartermark_test;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a watermark straight onto a photo: the text lines in a translucent box at the bottom left,
 * and the mark image (if any) at the bottom right.
 */
public class WatermarkUtils {

    private static final WatermarkUtils INSTANCE = new WatermarkUtils();

    public static WatermarkUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Draws into bitmap itself, which must be mutable. Returns 1 when the watermark is drawn, 0 when
     * the bitmap can't take it (null, recycled or immutable).
     */
    public int saveBitmapWithWatermark(Bitmap bitmap, String text, Bitmap markBitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            return 0;
        }
        Canvas canvas = new Canvas(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int padding = Math.max(4, width / 60);

        int markSize = 0;
        if (markBitmap != null && !markBitmap.isRecycled()) {
            // The mark takes at most a fifth of the photo's width, keeping its proportions.
            markSize = Math.min(width / 5, markBitmap.getWidth());
            int markHeight = markBitmap.getHeight() * markSize / Math.max(1, markBitmap.getWidth());
            Rect dst = new Rect(width - padding - markSize, height - padding - markHeight, width - padding, height - padding);
            canvas.drawBitmap(markBitmap, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }

        if (text == null || text.trim().isEmpty()) {
            return 1;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12, width / 30f));
        float lineHeight = paint.getFontSpacing();
        int maxTextWidth = Math.max(1, width - padding * 4 - markSize);

        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            while (line.length() > 0) {
                int count = Math.max(1, paint.breakText(line, true, maxTextWidth, null));
                lines.add(line.substring(0, count));
                line = line.substring(count);
            }
        }
        float boxWidth = 0;
        for (String line : lines) {
            boxWidth = Math.max(boxWidth, paint.measureText(line));
        }
        float boxTop = height - padding * 3 - lineHeight * lines.size();
        Paint boxPaint = new Paint();
        boxPaint.setColor(Color.argb(110, 0, 0, 0));
        canvas.drawRect(padding, boxTop, padding * 3 + boxWidth, height - padding, boxPaint);

        float baseline = boxTop + padding - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, padding * 2, baseline, paint);
            baseline += lineHeight;
        }
        return 1;
    }
}
