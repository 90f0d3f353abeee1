/*
 * Draws a weekly HRV chart in seven columns, one per day from a start date: each day's readings
 * appear as dots, the daily averages are joined by a line, and there are grid lines at 0, 100 and
 * 210. onMeasure sets the column spacing and the pixels per unit, which getPoint and onDraw then
 * use to place everything. A press on a column with data posts a delayed MyRunnable. If the finger
 * is still down when it runs, checkMove turns on drag mode, and dragging moves a floating label
 * that shows the selected day's average. touchFlag, flag and buoysIndex carry this touch state
 * between onTouchEvent, checkMove and onDraw, and setData clears the selection.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.HrvStatisticsBean;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * HRV周统计
 */

public class HrvWeekView extends View {
    /**
     * Assigned only after init has run, so init must use its own context parameter. onDraw uses
     * this field for its dp conversions and string lookup.
     */
    private final Context context;
    //文字颜色，坐标线颜色，数值点颜色，平均值颜色，中心点颜色，无数据颜色，滑块文字颜色，滑块背景颜色
    private int textColor, lineColor, valueColor, avgColor, pointColor, emptyColor, thumbColor, thumbBgColor;
    //日期文字，纵坐标文字/无数据
    private Paint textPaint, emptyPaint;
    //刻度线，滑块文字，滑块背景
    private Paint linePaint, thumbPaint, thumbBgPaint;
    //画值,画平均点,画中心点
    private Paint valuePaint, avgPaint, pointPaint;
    //view的高度，宽度
    private float width, height;
    //上边距，左边距，底部边距，滑块宽度，滑块高度，间距，列的宽度
    private float topHeight, leftWidth, bottomHeight, buoysWidth, buoysHeigh, itemPadding, itemWidth;
    //每刻度代表高度,点的半径
    private float itemHeight, radius;
    /**
     * True from ACTION_DOWN until the release, cancel or non-drag move path clears it. checkMove
     * reads it to tell whether the finger is still down.
     */
    private boolean touchFlag;
    /**
     * Start date for the seven date labels. Only a non-null beginDate passed to setData replaces
     * it.
     */
    private String beginDate = "2017-08-01";
    /**
     * Column index of the selected day, or -1 when nothing is selected. onDraw draws the label
     * only for a non-negative index that is below the list size.
     */
    private int buoysIndex = -1;
    /**
     * Element i is drawn in column i, and only the first seven elements are used.
     */
    private List<HrvStatisticsBean> hrvs;
    private MyRunnable runnable;
    /**
     * 是否滑动
     */
    private boolean flag;

    public HrvWeekView(Context context) {
        this(context, null);
    }

    public HrvWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrvWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours, sizes and paints are set up here, before the context field exists.
        init(context, attrs);
        this.context = context;
    }

    /**
     * This only acts while the finger is still down. A release removes a pending callback, so it
     * cannot fire during a later press.
     */
    private void checkMove() {
        // The selection made on ACTION_DOWN is stored without a redraw, so the invalidate here is
        // what makes the label appear after the delay.
        if (touchFlag) {
            flag = true;
            invalidate();
        }
    }

    /**
     * Clears the selection only when touchFlag is already false, and it always resets touchFlag
     * afterwards. Callers set touchFlag to false first when they want the label removed.
     */
    private void dismissBuoys() {
        if (!touchFlag && buoysIndex != -1) {
            buoysIndex = -1;
            invalidate();
        }
        touchFlag = false;
    }

    /**
     * x is the column's centre: leftWidth + itemPadding + itemWidth/2 + index*(itemWidth +
     * 2*itemPadding). For example, with width 380, leftWidth 30 and itemWidth 7, itemPadding is
     * 21.5, each slot is 50 wide, column 0 is centred at 55 and column 6 at 355.
     */
    private Point getPoint(int index, int value) {
        Point point = new Point();
        point.x = (int) (leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * index);
        // Values are clamped to the 0..210 scale, so a reading of 250 sits on the top grid line
        // and a negative one sits on the baseline.
        if (value > 210) {
            value = 210;
        } else if (value < -0) {
            value = 0;
        }
        // y grows downward from the 210 line: value 100 gives topHeight + buoysHeigh +
        // 110*itemHeight, which is exactly the 100 grid line drawn in onDraw.
        point.y = (int) (topHeight + buoysHeigh + (210 - value) * itemHeight);
        return point;
    }

    private void init(Context context, AttributeSet attrs) {
        // Colours are read by attribute index, and any attribute not set falls back to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HrvWeekView);
        textColor = typedArray.getColor(4, getResources().getColor(R.color.white));
        lineColor = typedArray.getColor(2, getResources().getColor(R.color.white));
        valueColor = typedArray.getColor(7, getResources().getColor(R.color.white));
        avgColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        pointColor = typedArray.getColor(3, getResources().getColor(R.color.white));
        emptyColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        thumbColor = typedArray.getColor(5, getResources().getColor(R.color.white));
        thumbBgColor = typedArray.getColor(6, getResources().getColor(R.color.white));
        typedArray.recycle();

        // Fixed margins in pixels. buoysHeigh reserves the band above the plot where the selection
        // label is drawn.
        topHeight = DensityUtil.dip2px(context, 5);
        leftWidth = DensityUtil.dip2px(context, 30);
        bottomHeight = DensityUtil.dip2px(context, 20);
        buoysHeigh = DensityUtil.dip2px(context, 34);
        //滑块背景宽度
        buoysWidth = DensityUtil.dip2px(context, 80);
        //列宽
        itemWidth = DensityUtil.dip2px(context, 7);
        // A radius of half the column width makes each dot exactly as wide as its column.
        radius = itemWidth / 2;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.4f));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        TypedValue typedValue = new TypedValue();
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7f));

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);
        valuePaint.setStyle(Paint.Style.FILL);

        avgPaint = new Paint();
        avgPaint.setAntiAlias(true);
        avgPaint.setColor(avgColor);
        avgPaint.setStyle(Paint.Style.FILL);
        avgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1.5f));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(pointColor);
        pointPaint.setStyle(Paint.Style.FILL);

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1f));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(thumbColor);

        thumbBgPaint = new Paint();
        thumbBgPaint.setAntiAlias(true);
        thumbBgPaint.setColor(thumbBgColor);
        thumbBgPaint.setStyle(Paint.Style.FILL);
        thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1));

        // Holds the view only weakly, so a callback still queued does not keep the view reachable.
        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The three grid lines and their labels sit at 210 (top of the plot), 100 (110 units below
        // it) and 0 (the baseline at height - bottomHeight).
        super.onDraw(canvas);

        //画刻度
        //210刻度
        canvas.drawText("210", leftWidth - textPaint.measureText("210") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + DensityUtil.dip2px(context, 4), textPaint);
        //210刻度线
        canvas.drawLine(leftWidth, topHeight + buoysHeigh, width, topHeight + buoysHeigh, linePaint);

        //100刻度
        canvas.drawText("100", leftWidth - textPaint.measureText("100") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + itemHeight * 110 + DensityUtil.dip2px(context, 4), textPaint);
        //100刻度线
        canvas.drawLine(leftWidth, topHeight + buoysHeigh + itemHeight * 110,
                width, topHeight + buoysHeigh + itemHeight * 110, linePaint);

        //0刻度
        canvas.drawText("0", leftWidth - textPaint.measureText("0") - DensityUtil.dip2px(context, 5),
                height - bottomHeight + DensityUtil.dip2px(context, 4), textPaint);
        //0刻度线
        canvas.drawLine(leftWidth, height - bottomHeight, width, height - bottomHeight, linePaint);

        //日期
        for (int i = 0; i < 7; i++) {
            // The label for column i is the day i days after beginDate.
            String text = DateUtil.getMonthDay(beginDate, i);
            // Centred under column i, using the same x formula as getPoint.
            canvas.drawText(text, leftWidth + itemPadding + itemWidth / 2 + (itemWidth + itemPadding * 2) * i - textPaint.measureText(text) / 2,
                    height - bottomHeight + DensityUtil.dip2px(context, 18), textPaint);
        }

        //画值
        if (hrvs != null && hrvs.size() > 0) {
            // At most seven columns are drawn, whatever the list size.
            int length = 0;
            if (hrvs.size() > 7) {
                length = 7;
            } else {
                length = hrvs.size();
            }
            //所有数值点
            for (int i = 0; i < length; i++) {
                HrvStatisticsBean hrvBean = hrvs.get(i);
                int avgHrv = hrvBean.getAvgHrv();
                // A day whose average is 0 or less counts as having no data, so its readings are
                // skipped too.
                if (avgHrv > 0) {
                    // This local list holds the day's individual readings and hides the field of
                    // the same name inside this block.
                    List<Integer> hrvs = hrvBean.getHrvs();
                    for (Integer integer : hrvs) {
                        Point valuePoint = getPoint(i, integer);
                        canvas.drawCircle(valuePoint.x, valuePoint.y, radius, valuePaint);
                    }
                }
            }
            //画所有的线,以及平均点
            Point firstPoint = null;
            // Second pass: the averages are drawn after the dots so they stay on top. Empty days
            // are skipped, so the line bridges them; with data on days 0, 1 and 3, segments go 0→1
            // and 1→3.
            for (int i = 0; i < length; i++) {
                int avg = hrvs.get(i).getAvgHrv();
                if (avg > 0) {
                    //平均值
                    Point avgPoint = getPoint(i, avg);
                    if (firstPoint != null) {
                        //画线
                        canvas.drawLine(avgPoint.x, avgPoint.y, firstPoint.x, firstPoint.y, avgPaint);
                        //空心
                        canvas.drawCircle(firstPoint.x, firstPoint.y, radius, avgPaint);
                        //中心点
                        canvas.drawCircle(firstPoint.x, firstPoint.y, DensityUtil.dip2px(context, 2), pointPaint);
                    }
                    //空心
                    canvas.drawCircle(avgPoint.x, avgPoint.y, radius, avgPaint);
                    //中心点
                    canvas.drawCircle(avgPoint.x, avgPoint.y, DensityUtil.dip2px(context, 2), pointPaint);
                    // The previous day with data, which is the start of the next segment. Its
                    // markers are drawn again above so the segment does not cover them.
                    firstPoint = avgPoint;
                }
            }
            //画触摸点
            if (buoysIndex != -1 && buoysIndex < hrvs.size()) {
                // For the selected day, a small dot marks its average. A vertical line runs from
                // the label band down to the baseline, broken around the average marker.
                HrvStatisticsBean statisticsBean = hrvs.get(buoysIndex);
                //平均值
                int avg = statisticsBean.getAvgHrv();
                //画圆
                //绘制中位
                canvas.drawCircle((int) (leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex),
                        (int) (buoysHeigh + topHeight + itemHeight * (210 - avg)), DensityUtil.dip2px(context, 1), thumbBgPaint);

                //线条，上
                canvas.drawLine(leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex,
                        buoysHeigh,
                        leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex,
                        topHeight + buoysHeigh + itemHeight * (210 - avg) - radius - DensityUtil.dip2px(context, 1),
                        thumbBgPaint);

                //线条，下
                canvas.drawLine(leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex,
                        topHeight + buoysHeigh + itemHeight * (210 - avg) + radius + DensityUtil.dip2px(context, 1),
                        leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex,
                        height - bottomHeight,
                        thumbBgPaint);

                float centerX = 0;
                centerX = leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex;
                // Clamps the label's centre so the box of width buoysWidth stays between leftWidth
                // and width. With buoysWidth 80 and column 0 at 55, the centre becomes leftWidth +
                // 40 = 70.
                if (centerX < leftWidth + buoysWidth / 2) {
                    centerX = leftWidth + buoysWidth / 2;
                } else if (centerX > width - buoysWidth / 2) {
                    centerX = width - buoysWidth / 2;
                }
                //圆角矩形
                canvas.drawRoundRect(new RectF(centerX - buoysWidth / 2, 0, centerX + buoysWidth / 2, buoysHeigh),
                        DensityUtil.dip2px(context, 6.7f), DensityUtil.dip2px(context, 6.7f), thumbBgPaint);

                //平均
                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8f));
                // The three text pieces share thumbPaint, so the text size is set before each one
                // is measured or drawn. Each piece is placed after the measured widths of the
                // pieces before it.
                float width1 = thumbPaint.measureText("平均");
                canvas.drawText("平均", centerX - buoysWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 22), thumbPaint);
                //数值
                thumbPaint.setTextSize(DensityUtil.dip2px(context, 17.6f));
                float width2 = thumbPaint.measureText(avg + "");
                // The value text is larger, with a slightly lower baseline than the words around
                // it.
                canvas.drawText(avg + "", centerX - buoysWidth / 2 + width1 + DensityUtil.dip2px(context, 13), DensityUtil.dip2px(context, 23), thumbPaint);
                //毫秒
                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8f));
                canvas.drawText("毫秒", centerX - buoysWidth / 2 + width1 + width2 + DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 22), thumbPaint);

            }
        } else {
            //无数据
            String empty = context.getResources().getString(R.string.empty_no_data);
            // Shown when the list is null or empty, centred horizontally on the 100 grid line.
            canvas.drawText(empty, width / 2 - emptyPaint.measureText(empty) / 2, topHeight + buoysHeigh + itemHeight * 110 + DensityUtil.dip2px(context, 7), emptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used as given, whatever the measure mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        //列间距，每刻度高度
        itemPadding = (width - leftWidth - itemWidth * 7) / 14;
        // Pixels per HRV unit: the plot height below the label band is split into 210 units.
        itemHeight = (height - buoysHeigh - topHeight - bottomHeight) / 210;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Maps the touch x to a column by slot width after clamping it to the plot. With
            // leftWidth 30 and a slot of 50, x = 130 gives column 2.
            case MotionEvent.ACTION_DOWN:
                touchFlag = true;
                float x = event.getX();
                if (x < leftWidth) {
                    x = leftWidth;
                } else if (x > width) {
                    x = width;
                }
                int buoysDown = (int) ((x - leftWidth) / (itemWidth + itemPadding * 2));

                if (hrvs != null && hrvs.size() > 0) {
                    // A new selection happens only on a different column that holds data, and only
                    // then is the long-press timer posted.
                    if (buoysDown != buoysIndex && buoysDown < hrvs.size()) {
                        HrvStatisticsBean statisticsBean = hrvs.get(buoysDown);
                        if (statisticsBean != null && statisticsBean.getAvgHrv() > 0) {
                            //滑块
                            buoysIndex = buoysDown;
                            //延迟500毫秒判断是否要显示按钮
                            postDelayed(runnable, 500);
                        }
                    }
                }
                break;
            // Reuses the x variable declared in the ACTION_DOWN case.
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                if (x < leftWidth) {
                    x = leftWidth;
                } else if (x > width) {
                    x = width;
                }
                int buoysMove = (int) ((x - leftWidth) / (itemWidth + itemPadding * 2));
                // Whether the finger has crossed into a different column than the one selected.
                if (buoysMove != buoysIndex) {
                    if (flag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (hrvs != null && hrvs.size() > 0) {
                            if (buoysMove != buoysIndex && buoysMove < hrvs.size()) {
                                HrvStatisticsBean statisticsBean = hrvs.get(buoysMove);
                                if (statisticsBean != null && statisticsBean.getAvgHrv() > 0) {
                                    //滑块
                                    buoysIndex = buoysMove;
                                    invalidate();
                                }
                            }
                        }
                        // In drag mode the view keeps the gesture even when the new column has no
                        // data and the selection stays put.
                        return true;
                    } else {
                        //非滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // The long press was not reached, so flag is false here. Copying it clears
                        // touchFlag, which lets dismissBuoys remove the selection and makes a
                        // later checkMove do nothing.
                        touchFlag = flag;
                        dismissBuoys();
                        //分发事件
                        return super.onTouchEvent(event);
                    }
                } else {
                    // Same column: drag mode keeps the gesture from the parent, and otherwise the
                    // event is handled as normal.
                    if (flag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    } else {
                        return super.onTouchEvent(event);
                    }
                }
            // Release, cancel and any other action end the gesture and reset all touch state.
            default:
                // Drops the long-press check if it has not run yet.
                removeCallbacks(runnable);
                getParent().requestDisallowInterceptTouchEvent(false);
                flag = false;
                touchFlag = flag;
                dismissBuoys();
                return super.onTouchEvent(event);
        }
        // Only ACTION_DOWN gets here. Claiming it brings the move and up events even when the
        // view is not clickable.
        super.onTouchEvent(event);
        // Returning true for ACTION_DOWN is what lets this view receive the move and release
        // events.
        return true;
    }

    /**
     * Each setter updates both the colour field and its paint, then redraws.
     */
    public void setAvgColor(int avgColor) {
        this.avgColor = avgColor;
        avgPaint.setColor(avgColor);
        invalidate();
    }

    /**
     * The list is stored as given. A null beginDate keeps the current start date, and any old
     * selection is cleared because its index may no longer match the new data.
     */
    public void setData(List<HrvStatisticsBean> hrvs, String beginDate) {
        this.hrvs = hrvs;
        if (beginDate != null) {
            this.beginDate = beginDate;
        }
        buoysIndex = -1;
        invalidate();
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        invalidate();
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        pointPaint.setColor(pointColor);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setThumbBgColor(int thumbBgColor) {
        this.thumbBgColor = thumbBgColor;
        thumbBgPaint.setColor(thumbBgColor);
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        thumbPaint.setColor(thumbColor);
        invalidate();
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
        valuePaint.setColor(valueColor);
        invalidate();
    }

    /**
     * Posted with postDelayed on ACTION_DOWN and removed on release or cancel.
     */
    private static class MyRunnable implements Runnable {

        private final WeakReference<HrvWeekView> reference;

        MyRunnable(HrvWeekView hrvWeekView) {
            this.reference = new WeakReference<>(hrvWeekView);
        }

        @Override
        public void run() {
            // When the view has already been collected, the callback does nothing.
            HrvWeekView absoluteScaleView = this.reference.get();
            if (absoluteScaleView != null) {
                absoluteScaleView.checkMove();
            }
        }
    }
}
