// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, JitPack only, not served): the members the app
// calls; charts draw their data plainly (bars, lines, bubbles, slices, axis labels) and report the entry a tap is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart on x and y axes. The left axis's range places the values; each enabled axis labels its range. A tap
 * picks the entry nearest to it along x and tells the listener.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final RectF mContent = new RectF();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Whether the values run along the width and the x values down the height. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Bars take room on both sides of their x and rise from 0. */
    protected boolean isBars() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null && mData.getEntryCount() != 0) {
            float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, isBars() ? Math.min(0f, e.getY()) : e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
            float pad = isBars() ? 0.5f : 0f;
            mXAxis.calculate(xMin - pad, xMax + pad);
            mAxisLeft.calculate(yMin, yMax);
            mAxisRight.calculate(yMin, yMax);
            float label = dp(36);
            mContent.set(isHorizontal() ? dp(4) : (mAxisLeft.isEnabled() ? label : dp(4)),
                    isHorizontal() && mAxisLeft.isEnabled() ? dp(16) : dp(8),
                    getWidth() - (!isHorizontal() && mAxisRight.isEnabled() ? label : dp(8)),
                    getHeight() - (isHorizontal() ? (mAxisRight.isEnabled() ? dp(16) : dp(4)) : (mXAxis.isEnabled() ? dp(16) : dp(4))));
        }
        super.onDraw(canvas);
    }

    /** Pixels of the value point (x, y). */
    protected PointF pixel(float x, float y) {
        float fx = (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        float fy = (y - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        if (isHorizontal()) {
            return new PointF(mContent.left + fy * mContent.width(), mContent.top + fx * mContent.height());
        }
        return new PointF(mContent.left + fx * mContent.width(), mContent.bottom - fy * mContent.height());
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawValues(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled()) {
            mPaint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
            float step = Math.max(1, (float) Math.ceil((mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / mXAxis.getLabelCount()));
            for (float x = (float) Math.ceil(mXAxis.mAxisMinimum); x <= mXAxis.mAxisMaximum; x += step) {
                PointF p = pixel(x, mAxisLeft.mAxisMinimum);
                canvas.drawText(mXAxis.getFormattedLabel(x), isHorizontal() ? dp(2) : p.x, isHorizontal() ? p.y : getHeight() - dp(4), mPaint);
            }
        }
        drawAxisLabels(canvas, mAxisLeft, isHorizontal() ? dp(12) : mContent.left - dp(2), Paint.Align.RIGHT);
        drawAxisLabels(canvas, mAxisRight, isHorizontal() ? getHeight() - dp(4) : mContent.right + dp(2), Paint.Align.LEFT);
    }

    private void drawAxisLabels(Canvas canvas, AxisBase axis, float at, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = Math.max(2, axis.getLabelCount());
        mPaint.setTextAlign(isHorizontal() ? Paint.Align.CENTER : align);
        for (int i = 0; i < count; i++) {
            float value = i == count - 1 ? axis.mAxisMaximum : axis.mAxisMinimum + i * (axis.mAxisMaximum - axis.mAxisMinimum) / (count - 1);
            float f = (value - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
            String text = axis.getFormattedLabel(value);
            if (isHorizontal()) {
                canvas.drawText(text, mContent.left + f * mContent.width(), at, mPaint);
            } else {
                canvas.drawText(text, at, mContent.bottom - f * mContent.height(), mPaint);
            }
        }
    }

    protected abstract void drawValues(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mSelectionListener != null) {
            Entry nearest = null;
            int nearestSet = -1;
            float distance = Float.MAX_VALUE;
            for (int s = 0; mData != null && s < mData.getDataSets().size(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    PointF p = pixel(e.getX(), e.getY());
                    float d = Math.abs(isHorizontal() ? p.y - event.getY() : p.x - event.getX());
                    if (d < distance) {
                        distance = d;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            if (nearest == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            }
        }
        return true;
    }
}
