package com.selvovik.co.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shakes a hint sideways after a wrong entry.
 */
public class CommonAnimationUtil {

    private final float mDistance;

    public CommonAnimationUtil(Context context) {
        mDistance = MeasureUtils.dp2px(context, 5);
    }

    public void setShakeAnimation(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, mDistance, 0, 0);
        shake.setInterpolator(new CycleInterpolator(4));
        shake.setDuration(500);
        view.startAnimation(shake);
    }
}
