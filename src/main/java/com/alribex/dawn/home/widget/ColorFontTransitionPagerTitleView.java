/*
 * A pager tab title whose text color blends between the normal and selected colors as pages
 * scroll. Its typeface switches to bold on entering and back to regular on leaving. onSelected and
 * onDeselected are left empty, so the enter and leave callbacks do all the styling.
 */
package com.alribex.dawn.home.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 包含字体加粗
 */

public class ColorFontTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorFontTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 让文字颜色渐变
        // At leavePercent 0 the color is still mSelectedColor, and at 1 it is mNormalColor. The
        // typeface flips at once rather than gradually.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 让文字颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }
}
