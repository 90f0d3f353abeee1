package com.alribex.dawn.circle.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the large-image preview: one page per image, as PreviewLargeActivity fills it.
 */
public class PreviewLargeViewPager extends ViewPager {

    public PreviewLargeViewPager(Context context) {
        super(context);
    }

    public PreviewLargeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
