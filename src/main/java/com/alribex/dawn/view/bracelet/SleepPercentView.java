/*
 * Draws a horizontal bar split into three consecutive segments whose widths are proportional to
 * deep, light and eye-movement sleep time, or a single empty-colored bar when the total is zero.
 * Colors are read from styled attributes at construction, and the setters replace them by
 * recoloring the matching Paint and invalidating. setSleepData stores the durations and their sum,
 * then requests a redraw. onMeasure records the width and height that onDraw uses for every
 * segment and marker line.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class SleepPercentView extends View {
    /**
     * These defaults make an unset view draw one third deep, one third light and the remaining
     * third as eye movement.
     */
    private float totalSleep = 15f;//睡眠总时长
    private float deepSleep = 5f;//深睡时长
    private float lowSleep = 5f;//浅睡时长
    /**
     * Each marker line is drawn this far to one side of a segment boundary.
     */
    private float halfWidth;//分界线1/2宽度
    private Paint emptyPaint;
    private Paint deepPaint;
    private Paint lowPaint;
    private int emptyColor;
    private int deepColor;
    private int lightColor;
    private float width;
    private float height;
    private int eyeMoveColor;
    private Paint eyeMovePaint;
    private final Context context;

    public SleepPercentView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public SleepPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public SleepPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Colors are read by position in the SleepPercentView styleable (0 deep, 1 empty, 2 light,
        // 3 eye movement), and each falls back to white when the attribute is absent.
        TypedArray ta1 = context.obtainStyledAttributes(attrs, R.styleable.SleepPercentView);
        emptyColor = ta1.getColor(1, getResources().getColor(R.color.white));
        deepColor = ta1.getColor(0, getResources().getColor(R.color.white));
        lightColor = ta1.getColor(2, getResources().getColor(R.color.white));
        eyeMoveColor = ta1.getColor(3, getResources().getColor(R.color.white));
        ta1.recycle();

        halfWidth = DensityUtil.dip2px(context, 5f);
        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        // Stroke width matters only for drawLine; the rounded rectangles use the Paint's default
        // fill style.
        emptyPaint.setStrokeWidth(DensityUtil.dip2px(context, 10f));

        deepPaint = new Paint();
        deepPaint.setAntiAlias(true);
        deepPaint.setColor(deepColor);
        deepPaint.setStrokeWidth(DensityUtil.dip2px(context, 10f));

        lowPaint = new Paint();
        lowPaint.setAntiAlias(true);
        lowPaint.setColor(lightColor);
        lowPaint.setStrokeWidth(DensityUtil.dip2px(context, 10f));

        eyeMovePaint= new Paint();
        eyeMovePaint.setAntiAlias(true);
        eyeMovePaint.setColor(eyeMoveColor);
        eyeMovePaint.setStrokeWidth(DensityUtil.dip2px(context, 10f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Corner radius shared by every rounded segment.
        float radio1 = DensityUtil.dip2px(context, 1.3f);
        // A zero total would make the ratios below undefined, so only the empty bar is drawn.
        if (totalSleep == 0) {
            canvas.drawRoundRect(new RectF(0, 0, width, height), radio1, radio1, emptyPaint);
        } else {
            // Example: deep 2, light 3 and eye 1 give a total of 6; at width 300 the deep segment
            // ends at 100, and radio2 of 0.5 ends the light segment at 250.
            float radio = deepSleep / totalSleep;
            float stopX1 = (width) * radio;
            RectF oval1 = new RectF(0, 0, stopX1, height);
            canvas.drawRoundRect(oval1, radio1, radio1, deepPaint);
            //画深睡结束标记直线
            canvas.drawLine(stopX1 - halfWidth, 0, stopX1 - halfWidth, height, deepPaint);

            float radio2 = lowSleep / totalSleep;
            float stopX2 = (width) * (radio + radio2);
            RectF oval2 = new RectF((width) * radio, 0, (width) * (radio + radio2), height);
            canvas.drawRoundRect(oval2, radio1, radio1, lowPaint);
            //画浅睡开始标记直线
            //画浅睡结束标记直线
            if (deepSleep + lowSleep == totalSleep) {
                // With zero eye-movement time the sum equals the total and stopX2 equals the
                // width, so no end marker is drawn for the light segment.
                canvas.drawLine(stopX1 + halfWidth, 0, stopX1 + halfWidth, height, lowPaint);
            } else {
                canvas.drawLine(stopX1 + halfWidth, 0, stopX1 + halfWidth, height, lowPaint);
                canvas.drawLine(stopX2 - halfWidth, 0, stopX2 - halfWidth, height, lowPaint);
            }
            //画快速眼动进度
            RectF oval3 = new RectF(stopX2, 0, width, height);
            // Eye movement fills whatever remains from stopX2 to the full width; this rectangle
            // has zero width when that time is zero.
            canvas.drawRoundRect(oval3, radio1, radio1,eyeMovePaint);
            //画快速眼动开始标记直线
            canvas.drawLine(stopX2+ halfWidth, 0, stopX2 + halfWidth, height, eyeMovePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used regardless of mode, so wrap_content takes the largest size the
        // parent allows.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
    }

    //设置深睡颜色
    public void setDeepColor(int deepColor) {
        this.deepColor = deepColor;
        deepPaint.setColor(deepColor);
        invalidate();
    }

    //设置空睡眠颜色
    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    //设置浅睡颜色
    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
        lowPaint.setColor(lightColor);
        invalidate();
    }

    //设置睡眠数据
    public void setSleepData(float deepSleepHour, float lowSleepHour,float eyeMoveHour) {
        this.deepSleep = deepSleepHour;
        this.lowSleep = lowSleepHour;
        // The total is derived from the three parts, so the segments always sum to the full bar
        // width.
        this.totalSleep=deepSleepHour+lowSleepHour+eyeMoveHour;
        invalidate();
    }

}
