/*
 * GridView that always measures tall enough to lay out every row, so it can sit inside a scrolling
 * parent that does the scrolling instead.
 */
package com.alribex.dawn.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomGridView  extends GridView {
    public CustomGridView(Context context) {
        super(context);
    }


    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)       {

        // An AT_MOST spec with a huge size lets the grid grow to its full content height.
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits a MeasureSpec keeps
        // beside its mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
