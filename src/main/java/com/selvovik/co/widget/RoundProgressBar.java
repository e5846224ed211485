/*
 * Paints a full background circle and, over it, an arc whose sweep is proportional to progress,
 * both centred in the view and sized by its smaller side. Each setter changes one drawing value
 * and invalidates. onDraw reuses one Paint and one RectF, so each step sets every paint property
 * it relies on before drawing. STROKE draws a ring with the percentage text; FILL draws a filled
 * wedge with no text.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring (0..100) with the percentage in the middle.
 */
public class RoundProgressBar extends View {

    /**
     * Values for setStyle. Any other value draws like STROKE but hides the text, because the text
     * check asks for STROKE exactly.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mStyle = STROKE;
    private int mRoundWidth = 10;
    private float mTextSize = 32;
    private boolean mTextIsDisplayable = true;
    private int mProgress;
    private int mCircleColor = Color.LTGRAY;
    private int mCircleProgressColor = Color.parseColor("#0288CE");
    private int mTextColor = Color.BLACK;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(int style) {
        mStyle = style;
        invalidate();
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        mCircleProgressColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setRoundWidth(int roundWidth) {
        mRoundWidth = roundWidth;
        invalidate();
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        invalidate();
    }

    public void setTextIsDisplayable(boolean displayable) {
        mTextIsDisplayable = displayable;
        invalidate();
    }

    /**
     * Clamped to 0..100; postInvalidate lets this be called from a thread other than the UI
     * thread.
     */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        // Half the stroke is taken off so the ring stays inside the view, e.g. 200x200 with width
        // 10 gives radius 95 and an outer edge at 100.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mRoundWidth / 2f;
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mCircleColor);
        canvas.drawCircle(cx, getHeight() / 2f, radius, mPaint);

        mPaint.setColor(mCircleProgressColor);
        mPaint.setStyle(mStyle == FILL ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        mOval.set(cx - radius, getHeight() / 2f - radius, cx + radius, getHeight() / 2f + radius);
        // Starts at 12 o'clock (-90 degrees) and sweeps clockwise 3.6 degrees per percent, so 25
        // gives 90 degrees. With FILL, useCenter closes the arc into a wedge.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, mStyle == FILL, mPaint);

        if (mTextIsDisplayable && mStyle == STROKE) {
            // Stroke width goes back to 0 and the style to FILL so the text is not outlined with
            // the ring's thickness.
            mPaint.setStrokeWidth(0);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(mTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Adding a third of the text size to the baseline lowers the digits so they sit
            // roughly centred on the middle.
            canvas.drawText(mProgress + "%", cx, getHeight() / 2f + mTextSize / 3, mPaint);
        }
    }
}
