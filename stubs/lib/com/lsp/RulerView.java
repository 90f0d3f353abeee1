// Stand-in for RulerView (com.lsp): a scale ruler whose value moves a tenth per pixel a drag crosses, from the
// value computeScrollTo sets, kept between the min and max scale; it reports the value (one decimal) while scrolled and when the drag ends.
package com.lsp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class RulerView extends View {
    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    private float value;
    private float minScale = 0;
    private float maxScale = 1000;
    private float downX;
    private float downValue;
    private OnChooseResulterListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x32, 0xA5, 0x7C));
        paint.setTextSize(40);
        setMinimumHeight(120);
    }

    public void setMinScale(int minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        this.listener = listener;
    }

    /** Scrolls to a value; the result is reported once the scroll is laid out, as the ruler's own scroll does. */
    public void computeScrollTo(float value) {
        this.value = value;
        post(() -> report(false));
        invalidate();
    }

    private void report(boolean end) {
        if (listener != null) {
            String result = String.format(Locale.US, "%.1f", value);
            listener.onScrollResult(result);
            if (end) listener.onEndResult(result);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = value;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                value = Math.max(minScale, Math.min(maxScale, Math.round((downValue + (downX - event.getX()) / 10f) * 10) / 10f));
                report(event.getAction() == MotionEvent.ACTION_UP);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(String.format(Locale.US, "%.1f", value), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
