/*
 * ScrollView that can be switched between scrolling and static at runtime through
 * setScrollingEnabled. While disabled, it neither intercepts touches from its children nor accepts
 * a new gesture itself.
 */
package com.alribex.dawn.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LScrollView extends ScrollView {

	private boolean mScrollable = true;
    
    public LScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LScrollView(Context context) {
        super(context);
    }
    
    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;    
    }
    
    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	// Only ACTION_DOWN checks the flag. Returning false there refuses the gesture, so the rest
    	// of it is not delivered to this view; later events in a gesture that began while enabled
    	// still scroll.
    	switch (ev.getAction()) {    
             case MotionEvent.ACTION_DOWN:    
                 // if we can scroll pass the event to the superclass    
                 if (mScrollable) {
					return super.onTouchEvent(ev);
				}    
                 // only continue to handle the touch event if scrolling enabled    
                 return mScrollable; 
             default:    
                 return super.onTouchEvent(ev);    
         } 
    }
    
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never intercepting while disabled lets children keep every touch, even drags that would
		// normally start a scroll.
		if(!mScrollable){
			return false;
		}else{
			return super.onInterceptTouchEvent(ev);
		}
	}
}
