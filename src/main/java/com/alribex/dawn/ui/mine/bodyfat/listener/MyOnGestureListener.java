package com.alribex.dawn.ui.mine.bodyfat.listener;

import android.view.GestureDetector;

/**
 * A gesture listener whose callbacks do nothing, so a screen overrides only the gestures it reads.
 */
public class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
}
