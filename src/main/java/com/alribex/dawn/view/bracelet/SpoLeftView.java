/*
 * Draws the four fixed scale labels 100, 98, 90 and 70 down a vertical axis, either right-aligned
 * against the view's right edge or left-aligned at its left edge. Construction reads the text
 * color and fixes a top band and a bottom band in pixels. onMeasure then takes the view's size and
 * splits the space between those bands into 50 equal steps. onDraw places each label from those
 * saved values, and setData and setTextColor change the side or color and request a redraw.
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

public class SpoLeftView extends View {

    private Paint textPaint;

    /**
     * Pixel sizes saved by onMeasure; eachHeight is one of the 50 steps between topHeight and the
     * bottom band.
     */
    private float height, width, eachHeight;

    private final Context context;
    /**
     * True right-aligns the labels against the right edge, false left-aligns them; right is the
     * default.
     */
    private boolean left = true;

    public void setData(boolean left) {
        this.left = left;
        invalidate();
    }

    /**
     * Pixel heights of the band above the 100 label and the band below the 70 label, set once in
     * init.
     */
    private float topHeight, bottomTextHeight;
    private int textColor;

    public SpoLeftView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public SpoLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public SpoLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Spo2TouchView);
        // Index 8 of the Spo2TouchView attribute set gives the label color, falling back to white
        // when that attribute is not set.
        textColor = typedArray.getColor(8, getResources().getColor(R.color.white));
        typedArray.recycle();

        topHeight = DensityUtil.dip2px(context, 19f);
        bottomTextHeight = DensityUtil.dip2px(context, 20f);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each baseline is the label's step position plus 4dp. With 19 px and 20 px bands in a 539
        // px view, a step is 10 px, so 98 sits at 79 and 90 at 319 before that offset, and 70 sits
        // at 519.
        if (left) {
            // The x position is the width minus the text's measured width minus a 5.7dp margin, so
            // labels of different lengths share one right edge.
            canvas.drawText("100", width - textPaint.measureText("100") - DensityUtil.dip2px(context, 5.7f), topHeight + DensityUtil.dip2px(context, 4f), textPaint);
            canvas.drawText("98", width - textPaint.measureText("98") - DensityUtil.dip2px(context, 5.7f), topHeight + eachHeight * 6 + DensityUtil.dip2px(context, 4f), textPaint);
            canvas.drawText("90", width - textPaint.measureText("90") - DensityUtil.dip2px(context, 5.7f), topHeight + eachHeight * 30 + DensityUtil.dip2px(context, 4f), textPaint);
            canvas.drawText("70", width - textPaint.measureText("70") - DensityUtil.dip2px(context, 5.7f), height - bottomTextHeight + DensityUtil.dip2px(context, 4f), textPaint);
        } else {
            canvas.drawText("100", DensityUtil.dip2px(context, 5.7f), topHeight + DensityUtil.dip2px(context, 4f), textPaint);
            canvas.drawText("98", DensityUtil.dip2px(context, 5.7f), topHeight + eachHeight * 6 + DensityUtil.dip2px(context, 4f), textPaint);
            canvas.drawText("90", DensityUtil.dip2px(context, 5.7f), topHeight + eachHeight * 30 + DensityUtil.dip2px(context, 4f), textPaint);
            canvas.drawText("70", DensityUtil.dip2px(context, 5.7f), height - bottomTextHeight + DensityUtil.dip2px(context, 4f), textPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension((int) width, (int) height);

        // Computed after height is stored because it needs the new value; topHeight and
        // bottomTextHeight must already be set, which every constructor does through init.
        eachHeight = (height - topHeight - bottomTextHeight) / 50;
    }


    public void setTextColor(int color) {
        textColor = color;
        textPaint.setColor(textColor);
        invalidate();
    }
}
