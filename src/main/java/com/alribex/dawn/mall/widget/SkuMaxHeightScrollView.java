/*
 * Sizes a scroll view from the tallest child's full content height and clamps it between 75dp and
 * 220dp. Children are measured with unbounded height, the tallest is converted to dp, and only
 * heights inside that range fall through to ScrollView's normal measuring.
 */
package com.alribex.dawn.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class SkuMaxHeightScrollView extends ScrollView {

    public SkuMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuMaxHeightScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = 0;
        int height = 0;

        View child;
        for(int i = 0; i < this.getChildCount(); ++i) {
            child = this.getChildAt(i);
            // An UNSPECIFIED height lets each child report its full content height rather than one
            // limited by this view's own height spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            if (height > specHeight) {
                specHeight = height;
            }
        }

        float dpHeight = ScreenUtils.px2Dp(this.getContext(), specHeight);
        // For example, 300dp of content gives a fixed 220dp view that scrolls, while 40dp of
        // content, or no children at all, gives 75dp.
        if (dpHeight > 220.0F) {
            this.setMeasuredDimension(specWidth, ScreenUtils.dp2PxInt(this.getContext(), 220.0F));
        } else if (dpHeight < 75.0F) {
            this.setMeasuredDimension(specWidth, ScreenUtils.dp2PxInt(this.getContext(), 75.0F));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
