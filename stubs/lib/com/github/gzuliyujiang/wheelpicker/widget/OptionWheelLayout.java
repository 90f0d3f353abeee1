// Stand-in for AndroidPicker's OptionWheelLayout: one WheelView of options; picking one tells the listener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    private final WheelView wheel;
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new WheelView(context);
        addView(wheel);
        wheel.onPicked = () -> {
            if (listener != null) listener.onOptionSelected(wheel.getCurrentPosition(), wheel.getCurrentItem());
        };
    }

    public void setData(List<?> data) {
        wheel.setData(data);
    }

    public void setDefaultValue(Object value) {
        wheel.setDefaultValue(value);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
