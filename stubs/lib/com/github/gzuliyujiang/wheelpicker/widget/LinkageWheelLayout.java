// Stand-in for AndroidPicker's LinkageWheelLayout: three WheelViews fed by a LinkageProvider; picking on one
// refills the wheels after it and tells the listener the three items.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView first, second, third;
    private LinkageProvider provider;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        first = new WheelView(context);
        second = new WheelView(context);
        third = new WheelView(context);
        addView(first);
        addView(second);
        addView(third);
        first.onPicked = () -> {
            fillSecond();
            picked();
        };
        second.onPicked = () -> {
            fillThird();
            picked();
        };
        third.onPicked = this::picked;
    }

    private void fillSecond() {
        second.setData(provider.linkageSecondData(first.getCurrentPosition()));
        fillThird();
    }

    private void fillThird() {
        third.setData(provider.linkageThirdData(first.getCurrentPosition(), second.getCurrentPosition()));
    }

    private void picked() {
        if (listener != null) listener.onLinkageSelected(first.getCurrentItem(), second.getCurrentItem(), third.getCurrentItem());
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        first.setData(provider.provideFirstData());
        fillSecond();
    }

    public void setDefaultValue(Object firstValue, Object secondValue, Object thirdValue) {
        first.setDefaultValue(firstValue);
        fillSecond();
        second.setDefaultValue(secondValue);
        fillThird();
        third.setDefaultValue(thirdValue);
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    public WheelView getFirstWheelView() {
        return first;
    }

    public WheelView getSecondWheelView() {
        return second;
    }
}
