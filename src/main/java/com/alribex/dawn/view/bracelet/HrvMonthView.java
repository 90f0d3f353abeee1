/*
 * Draws a one-month chart of heart rate variability readings on a fixed 0 to 210 scale. Each day
 * is a column, every reading in a day becomes a dot, and the days with a positive average are
 * joined by a line of average points. onMeasure and setData size the columns and the vertical
 * unit, and onDraw reads those sizes together with the data list and the start date. onTouchEvent
 * and the delayed MyRunnable share touchFlag, flag and buoysIndex to show a floating label over
 * the selected day, which can then be dragged from day to day.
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
 * 心率变异性月视图
 */
public class HrvMonthView extends View {

    /**
     * Assigned after init runs, so init takes the context as a parameter; onDraw uses this field
     * for dp conversions.
     */
    private final Context context;
    private Paint textPaint, linePaint, valuePaint, avgPaint, pointPaint, emptyPaint, thumbPaint, thumbBgPaint;
    private int textColor, lineColor, valueColor, avgColor, pointColor, emptyColor, thumbColor, thumbBgColor;
    private float width, height; //控件宽度、控件高度
    private float topHeight; //上间距
    private float leftWidth; //左侧宽度
    private float bottomHeight; //下间距
    private float buoysHeigh; //浮标框的高度
    private float buoysWidth; //浮标的宽度
    private float radius; //平均点的圆半径
    private float itemHeight;//单位高度
    private float itemWidth; //单位宽度
    private float itemPadding; //单元间隔
    private List<HrvStatisticsBean> hrvs; //数据
    private String beginDate = "2017-08-01"; //起始日期
    private int defaultDays = 30; //默认天数30
    /**
     * True from ACTION_DOWN until release, or until the finger leaves its column before drag mode
     * starts; checkMove reads it to see whether the press is still held.
     */
    private boolean touchFlag;
    /**
     * Drag mode: set by checkMove after the long press and cleared on release. While it is set,
     * move events change the selected column and stop the parent from intercepting.
     */
    private boolean flag;
    /**
     * Index into hrvs of the day whose label is shown; -1 means no label.
     */
    private int buoysIndex = -1;
    private MyRunnable runnable;

    public HrvMonthView(Context context) {
        this(context, null);
    }

    public HrvMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrvMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        this.context = context;
    }

    /**
     * Runs 500 ms after ACTION_DOWN. It turns on drag mode only if the finger is still down, so a
     * long press is needed before the buoy shows. Release removes a pending call, so it cannot
     * fire during a later press.
     */
    private void checkMove() {
        if (touchFlag) {
            flag = true;
            invalidate();
        }
    }

    private void dismissBuoys() {
        if (!touchFlag && buoysIndex != -1) {
            buoysIndex = -1;
            invalidate();
        }
        touchFlag = false;
    }

    /**
     * 确定数据坐标
     */
    private Point getPoint(int index, int value) {
        Point point = new Point();
        // Columns are itemWidth + 2 * itemPadding apart, and each dot sits itemPadding + itemWidth
        // / 2 into its column. With pixel values leftWidth 30, itemWidth 7 and itemPadding 1.5,
        // index 3 gives 30 + 3.5 + 1.5 + 10 * 3 = 65.
        point.x = (int) (leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * index);
        // Out-of-range values are pinned to the chart edges: 250 becomes 210 and is drawn on the
        // top gridline, and -5 becomes 0 and is drawn on the baseline at height - bottomHeight.
        if (value > 210) {
            value = 210;
        } else if (value < 0) {
            value = 0;
        }
        point.y = (int) (topHeight + buoysHeigh + (210 - value) * itemHeight);
        return point;
    }

    /**
     * 初始化视图
     */
    private void init(Context context, AttributeSet attrs) {
        //获取自定义控件可设置的样式类型
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HrvWeekView);
        // Colors are read by position from the HrvWeekView attribute array, so each index has to
        // match that styleable's order. A missing attribute falls back to white.
        textColor = array.getColor(4, getResources().getColor(R.color.white));
        lineColor = array.getColor(2, getResources().getColor(R.color.white));
        valueColor = array.getColor(7, getResources().getColor(R.color.white));
        avgColor = array.getColor(0, getResources().getColor(R.color.white));
        pointColor = array.getColor(3, getResources().getColor(R.color.white));
        emptyColor = array.getColor(1, getResources().getColor(R.color.white));
        thumbColor = array.getColor(5, getResources().getColor(R.color.white));
        thumbBgColor = array.getColor(6, getResources().getColor(R.color.white));
        array.recycle();
        topHeight = DensityUtil.dip2px(context, 5);
        leftWidth = DensityUtil.dip2px(context, 30);
        bottomHeight = DensityUtil.dip2px(context, 20);
        buoysHeigh = DensityUtil.dip2px(context, 34);

        final TypedValue value = new TypedValue();
        buoysWidth = DensityUtil.dip2px(context, 130);
        itemWidth = DensityUtil.dip2px(context, 7);
        // The dot radius is half the column width, so a dot is as wide as its column.
        radius = itemWidth / 2;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.4f));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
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
        // A single runnable instance is kept so that release can cancel it with removeCallbacks.
        runnable = new MyRunnable(this);
    }

    /**
     * 自定义布局绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //y轴 210 100 0
        canvas.drawText("210",
                leftWidth - textPaint.measureText("210") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + DensityUtil.dip2px(context, 4),
                textPaint);
        // The top gridline is at value 210. The 100 line lies 110 units below it, because y grows
        // by itemHeight for each unit under 210.
        canvas.drawLine(leftWidth, topHeight + buoysHeigh,
                width, topHeight + buoysHeigh, linePaint);

        canvas.drawText("100",
                leftWidth - textPaint.measureText("100") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + itemHeight * 110 + DensityUtil.dip2px(context, 4),
                textPaint);
        canvas.drawLine(leftWidth, topHeight + buoysHeigh + itemHeight * 110,
                width, topHeight + buoysHeigh + itemHeight * 110, linePaint);

        canvas.drawText("0",
                leftWidth - textPaint.measureText("0") - DensityUtil.dip2px(context, 5),
                height - bottomHeight + DensityUtil.dip2px(context, 4),
                textPaint);
        canvas.drawLine(leftWidth, height - bottomHeight,
                width, height - bottomHeight, linePaint);

        //时间轴
        canvas.drawText(DateUtil.getMonthDay(beginDate, 0),
                leftWidth,
                height - bottomHeight + DensityUtil.dip2px(context, 18),
                textPaint);

        // The middle date label is centred on column centerDay, using the text width measured with
        // the same paint.
        int centerDay = defaultDays / 2;
        final String centerText = DateUtil.getMonthDay(beginDate, centerDay - 1);
        canvas.drawText(centerText,
                leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * centerDay - textPaint.measureText(centerText) / 2,
                height - DensityUtil.dip2px(context, 2),
                textPaint);

        final String rightText = DateUtil.getMonthDay(beginDate, defaultDays - 1);
        // The last date is right-aligned to the view's edge, not to its column.
        canvas.drawText(rightText,
                width - textPaint.measureText(rightText),
                height - bottomHeight + DensityUtil.dip2px(context, 18),
                textPaint);

        if (hrvs != null && hrvs.size() > 0) {
            // No more than defaultDays entries are drawn, so entry i always has a column i on the
            // axis.
            int len = hrvs.size() <= defaultDays ? hrvs.size() : defaultDays;
            //绘制所有数据
            for (int index = 0; index < len; index++) {
                final HrvStatisticsBean bean = hrvs.get(index);
                if (bean.getAvgHrv() > 0) {
                    //绘制数据
                    List<Integer> avgs = bean.getHrvs();
                    for (Integer value : avgs) {
                        final Point point = getPoint(index, value);
                        //绘制实心圆
                        canvas.drawCircle(point.x, point.y, radius, valuePaint);
                    }
                }
            }

            // Holds the last day with a positive average. Days at or below zero are skipped, so
            // the average line bridges over them.
            Point prePoint = null;
            //绘制平均点
            for (int index = 0; index < len; index++) {
                final HrvStatisticsBean bean = hrvs.get(index);
                final int avgHrv = bean.getAvgHrv();
                if (avgHrv > 0) {
                    final Point point = getPoint(index, avgHrv);
                    if (prePoint != null) {
                        //绘制连接线
                        canvas.drawLine(point.x, point.y,
                                prePoint.x, prePoint.y,
                                avgPaint);
                        // The previous point's circles are drawn again after the connecting line
                        // so that the line does not cover them. The current point is redrawn in
                        // the same way on the next pass.
                        canvas.drawCircle(prePoint.x, prePoint.y, radius, avgPaint);
                        canvas.drawCircle(prePoint.x, prePoint.y, DensityUtil.dip2px(context, 2), pointPaint);
                    }
                    canvas.drawCircle(point.x, point.y, radius, avgPaint);
                    canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 2), pointPaint);
                    prePoint = point;
                }
            }
            //绘制浮标数据
            if (buoysIndex != -1 && buoysIndex < hrvs.size()) {
                //指示器圆形图标

                final HrvStatisticsBean buoys = hrvs.get(buoysIndex);
                // The label shows the day's average, not its single readings.
                final int value = buoys.getAvgHrv();

                canvas.drawCircle((int) (leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex),
                        //一个buoysHeigh横线高度+浮标按比例在图中的近似点
                        (int) (buoysHeigh + topHeight + (210 - value) * itemHeight),
                        DensityUtil.dip2px(context, 1),
                        thumbBgPaint);
                //浮标指示长线
                canvas.drawLine(leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex,
                        //一个buoysHeigh横线高度
                        buoysHeigh,
                        leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex,
                        topHeight + buoysHeigh + (210 - value) * itemHeight - radius - DensityUtil.dip2px(context, 1),
                        thumbBgPaint);
                // The indicator is split into two segments that leave a gap of radius + 1dp above
                // and below the average point, so the point stays visible.
                canvas.drawLine(leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex,
                        //从平均点下方画到底部0坐标
                        (topHeight + buoysHeigh + (210 - value) * itemHeight + radius + DensityUtil.dip2px(context, 1)),
                        leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex,
                        height - bottomHeight,
                        thumbBgPaint);

                //浮标
                float buoysRectCenterX = leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex;
                //判断是否越过浮标的边线
                if (buoysRectCenterX < leftWidth + buoysWidth / 2) {
                    // Keeps the label box inside leftWidth to width. For example, a column centre
                    // 10dp right of leftWidth moves to leftWidth + 65dp, half of the 130dp box.
                    buoysRectCenterX = leftWidth + buoysWidth / 2;
                } else if (buoysRectCenterX > width - buoysWidth / 2) {
                    buoysRectCenterX = width - buoysWidth / 2;
                }
                //绘制圆弧矩形
                RectF thumbBgRect = new RectF(buoysRectCenterX - buoysWidth / 2, 0, buoysRectCenterX + buoysWidth / 2, buoysHeigh);
                // thumbBgPaint fills this box and also draws the indicator lines and the small
                // circle above.
                canvas.drawRoundRect(thumbBgRect, DensityUtil.dip2px(context, 6.7f), DensityUtil.dip2px(context, 6.7f), thumbBgPaint);

                //绘制文字
                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8f));
                // The label's pieces are placed at fixed dp offsets from the box's left edge: the
                // date at 10, a divider at 43.3 and "平均" at 53.3. Each piece after that adds the
                // measured widths of the text before it plus a 3dp gap.
                canvas.drawText(DateUtil.formatMd(buoys.getTime()),
                        buoysRectCenterX - buoysWidth / 2 + DensityUtil.dip2px(context, 10),
                        DensityUtil.dip2px(context, 21),
                        thumbPaint);
                canvas.drawLine(buoysRectCenterX - buoysWidth / 2 + DensityUtil.dip2px(context, 43.3f),
                        DensityUtil.dip2px(context, 10),
                        buoysRectCenterX - buoysWidth / 2 + DensityUtil.dip2px(context, 43.3f),
                        DensityUtil.dip2px(context, 24),
                        thumbPaint);
                //绘制"平均"
                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8f));
                String temps = "平均";
                // Measured while the paint is at 8.8dp, before the size changes, so the later x
                // offsets match the width drawn.
                final float avgWidth = thumbPaint.measureText(temps);
                canvas.drawText(
                        temps,
                        buoysRectCenterX - buoysWidth / 2 + DensityUtil.dip2px(context, 53.3f),
                        DensityUtil.dip2px(context, 22),
                        thumbPaint);
                //绘制hrv值
                thumbPaint.setTextSize(DensityUtil.dip2px(context, 17.6f));
                temps = "" + value;
                // Measured after the switch to 17.6dp, so the unit text after it starts 3dp past
                // the larger number.
                final float hrvWidth = thumbPaint.measureText(temps);
                canvas.drawText(
                        temps,
                        buoysRectCenterX - buoysWidth / 2 + avgWidth + DensityUtil.dip2px(context, 56.3f),
                        DensityUtil.dip2px(context, 23),
                        thumbPaint);
                //绘制"毫秒"
                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8f));
                temps = "毫秒";
                canvas.drawText(
                        temps,
                        buoysRectCenterX - buoysWidth / 2 + avgWidth + hrvWidth + DensityUtil.dip2px(context, 59.3f),
                        DensityUtil.dip2px(context, 22),
                        thumbPaint);
            }
        } else {
            // The no-data text is centred horizontally, with its baseline 7dp under the 100
            // gridline.
            final String emptyText = getResources().getString(R.string.empty_no_data);
            canvas.drawText(emptyText,
                    width / 2 - emptyPaint.measureText(emptyText) / 2,
                    topHeight + buoysHeigh + itemHeight * 110 + DensityUtil.dip2px(context, 7),
                    emptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // The size from the measure spec is used whatever its mode, so the view needs an exact or
        // bounded size from its parent.
        setMeasuredDimension((int) width, (int) height);
        // Splits the width left after the axis and the dots into 2 * defaultDays equal gaps. For
        // example, width 330, leftWidth 30, 30 days and itemWidth 7 give (330 - 30 - 210) / 60 =
        // 1.5 per side.
        itemPadding = (width - leftWidth - defaultDays * itemWidth) / (defaultDays * 2);
        // Pixels per HRV unit. A height of 300 minus 34 + 5 + 20 leaves 241, so each unit is about
        // 1.15px.
        itemHeight = (height - buoysHeigh - topHeight - bottomHeight) / 210;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float currentX;
        int index;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchFlag = true;
                currentX = event.getX();
                if (currentX < leftWidth) {
                    currentX = leftWidth;
                } else if (currentX > width) {
                    currentX = width;
                }
                // This inverts the column spacing by integer division: x = 65 with the numbers
                // above gives 35 / 10 = 3. At the right edge the result equals defaultDays, so the
                // size check below is what keeps the lookup inside the list.
                index = (int) ((currentX - leftWidth) / (itemWidth + itemPadding * 2));
                if (hrvs != null && hrvs.size() > 0 && index != buoysIndex && index < hrvs.size()) {
                    final HrvStatisticsBean bean = hrvs.get(index);
                    // Only a day with a positive average can be selected. buoysIndex is set now,
                    // but nothing is redrawn until checkMove turns on drag mode.
                    if (bean != null && bean.getAvgHrv() > 0) {
                        buoysIndex = index;
                        //延迟检查是否处于按住状态
                        postDelayed(runnable, 500);
                    }
                }
                super.onTouchEvent(event);
                // Returning true on down is what delivers the following move and up events to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                if (currentX < leftWidth) {
                    currentX = leftWidth;
                } else if (currentX > width) {
                    currentX = width;
                }

                index = (int) ((currentX - leftWidth) / (itemWidth + itemPadding * 2));

                if (index != buoysIndex) {
                    // In drag mode, moving to another column moves the label and takes over the
                    // gesture from the parent.
                    if (flag) {
                        //拦截滑动事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (hrvs != null && hrvs.size() > 0 && index != buoysIndex && index < hrvs.size()) {
                            final HrvStatisticsBean bean = hrvs.get(index);
                            if (bean != null && bean.getAvgHrv() > 0) {
                                buoysIndex = index;
                                invalidate();
                            }
                        }
                        return true;
                    }
                    //不拦截滑动事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Before the long press ends, leaving the first column cancels it. touchFlag
                    // becomes false, so dismissBuoys clears the selection and the pending
                    // checkMove does nothing.
                    touchFlag = flag;
                    dismissBuoys();
                } else {
                    if (flag) {
                        //拦截滑动事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            // Runs for every action other than down and move, which includes up and cancel. It
            // stops the pending check, ends drag mode and hides the label.
            default:
                removeCallbacks(runnable);
                //不拦截滑动事件
                getParent().requestDisallowInterceptTouchEvent(false);
                flag = false;
                // Cleared before dismissBuoys because that method resets buoysIndex only when
                // touchFlag is false.
                touchFlag = false;
                dismissBuoys();
        }
        // When move events are not in drag mode, they fall through here to the default View
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * 实时更新平均点颜色
     */
    public void setAvgColor(int avgColor) {
        this.avgColor = avgColor;
        avgPaint.setColor(this.avgColor);
        invalidate();
    }

    /**
     * 设置数据
     */
    public void setData(List<HrvStatisticsBean> hrvs, String date) {
        // Entry i is drawn in column i, counted from date; its own getTime is used only for the
        // label text.
        this.hrvs = hrvs;
        if (date != null) {
            this.beginDate = date;
            // The column count follows the month of date. A null date keeps the previous beginDate
            // but resets to 30 columns.
            defaultDays = DateUtil.getDayCountOfMonth(date);
        } else {
            defaultDays = 30;
        }
        // Recomputed here because the day count changes the column spacing; it uses the width
        // stored by the last onMeasure.
        itemPadding = (width - leftWidth - defaultDays * itemWidth) / (defaultDays * 2);
        // Clears any label, because its index may not exist in the new list.
        this.buoysIndex = -1;
        invalidate();
    }

    /**
     * 实时设置空数据时的文字颜色
     */
    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(this.emptyColor);
        invalidate();
    }

    /**
     * 实时更新线条颜色
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(this.lineColor);
        invalidate();
    }

    /**
     * 实时更新平均点内部点的颜色
     */
    public void setPointColor(int pointColor) {
        // pointPaint fills the 2dp inner dot of each average point.
        this.pointColor = pointColor;
        this.pointPaint.setColor(this.pointColor);
        invalidate();
    }

    /**
     * 实时更新文字颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(this.textColor);
        invalidate();
    }

    /**
     * 实时设置浮标文字背景颜色
     */
    public void setThumbBgColor(int thumbBgColor) {
        // Besides the label box, this color is used for the indicator lines and for the small
        // circle at the selected average.
        this.thumbBgColor = thumbBgColor;
        thumbBgPaint.setColor(this.thumbBgColor);
        invalidate();
    }

    /**
     * 实时设置浮标文字字体颜色
     */
    public void setThumbColor(int thumbColor) {
        // Only the color is kept; onDraw sets the text size again for each piece of the label.
        this.thumbColor = thumbColor;
        this.thumbPaint.setColor(this.thumbColor);
        invalidate();
    }

    /**
     * 实时设置数据点颜色
     */
    public void setValueColor(int valueColor) {
        // Used only for the individual reading dots, not for the average points.
        this.valueColor = valueColor;
        valuePaint.setColor(this.valueColor);
        invalidate();
    }

    private static class MyRunnable implements Runnable {

        /**
         * A weak reference, so a posted but not yet run callback does not keep the view reachable.
         * If the view has been collected, run does nothing.
         */
        private final WeakReference<HrvMonthView> reference;

        MyRunnable(HrvMonthView view) {
            this.reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            HrvMonthView view = reference.get();
            if (view != null) {
                view.checkMove();
            }
        }
    }
}
