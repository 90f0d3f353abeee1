package com.alribex.dawn.ui.mine.bracelet.physical.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The strength workout's dial: a clock face whose hand goes round once a minute from the moment timingBegin is called.
 */
public class CircleDial extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long begin;

    public CircleDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void timingBegin() {
        begin = SystemClock.elapsedRealtime();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 8;
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawCircle(cx, cy, r, paint);
        if (begin == 0) {
            return;
        }
        double angle = (SystemClock.elapsedRealtime() - begin) % 60000 / 60000.0 * 2 * Math.PI;
        paint.setColor(Color.parseColor("#3B9293"));
        canvas.drawLine(cx, cy, cx + (float) (r * Math.sin(angle)), cy - (float) (r * Math.cos(angle)), paint);
        postInvalidateDelayed(1000);
    }
}
