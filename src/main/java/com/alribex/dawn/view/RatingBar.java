package com.alribex.dawn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alribex.dawn.mine.widget.RatingBarX;

/**
 * 只读的星级：五颗星，点亮前 star 颗。
 */
public class RatingBar extends RatingBarX {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(int star) {
        if (getChildCount() == 0) setMax(5);
        progress(star - 1);
    }
}
