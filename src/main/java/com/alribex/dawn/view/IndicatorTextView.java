package com.alribex.dawn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab's text with a short bar under it while the tab is the chosen one (TabDynamicView).
 */
public class IndicatorTextView extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mVisible;

    public IndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the bar, in the text's colour. */
    public void isVisible(boolean visible) {
        mVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mVisible) {
            mPaint.setColor(getCurrentTextColor());
            float width = getWidth() / 4f, height = getResources().getDisplayMetrics().density * 2;
            canvas.drawRect((getWidth() - width) / 2, getHeight() - height, (getWidth() + width) / 2, getHeight(), mPaint);
        }
    }
}
