package com.alribex.dawn.view.segmentedbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of equal-width segments, one for each range of an indicator, with a marker over the segment that
 * holds the value (placed within it by the value's share of the range).
 */
public class SegmentedBarView extends View {
    private List<Segment> segments = new ArrayList<>();
    private Float value;
    private boolean showDescriptionText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32);
        setMinimumHeight(150);
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
        invalidate();
    }

    public void setValue(Float value) {
        this.value = value;
        invalidate();
    }

    public void setShowDescriptionText(boolean showDescriptionText) {
        this.showDescriptionText = showDescriptionText;
        invalidate();
    }

    /** Wrapped, the bar is its minimum height, not all the room its parent offers (the dialog's text is below it). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** The index of the segment that holds the value (the first or the last one past the ends), -1 with none. */
    private int valueSegment() {
        if (value == null || segments.isEmpty()) return -1;
        for (int i = 0; i < segments.size(); i++) {
            if (value < segments.get(i).maxValue) return i;
        }
        return segments.size() - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (segments.isEmpty()) return;
        float w = getWidth() / (float) segments.size();
        float top = getHeight() / 3f;
        float bottom = top * 2;
        for (int i = 0; i < segments.size(); i++) {
            Segment s = segments.get(i);
            paint.setColor(s.color);
            canvas.drawRect(i * w, top, (i + 1) * w, bottom, paint);
            paint.setColor(Color.DKGRAY);
            if (showDescriptionText && s.descriptionText != null) canvas.drawText(s.descriptionText, i * w, getHeight() - 4, paint);
            if (s.topDescriptionText != null) canvas.drawText(s.topDescriptionText, i * w, top - 4, paint);
        }
        int i = valueSegment();
        if (i >= 0) {
            Segment s = segments.get(i);
            float share = s.maxValue > s.minValue ? (value - s.minValue) / (s.maxValue - s.minValue) : 0.5f;
            float x = (i + Math.max(0, Math.min(1, share))) * w;
            paint.setColor(Color.BLACK);
            canvas.drawCircle(x, (top + bottom) / 2, (bottom - top) / 2, paint);
        }
    }
}
