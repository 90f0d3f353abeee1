/*
 * A horizontal progress bar view that draws a full-width background line and, over it, a
 * foreground line whose length is step divided by max of that width. Calling draw(int) animates
 * the step from 0 to the target over one second; each animation frame calls setCurStep, which
 * stores the step and triggers onDraw. onDraw uses the size and paddings stored by onMeasure, so
 * it depends on measurement having run first.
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

public class StepMyHorizontalProgressBarextends extends View {
    private int max = 10000;
    private int step = 0;
    private Paint outPaint;
    private Paint innerPaint;
    private int thumbColor;
    private int bgColor;
    private float width;
    private float height;
    private final Context context;
    private float leftPadding;
    private float rightPadding;

    public StepMyHorizontalProgressBarextends(Context context) {
        super(context);
        this.context = context;
        applyAttrs(context, null);
        init();
    }

    public StepMyHorizontalProgressBarextends(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttrs(context, attrs);
        init();
    }

    public StepMyHorizontalProgressBarextends(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyAttrs(context, attrs);
        init();
    }


    /**
     * 应用自定义参数
     */
    private void applyAttrs(Context context, AttributeSet attrs) {
        // Index 0 gives the background colour and index 1 the thumb colour, and both fall back to
        // white.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyStepHorizontalProgressBar);
        thumbColor = a.getColor(1, getResources().getColor(R.color.white));
        bgColor = a.getColor(0, getResources().getColor(R.color.white));
        a.recycle();
    }

    private void init() {
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        // A round cap reaches half the 8dp stroke, or 4dp, past each end, which matches the 4dp
        // side paddings set in onMeasure.
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setColor(bgColor);
        innerPaint.setStrokeWidth(DensityUtil.dip2px(context,8));
        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setStrokeCap(Paint.Cap.ROUND);
        outPaint.setColor(thumbColor);
        outPaint.setStrokeWidth(DensityUtil.dip2px(context,8));
    }

    public void draw(int step){
        // Only values above max are cut: with max 10000, a step of 12000 animates from 0 to 10000.
        int target = step>max?max:step;
        AnimatorSet animatorSet = new AnimatorSet();
        // The "curStep" property is matched by name to setCurStep, so renaming that setter stops
        // the animation. Each call restarts from 0, not from the current step.
        ObjectAnimator animator = ObjectAnimator.ofInt(StepMyHorizontalProgressBarextends.this,"curStep",0,target);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(animator);
        animatorSet.start();
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xTop = width - leftPadding - rightPadding;
        // With a width of 1000px and 12px paddings, xTop is 976, giving 0.0976px per step at max
        // 10000; a step of 5000 ends the line at x = 500.
        float perStepDistance = xTop / max;
        canvas.drawLine(leftPadding, height / 2, width - rightPadding, height / 2, innerPaint);
        canvas.drawLine(leftPadding, height / 2, leftPadding+ perStepDistance * step, height / 2, outPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used as given, whatever the measure mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int)width, (int)height);
        leftPadding = DensityUtil.dip2px(context,4);
        rightPadding = DensityUtil.dip2px(context,4);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        innerPaint.setColor(bgColor);
        invalidate();
    }

    public void setCurStep(int step) {
        this.step = step;
        invalidate();
    }

    /**
     * No invalidate here, so a new max shows only on the next redraw.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        outPaint.setColor(thumbColor);
        invalidate();
    }
}
