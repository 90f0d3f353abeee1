/*
 * Draws a seven-day step chart and lets the user pick a day to see its steps and calories in a
 * floating box. onMeasure fixes the size, the paddings and the per-step and per-day scales.
 * setData supplies the day list, the first date and the top-of-scale value, and onDraw then paints
 * grid lines, date labels, a smoothed curve with a gradient fill, day points and, when a day is
 * selected, the box. Touch handling picks a column from the finger's x position, and a runnable
 * posted for 500ms turns on drag mode if the finger is still down, after which the selection
 * follows the finger. The selected index, -1 for none, is shared by drawing and touch code and is
 * passed to the listener on each draw that has data.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.StepCountBean;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DensityUtil;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Custom chart view; colors come from the StepWeekView styleable attributes or from the color
 * setters below, and each color setter also invalidates so the change shows on the next draw.
 */
public class StepWeekView extends View {
    /**
     * Paints the top-of-scale number at the top right in labelColor.
     */
    private Paint thumbPaint;
    private Paint linePaint;
    /**
     * Stroke for the step curve.
     */
    private Paint pathPaint;
    /**
     * Fill under the curve; its shader is rebuilt on every draw from beginColor and endColor, so
     * those setters need no paint update.
     */
    private Paint bgPaint;
    /**
     * Outer 3dp disc of each day point; pointPaint2 draws a 2dp disc over it.
     */
    private Paint pointPaint;
    private Paint pointPaint2;
    private Paint textPaint;
    private Paint emptyPaint;
    /**
     * Shared by the box background and both pointer lines.
     */
    private Paint buoysBgPaint;
    /**
     * Box text; its size is switched before each string it draws.
     */
    private Paint buoysTextPaint;

    /**空心点颜色*/
    private int outColor;
    /**中心点颜色*/
    private int inColor;
    private int textColor;
    private int labelColor;
    private int emptyColor;
    private int lineColor;
    private int thumbColor;
    private int thumbBgColor;
    /**折线颜色*/
    private int pathColor;
    /**渐变背景开始颜色*/
    private int beginColor;
    /**渐变背景结束颜色*/
    private int endColor;

    /**最大步数*/
    private int thumb = 20000;
    /**第一个日期*/
    private String beginDate = "2020-03-23";

    /**
     * Index into scbs of the day whose box is shown; the top-of-scale number is drawn only while
     * this is -1.
     */
    private int buoysIndex = -1;

    /**每一步对应的高度*/
    private float itemHeight;
    /**每一天对应的宽度*/
    private float itemWidth;
    /**布局宽*/
    private float width;
    /**布局高*/
    private float height;

    /**步数标志高*/
    private float topThumbHeight;
    /**日期标志高*/
    private float bottomThumbHeight;

    /**左侧指定开始点*/
    private float leftPadding;
    /**右侧指定开始点*/
    private float rightPadding;

    private float buoysWidth;
    private float buoysHeight;

    /**
     * One entry per column starting at beginDate; only the first seven are drawn. setData stores
     * the caller's list itself, so later changes to it show on the next draw.
     */
    private List<StepCountBean> scbs;

    private final Context context;
    /**
     * Receives buoysIndex after each draw that has data.
     */
    private TouchListener listener;
    /**
     * Set on ACTION_DOWN and cleared when the finger leaves the column before drag mode or when
     * the gesture ends; checkMove only enables drag mode while it is set.
     */
    private boolean touchFlag;
    /**
     * Drag mode: set by checkMove and cleared at gesture end; while set, moving to another column
     * changes the selection instead of dismissing it.
     */
    private boolean flag;
    /**
     * Posted on ACTION_DOWN; removed at gesture end and in release.
     */
    private MyRunnable runnable;

    public StepWeekView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public StepWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public StepWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Reads the eleven colors, each defaulting to the white color resource, then builds one paint
     * per drawn element. Text sizes go through sp and stroke widths through dp via DensityUtil, so
     * both scale with the display.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StepWeekView);
        textColor = ta.getColor(8, getResources().getColor(R.color.white));
        labelColor = ta.getColor(3, getResources().getColor(R.color.white));
        emptyColor = ta.getColor(1, getResources().getColor(R.color.white));
        lineColor = ta.getColor(4, getResources().getColor(R.color.white));
        thumbColor = ta.getColor(9, getResources().getColor(R.color.white));
        thumbBgColor = ta.getColor(10, getResources().getColor(R.color.white));
        pathColor = ta.getColor(5, getResources().getColor(R.color.white));
        beginColor = ta.getColor(0, getResources().getColor(R.color.white));
        endColor = ta.getColor(2, getResources().getColor(R.color.white));
        outColor = ta.getColor(7, getResources().getColor(R.color.white));
        inColor = ta.getColor(6, getResources().getColor(R.color.white));
        ta.recycle();

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setTextSize(DensityUtil.sp2px(context, 11.5f));
        thumbPaint.setColor(labelColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        TypedValue value = new TypedValue();
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7f));

        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(DensityUtil.dip2px(context, 2f));
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setColor(pathColor);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(outColor);

        pointPaint2 = new Paint();
        pointPaint2.setAntiAlias(true);
        pointPaint2.setStyle(Paint.Style.FILL);
        pointPaint2.setColor(inColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));
        textPaint.setColor(textColor);

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1f));

        buoysBgPaint = new Paint();
        buoysBgPaint.setAntiAlias(true);
        buoysBgPaint.setStyle(Paint.Style.FILL);
        buoysBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));
        buoysBgPaint.setColor(thumbBgColor);

        value = new TypedValue();
        // Box size in pixels, 150dp by 34dp; onDraw uses half of this width to keep the box inside
        // the paddings.
        buoysWidth = DensityUtil.dip2px(context, 150f);
        buoysHeight = DensityUtil.dip2px(context, 34f);

        buoysTextPaint = new Paint();
        buoysTextPaint.setAntiAlias(true);
        buoysTextPaint.setColor(thumbColor);

        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // itemHeight is pixels per step. For example, a 200px plot band with thumb 20000 gives
        // 0.01px per step, so 5000 steps sit 150px below topThumbHeight. onMeasure and setData
        // compute it; here it is computed only while still zero.
        if (itemHeight == 0) {
            itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;
        }
        if (itemWidth == 0) {
            // Seven days span six gaps. For example, width 364 with 4px paddings gives 356 / 6 ≈
            // 59.3px per day. onMeasure recomputes it when the size changes.
            itemWidth = (width - leftPadding - rightPadding) / 6f;
        }

        // The number's baseline at 30dp lies inside the box's 1dp to 34dp strip, so it is hidden
        // while a day is selected.
        if (buoysIndex == -1) {
            // Right-aligned: a 40px-wide "20000" in a 364px view starts at x 324.
            canvas.drawText(thumb + "", (width - thumbPaint.measureText(thumb+"")), DensityUtil.dip2px(context, 30f), thumbPaint);
        }

        // Five lines split the plot band into quarters: with topThumbHeight 120 and a 200px band
        // they fall at y 120, 170, 220, 270 and 320, the last on the band's bottom edge.
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(0, topThumbHeight + ((height - topThumbHeight - bottomThumbHeight) / 4f) * i,
                    width, topThumbHeight + i * ((height - topThumbHeight - bottomThumbHeight) / 4f), linePaint);
        }

        // Labels share a baseline a third of bottomThumbHeight above the view bottom. The first is
        // left-aligned at leftPadding, the last right-aligned to width - rightPadding so neither
        // runs off the view, and the rest are centered on their column. An empty string from
        // DateUtil skips that label.
        for (int i = 0; i < 7; i++) {
            if (i == 0 ) {
                String s = DateUtil.getMonthDay(beginDate, 0);
                if (!s.isEmpty()) {
                    canvas.drawText(s, leftPadding, (height - bottomThumbHeight / 3f), textPaint);
                }
            } else if (i == 6) {
                String s = DateUtil.getMonthDay(beginDate, 6);
                if (!s.isEmpty()) {
                    canvas.drawText(s, (width - rightPadding - textPaint.measureText(s)), (height - bottomThumbHeight / 3f), textPaint);
                }
            } else {
                String s = DateUtil.getMonthDay(beginDate, i);
                if (!s.isEmpty()) {
                    canvas.drawText(s, (leftPadding + itemWidth * i - textPaint.measureText(s) / 2f), (height - bottomThumbHeight / 3f), textPaint);
                }
            }
        }
        if (scbs != null && scbs.size() > 0) {
            int size;
            // Caps drawing at seven days to match the seven columns; further entries are not
            // drawn.
            if (scbs.size() > 7) {
                size = 7;
            } else {
                size = scbs.size();
            }

            // p is the stroked curve; bgPath repeats the same segments and is then extended down
            // to the band bottom for the gradient fill.
            Path p = new Path();
            Path bgPath = new Path();
            // At i == 0 both previous points fall back to the current point, and the loop end
            // shifts them along, so each segment sees the two points before its end point.
            float previousX = Float.NaN;
            float previousY = Float.NaN;
            float previousPreviousX = Float.NaN;
            float previousPreviousY = Float.NaN;

            for (int i = 0; i < size; i++) {
                int stepSum = scbs.get(i).getStepSum();
                // getPoint maps a count to pixels with y = topThumbHeight + (thumb - steps) *
                // itemHeight, putting thumb steps at the band top and zero at its bottom.
                Point point = getPoint(scbs.get(i).getStepSum(), i);
                int currentX = point.x;
                int currentY = point.y;

                if (Float.isNaN(previousX)) {
                    if (i > 0) {
                        point = getPoint(scbs.get(i - 1).getStepSum(), i - 1);
                        previousX = point.x;
                        previousY = point.y;
                    } else {
                        previousX = currentX;
                        previousY = currentY;
                    }
                }
                if (Float.isNaN(previousPreviousX)) {
                    if (i > 1) {
                        point = getPoint(scbs.get(i - 2).getStepSum(), i - 2);
                        previousPreviousX = point.x;
                        previousPreviousY = point.y;
                    } else {
                        previousPreviousX = previousX;
                        previousPreviousY = previousY;
                    }
                }

                // 判断是不是最后一个点了
                float nextX;
                float nextY;
                // The next point is the following entry's point unless this day has zero steps or
                // is the list's last entry; then it repeats the current point. With more than
                // seven entries, the seventh day still looks ahead to the eighth.
                if (stepSum == 0 || i >= scbs.size() - 1) {
                    nextX = currentX;
                    nextY = currentY;
                } else {
                    point = getPoint(scbs.get(i + 1).getStepSum(), i + 1);
                    nextX = point.x;
                    nextY = point.y;
                }
                // The first day only starts both paths; each later day appends one cubic segment
                // ending at its own point.
                if (i == 0) {
                    p.moveTo(currentX, currentY);
                    bgPath.moveTo(currentX, currentY);
                } else {
                    // 控制点的坐标
                    float xc1 = (currentX - previousPreviousX) > itemWidth * 2 ?  itemWidth * 2 : (currentX - previousPreviousX);
                    // Offsets are capped from above at two columns for x and at 5% of the band
                    // height for y, since thumb * itemHeight equals the band height; negative
                    // offsets are not capped. A 200px band gives a 10px y cap.
                    float yc1 = (currentY - previousPreviousY) > thumb * 0.05f * itemHeight ?  thumb * 0.05f * itemHeight : (currentY - previousPreviousY);
                    float xc2 = (nextX - previousX) > itemWidth * 2 ?  itemWidth * 2 : (nextX - previousX);
                    float yc2 = (nextY - previousY) > thumb * 0.05f * itemHeight ?  thumb * 0.05f * itemHeight : (nextY - previousY);

                    // The first control point leaves the previous point along the direction from
                    // two points back to the current one, and the second enters the current point
                    // along the direction from previous to next, each at 0.2 of the offset. With
                    // itemWidth 59.3 and evenly spaced x, xc1 = previousX + 23.7 and xc2 =
                    // currentX - 23.7.
                    xc1 = xc1 * 0.2f + previousX;
                    yc1 = yc1 * 0.2f + previousY;
                    xc2 = currentX - xc2 * 0.2f;
                    yc2 = currentY - yc2 * 0.2f;

                    p.cubicTo(xc1, yc1, xc2, yc2, currentX, currentY);
                    bgPath.cubicTo(xc1, yc1, xc2, yc2, currentX, currentY);
                }
                previousPreviousX = previousX;
                previousPreviousY = previousY;
                previousX = currentX;
                previousY = currentY;
            }
            // Extends the fill from the last drawn point down to the band bottom, left along the
            // bottom to leftPadding, then up at leftPadding; drawing a filled path closes the
            // shape.
            bgPath.lineTo(leftPadding + itemWidth * (size - 1), height - bottomThumbHeight);
            bgPath.lineTo(leftPadding, height - bottomThumbHeight);
            bgPath.lineTo(leftPadding, scbs.get(0).getStepSum() * itemHeight + DensityUtil.dip2px(context, 1f));
            // The gradient runs top to bottom over the plot band only, from beginColor to
            // endColor, with edge colors held beyond it.
            bgPaint.setShader(new LinearGradient(0f, topThumbHeight, 0f, height - bottomThumbHeight, beginColor, endColor, Shader.TileMode.CLAMP));
            canvas.drawPath(bgPath, bgPaint);

            // Drawn after the fill so the line sits on top of it.
            canvas.drawPath(p, pathPaint);

            // Points and the box are drawn only for days whose DateUtil.getDate value is not
            // greater than today's, so later days of the week show only the curve.
            for (int i = 0; i < size; i++) {
                StepCountBean scb = scbs.get(i);
                if (DateUtil.getDate(scb.getDate()) <= DateUtil.getDate(DateUtil.getTodayDate())) {
                    canvas.drawCircle(leftPadding + itemWidth * i, topThumbHeight + (thumb - scb.getStepSum()) * itemHeight, DensityUtil.dip2px(context, 3f), pointPaint);
                    canvas.drawCircle(leftPadding + itemWidth * i, topThumbHeight + (thumb - scb.getStepSum()) * itemHeight, DensityUtil.dip2px(context, 2f), pointPaint2);

                    if (i == buoysIndex) {
                        // The pointer runs from the box bottom to 4dp above the point, leaving a
                        // gap around the point's disc.
                        canvas.drawLine(leftPadding + itemWidth * i, buoysHeight, leftPadding + itemWidth * i, topThumbHeight + (thumb - scbs.get(i).getStepSum()) * itemHeight - DensityUtil.dip2px(context, 4f), buoysBgPaint);// 画指针
                        //如果无步数或者点在绘制区域底部以下, 则不绘制点指向底部的线
                        if (scb.getStepSum() != 0 &&
                                (topThumbHeight + (thumb - scb.getStepSum()) * itemHeight + DensityUtil.dip2px(context, 4f)) < height - bottomThumbHeight) {
                            canvas.drawLine(leftPadding + itemWidth * i,
                                    (topThumbHeight + (thumb - scb.getStepSum()) * itemHeight + DensityUtil.dip2px(context, 4f)),
                                    leftPadding + itemWidth * i, height - bottomThumbHeight, buoysBgPaint);
                        }
                        // Adds a 1dp dot in outColor at the center of the selected point.
                        canvas.drawCircle(leftPadding + itemWidth * i, topThumbHeight + (thumb - scb.getStepSum()) * itemHeight, DensityUtil.dip2px(context, 1f), pointPaint);

                        float x;
                        // The box center follows the point but is clamped so the whole box stays
                        // between the paddings. At 3x density, with leftPadding 12 and a 450px
                        // box, a point at x 12 gives center 237 and a box spanning 12 to 462.
                        if ((leftPadding + itemWidth * i) < leftPadding + buoysWidth / 2f) {
                            x = leftPadding + buoysWidth / 2f;
                        } else if ((leftPadding + itemWidth * i) > (width - rightPadding - buoysWidth / 2f)) {
                            x = width - rightPadding - buoysWidth / 2f;
                        } else {
                            x = leftPadding + itemWidth * i;
                        }

                        RectF rectF = new RectF(x - buoysWidth / 2f, DensityUtil.dip2px(context, 1f),
                                (x + buoysWidth / 2f), buoysHeight);
                        canvas.drawRoundRect(rectF, DensityUtil.dip2px(context, 5.3f), DensityUtil.dip2px(context, 5.3f), buoysBgPaint);

                        // Labels use 8.8sp and numbers 17.6sp. Each unit is placed after its
                        // number using the measured width v plus 2dp beyond that column's left
                        // offset, 11.7 vs 9.7dp and 82.3 vs 80.3dp.
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                        canvas.drawText("步数", x - buoysWidth / 2f + DensityUtil.dip2px(context, 9.7f), DensityUtil.dip2px(context, 12f), buoysTextPaint);

                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
                        String s = scb.getStepSum() + "";
                        float v = buoysTextPaint.measureText(s);
                        canvas.drawText(s, x - buoysWidth / 2f + DensityUtil.dip2px(context, 9.7f), DensityUtil.dip2px(context, 30), buoysTextPaint);

                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                        canvas.drawText("步", x - buoysWidth / 2f + v + DensityUtil.dip2px(context, 11.7f), DensityUtil.dip2px(context, 30), buoysTextPaint);


                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                        canvas.drawText("卡路里", x - buoysWidth / 2f + DensityUtil.dip2px(context, 80.3f), DensityUtil.dip2px(context, 12f), buoysTextPaint);
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
                        // Calories are rounded to the nearest whole number before display.
                        s = Math.round(scb.getCalcSum()) + "";
                        v = buoysTextPaint.measureText(s);
                        canvas.drawText(s, x - buoysWidth / 2f + DensityUtil.dip2px(context, 80.3f), DensityUtil.dip2px(context, 30), buoysTextPaint);

                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                        canvas.drawText("千卡", x - buoysWidth / 2f + v + DensityUtil.dip2px(context, 82.3f), DensityUtil.dip2px(context, 30), buoysTextPaint);
                    }
                }
            }
            // Called on every draw that has data, including after setData or color changes and
            // with -1 when nothing is selected.
            if (listener != null) {
                listener.onTouch(buoysIndex);
            }
        } else {
            // Centered horizontally and vertically in the plot band, with the baseline 7dp below
            // the middle.
            String text = context.getResources().getString(R.string.empty_no_data);
            canvas.drawText(text, (width / 2f) - emptyPaint.measureText(text) / 2f, topThumbHeight + ((height - topThumbHeight - bottomThumbHeight) / 2f) + DensityUtil.dip2px(context, 7f),emptyPaint);
            KLog.i("StepWeekView", "no data");
        }
    }

    /**
     * Same mapping as the circles but truncated to int, so curve vertices can differ from circle
     * centers by under a pixel.
     */
    private Point getPoint(int stepSum, int index) {
        Point point = new Point();
        point.y = (int) (topThumbHeight + (thumb - stepSum) * itemHeight);
        point.x = (int) (leftPadding + index * itemWidth);
        return point;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode, so wrap_content gets all the space the parent
        // offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);

        // Fixed bands: 40dp on top for the number and the box, 30dp at the bottom for dates, 4dp
        // on each side. The scales are recomputed here so a size change redraws at the new size.
        topThumbHeight = DensityUtil.dip2px(context, 40f);
        bottomThumbHeight = DensityUtil.dip2px(context, 30f);
        leftPadding = DensityUtil.dip2px(context, 4f);
        rightPadding = DensityUtil.dip2px(context, 4f);
        itemWidth = (width - leftPadding - rightPadding) / 6f;
        itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x is clamped to 0..width and turned into a column as round(x / itemWidth); x 90 with
        // itemWidth 59.3 gives 1.52, so column 2. The selection changes, and the 500ms check is
        // posted, only for a different existing entry whose date is not after today. Returning
        // true keeps the rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchFlag = true;
            float x = event.getX();
            x = x < 0 ? 0 : x > width ? width : x;
            int buoysIndex = Math.round(x / itemWidth);
            if (scbs != null && scbs.size() > 0) {
                if (buoysIndex != this.buoysIndex && buoysIndex < scbs.size()) {
                    StepCountBean scb = scbs.get(buoysIndex);
                    if (scb != null && DateUtil.getDate(scb.getDate()) <= DateUtil.getDate(DateUtil.getTodayDate())) {
                        this.buoysIndex = buoysIndex;
                        //按住500ms后检测是否进入滑动模式
                        postDelayed(runnable, 500);
                    }
                }
            }
            super.onTouchEvent(event);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            x = x < 0 ? 0 : x > width ? width : x;
            int buoysIndex = Math.round(x / itemWidth);
            // The finger reached another column: in drag mode the selection follows it when that
            // day is valid; otherwise the gesture goes back to the parent and the selection is
            // cleared.
            if (buoysIndex != this.buoysIndex) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    //获取缓存的数据进行判断
                    if (scbs != null && scbs.size() > 0) {
                        //如果该点的日期不晚于今天，设置数据
                        if (buoysIndex < scbs.size()) {
                            StepCountBean scb = scbs.get(buoysIndex);
                            if (scb != null && DateUtil.getDate(scb.getDate()) <= DateUtil.getDate(DateUtil.getTodayDate())) {
                                this.buoysIndex = buoysIndex;
                                invalidate();
                            }
                        }
                    }
                } else {
                    //允许父view拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // touchFlag is cleared first so dismissBuoys clears the selection, and so a
                    // check still pending cannot turn on drag mode.
                    touchFlag = false;
                    dismissBuoys();
                    return super.onTouchEvent(event);
                }
            } else {
                //如果由事件的点和之前的点相同
                if (flag) {
                    //不允许父view拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    return super.onTouchEvent(event);
                }
            }
        } else {
            // Any other action, such as up or cancel, ends the gesture: the pending check is
            // dropped, the parent may intercept again, both flags are cleared and the box is
            // hidden.
            removeCallbacks(runnable);
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag = false;
            dismissBuoys();
            return super.onTouchEvent(event);
        }
        return true;
    }

    /**检测是否需要执行滑动事件*/
    private void checkMove() {
        // Runs from the posted runnable; drag mode starts only if touchFlag shows the gesture is
        // still in progress, and the redraw shows the selection.
        if (touchFlag) {
            flag = true;
            invalidate();
        }
    }

    /**
     * Reports the selected index, -1 for none.
     */
    public interface TouchListener {
        void onTouch(int index);
    }

    /**隐藏浮标*/
    private void dismissBuoys() {
        // Clears the selection and redraws only when no gesture holds it; touchFlag is reset in
        // both cases.
        if (!touchFlag && buoysIndex != -1) {
            buoysIndex = -1;
            invalidate();
        }
        touchFlag = false;
    }

    public void setBeginColor(int color) {
        this.beginColor = color;
        invalidate();
    }

    /**
     * Replaces the data and clears the selection. beginDate must not be null, and an empty one
     * keeps the previous date. thumb must be nonzero because it divides the band height.
     * itemHeight is recomputed only after measuring; until then onMeasure or onDraw computes it.
     */
    public void setData(List<StepCountBean> datas, String beginDate, int thumb) {
        this.scbs = datas;
        if (!beginDate.isEmpty()) {
            this.beginDate = beginDate;
        }
        this.thumb = thumb;
        if (height != 0) {
            itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;
        }
        buoysIndex = -1;
        invalidate();
    }

    public void setEmptyColor(int color) {
        this.emptyColor = color;
        emptyPaint.setColor(color);
        invalidate();
    }

    public void setEndColor(int color) {
        this.endColor = color;
        invalidate();
    }

    public void setInColor(int color) {
        this.inColor = color;
        pointPaint2.setColor(color);
        invalidate();
    }

    public void setLabelColor(int color) {
        this.labelColor = color;
        thumbPaint.setColor(color);
        invalidate();
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        linePaint.setColor(color);
        invalidate();
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public void setOutColor(int color) {
        this.outColor = color;
        pointPaint.setColor(color);
        invalidate();
    }

    public void setPathColor(int color) {
        this.pathColor = color;
        pathPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        textPaint.setColor(color);
        invalidate();
    }

    public void setThumbBgColor(int color) {
        this.thumbBgColor = color;
        buoysBgPaint.setColor(color);
        invalidate();
    }

    public void setThumbColor(int color) {
        this.thumbColor = color;
        buoysTextPaint.setColor(color);
        invalidate();
    }

    /**释放*/
    public void release() {
        // Removes the pending long-press check and drops the listener reference.
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        listener = null;
    }

    /**
     * The posted long-press check holds the view only through a WeakReference and does nothing
     * once the view has been collected.
     */
    private static class MyRunnable implements Runnable {

        private final WeakReference<StepWeekView> reference;

        MyRunnable(StepWeekView view) {
            reference = new WeakReference<>(view);
        }
        @Override
        public void run() {
            StepWeekView view = reference.get();
            if (view != null) {
                view.checkMove();
            }
        }
    }

}
