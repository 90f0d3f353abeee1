package com.alribex.dawn.mall.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for the forwarded post's text, which holds a clickable author name (a link span).
 */
public class LinesTextView extends AppCompatTextView {

    public LinesTextView(Context context) {
        super(context);
    }

    public LinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
