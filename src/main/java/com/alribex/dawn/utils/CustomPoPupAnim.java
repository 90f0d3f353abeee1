package com.alribex.dawn.utils;

import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * The workout count-in's pop: each number grows from twice its size back to its own over a second.
 */
public class CustomPoPupAnim {

    public static void startScaleAnimation(View view) {
        ScaleAnimation animation = new ScaleAnimation(2f, 1f, 2f, 1f, view.getWidth() / 2f, view.getHeight() / 2f);
        animation.setDuration(800);
        view.startAnimation(animation);
    }
}
