package com.selvovik.co.module.ac;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.widget.GestureLockViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Reads what the screens show and draws on their gesture grids. */
public class Screens {

    /** The texts shown on the screen, top to bottom; an empty field shows its hint in brackets. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (!TextUtils.isEmpty(text.getText())) {
                texts.add(text.getText().toString());
            } else if (view instanceof EditText && !TextUtils.isEmpty(text.getHint())) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen's name and what it shows. */
    public static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("   " + text);
        }
    }

    /** Draws through the centres of the given cells (1..9, row by row) of a gesture grid. */
    public static void draw(GestureLockViewGroup grid, int... cells) {
        AppTest.await(() -> grid.getWidth() > 0);
        float size = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        float left = (grid.getWidth() - size * 3) / 2;
        float top = (grid.getHeight() - size * 3) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = left + ((cells[i] - 1) % 3) * size + size / 2;
            float y = top + ((cells[i] - 1) / 3) * size + size / 2;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
