/*
 * Draws a weight trend chart: a polyline through the points given to setData, a dot at each point,
 * value labels on the first and last points, and a gradient-filled area under the line. setData
 * stores the points, unit, day span and vertical range, then requests a redraw. onMeasure records
 * the view size. onDraw maps each point's day to x and its value to y from those stored values.
 * setData must run before the first draw, because onDraw unboxes maxY and minY.
 */
package com.alribex.dawn.view.bodyfat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightViewBean;
import com.alribex.dawn.utils.DensityUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeightStatisticalView extends View {


    /**
     * Colours read in init from the styleable attributes by index, each defaulting to the white
     * colour resource. startColor and endColor are the bottom and top of the fill gradient,
     * circleColor paints both the dots and the line, and txtColor paints the labels.
     */
    private int startColor;
    private int endColor;
    private int circleColor;
    private int txtColor;
    /**
     * Scratch coordinates of the segment being drawn, rewritten on every loop pass of onDraw.
     */
    int startX;
    int startY;
    int endX;
    int endY;
    /**
     * Pixel position of the first point, used to close the filled area back at the left edge.
     */
    int fristX;
    int fristY;
    /**
     * Number of days across the full width; onDraw divides width by it to get pixels per day.
     */
    private int day;
    private String unit;
    /**
     * 控价宽度
     */
    private float width;

    /**
     * 控价高度
     */
    private float height;

    /**
     * y轴之间的最大间隔
     */
    private float distanceY;
    /**
     * y轴每个数值之间的间隔
     **/
    private float intervalY;
    /**
     * x轴每个数值之间的间隔
     **/
    private float intervalX;
    /**
     * End point of the final segment, set on the last loop pass.
     */
    int lastX;
    int lastY;
    /**
     * Vertical range from setData: maxY maps near the top of the plot and minY about interval
     * pixels above the bottom.
     */
    private Float maxY;
    private Float minY;
    private Paint bgPaint;
    private Paint linePaint;
    private Paint circlePaint;
    private Paint txtPaint;
    /**
     * Dot radius of 5dp, also added to every y so a dot at maxY is not clipped at the top.
     */
    private int mCircleRadius;
    /**
     * 25dp of height left below the lowest value.
     */
    private int interval;

    /**
     * The view's own list of points, emptied and refilled by setData.
     */
    private List<WeightViewBean> weightViewBeans = new ArrayList<WeightViewBean>();

    public WeightStatisticalView(Context context) {
        super(context);
        init(context, null);
    }

    public WeightStatisticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WeightStatisticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public WeightStatisticalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Colours are read by index 0 to 3, so each attribute's position in the
        // WeightStatisticalView styleable decides which colour it sets.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WeightStatisticalView);
        startColor = ta.getColor(2, getResources().getColor(R.color.white));
        endColor = ta.getColor(1, getResources().getColor(R.color.white));
        circleColor = ta.getColor(0, getResources().getColor(R.color.white));
        txtColor = ta.getColor(3, getResources().getColor(R.color.white));
        ta.recycle();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(circleColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));

        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setColor(txtColor);
        txtPaint.setTextSize(DensityUtil.dip2px(context, 12));
        mCircleRadius = DensityUtil.dip2px(context, 5);
        interval = DensityUtil.dip2px(getContext(),25);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured dimension; width and height below keep the raw spec sizes for
        // onDraw, whatever the measure mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获得它的父容器为它设置的测量模式和大小
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        KLog.d("width = " + width + " height = " + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pixels per weight unit: the height minus interval is spread over the value range. For
        // example, height 500, interval 75, maxY 70 and minY 60 give 425 / 10 = 42.5 px per unit.
        distanceY = maxY - minY;
        KLog.d("distanceY = " + distanceY);
        intervalY = (height - interval) / distanceY;
        // Pixels per day: width 700 and day 7 give 100 px per day.
        intervalX = width / day;
        KLog.d("intervalY = " + intervalY + "intervalX = " + intervalX);


        Path path = new Path();
        Path bgPath = new Path();
        lastX = 0;
        // Walks consecutive pairs, one segment each; fewer than two points draw no line, dots or
        // labels.
        for (int i = 0; i < weightViewBeans.size() - 1; i++) {
            WeightViewBean item = weightViewBeans.get(i);
            WeightViewBean next_item = weightViewBeans.get(i + 1);
            KLog.d(item.toString());
            KLog.d(next_item.toString());
            // The first point is pinned to x 0 whatever its day. y grows downward as the value
            // falls below maxY, so value 65 in the example above lands at 5 * 42.5 + radius.
            if (i == 0) {
                startX = (int) (i * intervalX);
                startY = (int) (Math.abs(item.getValue() - maxY) * intervalY) + mCircleRadius;
            } else {
                startX = (int) (item.getDay() * intervalX);
                startY = (int) (Math.abs(item.getValue() - maxY) * intervalY) + mCircleRadius;
            }

            // The end point is the next item's day and value, mapped the same way.
            if (i == weightViewBeans.size() - 2) {
                endX = (int) (next_item.getDay() * intervalX);
                endY = (int) (Math.abs(next_item.getValue() - maxY) * intervalY) + mCircleRadius;
                KLog.d("startX = " + startX);
            } else {
                endX = (int) (next_item.getDay() * intervalX);
                endY = (int) (Math.abs(next_item.getValue() - maxY) * intervalY) + mCircleRadius;

            }

            KLog.d("startX = " + startX + "startY = " + startY + "endX = " + endX + "endY = " + endY);
            // path keeps every segment so far, while bgPath is opened once at the first point and
            // follows the same end points, tracing the top edge of the fill.
            path.moveTo(startX, startY);
            if (i == 0) bgPath.moveTo(startX, startY);
            path.lineTo(endX, endY);
            bgPath.lineTo(endX, endY);
            canvas.drawPath(path, linePaint);
            // The first dot is shifted right by one radius so the left edge does not cut it, and
            // its label sits three radii lower.
            if (i == 0) {
                fristX = startX;
                fristY = startY;
                canvas.drawText(weightViewBeans.get(0).getValue() + unit, startX, startY + mCircleRadius * 3, txtPaint);
                canvas.drawCircle(startX + mCircleRadius, startY, mCircleRadius, circlePaint);
            } else {
                canvas.drawCircle(startX, startY, mCircleRadius, circlePaint);
            }
            // On the last pair the final value's label is right-aligned to end at endX, and its
            // dot is shifted left by one radius so a point at the right edge stays visible.
            if (i == weightViewBeans.size() - 2) {
                lastY = endY;
                lastX = endX;
                KLog.d("endX  - mCircleRadius= " + (endX - mCircleRadius) + " endY = " + endY);
                String last_txt = weightViewBeans.get(weightViewBeans.size() - 1).getValue() + unit;
                int textWidth = getTextWidth(last_txt, txtPaint);
                canvas.drawText(last_txt, endX - textWidth, endY + mCircleRadius * 3, txtPaint);
                canvas.drawCircle(endX - mCircleRadius, endY, mCircleRadius, circlePaint);
            }
        }

        // Closes the fill: down to the bottom-right corner, across to the bottom-left, then up to
        // the first point's height, or to the top when fristY is zero.
        bgPath.lineTo(width, height);
        bgPath.lineTo(0, height);


        if (fristY != 0) {
            bgPath.lineTo(0, fristY);
        }else {
            bgPath.lineTo(0,0);
        }

        // Runs from startColor at the bottom to endColor at the top; CLAMP holds the end colours
        // outside that span.
        bgPaint.setShader(new LinearGradient(0, height, 0, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawPath(bgPath, bgPaint);

    }


    /**
     * 得到绘制文字的宽度
     *
     * @return
     */
    private int getTextWidth(String text, Paint paint) {
        // Tight glyph bounds, which can be narrower than the advance width the text is drawn with.
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * 得到绘制文字的高度
     *
     * @return
     */
    private int getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }


    /**
     * yData only sets the vertical range and must not be empty, since Collections.min and max
     * throw on an empty collection. weightData is copied into the view's own list, so later adds
     * or removes on the caller's list are not seen.
     */
    public void setData(List<Float> yData, List<WeightViewBean> weightData, String unit, int day) {
        this.unit = unit;
        this.day = day;
        KLog.d(day);
        weightViewBeans.clear();
        weightViewBeans.addAll(weightData);
        minY = Collections.min(yData);
        maxY = Collections.max(yData);
        KLog.d("maxY = " + maxY);
        KLog.d("minY = " + minY);
        KLog.d("weightViewBeans.size() = " + weightViewBeans.size());
        // Schedules onDraw with the new data.
        invalidate();
    }
}
