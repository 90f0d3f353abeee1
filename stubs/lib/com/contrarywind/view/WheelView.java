// Stand-in for wheelview 4.x WheelView: the adapter's items in a column, the current one in the centre colour
// and the others in the outer colour; tapping an item makes it current and tells the OnItemSelectedListener
// (where the real wheel is turned by a swipe).
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends LinearLayout {

    public enum DividerType {
        FILL, WRAP
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int current;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private float textSize = 15;
    private float lineSpacing = 1.6f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(String.valueOf(adapter.getItem(i)));
            item.setTextSize(textSize);
            int padding = (int) (textSize * (lineSpacing - 1) * getResources().getDisplayMetrics().scaledDensity / 2);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(v -> {
                current = index;
                paint();
                if (listener != null) listener.onItemSelected(index);
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        paint();
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == current ? textColorCenter : textColorOut);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** All items show here, one below the other. */
    public void setCyclic(boolean cyclic) {
    }

    /** All items show here, one below the other. */
    public void setItemsVisibleCount(int count) {
    }

    /** Items are told apart by colour here, with no divider lines. */
    public void setDividerType(DividerType type) {
    }

    /** Items are told apart by colour here, with no divider lines. */
    public void setDividerColor(int color) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        paint();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        paint();
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
