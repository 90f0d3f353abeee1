/*
 * Draws a horizontal progress bar: a background track and, over it, a filled segment whose length
 * is step out of max. draw(int) clamps the target to max and runs a one-second linear
 * ObjectAnimator on the "curStep" property, which calls setCurStep with values from 0 up to the
 * target. Each call stores step and invalidates, so onDraw repaints the growing segment. The
 * padding is set in onMeasure, so drawing relies on measuring first.
 */
package com.alribex.dawn.view.bracelet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class MyHorizontalProgressBar extends View{


    private Paint outPaint;
    private Paint innerPaint;
    private float width, height;
    private int thumbColor, bgColor;
    private float leftPadding, rightPadding;
    private final Context context;

    /**
     * step equal to max fills the whole track; setMax does not invalidate, so a new max shows only
     * on the next redraw.
     */
    private int max = 10000;
    private int step = 0;

    public MyHorizontalProgressBar(Context context) {
        super(context);
        this.context = context;
        applyAttrs(context, null); // 转换自定义属性
        init();
    }

    public MyHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttrs(context, attrs);
        init();
    }

    public MyHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyAttrs(context, attrs);
        init();
    }

    private void applyAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyHorizontalProgressBar);
        thumbColor = ta.getColor(1, getResources().getColor(R.color.white));
        bgColor = ta.getColor(0, getResources().getColor(R.color.white));
        ta.recycle();
    }

    /**
     * Both paints use a 6 dp round-capped stroke; innerPaint takes bgColor for the track and
     * outPaint takes thumbColor for the progress.
     */
    private void init() {
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);//消除锯齿
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setColor(bgColor);
        innerPaint.setStrokeWidth(DensityUtil.dip2px(context, 6f));

        outPaint = new Paint();
        outPaint.setAntiAlias(true);//消除锯齿
        outPaint.setStrokeCap(Paint.Cap.ROUND);
        outPaint.setColor(thumbColor);
        outPaint.setStrokeWidth(DensityUtil.dip2px(context, 6f));
    }


    /**
     * Always animates from 0, so a second call restarts the bar from empty rather than from the
     * current step; values above max are clamped, lower ones pass unchanged.
     */
    public void draw(int curStep) {
        if (curStep > max)
            curStep = max;
        AnimatorSet set = new AnimatorSet();
        // The property name "curStep" makes the animator look up setCurStep by reflection, so
        // renaming that setter stops the animation.
        ObjectAnimator strokeAnim = ObjectAnimator.ofInt(this, "curStep", 0, curStep);
        strokeAnim.setDuration(1000);
        strokeAnim.setInterpolator(new LinearInterpolator());
        set.playTogether(strokeAnim);
        set.start();
    }


    public int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Pixels per step. At 300 px wide and density 1: (300−4−4)/10000 = 0.0292, so step 5000
        // gives a 146 px segment.
        float itemWidth = (width - leftPadding - rightPadding) / max;

        // Track first, then progress on top, both along the vertical centre.
        canvas.drawLine(leftPadding, height / 2, width - rightPadding, height / 2, innerPaint);
        canvas.drawLine(leftPadding, height / 2, leftPadding + itemWidth * step, height / 2, outPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are taken from the specs as given, whatever their mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        leftPadding = DensityUtil.dip2px(context, 4f);
        rightPadding = DensityUtil.dip2px(context, 4f);
    }


    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        innerPaint.setColor(bgColor);
        invalidate();
    }

    /**
     * Called by the animator on each frame, and callable directly to set the bar without
     * animation; no clamping happens here.
     */
    public void setCurStep(int curStep) {
        this.step = curStep;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
    }


    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        outPaint.setColor(thumbColor);
        invalidate();
    }
}
