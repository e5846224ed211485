// Stand-in for ViewBadger's BadgeView: a small round TextView badge laid over a corner of its target.
// The target is wrapped in a FrameLayout that takes its place (and is shared by later badges).
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Puts the target in a Container frame that takes the target's slot and layout params in its
 * parent, or reuses that frame when the target already sits in one, so later badges share it. The
 * badge starts hidden. Each position or margin change re-applies top-left or top-right gravity,
 * with margins converted from dp. A target with no parent ends up in a frame that is attached
 * nowhere.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;

    private final GradientDrawable mBackground = new GradientDrawable();
    private int mPosition = POSITION_TOP_RIGHT;
    private int mMarginH;
    private int mMarginV;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        int pad = dp(5);
        setPadding(pad, 0, pad, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        mBackground.setCornerRadius(dp(8));
        mBackground.setColor(Color.RED);
        setBackground(mBackground);
        setVisibility(GONE);
        attach(target);
    }

    private void attach(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container;
        if (parent instanceof Container) {
            container = (FrameLayout) parent;
        } else {
            container = new Container(getContext());
            if (parent != null) {
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                parent.removeView(target);
                if (params != null) {
                    parent.addView(container, index, params);
                } else {
                    parent.addView(container, index);
                }
            }
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyLayout();
    }

    public void setBadgePosition(int position) {
        mPosition = position;
        applyLayout();
    }

    /** Margins from the target's corner, in dp. */
    public void setBadgeMargin(int horizontal, int vertical) {
        mMarginH = dp(horizontal);
        mMarginV = dp(vertical);
        applyLayout();
    }

    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void applyLayout() {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = Gravity.TOP | (mPosition == POSITION_TOP_LEFT ? Gravity.LEFT : Gravity.RIGHT);
        params.setMargins(mMarginH, mMarginV, mMarginH, 0);
        setLayoutParams(params);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The frame that holds a target and its badges. */
    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }
    }
}
