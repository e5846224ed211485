/*
 * Feeds touch events straight into a GestureLockViewGroup and records every listener call in
 * order. It checks the reported cells, the match against the answer 1, 2, 3, and the end of the
 * allowed tries.
 */
package com.selvovik.co.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureLockViewGroupTest {

    private final List<String> mEvents = new ArrayList<>();
    private GestureLockViewGroup mView;

    private void setUp(int tries) {
        mView = new GestureLockViewGroup(RuntimeEnvironment.getApplication());
        // draw assumes this 300 px square holds three 100 px cells per row.
        mView.layout(0, 0, 300, 300);
        mView.setAnswer(new int[]{1, 2, 3});
        mView.setUnMatchExceedBoundary(tries);
        mView.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
                mEvents.add("point " + cId);
            }

            @Override
            public void onGestureEvent(boolean matched) {
                mEvents.add(matched ? "matched" : "wrong");
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                mEvents.add("no tries left");
            }
        });
    }

    /** Draws through the centres of the given cells (1..9, row by row, 100 px each). */
    private void draw(int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The first cell is a press, the last a release, and any between are moves; a single
            // cell sends only ACTION_DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // For cell 5, (5 - 1) % 3 = 1 and (5 - 1) / 3 = 1, so the touch lands at 150, 150, the
            // centre of the middle cell.
            float x = 50 + ((cells[i] - 1) % 3) * 100;
            float y = 50 + ((cells[i] - 1) / 3) * 100;
            mView.onTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
    }

    @Test
    public void theDrawnPointsAreReportedAndMatchedAgainstTheAnswer() {
        setUp(5);
        draw(1, 2, 3);
        assertEquals(List.of("point 1", "point 2", "point 3", "matched"), mEvents);
    }

    @Test
    public void wrongDrawingsUseUpTheTries() {
        setUp(2);
        draw(1, 5, 9);
        draw(3, 2, 1);
        // With two tries, the second wrong drawing is followed at once by no tries left.
        assertEquals(List.of("point 1", "point 5", "point 9", "wrong", "point 3", "point 2", "point 1", "wrong", "no tries left"), mEvents);
    }
}
