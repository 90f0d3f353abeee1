package com.alribex.dawn.mall.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 商品详情的上下两页：上页（商品、评价）与下页（图文详情），一次显示一页，翻页时告知监听者当前页。
 */
public class DragScrollDetailsLayout extends LinearLayout {

    public enum CurrentTargetIndex {
        UPSTAIRS, DOWNSTAIRS
    }

    public interface OnSlideFinishListener {
        void onStatueChanged(CurrentTargetIndex status);
    }

    private OnSlideFinishListener listener;
    private CurrentTargetIndex current = CurrentTargetIndex.UPSTAIRS;

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show(CurrentTargetIndex.UPSTAIRS);
    }

    public void setOnSlideDetailsListener(OnSlideFinishListener listener) {
        this.listener = listener;
    }

    public void scrollToTop() {
        show(CurrentTargetIndex.UPSTAIRS);
    }

    public void scrollToBottom() {
        show(CurrentTargetIndex.DOWNSTAIRS);
    }

    private void show(CurrentTargetIndex index) {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(index == CurrentTargetIndex.UPSTAIRS ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(index == CurrentTargetIndex.DOWNSTAIRS ? View.VISIBLE : View.GONE);
        if (index != current) {
            current = index;
            if (listener != null) listener.onStatueChanged(index);
        }
    }
}
