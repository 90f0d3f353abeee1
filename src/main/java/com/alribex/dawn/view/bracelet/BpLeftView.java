/*
 * Draws the labels of a vertical blood-pressure scale: the current max and the fixed marks 130,
 * 80, 60 and 30. They are spaced linearly so max sits topHeight below the top and 30 sits
 * bottomHeight above the bottom. onMeasure and setData compute the pixels per unit, and onDraw
 * places each label with it. The left flag chooses between labels right-aligned against the right
 * edge and labels left-aligned at the left edge.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class BpLeftView extends View {

    private final Context context;
    private Paint paint;
    private float width;
    private int textColor;
    private float topHeight;
    private float itemHeight;
    private float bottomHeight;
    /**
     * Top value of the scale, 180 until setData replaces it.
     */
    private int max = 180;
    /**
     * When true, labels are right-aligned against the right edge; otherwise they are left-aligned.
     * It is false until setData sets it.
     */
    private boolean left;

    public BpLeftView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public BpLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public BpLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BpLeftView);
        textColor = ta.getColor(0, getResources().getColor(R.color.white));
        ta.recycle();

        // Pixel margins kept above the max level and below the 30 level.
        topHeight = DensityUtil.dip2px(context, 19);//上方距离
        bottomHeight = DensityUtil.dip2px(context, 60);//下方距离

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(DensityUtil.sp2px(context, 10.6f));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label's y is topHeight plus itemHeight times its distance below max, plus 4dp, so
        // the baseline sits under the level. Right-aligned text starts at width minus its measured
        // width minus 5dp.
        if (left) {
            canvas.drawText(max + "", width - paint.measureText("" + max) - DensityUtil.dip2px(context, 5), topHeight + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("130", width - paint.measureText("130") - DensityUtil.dip2px(context, 5), topHeight + itemHeight * (max - 130) + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("80", width - paint.measureText("80") - DensityUtil.dip2px(context, 5), topHeight + itemHeight * (max - 80) + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("60", width - paint.measureText("60") - DensityUtil.dip2px(context, 5), topHeight + itemHeight * (max - 60) + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("30", width - paint.measureText("30") - DensityUtil.dip2px(context, 5), topHeight + itemHeight * (max - 30) + DensityUtil.dip2px(context, 4), paint);
        } else {
            // Left-aligned labels all start 5dp from the left edge.
            canvas.drawText(max + "", DensityUtil.dip2px(context, 5), topHeight + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("130", DensityUtil.dip2px(context, 5), topHeight + itemHeight * (max - 130) + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("80", DensityUtil.dip2px(context, 5), topHeight + itemHeight * (max - 80) + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("60", DensityUtil.dip2px(context, 5), topHeight + itemHeight * (max - 60) + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("30", DensityUtil.dip2px(context, 5), topHeight + itemHeight * (max - 30) + DensityUtil.dip2px(context, 4), paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes as the measured size whatever the measure mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        float intervalY = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) intervalY);
        // For example, a height of 400 px with topHeight 57, bottomHeight 180 and max 180 gives
        // 163 / 150 ≈ 1.09 px per unit, so "80" sits about 57 + 109 px down. max must be above 30,
        // or the divisor is zero or negative. setData recomputes itemHeight for a new max.
        itemHeight = (intervalY - topHeight - bottomHeight) / (max - 30);//每个单位的高度
    }


    /**
     * Always switches to right-aligned labels. itemHeight here uses getHeight, which is zero
     * before the first layout; onMeasure recomputes it from the measured height whenever it runs.
     */
    public void setData(int max) {
        this.max = max;
        itemHeight = (getHeight() - topHeight - bottomHeight) / (max - 30);
        this.left = true;
        invalidate();
    }

    public void setData(int max, boolean left) {
        this.max = max;
        itemHeight = (getHeight() - topHeight - bottomHeight) / (max - 30);
        this.left = left;
        invalidate();
    }

    /**
     * The paint must change too, because onDraw reads the colour only from the paint.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
        invalidate();
    }


}
