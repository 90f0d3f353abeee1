package com.alribex.dawn.base_new.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page-wide state layout that base_new's BaseActivity and BaseFragment put around each
 * screen's content view; it starts in STATE_LOADING until the screen sets a state.
 */
public class StateLayout extends BaseStateLayout {

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
