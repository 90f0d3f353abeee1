/*
 * Draws a one-week chart of per-day rate values and lets the user press and drag to inspect a day.
 * onMeasure and setData derive a horizontal column pitch and a vertical pixels-per-unit scale, and
 * onDraw and getPoint use these to place everything. onDraw draws grid lines at max, the midpoint
 * and min, and day labels. It then draws, for up to seven entries, dots for each individual rate
 * and a polyline through the daily averages. For the selected day it adds a bubble with that day's
 * maximum, minimum and average. A press arms a delayed MyRunnable; if the finger is still down
 * when it fires, checkMove turns on drag mode so that moves across columns change the selection.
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

public class RateWeekView extends View {

    /**
     * Entries by day offset from beginDate; index i is drawn in column i, and only the first seven
     * are drawn.
     */
    private List<AvgRateBean> arbs;

    private Context context;
    private int avgColor;
    private float bottomHeight;
    /**
     * Selected column, or -1 when no bubble is shown.
     */
    private int buoysIndex = -1;
    /**
     * Height of the band above the plot reserved for the bubble; every plot y coordinate is offset
     * by topHeight plus this.
     */
    private float buoysHeigh;
    private float buoysWidth;
    private int emptyColor;
    private float height;
    /**
     * Pixels per rate unit, so a value v sits (max - v) * itemHeight below the top grid line.
     */
    private float itemHeight;
    /**
     * Horizontal gap on each side of a column, so one column spans itemWidth + 2 * itemPadding.
     */
    private float itemPadding;
    private float itemWidth;
    private float leftWidth;
    private int lineColor;
    /**
     * Drag-selection mode, set by checkMove once a press has lasted 500 ms; while it is set, moves
     * change the selected column.
     */
    private boolean flag;
    private float radius;
    private int textColor;
    private int thumbBgColor;
    private int thumbColor;
    private float topHeight;
    private int valueColor;
    private int pointColor;
    private float width;

    private Paint avgPaint;
    private Paint emptyPaint;
    private Paint linePaint;
    private Paint pointPaint;
    private Paint textPaint;
    private Paint thumbBgPaint;
    private Paint thumbPaint;
    private Paint valuePaint;

    /**
     * True while a finger is down; checkMove and dismissBuoys use it to tell whether the press is
     * still going on.
     */
    private boolean touchFlag;
    private String beginDate = "2017-08-01";
    /**
     * Value range of the vertical axis; values outside it are clamped to the top or bottom line.
     */
    private int max = 120, min = 40;
    /**
     * A single instance is kept so that removeCallbacks in onTouchEvent cancels exactly the
     * runnable posted on press.
     */
    private MyRunnable runnable;

    public RateWeekView(Context context) {
        this(context, null);
    }

    public RateWeekView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RateWeekView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // init uses its context parameter because the context field is assigned only after it
        // returns; onDraw reads the field.
        this.init(context, attributeSet);
        this.context = context;
    }

    /**
     * Runs 500 ms after a press; it enables drag mode and redraws so the chosen bubble appears,
     * but only if the finger has not lifted or been released by a column change in the meantime.
     */
    private void checkMove(){
        if(touchFlag){
            flag = true;
            invalidate();
        }
    }

    /**
     * Hides the bubble only when no press is active, then always clears touchFlag so that a later
     * delayed checkMove does nothing.
     */
    private void dismissBuoys() {
        if (!touchFlag && buoysIndex != -1) {
            buoysIndex = -1;
            invalidate();
        }
        touchFlag = false;
    }

    /**
     * Column centre is the left margin plus one padding and half a bar, plus day full columns;
     * e.g. leftWidth 30, itemWidth 7, itemPadding 16.5 and day 2 give 30 + 3.5 + 16.5 + 2 * 30 =
     * 110.
     */
    private Point getPoint(int day, int avgRate){
        Point point = new Point();
        point.x = (int) (leftWidth + (itemWidth / 2 + itemPadding) + (itemWidth + 2 * itemPadding) * day);
        // Clamping keeps out-of-range values on the top or bottom grid line instead of drawing
        // them outside the plot.
        if(avgRate > max){
            avgRate = max;
        }else if(avgRate < min){
            avgRate = min;
        }
        // With max 120, min 40 and itemHeight 2, a value of 80 lands 80 px below the top line, and
        // anything at 120 or above sits on it.
        point.y = (int) (topHeight + buoysHeigh + (max - avgRate) * itemHeight);
        return point;
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Colours are read by position within the styleable array, and each falls back to a colour
        // resource when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HrvWeekView);
        this.textColor = typedArray.getColor(4, this.getResources().getColor(R.color.white));
        this.lineColor = typedArray.getColor(2, this.getResources().getColor(R.color.white));
        this.valueColor = typedArray.getColor(7, this.getResources().getColor(R.color.white));
        this.avgColor = typedArray.getColor(0, this.getResources().getColor(R.color.white));
        this.pointColor = typedArray.getColor(3, this.getResources().getColor(R.color.white));
        this.emptyColor = typedArray.getColor(1, this.getResources().getColor(R.color.colorTxt99));
        this.thumbColor = typedArray.getColor(5, this.getResources().getColor(R.color.white));
        this.thumbBgColor = typedArray.getColor(6, this.getResources().getColor(R.color.white));
        // The TypedArray must be recycled once read, and it is not touched afterwards.
        typedArray.recycle();

        this.topHeight = DensityUtil.dip2px(context, 5.0F);
        this.leftWidth = DensityUtil.dip2px(context, 30.0F);
        this.bottomHeight = DensityUtil.dip2px(context, 20.0F);
        this.buoysHeigh = DensityUtil.dip2px(context, 34.0F);
        this.buoysWidth = DensityUtil.dip2px(context, 140.0F);
        this.itemWidth = DensityUtil.dip2px(context, 7.0F);
        // Dots use half the bar width as radius so that they fill the column's bar width.
        this.radius= this.itemWidth / 2;

        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(DensityUtil.sp2px(context, 10.4F));

        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(lineColor);
        TypedValue typedValue = new TypedValue();
        this.linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7F));

        this.valuePaint = new Paint();
        this.valuePaint.setAntiAlias(true);
        this.valuePaint.setColor(this.valueColor);
        this.valuePaint.setStyle(Paint.Style.FILL);

        this.avgPaint = new Paint();
        this.avgPaint.setAntiAlias(true);
        this.avgPaint.setColor(avgColor);
        this.avgPaint.setStyle(Paint.Style.FILL);
        this.avgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1.5F));

        this.pointPaint = new Paint();
        this.pointPaint.setAntiAlias(true);
        this.pointPaint.setColor(pointColor);
        this.pointPaint.setStyle(Paint.Style.FILL);

        this.emptyPaint = new Paint();
        this.emptyPaint.setAntiAlias(true);
        this.emptyPaint.setColor(this.emptyColor);
        this.emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1F));

        this.thumbPaint = new Paint();
        this.thumbPaint.setAntiAlias(true);
        this.thumbPaint.setColor(this.thumbColor);

        this.thumbBgPaint = new Paint();
        this.thumbBgPaint.setAntiAlias(true);
        this.thumbBgPaint.setColor(this.thumbBgColor);
        this.thumbBgPaint.setStyle(Paint.Style.FILL);
        this.thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1.0F));

        // The runnable holds the view only weakly, so a pending post does not keep the view
        // reachable.
        this.runnable = new MyRunnable(this);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Axis labels are right-aligned 5 dp left of the plot, and the 4 dp downward offset
        // roughly centres the text baseline on its grid line.
        canvas.drawText(""+max, leftWidth - this.textPaint.measureText(""+max) - DensityUtil.dip2px(context, 5.0F), topHeight + buoysHeigh + DensityUtil.dip2px(context, 4.0F), this.textPaint);
        canvas.drawLine(leftWidth, topHeight + buoysHeigh, width, topHeight + buoysHeigh, this.linePaint);

        canvas.drawText(""+min, leftWidth - this.textPaint.measureText(""+min) - DensityUtil.dip2px(context, 5.0F), height - bottomHeight + DensityUtil.dip2px(context, 4.0F), this.textPaint);
        canvas.drawLine(leftWidth, height - bottomHeight, width, height - bottomHeight, this.linePaint);

        // The midpoint uses integer division, so max 120 and min 40 label and place the middle
        // line at 80, while 121 and 40 give 80 rather than 80.5.
        canvas.drawText(""+(max + min) / 2, leftWidth - this.textPaint.measureText(""+(max + min) / 2) - DensityUtil.dip2px(context, 5.0F), topHeight + buoysHeigh + itemHeight * (max - ((max + min) / 2)) + DensityUtil.dip2px(context, 4.0F), this.textPaint);
        canvas.drawLine(leftWidth, topHeight + buoysHeigh + (max - ((max + min) / 2)) * itemHeight, width, topHeight + buoysHeigh + (max - ((max + min) / 2)) * itemHeight, this.linePaint);

        // Seven labels are always drawn, even when fewer entries exist, each centred under its
        // column.
        for (int i = 0; i < 7; i++) {
            String day = DateUtil.getMonthDay(beginDate, i);
            canvas.drawText(day, leftWidth + itemPadding + itemWidth / 2 + (itemWidth + 2 * itemPadding) * i - this.textPaint.measureText(day) / 2, height - bottomHeight + DensityUtil.dip2px(context, 18.0F), this.textPaint);
        }

        if (arbs != null && arbs.size() > 0) {
            int size;
            // Entries beyond seven have no column and are ignored.
            if(arbs.size() > 7){
                size = 7;
            }else{
                size = arbs.size();
            }
            Point previous = null;
            for(int i = 0; i < size; i++){
                AvgRateBean avgRateBean = arbs.get(i);
                int avgRate = (int)avgRateBean.getAvgRate();
                // Days whose truncated average is at or below min are skipped in both passes, so
                // they get neither rate dots nor an average point.
                if(avgRate <= 0 || avgRate <= min){
                    continue;
                }
                List<Integer> rateList = avgRateBean.getRates();
                if(rateList != null){
                    for(Integer rate : rateList){
                        Point point = getPoint(i, rate);
                        canvas.drawCircle((float)point.x, (float)point.y, this.radius, this.valuePaint);
                    }
                }
            }
            // Averages are drawn in a second pass so the line and its markers sit above the
            // individual rate dots.
            for(int i = 0; i < size; i++){
                AvgRateBean avgRateBean = arbs.get(i);
                int avgRate = (int)avgRateBean.getAvgRate();
                if(avgRate <= 0 || avgRate <= min){
                    continue;
                }
                Point point = getPoint(i, avgRate);
                // A line joins each drawn average to the previous drawn one, so skipped days are
                // bridged rather than breaking the line. The previous marker is redrawn afterwards
                // so the new segment does not cover it.
                if (previous != null) {
                    canvas.drawLine((float)point.x, (float)point.y, (float)previous.x, (float)previous.y, this.avgPaint);
                    canvas.drawCircle((float)previous.x, (float)previous.y, this.radius, this.avgPaint);
                    canvas.drawCircle((float)previous.x, (float)previous.y, DensityUtil.dip2px(context, 2.0F), this.pointPaint);
                }
                canvas.drawCircle((float)point.x, (float)point.y, this.radius, this.avgPaint);
                canvas.drawCircle((float)point.x, (float)point.y, DensityUtil.dip2px(context, 2.0F), this.pointPaint);
                previous = point;
            }

            // Marker lines and the summary bubble for the selected day
            if (buoysIndex != -1 && buoysIndex < arbs.size()) {
                // Marker geometry clamps the average to [min, max] like getPoint does, while the
                // bubble text shows the unclamped truncated average.
                AvgRateBean avgRateBean = arbs.get(buoysIndex);
                int avgRate= (int)avgRateBean.getAvgRate();
                // This local radius, 1 dp, is only for the small marker dot; the gap around the
                // average marker below uses the field this.radius.
                float radius = DensityUtil.dip2px(context, 1.0F);
                int markerRate = Math.max(min, Math.min(max, avgRate));

                canvas.drawCircle((int) (leftWidth + itemWidth / 2 + itemPadding + (itemWidth + 2 * itemPadding) * buoysIndex), (int) (buoysHeigh + topHeight + (max - markerRate) * itemHeight), radius, this.thumbBgPaint);
                // The vertical marker runs from the bubble's bottom edge down to just above the
                // average marker, leaving a gap of the dot radius plus 1 dp. The next line
                // continues from just below the marker to the bottom grid line.
                canvas.drawLine((leftWidth + itemWidth / 2 + itemPadding + (2 * itemPadding + itemWidth) * buoysIndex), buoysHeigh, leftWidth + itemWidth / 2 + itemPadding + (itemWidth + 2 * itemPadding) * buoysIndex, topHeight + buoysHeigh + (max - markerRate) * itemHeight - this.radius - DensityUtil.dip2px(context, 1.0F), this.thumbBgPaint);

                canvas.drawLine(leftWidth + itemWidth / 2 + itemPadding + (itemWidth + 2 * itemPadding) * buoysIndex,
                        topHeight + buoysHeigh + (max - markerRate) * itemHeight + this.radius + DensityUtil.dip2px(context, 1.0F),
                        leftWidth + itemWidth / 2 + itemPadding  + (itemWidth + 2 * itemPadding) * buoysIndex,
                        height - bottomHeight, this.thumbBgPaint);


                // The bubble is centred on the column but shifted to stay between leftWidth and
                // the view's right edge. E.g. buoysWidth 140 and leftWidth 30 pull a first-column
                // centre of 50 to 100, so the bubble spans 30 to 170.
                float x = leftWidth + itemWidth / 2 + itemPadding + (itemWidth + 2 * itemPadding) * buoysIndex;
                if (x < leftWidth + (buoysWidth / 2)) {
                    x = leftWidth + (buoysWidth / 2);
                } else if (x > width  - (buoysWidth / 2)) {
                    x = width - (buoysWidth / 2);
                }

                canvas.drawRoundRect(
                        new RectF(x - (buoysWidth / 2), 0, x + (buoysWidth / 2), buoysHeigh),
                        DensityUtil.dip2px(context, 6.7F), DensityUtil.dip2px(context, 6.7F), thumbBgPaint);


                // One paint serves both label and value text, so its size is switched before each
                // drawText; the order of these calls matters.
                this.thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                canvas.drawText("最高", x - (buoysWidth / 2) + DensityUtil.dip2px(context, 10.0F),
                        DensityUtil.dip2px(context, 12.0F), this.thumbPaint);
                this.thumbPaint.setTextSize(DensityUtil.dip2px(context, 17.6F));
                int maxHRV = avgRateBean.getMaxRate();
                // A maximum of zero or below is shown as "--" instead of a number.
                canvas.drawText("" + (maxHRV > 0 ? maxHRV : "--"), x  - (buoysWidth / 2) + DensityUtil.dip2px(context, 9.0F),
                        DensityUtil.dip2px(context, 30.0F), this.thumbPaint);

                this.thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                canvas.drawText("最低", x  - (buoysWidth / 2) + DensityUtil.dip2px(context, 48.0F),
                        DensityUtil.dip2px(context, 12.0F), this.thumbPaint);
                this.thumbPaint.setTextSize(DensityUtil.dip2px(context, 17.6F));
                int minHRV = avgRateBean.getMinRate();
                canvas.drawText("" + (minHRV > 0 ? minHRV : "--"), x  - (buoysWidth / 2) + DensityUtil.dip2px(context, 47.0F),
                        DensityUtil.dip2px(context, 30.0F), this.thumbPaint);

                this.thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                canvas.drawText("平均", x  - (buoysWidth / 2) + DensityUtil.dip2px(context, 86.0F),
                        DensityUtil.dip2px(context, 12.0F), this.thumbPaint);
                this.thumbPaint.setTextSize(DensityUtil.dip2px(context, 17.6F));
                // This local width, the measured width of the average text, shadows the view width
                // and places the unit label just after the number.
                float width = this.thumbPaint.measureText("" + avgRate);
                canvas.drawText("" + avgRate, x  - (buoysWidth / 2) + DensityUtil.dip2px(context, 85.0F),
                        DensityUtil.dip2px(context, 30.0F), this.thumbPaint);

                this.thumbPaint.setTextSize(DensityUtil.dip2px(context, 8.8F));
                canvas.drawText("次/分", x  - (buoysWidth / 2) + width + DensityUtil.dip2px(context, 88.0F),
                        DensityUtil.dip2px(context, 30.0F), this.thumbPaint);
            }
        }else{
            String emptyDes = context.getResources().getString(R.string.empty_no_data);
            // Without data, the message is centred horizontally and placed at the middle of the
            // plot, computed as (max - min) / 2 in integer units.
            canvas.drawText(emptyDes, width / 2 - this.emptyPaint.measureText(emptyDes) / 2, topHeight + buoysHeigh + (max - min) / 2 * itemHeight + DensityUtil.dip2px(context, 7.0F), this.emptyPaint);
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.width = (float) MeasureSpec.getSize(widthMeasureSpec);
        this.height = (float) MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension((int) this.width, (int) this.height);
        // Seven columns each have padding on both sides, hence 14 paddings; e.g. width 310,
        // leftWidth 30 and itemWidth 7 give (310 - 30 - 49) / 14 = 16.5.
        this.itemPadding = (this.width - this.leftWidth - this.itemWidth * 7) / 14;
        // The plot height excludes the bubble band and the top and bottom margins; e.g. 225 - 34 -
        // 5 - 20 = 166 over a range of 80 gives 2.075 px per unit.
        this.itemHeight = (this.height - buoysHeigh - topHeight - bottomHeight) / (max - min);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int index;
        float x;
        // Action 0 is ACTION_DOWN. Returning true keeps the following events coming. The selection
        // is only stored here and becomes visible when the delayed checkMove redraws.
        if (event.getAction() == 0) {
            touchFlag = true;
            x = event.getX();
            if (x < leftWidth) {
                x = leftWidth;
            } else if (x > width) {
                x = width;
            }
            // Column index comes from the clamped x divided by the column pitch; e.g. x = 95 with
            // leftWidth 30 and pitch 30 selects column 2.
            index = (int) ((x - leftWidth) / (itemWidth + 2 * itemPadding));
            if(arbs != null && arbs.size() > 0 && index != buoysIndex && index < arbs.size()){
                AvgRateBean avgRateBean = arbs.get(index);
                if(avgRateBean != null && avgRateBean.getAvgRate() > min){
                    buoysIndex = index;
                    // Pressing the already selected column or a day at or below min posts nothing,
                    // so drag mode does not start.
                    postDelayed(runnable, 500);
                }
            }
            super.onTouchEvent(event);
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            removeCallbacks(runnable);
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag=false;
            dismissBuoys();
            return super.onTouchEvent(event);
        }else if (event.getAction() == 2) {
            x = event.getX();
            if (x < leftWidth) {
                x = leftWidth;
            } else if (x > width) {
                x = width;
            }
            index = (int) ((x - leftWidth) / (itemWidth + 2 * itemPadding));
            // In drag mode the parent is asked not to intercept, so a scrolling container does not
            // steal the gesture, and valid days update the bubble as the finger moves.
            if (index != buoysIndex) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if(arbs != null && arbs.size() > 0 && index != buoysIndex && index < arbs.size()){
                        AvgRateBean avgRateBean = arbs.get(index);
                        if(avgRateBean != null && avgRateBean.getAvgRate() > min){
                            buoysIndex = index;
                            invalidate();
                        }
                    }
                    return true;
                } else {
                    // Moving to another column before the long press fires cancels the selection,
                    // and touchFlag becomes false so the still-pending runnable has no effect.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchFlag=flag;
                    dismissBuoys();
                    return super.onTouchEvent(event);
                }
            } else if (flag) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each setter updates both the stored value and its paint, then invalidates so the next draw
     * uses it.
     */
    public void setAvgColor(int colorId) {
        this.avgColor = colorId;
        this.avgPaint.setColor(this.avgColor);
        invalidate();
    }

    /**
     * Replaces the data and range. A null beginDate keeps the previous start day. max must be
     * greater than min, since itemHeight divides by their difference.
     */
    public void setData(List<AvgRateBean> dataList, String beginDate, int max, int min) {
        this.arbs = dataList;
        if (beginDate != null) {
            this.beginDate = beginDate;
        }

        this.max = max;
        this.min = min;
        // Recomputed here as well as in onMeasure because the range can change after layout;
        // before the first measure, height is 0 and the result is meaningless until onMeasure
        // runs.
        this.itemHeight = (this.height - buoysHeigh - topHeight - bottomHeight) / (max - min);
        // Any selection is cleared because the index may not match the new data.
        this.buoysIndex = -1;
        this.invalidate();
    }

    public void setEmptyColor(int colorId) {
        this.emptyColor = colorId;
        this.emptyPaint.setColor(this.emptyColor);
        this.invalidate();
    }

    public void setLineColor(int colorId) {
        this.lineColor = colorId;
        this.linePaint.setColor(lineColor);
        this.invalidate();
    }

    public void setPointColor(int colorId) {
        this.pointColor = colorId;
        this.pointPaint.setColor(this.pointColor);
        this.invalidate();
    }

    public void setTextColor(int colorId) {
        this.textColor = colorId;
        this.textPaint.setColor(textColor);
        this.invalidate();
    }

    public void setThumbBgColor(int colorId) {
        this.thumbBgColor = colorId;
        this.thumbBgPaint.setColor(this.thumbBgColor);
        this.invalidate();
    }

    public void setThumbColor(int colorId) {
        this.thumbColor = colorId;
        this.thumbPaint.setColor(this.thumbColor);
        this.invalidate();
    }

    public void setValueColor(int colorId) {
        this.valueColor = colorId;
        this.valuePaint.setColor(this.valueColor);
        this.invalidate();
    }

    /**
     * Static nested class so the posted task does not hold an implicit reference to the view.
     */
    private static class MyRunnable implements Runnable{

        private final WeakReference<RateWeekView> reference;

        MyRunnable(RateWeekView rateWeekView){
            reference = new WeakReference<>(rateWeekView);
        }

        @Override
        public void run() {
            // The view may already have been collected when the post fires; in that case nothing
            // happens.
            RateWeekView view = reference.get();
            if(view != null){
                view.checkMove();
            }
        }
    }
}
