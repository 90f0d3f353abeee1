// Stand-in for AndroidPicker's WheelView: no wheel is drawn; its items stand in a column and a tap picks one.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private final List<Object> items = new ArrayList<>();
    private int current;
    Runnable onPicked;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void setData(List<?> data) {
        items.clear();
        if (data != null) items.addAll(data);
        current = 0;
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(items.get(i)));
            row.setOnClickListener(v -> {
                select(position);
                if (onPicked != null) onPicked.run();
            });
            addView(row);
        }
        select(0);
    }

    void setDefaultValue(Object value) {
        int i = value == null ? -1 : items.indexOf(value);
        if (i >= 0) select(i);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setBackgroundColor(i == position ? Color.LTGRAY : Color.TRANSPARENT);
    }

    int getCurrentPosition() {
        return current;
    }

    Object getCurrentItem() {
        return items.isEmpty() ? null : items.get(current);
    }

    /** The rounding of the selected row's band: there is no band here. */
    public void setCurtainCorner(int corner) {
    }
}
