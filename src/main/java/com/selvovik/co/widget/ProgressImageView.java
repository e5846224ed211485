/*
 * Draws over the normal image only while a progress run is active. startProgress turns the overlay
 * on at 0, setProgress updates the clamped percentage, and closeProgress turns it off. Each call
 * invalidates, so onDraw repaints with the current values.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image that can show an upload in progress: a dark veil over the part still to go and the
 * percentage in the middle.
 */
public class ProgressImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowProgress;
    private int mProgress;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startProgress() {
        mShowProgress = true;
        mProgress = 0;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100. It does not switch the overlay on, and a value set before
        // startProgress is overwritten with 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void closeProgress() {
        mShowProgress = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowProgress) {
            return;
        }
        mPaint.setColor(Color.parseColor("#80000000"));
        // The veil covers the top (100 - progress)% of the height. At 30% in a 200 px tall view it
        // runs from 0 to 140, and its lower edge rises as progress grows.
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - mProgress) / 100f, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(30);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Text is centred horizontally with its baseline on the middle line; the size of 30 is in
        // pixels.
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f, mPaint);
    }
}
