/*
 * Draws a horizontal 0–100 scale as a thick bar in three coloured segments (0–40, 40–60 and
 * 60–100), with round ends and the four boundary values written beneath it. onMeasure sets the
 * unit width so the scale runs between the centres of the two end circles, and onDraw places each
 * boundary by multiples of that unit. The text colour comes from XML or from setTextColor.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class HealthIndexView extends View {

    private final Context context;
    private float width;
    private float height;
    private float itemWidth;
    private float radius;       // 圆半径
    /**
     * Space reserved at the bottom for the labels; the bar is centred vertically in the height
     * above it.
     */
    private float bottomHeight;
    private int   textColor;
    private Paint paint;
    private Paint textPaint;

    public HealthIndexView(Context context) {
        this(context, null, 0);
    }

    public HealthIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthIndexView(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context,
                      AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HealthIndexView);
        textColor = typedArray.getColor(R.styleable.HealthIndexView_hiv_text_color, getResources().getColor(R.color.white));
        typedArray.recycle();
        radius = DensityUtil.dip2px(context, 4);
        bottomHeight = DensityUtil.sp2px(context, 30);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // A stroke as wide as the circle diameter makes the bar as thick as the end caps. The
        // default butt cap leaves it to the circles to round the ends.
        paint.setStrokeWidth(radius * 2);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, 12.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#f14e3d"));
        // The 0 end gets a circle in the first colour, and the 100 end gets one in the last
        // colour.
        canvas.drawCircle(radius, (height - bottomHeight) / 2, radius, paint);
        canvas.drawLine(radius,
                        (height - bottomHeight) / 2,
                        radius + 40 * itemWidth,
                        (height - bottomHeight) / 2,
                        paint);
        paint.setColor(Color.parseColor("#fbba14"));
        canvas.drawLine(radius + 40 * itemWidth,
                        (height - bottomHeight) / 2,
                        radius + 60 * itemWidth,
                        (height - bottomHeight) / 2,
                        paint);

        paint.setColor(Color.parseColor("#54bc28"));
        canvas.drawLine(radius + 60 * itemWidth,
                        (height - bottomHeight) / 2,
                        width - radius,
                        (height - bottomHeight) / 2,
                        paint);
        canvas.drawCircle(width - radius, (height - bottomHeight) / 2, radius, paint);

        // All labels share a baseline 8 dp above the bottom. "0" is left-aligned at x 0, "100" is
        // right-aligned at the right edge, and "40" and "60" are centred on their marks.
        canvas.drawText("0", 0, height - DensityUtil.dip2px(context, 8), textPaint);
        canvas.drawText("40",
                        radius + 40 * itemWidth - textPaint.measureText("40") / 2,
                        height - DensityUtil.dip2px(context, 8),
                        textPaint);
        canvas.drawText("60",
                        radius + 60 * itemWidth - textPaint.measureText("60") / 2,
                        height - DensityUtil.dip2px(context, 8),
                        textPaint);
        canvas.drawText("100", width - textPaint.measureText("100"), height - DensityUtil.dip2px(context, 8), textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // One unit of the scale between the circle centres. With width 208 px and radius 4 px,
        // itemWidth is 2, and the 40 mark falls at x = 4 + 80 = 84.
        itemWidth = (width - radius * 2) / 100;
    }

    public void setTextColor(int color) {
        textColor = color;
        textPaint.setColor(textColor);
        invalidate();
    }
}
