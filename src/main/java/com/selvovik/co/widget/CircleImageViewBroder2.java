/*
 * Draws a white anti-aliased ring over the image once the parent has drawn the circle-clipped
 * image.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Circular image with a white border ring (the account head photo).
 */
public class CircleImageViewBroder2 extends CircleImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageViewBroder2(Context context) {
        this(context, null);
    }

    public CircleImageViewBroder2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring's radius is 2 less than the clip circle's, which is half the 4-pixel stroke, so
        // the stroke spans exactly to the circle's edge. A 100×100 view gets radius 48, with the
        // stroke covering 46 to 50.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - 2, mBorderPaint);
    }
}
