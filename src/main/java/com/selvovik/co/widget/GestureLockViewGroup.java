/*
 * Lays out nine touch circles in a centred square whose side is min(width, height), and turns one
 * finger stroke into an ordered list of cell ids. Touch events feed choose, which appends each
 * newly touched cell and remembers the finger position. onDraw reads that same list and position
 * to paint the circles, the joining lines and a trailing line to the finger. On lift,
 * finishGesture compares the list with the answer in order and counts down the tries. The drawn
 * pattern stays on screen after lifting until the next touch-down, a cancel or a call to reset.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture grid. Cells are numbered 1..9 row by row. Each newly touched cell is reported with
 * onBlockSelected; on lifting the finger the drawing is compared with the answer (onGestureEvent).
 * With an answer set, every wrong drawing uses up one try; when none are left
 * onUnmatchedExceedBoundary is called.
 */
public class GestureLockViewGroup extends RelativeLayout {

    private static final int COUNT = 3;
    private static final int DEFAULT_TRY_TIMES = 5;
    private static final int CHOSEN_COLOR = Color.parseColor("#3F8EF7");

    /**
     * Cell ids in the order they were first touched; no id appears twice.
     */
    private final List<Integer> mChoose = new ArrayList<>();
    private int[] mAnswer;
    /**
     * Wrong drawings still allowed. Only setUnMatchExceedBoundary sets it again; reset leaves it
     * as it is.
     */
    private int mTryTimes = DEFAULT_TRY_TIMES;
    private OnGestureLockViewListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last finger position, or -1 when no trailing line should be drawn.
     */
    private float mLastX = -1, mLastY = -1;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this flag is cleared, and the whole grid is painted
        // there.
        setWillNotDraw(false);
        mPaint.setStrokeWidth(6);
    }

    public interface OnGestureLockViewListener {
        void onBlockSelected(int cId);

        void onGestureEvent(boolean matched);

        void onUnmatchedExceedBoundary();
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mListener = listener;
    }

    public void setAnswer(int[] answer) {
        mAnswer = answer;
    }

    /** Sets how many wrong drawings are allowed from now on. */
    public void setUnMatchExceedBoundary(int boundary) {
        mTryTimes = boundary;
    }

    /** Clears the drawn pattern. */
    public void reset() {
        mChoose.clear();
        mLastX = mLastY = -1;
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / (float) COUNT;
    }

    private float centerX(int id) {
        float size = cellSize();
        float left = (getWidth() - size * COUNT) / 2;
        // The column is (id - 1) % 3, so id 6 is column 2. In a 300x300 view each cell is 100 px,
        // so its centre x is 250.
        return left + ((id - 1) % COUNT) * size + size / 2;
    }

    private float centerY(int id) {
        float size = cellSize();
        float top = (getHeight() - size * COUNT) / 2;
        // The row is (id - 1) / 3, so id 6 is row 1, with centre y 150 in a 300x300 view.
        return top + ((id - 1) / COUNT) * size + size / 2;
    }

    /** The cell whose circle holds the point, or 0. */
    private int cellAt(float x, float y) {
        // The hit radius is a third of a cell, the same as the drawn circle, so touches in the
        // gaps between circles return 0 and select nothing.
        float radius = cellSize() / 3;
        for (int id = 1; id <= COUNT * COUNT; id++) {
            float dx = x - centerX(id);
            float dy = y - centerY(id);
            if (dx * dx + dy * dy <= radius * radius) {
                return id;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled grid returns false, so it receives no further events of that gesture.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new drawing and discards the pattern left from the last
                // one.
                reset();
                choose(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                choose(x, y);
                break;
            case MotionEvent.ACTION_UP:
                choose(x, y);
                // Clears the finger position so the redraw drops the trailing line but keeps the
                // joined cells.
                mLastX = mLastY = -1;
                invalidate();
                // A stroke that touched no circle is not judged and uses up no try.
                if (!mChoose.isEmpty()) {
                    finishGesture();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        // Returning true for every event keeps MOVE and UP events coming to this view.
        return true;
    }

    private void choose(float x, float y) {
        mLastX = x;
        mLastY = y;
        int id = cellAt(x, y);
        // A line that only passes over a circle, without the touch point entering it, does not add
        // that cell.
        if (id != 0 && !mChoose.contains(id)) {
            mChoose.add(id);
            if (mListener != null) {
                mListener.onBlockSelected(id);
            }
        }
        invalidate();
    }

    private void finishGesture() {
        boolean matched = isMatched();
        if (mListener != null) {
            mListener.onGestureEvent(matched);
        }
        // Without an answer, every drawing is reported as unmatched but no try is counted.
        if (!matched && mAnswer != null) {
            mTryTimes--;
            // With the default of 5, the fifth wrong drawing brings the count to 0 and fires the
            // callback. Later wrong drawings fire it again as the count keeps falling.
            if (mTryTimes <= 0 && mListener != null) {
                mListener.onUnmatchedExceedBoundary();
            }
        }
    }

    private boolean isMatched() {
        // Needs the same cells in the same order, so a drawing of 1,2,3 does not match an answer
        // of 3,2,1.
        if (mAnswer == null || mAnswer.length != mChoose.size()) {
            return false;
        }
        for (int i = 0; i < mAnswer.length; i++) {
            if (mAnswer[i] != mChoose.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() / 3;
        for (int id = 1; id <= COUNT * COUNT; id++) {
            boolean chosen = mChoose.contains(id);
            mPaint.setStyle(chosen ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            mPaint.setColor(chosen ? CHOSEN_COLOR : Color.GRAY);
            canvas.drawCircle(centerX(id), centerY(id), radius, mPaint);
        }
        mPaint.setColor(CHOSEN_COLOR);
        // Joins each pair of consecutive cells, so n chosen cells give n - 1 lines, drawn with the
        // stroke width of 6 set in the constructor.
        for (int i = 1; i < mChoose.size(); i++) {
            int a = mChoose.get(i - 1), b = mChoose.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), mPaint);
        }
        if (!mChoose.isEmpty() && mLastX >= 0) {
            int last = mChoose.get(mChoose.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mLastX, mLastY, mPaint);
        }
    }
}
