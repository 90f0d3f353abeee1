// Stand-in for Android-PickerView's wheelview library (com.contrarywind): a wheel that draws its current item and
// moves one item per drag of a line's height, up or down, telling its listener the item it stops on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        paint.setTextAlign(Paint.Align.CENTER);
        setMinimumHeight(120);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextColorCenter(int color) {
        paint.setColor(color);
    }

    public void setTextColorOut(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(DividerType type) {
    }

    public void setItemsVisibleCount(int count) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setLabel(String label) {
    }

    public void isCenterLabel(boolean center) {
    }

    /** Moves by a number of items, as a drag does, and tells the listener. */
    public void scrollItems(int steps) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int n = adapter.getItemsCount();
        int next = currentItem + steps;
        next = cyclic ? ((next % n) + n) % n : Math.max(0, Math.min(n - 1, next));
        setCurrentItem(next);
        if (listener != null) {
            listener.onItemSelected(next);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float line = paint.getTextSize() * 1.5f;
            scrollItems(Math.round((downY - event.getY()) / line));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter != null && currentItem < adapter.getItemsCount()) {
            canvas.drawText(String.valueOf(adapter.getItem(currentItem)), getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
