/*
 * Draws a vertical scale with the labels 210, 100 and 0 over a band that leaves 19dp at the top
 * and 20dp at the bottom, the same insets HeartRateTouchView uses. When left is true, the labels
 * are right-aligned 5dp from the right edge; otherwise they are left-aligned 5dp from the left
 * edge. itemHeight, set in onMeasure, is the pixel height of one unit of the 210-unit range and
 * places the 100 label.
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

public class HrvLeftView extends View {
    private Paint paint;
    private float topHeight;
    private float bottomHeight;
    private float height;
    /**
     * Pixels per unit of the 0..210 range.
     */
    private float itemHeight;
    /**
     * Chooses the alignment: right-aligned when true, left-aligned when false.
     */
    private boolean left = true;
    private int textColor;
    private float width;
    private final Context context;

    public HrvLeftView(Context context) {
        super(context);
        this.context = context;
        init(context,null);
    }

    public HrvLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context,attrs);
    }

    public HrvLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context,attrs);
    }
    /**
     * Only the text colour comes from attributes; when it is missing, the fallback is
     * nor_cl_care_hr_empty.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HrvLeftView);
        textColor = ta.getColor(1, getResources().getColor(R.color.nor_cl_care_hr_empty));
        ta.recycle();

        topHeight = DensityUtil.dip2px(context, 19);
       bottomHeight = DensityUtil.dip2px(context, 20);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(DensityUtil.sp2px(context, 10.6f));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (left) {
            //左侧文字
            canvas.drawText("210", width - paint.measureText("210") - DensityUtil.dip2px(context, 5), topHeight + DensityUtil.dip2px(context, 4), paint);
            // 100 lies 210 - 100 = 110 units below the top line.
            canvas.drawText("100", width - paint.measureText("100") - DensityUtil.dip2px(context, 5), topHeight + itemHeight * 110 + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("0", width - paint.measureText("0") - DensityUtil.dip2px(context, 5), height - bottomHeight + DensityUtil.dip2px(context, 4), paint);

        }else {
            //右侧文字
            canvas.drawText("210", DensityUtil.dip2px(context, 5), topHeight + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("100", DensityUtil.dip2px(context, 5), topHeight + itemHeight * 110 + DensityUtil.dip2px(context, 4), paint);
            canvas.drawText("0", DensityUtil.dip2px(context, 5), height - bottomHeight + DensityUtil.dip2px(context, 4), paint);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // For example, with height 600, topHeight 57 and bottomHeight 60: itemHeight = 483 / 210 =
        // 2.3, so the 100 label sits at about 57 + 253 = 310.
        itemHeight = (height - topHeight - bottomHeight) / 210;
    }



    /**
     * Switches the alignment and redraws.
     */
    public void setData(boolean left) {
        this.left = left;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
        invalidate();
    }
}
