/*
 * Draws the vertical value labels for a heart-rate chart: max at the top, min at the bottom and,
 * when the average lies strictly between them, a marker bitmap and the average value at the
 * matching height. That height comes from a linear scale of eachHeight pixels per unit, spread
 * over the height left after topHeight and bottomTextHeight. onMeasure and setData both recompute
 * eachHeight from the current max and min, so they can be called in either order. The left flag
 * chooses right-aligned labels with avgBitmap, or left-aligned labels with avgBitmap2, each with
 * its own vertical offsets.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

/**
 * 左侧坐标轴
 */
public class HeartRateLeftView extends View {

    private final Context context;
    /**
     * These defaults apply until setData: 160 at the top and 40 at the bottom.
     */
    private float         max = 160;
    private float         min = 40;

    /**
     * 0 lies outside the default range, so no average is drawn until setData supplies one within
     * range.
     */
    private float         averageRate = 0;

    /**
     * Pixels per unit between max and min. It is set in onMeasure and recomputed by setData from
     * the current max and min.
     */
    private float         eachHeight;

    private float         width;
    private float         height;
    /**
     * topHeight is the offset of the max line from the top; bottomTextHeight is the space below
     * the min line.
     */
    private float         topHeight;
    private float         bottomTextHeight;

    private Paint         textPaint;

    private int           textColor;
    private int           avgColor;
    private Bitmap        avgBitmap;
    private Bitmap        avgBitmap2;

    /**
     * False by default, so the labels are left-aligned before setData; the three-argument setData
     * sets it to true.
     */
    private boolean       left;

    public HeartRateLeftView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public HeartRateLeftView(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public HeartRateLeftView(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context,
                      AttributeSet attrs) {
        // Reads colours from the HeartRateTouchView attribute set; both default to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeartRateTouchView);

        textColor = typedArray.getColor(R.styleable.HeartRateTouchView_htv_text_color,
                                        getResources().getColor(R.color.white));
        avgColor = typedArray.getColor(R.styleable.HeartRateTouchView_htv_avg_color,
                                       getResources().getColor(R.color.white));
        // Both bitmaps start from the same drawable, and the setters replace either one.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.tag);
        if (bitmapDrawable != null) {
            avgBitmap = bitmapDrawable.getBitmap();
        }
        BitmapDrawable bitmapDrawable2 = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.tag);
        if (bitmapDrawable2 != null) {
            avgBitmap2 = bitmapDrawable2.getBitmap();
        }
        typedArray.recycle();
        topHeight = DensityUtil.dip2px(context, 19);
        bottomTextHeight = DensityUtil.dip2px(context, 20);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (left) {
            textPaint.setColor(textColor);
            // Right-aligned 5.7 dp in from the right edge; the extra 4 dp lowers the baseline
            // toward the line's y.
            canvas.drawText("" + (int) max,
                            width - textPaint.measureText("" + (int) max) - DensityUtil.dip2px(context, 5.7f),
                            topHeight + DensityUtil.dip2px(context, 4),
                            textPaint);
            canvas.drawText("" + (int) min,
                            width - textPaint.measureText("" + (int) min) - DensityUtil.dip2px(context, 5.7f),
                            height - bottomTextHeight + DensityUtil.dip2px(context, 4),
                            textPaint);
            // The bounds are strict, so an average equal to max or min gets no marker.
            if (averageRate > min && averageRate < max) {
                // With topHeight 19 px, a usable height of 200 px, max 160, min 40 and avg 100,
                // eachHeight is 200 / 120, so the average sits at 19 + 60 * 200 / 120 = 119 px.
                // The bitmap is centred there and then moved down 16 dp.
                canvas.drawBitmap(avgBitmap,
                                  width - avgBitmap.getWidth() - DensityUtil.dip2px(context, 1),
                                  topHeight + (max - averageRate) * eachHeight - avgBitmap.getHeight() / 2 + DensityUtil.dip2px(
                                          context,
                                          16),
                                  textPaint);
                textPaint.setColor(avgColor);
                // The value text goes 20 dp below the average's y, under the marker.
                canvas.drawText("" + (int) averageRate,
                                width - textPaint.measureText("" + (int) averageRate) - DensityUtil.dip2px(context,
                                                                                                           5.7f),
                                topHeight + (max - averageRate) * eachHeight + DensityUtil.dip2px(context, 20),
                                textPaint);
            }
        } else {
            textPaint.setColor(textColor);
            canvas.drawText("" + (int) max, DensityUtil.dip2px(context, 5.7f), topHeight + DensityUtil.dip2px(context, 4), textPaint);
            canvas.drawText("" + (int) min, DensityUtil.dip2px(context, 5.7f), height - bottomTextHeight + DensityUtil.dip2px(context, 4), textPaint);
            if (averageRate > min && averageRate < max) {
                // Here the bitmap is centred on the average's y with no extra offset, and the text
                // uses the same 4 dp baseline shift as the max and min labels.
                canvas.drawBitmap(avgBitmap2,
                                  DensityUtil.dip2px(context, 1),
                                  topHeight + (max - averageRate) * eachHeight - avgBitmap2.getHeight() / 2,
                                  textPaint);
                textPaint.setColor(avgColor);
                canvas.drawText("" + (int) averageRate,
                                DensityUtil.dip2px(context, 5.7f),
                                topHeight + (max - averageRate) * eachHeight + DensityUtil.dip2px(context, 4),
                                textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        eachHeight = (height - topHeight - bottomTextHeight) / (max - min);
    }

    public void setAvgBitmap(Drawable avgDrawable) {
        // The argument must be a BitmapDrawable; any other Drawable throws ClassCastException at
        // this cast.
        avgBitmap = ((BitmapDrawable) avgDrawable).getBitmap();
        invalidate();
    }

    public void setAvgBitmap2(Drawable avgDrawable) {
        avgBitmap2 = ((BitmapDrawable) avgDrawable).getBitmap();
        invalidate();
    }

    public void setAvgColor(int avgColor) {
        this.avgColor = avgColor;
        invalidate();
    }

    /**
     * Always switches to right-aligned mode (left = true); the four-argument form lets the caller
     * choose.
     */
    public void setData(int max,
                        int min,
                        int avg) {
        this.max = max;
        this.min = min;
        averageRate = avg;
        // If max equals min, this float division yields an infinite eachHeight rather than
        // throwing.
        eachHeight = (height - topHeight - bottomTextHeight) / (this.max - this.min);
        left = true;
        invalidate();
    }

    public void setData(int max,
                        int min,
                        int avg,
                        boolean isLeft) {
        this.max = max;
        this.min = min;
        averageRate = avg;
        eachHeight = (height - topHeight - bottomTextHeight) / (this.max - this.min);
        left = isLeft;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }
}
