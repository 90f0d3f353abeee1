/*
 * Draws a month of heart-rate readings as a chart: each day's individual rates as dots in its own
 * column, a line joining the daily averages, three labelled horizontal guides at the top, middle
 * and bottom of the range, and three date labels along the bottom. setData supplies the days, the
 * month start and the value range, while onMeasure and setData both derive the column padding and
 * the pixels per rate unit that getPoint and onDraw use to place everything. A press on a column
 * posts a 500 ms MyRunnable. If the finger is still down when it runs, checkMove turns on drag
 * mode, the parent stops intercepting, and a marker with that day's highest, lowest and average
 * follows the finger across selectable columns until the gesture ends.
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
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.AvgRateBean;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class RateMonthView extends View {

    /**
     * Kept for the dip conversions done while drawing. It is assigned after init runs, so init
     * works only from its own parameter.
     */
    private final Context context;

    /**
     * Colors are read from XML in init and can be replaced by the setters, each of which also
     * updates the paired Paint on the next line.
     */
    private int textColor, lineColor, valueColor, avgColor, pointColor, emptyColor, thumbColor, thumbBgColor;
    private Paint textPaint, linePaint, valuePaint, avgPaint, pointPaint, emptyPaint, thumbPaint, thumbBgPaint;

    /**
     * All in pixels. width and height come from onMeasure, and itemPadding and itemHeight are
     * derived from them in both onMeasure and setData. buoysHeigh is the strip at the top reserved
     * for the marker box, so the chart proper starts at topHeight + buoysHeigh.
     */
    private float width, height, itemHeight, itemWidth, itemPadding, topHeight, leftWidth, bottomHeight, buoysHeigh, buoysWidth, radius;
    /**
     * One entry per day, indexed by column; the list is held as passed to setData, not copied.
     */
    private List<AvgRateBean> arbs;

    private String beginDate = "2017-08-01";
    /**
     * Number of day columns; setData sets it to the month's day count, or 30 when no start date is
     * given.
     */
    private int defaultDays = 30;

    /**
     * Column of the selected day, or -1 when no marker is selected.
     */
    private int buoysIndex = -1;
    /**
     * Top and bottom of the value axis; rates outside this range are drawn at the nearest edge.
     */
    private int max = 120;
    private int min = 40;
    private MyRunnable runnable;
    /**
     * touchFlag marks a press in progress; flag turns on drag mode once the press has been held
     * 500 ms.
     */
    private boolean touchFlag;
    private boolean flag;

    public RateMonthView(Context context) {
        this(context, null, 0);
    }

    public RateMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        this.context = context;
    }

    /**
     * 检查当前是否仍在触摸
     * 是：flag=true(父布局不再拦截事件)，重绘
     */
    private void checkMove() {
        if (touchFlag) {
            // Drag mode stays on until the final branch of onTouchEvent clears it at the end of
            // the gesture.
            flag = true;
            invalidate();
        }
    }

    /**
     * 不在触摸且浮标显示时，隐藏浮标，buoysIndex=-1，并重绘
     */
    private void dismissBuoys() {
        if (!touchFlag && buoysIndex != -1) {
            buoysIndex = -1;
            invalidate();
        }
        // touchFlag is cleared even when nothing was hidden, so a later checkMove does nothing.
        touchFlag = false;
    }

    /**
     * Maps a day index and a rate to pixel coordinates. Columns are itemWidth + 2 * itemPadding
     * wide and x is the column centre: with leftWidth 30, itemWidth 7 and itemPadding 1.5, column
     * 2 is at 30 + 3.5 + 1.5 + 10 * 2 = 55. With max 120, min 40 and itemHeight 2, a rate of 150
     * lands on the top guide and 30 on the bottom guide, 160 px lower.
     */
    private Point getPoint(int index, int rate) {
        Point point = new Point();

        point.x = (int) (leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * index);

        int number;
        // Clamp: above max becomes max, below min becomes min, otherwise the rate is kept.
        if (rate <= max) {
            number = rate;
            if (rate >= min) {
                number = rate;
            } else {
                number = min;

            }
        } else {
            number = max;
        }

        // Higher rates get smaller y, and max sits on the top guide at topHeight + buoysHeigh.
        point.y = (int) (topHeight + buoysHeigh + (max - number) * itemHeight);
        return point;
    }

    private void init(Context context, AttributeSet attrs) {
        // Colors are read by position from the HrvWeekView attribute set; each falls back to white
        // except the empty-state color.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HrvWeekView);

        textColor = ta.getColor(4, getResources().getColor(R.color.white));
        lineColor = ta.getColor(2, getResources().getColor(R.color.white));
        valueColor = ta.getColor(7, getResources().getColor(R.color.white));
        avgColor = ta.getColor(0, getResources().getColor(R.color.white));
        pointColor = ta.getColor(3, getResources().getColor(R.color.white));
        emptyColor = ta.getColor(1, getResources().getColor(R.color.colorTxt99));
        thumbColor = ta.getColor(5, getResources().getColor(R.color.white));
        thumbBgColor = ta.getColor(6, getResources().getColor(R.color.white));
        ta.recycle();

        // Fixed margins: topHeight above the chart, leftWidth for the axis numbers, bottomHeight
        // for the date labels.
        topHeight = DensityUtil.dip2px(context, 5F);
        leftWidth = DensityUtil.dip2px(context, 30f);

        bottomHeight = DensityUtil.dip2px(context, 20F);

        // Size of the marker box drawn in the top strip when a day is selected.
        buoysHeigh = DensityUtil.dip2px(context, 34F);

        TypedValue typedValue = new TypedValue();
        buoysWidth = DensityUtil.dip2px(context, 180F);

        // Reading dots and average markers have a diameter of one column's itemWidth.
        itemWidth = DensityUtil.dip2px(context, 7F);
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
        // The stroke width sets the thickness of the line joining the daily averages.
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
        thumbBgPaint.setStrokeWidth((float) DensityUtil.dip2px(context, 1f));

        // Created once so the same instance can be posted on press and removed at the end of the
        // gesture.
        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Top guide and its max label. The label is right-aligned 5 dp left of the chart and
        // shifted 4 dp down to sit against the line.
        canvas.drawText(max + "", leftWidth - textPaint.measureText(max + "") - DensityUtil.dip2px(context, 5), topHeight + buoysHeigh + DensityUtil.dip2px(context, 4), textPaint);
        canvas.drawLine(leftWidth, topHeight + buoysHeigh, width, topHeight + buoysHeigh, linePaint);

        canvas.drawText(min + "", leftWidth - textPaint.measureText(min + "") - DensityUtil.dip2px(context, 5), height - bottomHeight + DensityUtil.dip2px(context, 4), textPaint);
        canvas.drawLine(leftWidth, height - bottomHeight, width, this.height - bottomHeight, linePaint);

        // The middle guide uses integer (max + min) / 2, so 120 and 40 give 80, placed 40 units
        // below the top.
        canvas.drawText((max + min) / 2 + "", leftWidth - textPaint.measureText((max + min) / 2 + "") - DensityUtil.dip2px(context, 5), topHeight + buoysHeigh + itemHeight * (max - (max + min) / 2) + DensityUtil.dip2px(context, 4), textPaint);
        canvas.drawLine(leftWidth, topHeight + buoysHeigh + itemHeight * (max - (max + min) / 2), width, this.topHeight + buoysHeigh + itemHeight * (max - (min + max) / 2), linePaint);

        // Date labels use offsets 0, defaultDays / 2 and defaultDays - 1. The first is
        // left-aligned at the chart edge, the middle one is centred under its column and drawn
        // lower, and the last is right-aligned to the view's edge. For a 31-day month the offsets
        // are 0, 15 and 30.
        canvas.drawText(DateUtil.getMonthDay(beginDate, 0), leftWidth, height - bottomHeight + DensityUtil.dip2px(context, 18), textPaint);
        String mCenterRightLabel = DateUtil.getMonthDay(beginDate, defaultDays / 2);
        canvas.drawText(mCenterRightLabel, leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * (defaultDays / 2) - textPaint.measureText(mCenterRightLabel) / 2, height - DensityUtil.dip2px(context, 2), textPaint);
        String mRightLabel = DateUtil.getMonthDay(beginDate, defaultDays - 1);
        canvas.drawText(mRightLabel, this.width - textPaint.measureText(mRightLabel), height - bottomHeight + DensityUtil.dip2px(context, 18), textPaint);

        if (arbs != null && arbs.size() > 0) {
            // Entries beyond the month's column count are not drawn.
            int loop = arbs.size() <= defaultDays ? arbs.size() : defaultDays;

            for (int i = 0; i < loop; i++) {
                AvgRateBean arb = arbs.get(i);
                int avg = (int) arb.getAvgRate();

                // Days whose truncated average is not above min are skipped, leaving their column
                // empty.
                if (avg > 0 && avg > min) {
                    List<Integer> rates = arb.getRates();
                    if (rates != null) {
                        // Each individual reading becomes a dot, and out-of-range readings are
                        // pinned to the edge by getPoint.
                        for (int rate : rates) {
                            Point point = getPoint(i, rate);
                            canvas.drawCircle(point.x, point.y, radius, valuePaint);
                        }
                    }
                }
            }

            //avg line
            Point lastPoint = null;
            // Second pass, so the average line and its markers are painted over all reading dots.
            for (int i = 0; i < loop; i++) {
                AvgRateBean arb = arbs.get(i);
                int avg = (int) arb.getAvgRate();

                if (avg > 0 && avg > min) {
                    Point point = getPoint(i, avg);
                    // Connects to the previous drawn day, so a segment bridges any skipped days
                    // between them.
                    if (null != lastPoint) {
                        canvas.drawLine(point.x, point.y, lastPoint.x, lastPoint.y, avgPaint);
                        // The previous marker is painted again because the new segment was just
                        // drawn over it.
                        canvas.drawCircle(lastPoint.x, lastPoint.y, radius, avgPaint);
                        canvas.drawCircle(lastPoint.x, lastPoint.y, DensityUtil.dip2px(context, 2), pointPaint);
                    }
                    canvas.drawCircle(point.x, point.y, radius, avgPaint);
                    canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 2), pointPaint);
                    lastPoint = point;
                }
            }

            // Draws the marker only when a day is selected and its index is within the current
            // list.
            if (buoysIndex != -1 && buoysIndex < arbs.size()) {
                AvgRateBean arb = arbs.get(buoysIndex);
                int avg = (int) arb.getAvgRate();
                // The marker dot sits at the clamped average, on the average line.
                int markerRate = Math.max(min, Math.min(max, avg));

                int xIndex = (int) (leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex);
                int yIndex = (int) (buoysHeigh + topHeight + (max - markerRate) * itemHeight);
                // A thin vertical line runs from the box bottom to just above this dot and from
                // just below it to the bottom guide, leaving a gap of radius + 1 dp around the
                // average marker.
                canvas.drawCircle(xIndex, yIndex, DensityUtil.dip2px(context, 1), thumbBgPaint);

                //up
                canvas.drawLine(leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex, buoysHeigh, leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex, topHeight + buoysHeigh + (max - markerRate) * itemHeight - radius - DensityUtil.dip2px(context, 1), thumbBgPaint);

                //down
                canvas.drawLine(leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex, topHeight + buoysHeigh + (max - markerRate) * itemHeight + radius + DensityUtil.dip2px(context, 1), leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex, height - bottomHeight, thumbBgPaint);

                //draw rect bg
                float limitX = leftWidth + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * buoysIndex;
                // The box is centred on the column but shifted to stay between leftWidth and
                // width. With leftWidth 30 and a box 180 px wide, a column at x 35 moves to 120,
                // so the box spans 30 to 210.
                if (limitX < leftWidth + buoysWidth / 2) {
                    limitX = leftWidth + buoysWidth / 2;
                } else if (limitX > width - buoysWidth / 2) {
                    limitX = width - buoysWidth / 2;
                }
                canvas.drawRoundRect(new RectF(limitX - buoysWidth / 2, 0, limitX + buoysWidth / 2, buoysHeigh), DensityUtil.dip2px(context, 6.7f), DensityUtil.dip2px(context, 6.7f), thumbBgPaint);


                // Text size is set before every draw because this Paint is shared by the small
                // labels and the large values.
                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                // The day's date comes first, then a divider, then label-value pairs for highest,
                // lowest and average at fixed offsets from the box's left edge.
                canvas.drawText(DateUtil.formatMd(DateUtil.getDate(arb.getDate())), limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 21F), thumbPaint);

                canvas.drawLine(limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 43.3f), DensityUtil.dip2px(context, 10F), limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 43.3F), DensityUtil.dip2px(context, 24F), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                canvas.drawText("最高", limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 53.3f), DensityUtil.dip2px(context, 12F), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.dip2px(context, 17.6F));
                // This local max, and the local min below, shadow the axis range fields for the
                // rest of the block. Both come from the day's bean and show -- when not positive.
                int max = arb.getMaxRate();
                canvas.drawText((max > 0 ? max + "" : "--"), limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 52.3F), DensityUtil.dip2px(context, 30F), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                canvas.drawText("最低", limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 91.3F), DensityUtil.dip2px(context, 12F), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.dip2px(context, 17.6F));
                int min = arb.getMinRate();
                canvas.drawText((min > 0 ? min + "" : "--"), limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 90.3f), DensityUtil.dip2px(context, 30F), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                canvas.drawText("平均", limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 129.3F), DensityUtil.dip2px(context, 12F), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.dip2px(context, 17.6F));
                // The average text is measured so the per-minute unit is placed right after it,
                // whatever its digit count.
                float width3 = thumbPaint.measureText(avg + "");
                canvas.drawText(avg + "", limitX - buoysWidth / 2 + DensityUtil.dip2px(context, 128.3F), DensityUtil.dip2px(context, 30F), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                canvas.drawText("次/分", limitX - buoysWidth / 2 + width3 + DensityUtil.dip2px(context, 131.3F), DensityUtil.dip2px(context, 30F), thumbPaint);
            }
        } else {
            // Empty state: the no-data text is centred horizontally and placed halfway down the
            // value band.
            String noData = context.getResources().getString(R.string.empty_no_data);
            canvas.drawText(noData, width / 2 - emptyPaint.measureText(noData) / 2, topHeight + buoysHeigh + itemHeight * (max - min) / 2 + DensityUtil.dip2px(context, 7F), emptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes directly in every mode, so a wrap_content view takes the full size
        // its parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // Splits the width right of leftWidth into defaultDays equal columns, each holding
        // itemWidth plus itemPadding on either side. With width 330, leftWidth 30, itemWidth 7 and
        // 30 days, itemPadding is (330 - 30 - 210) / 60 = 1.5, giving a 10 px step.
        itemPadding = (width - leftWidth - itemWidth * defaultDays) / (defaultDays * 2);
        // Pixels per rate unit over the band between the marker strip and the date labels; this
        // needs max greater than min.
        itemHeight = (height - buoysHeigh - topHeight - bottomHeight) / (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press selects the column under the finger but does not redraw. The redraw that shows
        // the marker comes from the runnable posted 500 ms later, and only if the press is still
        // held.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchFlag = true;
            float x = event.getX();
            // x is clamped to the chart area so the index is never negative. With a 10 px step and
            // leftWidth 30, x 57 gives column 2.
            if (x < leftWidth) {
                x = leftWidth;
            } else if (x > width) {
                x = width;
            }

            int index = (int) ((x - leftWidth) / (itemWidth + itemPadding * 2));
            if (arbs != null && arbs.size() > 0 && index != buoysIndex && index < arbs.size()) {
                AvgRateBean arb = arbs.get(index);
                // Days whose average is not above min cannot be selected.
                if (arb != null && arb.getAvgRate() > min) {
                    buoysIndex = index;
                    postDelayed(runnable, 500L);
                }
            }

            // Later move and up events reach this view only if this returns true, so the press is
            // claimed even when the view is not clickable.
            super.onTouchEvent(event);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            if (x < leftWidth) {
                x = leftWidth;
            } else if (x > width) {
                x = width;
            }

            int tem = (int) ((x - leftWidth) / (itemWidth + itemPadding * 2));

            if (tem != buoysIndex) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (arbs != null && arbs.size() > 0 && tem != buoysIndex && tem < arbs.size()) {
                        AvgRateBean arb = arbs.get(tem);
                        if (arb != null && arb.getAvgRate() > min) {
                            buoysIndex = tem;
                            invalidate();
                        }
                    }
                    return true;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // flag is false here, so this clears touchFlag and lets dismissBuoys hide the
                    // marker.
                    touchFlag = flag;
                    dismissBuoys();
                    return super.onTouchEvent(event);
                }
            } else {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                } else {
                    return super.onTouchEvent(event);
                }
            }

        } else {
            // Any other action, such as up or cancel, ends the gesture. The pending hold check is
            // dropped, drag mode and touch state are reset, and the marker is hidden.
            removeCallbacks(runnable);
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag = false;
            dismissBuoys();
            return super.onTouchEvent(event);
        }
    }

    /**
     * Each color setter updates both the stored color and its Paint, then redraws.
     */
    public void setAvgColor(int avgColor) {
        this.avgColor = avgColor;
        avgPaint.setColor(avgColor);
        invalidate();
    }

    /**
     * Replaces the data and range, recomputes the derived sizes and clears any selection. A null
     * beginDate keeps the previous start date but sets 30 columns. Before the first measure, width
     * and height are still 0, and onMeasure recomputes itemPadding and itemHeight later.
     */
    public void setData(List<AvgRateBean> arbs, String beginDate, int max, int min) {
        this.arbs = arbs;
        if (beginDate != null) {
            this.beginDate = beginDate;
            this.defaultDays = DateUtil.getDayCountOfMonth(beginDate);
        } else {
            this.defaultDays = 30;
        }
        itemPadding = (width - leftWidth - itemWidth * defaultDays) / (defaultDays * 2);

        this.max = max;
        this.min = min;
        itemHeight = (height - buoysHeigh - topHeight - bottomHeight) / (max - min);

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
     * Posted on press. It holds the view weakly and calls checkMove only if the view is still
     * reachable.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<RateMonthView> reference;

        MyRunnable(RateMonthView reference) {
            this.reference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            RateMonthView rv = reference.get();
            if (null != rv) {
                rv.checkMove();
            }
        }
    }
}
