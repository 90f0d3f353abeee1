/*
 * Draws a scatter plot of consecutive RR interval values on a 0–2000 ms scale for both axes.
 * onMeasure takes the given width, derives the view height from it and fixes the
 * pixels-per-millisecond scale. onDraw paints the axes, labels and side image with paint2, then
 * one dot per list entry with paint. setData and the setters store new input and call invalidate,
 * so the next onDraw uses it; the plot scale comes only from onMeasure, so measuring must come
 * first.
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

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;
import com.socks.library.KLog;

import java.util.List;

/**
 * 洛伦兹图
 */

public class LorenzView extends View {

    /**
     * Image centred in the left margin beside the vertical axis, taken from attribute index 0 or
     * from setRrn1.
     */
    private Bitmap rrn1;
    private int thumbColor, valueColor;
    /**
     * Pixel sizes of the whole view, margins around the plot area, and itemWidth/itemHeight as
     * pixels per millisecond on each axis.
     */
    private float height, width, topHeight, bottomHeight, leftWidth, rightWidth, xLack,
            itemWidth, itemHeight;

    private Paint paint, paint2;
    private Context context;
    private List<Integer> rrns;

    public LorenzView(Context context) {
        this(context, null);
    }

    public LorenzView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorenzView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Indices 0, 1 and 2 are positions in the LorenzView styleable array: drawable, thumb
        // colour, value colour; both colours default to white.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LorenzView);
        valueColor = ta.getColor(2, getResources().getColor(R.color.white));
        thumbColor = ta.getColor(1, getResources().getColor(R.color.white));
        BitmapDrawable bd = (BitmapDrawable) ta.getDrawable(0);
        if (bd != null) {
            rrn1 = bd.getBitmap();
        }
        ta.recycle();
        // Margins are converted from dp to pixels once; onMeasure subtracts left and right from
        // the view width to get the plot width.
        leftWidth = DensityUtil.dip2px(context, 40f);
        rightWidth = DensityUtil.dip2px(context, 19f);
        topHeight = DensityUtil.dip2px(context, 8f);
        bottomHeight = DensityUtil.dip2px(context, 30f);
        xLack = DensityUtil.dip2px(context, 27f);
        paint = new Paint();
        paint.setAntiAlias(true);//消除锯齿
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(valueColor);

        // paint2 draws the axes, labels and image; its text size is set in onDraw.
        paint2 = new Paint();
        paint2.setAntiAlias(true);//消除锯齿
        paint2.setStyle(Paint.Style.FILL);
        paint2.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));
        paint2.setColor(thumbColor);

    }

    /**
     * Draws axes and labels, then one 1.5 px dot per entry, with x as the mean of the previous and
     * current value and y as the mean of the current and next.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawLine(leftWidth, topHeight, leftWidth, height - bottomHeight, paint2);//坐标的竖直方向
        // Diagonal from the origin toward the top-right, ending xLack short of the right edge and
        // xLack*0.6825 below the top.
        canvas.drawLine(leftWidth, height - bottomHeight, width - rightWidth - xLack, topHeight + xLack * 0.6825f, paint2);//连接右上角和左下角
        canvas.drawLine(leftWidth, height - bottomHeight, width - rightWidth, height - bottomHeight, paint2);//坐标的水平方向
        paint2.setTextSize(DensityUtil.sp2px(context, 12f));
        canvas.drawText("2000", (leftWidth - DensityUtil.dip2px(context, 5f) - paint2.measureText("2000")) / 2, DensityUtil.dip2px(context, 12f), paint2);//左边的第一个数字
        canvas.drawBitmap(rrn1, (leftWidth - DensityUtil.dip2px(context, 5f) - rrn1.getWidth()) / 2, height / 2f - rrn1.getHeight() / 2f, paint2);//左边中间的RRN图片
        canvas.drawText("0", (leftWidth - DensityUtil.dip2px(context, 5f) - paint2.measureText("0")) / 2, height - DensityUtil.dip2px(context, 12f), paint2);//左边的第三个数字
        canvas.drawText("RRN(ms)", (width - paint2.measureText("RRN(ms)")) / 2, height - DensityUtil.dip2px(context, 12f), paint2);
        canvas.drawText("2000", width - rightWidth - paint2.measureText("2000"), height - DensityUtil.dip2px(context, 12f), paint2);

        if (null != rrns && rrns.size() > 0) {
            KLog.i("LorenzView", "size =" + rrns.size());
            int size = rrns.size();
            int next;
            int current;
            int nn1 = 0;
            // Trace for [800, 900, 1000]: i=0 gives x 800, y 850; i=1 gives x 850, y 950; i=2 has
            // no next, so next=current and it gives x 950, y 1000.
            for (int i = 0; i < size; i++) {
                if (i < size - 1) {
                    next = rrns.get(i + 1);
                    current = rrns.get(i);
                } else {
                    current = rrns.get(i);
                    next = current;
                }
                // nn1 holds the value from the previous pass; on the first pass, or when that
                // value is 0 or less, the current value is used alone.
                if (nn1 > 0) {
                    nn1 = Math.round((nn1 + current) / 2f);
                } else {
                    nn1 = current;
                }
                // y is flipped so 2000 ms sits at topHeight and 0 ms at the bottom axis.
                canvas.drawCircle(leftWidth + nn1 * itemWidth,
                        topHeight + (2000 - Math.round((next + current) / 2f)) * itemHeight,
                        1.5f, paint);
                nn1 = current;
            }
        } else {
            KLog.i("LorenzView", "hrvDatas is null ");
        }

    }

    /**
     * Only the width spec is used; plot height is plot width × 0.6835. At 400 px wide and density
     * 1: plot 400−40−19=341 px, plot height ≈233 px, view height 8+233+30 ≈271 px, itemWidth ≈0.17
     * px per ms.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        float viewWidth = width - leftWidth - rightWidth;
        float viewHeight = viewWidth * 0.6835f;
        height = topHeight + viewHeight + bottomHeight;
        setMeasuredDimension((int) width, (int) height);
        itemWidth = viewWidth / 2000;
        itemHeight = viewHeight / 2000;
    }

    /**
     * The list is kept by reference, so later changes to it show on the next redraw.
     */
    public void setData(List<Integer> rrns) {
        this.rrns = rrns;
        invalidate();
    }

    /**
     * Accepts only a BitmapDrawable; any other Drawable type throws ClassCastException at the
     * cast.
     */
    public void setRrn1(Drawable rrn1) {
        this.rrn1 = ((BitmapDrawable) rrn1).getBitmap();
        invalidate();
    }

    /**
     * thumbColor paints the axes and labels; valueColor, set below, paints the dots.
     */
    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        paint2.setColor(thumbColor);
        invalidate();
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
        paint.setColor(valueColor);
        invalidate();
    }

}
