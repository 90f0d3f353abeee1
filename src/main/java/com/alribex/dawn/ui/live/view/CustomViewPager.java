/*
 * ViewPager whose touch interception and handling go to the standard pager only while the result
 * flag is set. Otherwise it returns false, so it neither swipes nor consumes touches.
 */
package com.alribex.dawn.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean result = true;
    private static final String TAG = "CustomViewPager";

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here keeps events flowing to the page's children instead of turning them
        // into a swipe.
        if(result){
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(result){
            return super.onTouchEvent(ev);
        }
        return false;
    }
}
