/*
 * Draws a seven-column weekly blood pressure chart and lets the user inspect one day by touch.
 * init reads the colours and builds the paints. onMeasure, or setData once the view has a size,
 * sets the column width and the height of one unit. onDraw renders the bands, axis labels, dates,
 * one systolic-to-diastolic bar per entry and, for a selected column, a bubble with its values.
 * onTouchEvent selects a column on press, and a MyRunnable posted for 500 ms later turns on drag
 * mode so moves across columns change the selection instead of handing the gesture to the parent;
 * lifting the finger clears it.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.AvgBpBean;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 血压周视图
 */
public class BpWeekView extends View {

    /**
     * Paints are built once in init and reused on every draw, and the colour setters change them
     * in place. bgPaint1 and bgPaint2 fill the two reference bands, pointPaint1 and pointPaint2
     * the top and bottom caps, tablePaint the gradient bar, buoysBgPaint the bubble and its guide
     * lines, buoysTextPaint the bubble text, and thumbPaint the average readout.
     */
    private Paint leftTextPaint, driverPaint, bottomTextPaint, bgPaint1,
            bgPaint2, pointPaint1, pointPaint2, tablePaint, emptyPaint, buoysBgPaint, buoysTextPaint, thumbPaint;
    private int textColor, highColor, lowColor, lineColor, highColor2,
            lowColor2, emptyColor, thumbBgColor, thumbColor, labelColor;
    /**
     * Geometry in pixels. leftTextWidth, topHeight, bottomHeight, buoysHeigh and buoysWidth are
     * set from dp in init, while width, height, itemWidth and itemHeight come from the measured
     * size. buoysHeigh is a strip kept at the top for the bubble, so every plot y adds it.
     */
    private float width, height, itemWidth, leftTextWidth, itemHeight, topHeight, buoysHeigh, buoysWidth,
            bottomHeight;
    /**
     * Start of the week: column i is labelled with DateUtil.getMonthDay(beginDate, i). This
     * default stays until setData passes a non-empty date.
     */
    private String beginDate = "2020-4-23";
    /**
     * Shown as "avgHigh/avgLow" at the top right, only while no column is selected.
     */
    private int avgHigh = 0, avgLow = 0;
    /**
     * Entry j is drawn in column j. Entries that are null or have a non-positive value are skipped
     * when drawing and cannot be selected.
     */
    private List<AvgBpBean> bps;
    private TouchListener listener;
    private RectF rectF, rectF1, rectF2;
    private LinearGradient linearGradient;
    private final Context context;
    private MyRunnable runnable;
    /**
     * touchFlag is true from ACTION_DOWN until the gesture ends or leaves the pressed column
     * early. flag is drag mode, which checkMove turns on only if the press is still active 500 ms
     * after it began.
     */
    private boolean flag, touchFlag;
    /**
     * Column whose bubble is shown, or -1 for none. setData and the end of a gesture reset it to
     * -1.
     */
    private int buoysIndex = -1;

    public BpWeekView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public BpWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public BpWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Run by MyRunnable 500 ms after a press selected a column. If that press is still active, it
     * turns on drag mode so later moves across columns shift the selection. touchFlag is cleared
     * when the finger lifts or leaves the column early, so a late run after either of those does
     * nothing.
     */
    private void checkMove() {
        if (touchFlag) {
            flag = true;
            invalidate();
        }
    }

    /**
     * Clears the selection only when no press is active, and redraws only if a bubble was shown.
     * It always resets touchFlag afterwards.
     */
    private void dismissBuoys() {
        if (!touchFlag && buoysIndex != -1) {
            buoysIndex = -1;
            invalidate();
        }
        touchFlag = false;
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // The literal indices must match positions in the R.styleable.BpWeekView array. Each
        // colour falls back to the white resource when it is not set, and the array is recycled
        // only after all ten reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BpWeekView);
        highColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        lowColor = typedArray.getColor(5, getResources().getColor(R.color.white));
        highColor2 = typedArray.getColor(2, getResources().getColor(R.color.white));
        lowColor2 = typedArray.getColor(6, getResources().getColor(R.color.white));
        textColor = typedArray.getColor(7, getResources().getColor(R.color.white));
        labelColor = typedArray.getColor(3, getResources().getColor(R.color.white));
        emptyColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        lineColor = typedArray.getColor(4, getResources().getColor(R.color.white));
        thumbColor = typedArray.getColor(8, getResources().getColor(R.color.white));
        thumbBgColor = typedArray.getColor(9, getResources().getColor(R.color.white));
        typedArray.recycle();

        // Margins: a 30 dp gutter for the y labels, 5 dp above the plot, and 25 dp below it for
        // the date labels.
        leftTextWidth = DensityUtil.dip2px(context, 30);
        topHeight = DensityUtil.dip2px(context, 5);
        bottomHeight = DensityUtil.dip2px(context, 25);

        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setColor(textColor);
        leftTextPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        driverPaint = new Paint();
        driverPaint.setAntiAlias(true);
        driverPaint.setColor(lineColor);
        driverPaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7f));

        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setColor(textColor);
        bottomTextPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        bgPaint1 = new Paint();
        bgPaint1.setAntiAlias(true);
        bgPaint1.setColor(highColor);
        bgPaint1.setStyle(Paint.Style.FILL);

        bgPaint2 = new Paint();
        bgPaint2.setAntiAlias(true);
        bgPaint2.setColor(lowColor);
        bgPaint2.setStyle(Paint.Style.FILL);

        pointPaint1 = new Paint();
        pointPaint1.setAntiAlias(true);
        pointPaint1.setColor(highColor2);
        pointPaint1.setStyle(Paint.Style.FILL);
        pointPaint1.setStrokeWidth(DensityUtil.dip2px(context, 1f));

        pointPaint2 = new Paint();
        pointPaint2.setAntiAlias(true);
        pointPaint2.setColor(lowColor2);
        pointPaint2.setStyle(Paint.Style.FILL);
        pointPaint2.setStrokeWidth(DensityUtil.dip2px(context, 1f));

        tablePaint = new Paint();
        tablePaint.setAntiAlias(true);
        tablePaint.setStyle(Paint.Style.FILL);
        // Half-transparent (127 of 255). The bar colour comes from the gradient shader set for
        // each entry in onDraw. The 9 dp stroke matches the 9 dp width of the caps.
        tablePaint.setAlpha(127);
        tablePaint.setStrokeWidth(DensityUtil.dip2px(context, 9));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1f));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(labelColor);

        // The bubble strip is 34 dp tall and the bubble 140 dp wide; onDraw clamps the bubble so
        // this width stays inside the plot columns.
        buoysHeigh = DensityUtil.dip2px(context, 34);
        TypedValue typedValue = new TypedValue();
        buoysWidth = DensityUtil.dip2px(context, 140);
        buoysBgPaint = new Paint();
        buoysBgPaint.setAntiAlias(true);
        buoysBgPaint.setStyle(Paint.Style.FILL);
        buoysBgPaint.setColor(thumbBgColor);
        buoysBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));

        buoysTextPaint = new Paint();
        buoysTextPaint.setAntiAlias(true);
        buoysTextPaint.setColor(thumbColor);

        // Built once, so removeCallbacks in onTouchEvent and release cancels the same instance
        // that was posted.
        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each band is a thick stroke centred on a line, set again on each draw because itemHeight
        // follows the size. A 50-unit stroke at 95 units down covers 70 to 120, which is values
        // 130 down to 80. A 20-unit stroke at 130 covers 120 to 140, which is values 80 down to
        // 60.
        bgPaint1.setStrokeWidth(itemHeight * 50);
        canvas.drawLine(leftTextWidth, topHeight + buoysHeigh + 95 * itemHeight,
                width, topHeight + buoysHeigh + 95 * itemHeight, bgPaint1);
        bgPaint2.setStrokeWidth(itemHeight * 20);
        canvas.drawLine(leftTextWidth, topHeight + buoysHeigh + 130 * itemHeight,
                width, topHeight + buoysHeigh + 130 * itemHeight, bgPaint2);
        // Each y label is right-aligned 5 dp before the gutter edge at offset 200 minus its value,
        // so 130 sits 70 units down, and its baseline is 4 dp below that divider.
        canvas.drawText("200", leftTextWidth - leftTextPaint.measureText("200") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + DensityUtil.dip2px(context, 4), leftTextPaint);
        canvas.drawText("130", leftTextWidth - leftTextPaint.measureText("130") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + 70 * itemHeight + DensityUtil.dip2px(context, 4), leftTextPaint);
        canvas.drawText("80", leftTextWidth - leftTextPaint.measureText("80") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + 120 * itemHeight + DensityUtil.dip2px(context, 4), leftTextPaint);
        canvas.drawText("60", leftTextWidth - leftTextPaint.measureText("60") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + 140 * itemHeight + DensityUtil.dip2px(context, 4), leftTextPaint);
        canvas.drawText("30", leftTextWidth - leftTextPaint.measureText("30") - DensityUtil.dip2px(context, 5),
                topHeight + buoysHeigh + 170 * itemHeight + DensityUtil.dip2px(context, 4), leftTextPaint);
        // Dividers sit at the same five offsets as the labels: 0, 70, 120, 140 and 170 units below
        // the top of the plot.
        canvas.drawLine(leftTextWidth, topHeight + buoysHeigh, width, topHeight + buoysHeigh, driverPaint);
        canvas.drawLine(leftTextWidth, topHeight + buoysHeigh + 70 * itemHeight,
                width, topHeight + buoysHeigh + 70 * itemHeight, driverPaint);
        canvas.drawLine(leftTextWidth, topHeight + buoysHeigh + 120 * itemHeight,
                width, topHeight + buoysHeigh + 120 * itemHeight, driverPaint);
        canvas.drawLine(leftTextWidth, topHeight + buoysHeigh + 140 * itemHeight,
                width, topHeight + buoysHeigh + 140 * itemHeight, driverPaint);
        canvas.drawLine(leftTextWidth, topHeight + buoysHeigh + 170 * itemHeight,
                width, topHeight + buoysHeigh + 170 * itemHeight, driverPaint);

        // The seven date labels are drawn even when there is no data. Each is centred in its
        // column, whose centre is leftTextWidth + itemWidth * (i + 0.5).
        for (int i = 0; i < 7; i++) {
            String time = DateUtil.getMonthDay(beginDate, i);
            canvas.drawText(time, leftTextWidth + itemWidth * (i + 0.5f) - bottomTextPaint.measureText(time) / 2,
                    height - DensityUtil.dip2px(context, 2), bottomTextPaint);
        }

        if (null != bps && bps.size() > 0) {
            int size = bps.size();
            // The average readout shares the top strip with the bubble, so it is drawn only when
            // nothing is selected. The value is right-aligned to the view edge, and the label goes
            // 3 dp to its left. thumbPaint's text size is switched between the two because one
            // paint draws both.
            if (buoysIndex == -1) {
                thumbPaint.setTextSize(DensityUtil.sp2px(context, 17.1f));
                String content = avgHigh + "/" + avgLow;
                float measureText = thumbPaint.measureText(content);
                canvas.drawText(content, width - measureText, DensityUtil.dip2px(context, 24), thumbPaint);
                thumbPaint.setTextSize(DensityUtil.sp2px(context, 13.3f));
                thumbPaint.setTypeface(null);
                canvas.drawText("平均血压: ", width - measureText - thumbPaint.measureText("平均血压: ") - DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 24), thumbPaint);
            }
            for (int j = 0; j < size; j++) {
                AvgBpBean bloodPressureBean = bps.get(j);
                if (null == bloodPressureBean || bloodPressureBean.getHighPressure() <= 0 || bloodPressureBean.getLowPressure() <= 0) continue;
                int high = bloodPressureBean.getHighPressure(),
                        low = bloodPressureBean.getLowPressure();
                // Clamping keeps the bar inside the 30 to 200 scale. Only high is capped from
                // above and only low from below, and the bubble still shows the raw values: 215/25
                // draws a bar from 200 to 30 but the bubble reads 215 and 25.
                if (high > 200) high = 200;
                if (low < 30) low = 30;
                // The gradient spans exactly the bar, from highColor2 at the systolic end to
                // lowColor2 at the diastolic end. The 2.5 dp insets make the bar end inside the 5
                // dp caps. A new shader is built for each entry because each bar has its own
                // endpoints.
                linearGradient = new LinearGradient(leftTextWidth + itemWidth * (j + 0.5f),
                            topHeight + buoysHeigh + itemHeight * (200 - high) + DensityUtil.dip2px(context, 2.5f),
                        leftTextWidth + itemWidth * (j + 0.5f),
                            topHeight + buoysHeigh + itemHeight * (200 - low) - DensityUtil.dip2px(context, 2.5f),
                            highColor2, lowColor2, Shader.TileMode.CLAMP);
                tablePaint.setShader(linearGradient);
                canvas.drawLine(leftTextWidth + itemWidth * (j + 0.5f), topHeight + buoysHeigh + itemHeight * (200 - high) + DensityUtil.dip2px(context, 2.5f),
                        leftTextWidth + itemWidth * (j + 0.5f), topHeight + buoysHeigh + itemHeight * (200 - low) - DensityUtil.dip2px(context, 2.5f),
                        tablePaint);

                // Caps are 9 dp wide and 5 dp tall. The top cap hangs below the systolic y and the
                // bottom cap sits above the diastolic y, so both stay within the value span. For
                // 120/80 at 2 px per unit, the top cap starts 160 px and the bottom cap ends 240
                // px below the top of the plot.
                rectF1 = new RectF();
                rectF1.left = leftTextWidth + itemWidth * (j + 0.5f) - DensityUtil.dip2px(context, 4.5f);
                rectF1.top = topHeight + buoysHeigh + itemHeight * (200 - high);
                rectF1.right = leftTextWidth + itemWidth * (j + 0.5f) + DensityUtil.dip2px(context, 4.5f);
                rectF1.bottom = topHeight + buoysHeigh + itemHeight * (200 - high) + DensityUtil.dip2px(context, 5);
                canvas.drawRoundRect(rectF1, DensityUtil.dip2px(context, 1.3f),
                        DensityUtil.dip2px(context, 1.3f), pointPaint1);
                rectF2 = new RectF();
                rectF2.left = leftTextWidth + itemWidth * (j + 0.5f) - DensityUtil.dip2px(context, 4.5f);
                rectF2.top = topHeight + buoysHeigh + itemHeight * (200 - low) - DensityUtil.dip2px(context, 5);
                rectF2.right = leftTextWidth + itemWidth * (j + 0.5f) + DensityUtil.dip2px(context, 4.5f);
                rectF2.bottom = topHeight + buoysHeigh + itemHeight * (200 - low);
                canvas.drawRoundRect(rectF2, DensityUtil.dip2px(context, 1.3f),
                        DensityUtil.dip2px(context, 1.3f), pointPaint2);
                if (j == buoysIndex) {
                    // Guide lines run from the bubble's bottom edge to 1 dp above the top cap, and
                    // from 1 dp below the bottom cap to the bottom of the plot, so the bar itself
                    // stays uncovered.
                    canvas.drawLine(leftTextWidth + itemWidth * (j + 0.5f), buoysHeigh, leftTextWidth + itemWidth * (j + 0.5f), (topHeight + buoysHeigh + itemHeight * (200 - high)) - DensityUtil.dip2px(context, 1), buoysBgPaint);
                    canvas.drawLine(leftTextWidth + itemWidth * (j + 0.5f), topHeight + buoysHeigh + itemHeight * (200 - low) + DensityUtil.dip2px(context, 1), leftTextWidth + itemWidth * (j + 0.5f), height - bottomHeight, buoysBgPaint);
                    // The bubble is centred on its column but clamped so its width stays between
                    // the gutter and the right edge. For example, in a 360 px view with a 30 px
                    // gutter and a 140 px bubble, column 0's centre of about 53.6 is raised to
                    // 100, so the bubble spans 30 to 170.
                    float leftBg = leftTextWidth + itemWidth * (j + 0.5f);
                    if (leftBg < (leftTextWidth + (buoysWidth / 2))) leftBg = leftTextWidth + buoysWidth / 2;
                    else if (leftBg > width - buoysWidth / 2) leftBg = width - buoysWidth / 2;
                    rectF = new RectF(leftBg - buoysWidth / 2, 0, leftBg + buoysWidth / 2, buoysHeigh);
                    canvas.drawRoundRect(rectF, DensityUtil.dip2px(context, 6.7f), DensityUtil.dip2px(context, 6.7f), buoysBgPaint);
                    // The left half holds the systolic label and raw value. The right half,
                    // starting 10 dp past the centre, holds the diastolic ones. The text size
                    // switches between label and number because one paint draws both.
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                    buoysTextPaint.setTypeface(null);
                    float width1 = buoysTextPaint.measureText("收缩压");
                    canvas.drawText("收缩压", leftBg - buoysWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 22), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 19.6f));
                    canvas.drawText(bloodPressureBean.getHighPressure() + "", leftBg - buoysWidth / 2 + width1 + DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 23), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                    buoysTextPaint.setTypeface(null);
                    float width2 = buoysTextPaint.measureText("收缩压");
                    canvas.drawText("舒张压", DensityUtil.dip2px(context, 10) + leftBg , DensityUtil.dip2px(context, 22), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 19.6f));
                    canvas.drawText(bloodPressureBean.getLowPressure() + "", leftBg + width2 + DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 23), buoysTextPaint);
                }
            }
            // Called on every draw that has data, so the listener gets -1 whenever nothing is
            // selected, including after setData or after a touch ends.
            if (null != listener) listener.onTouch(buoysIndex);
        } else {
            // With a null or empty list, only the grid and dates are drawn, plus the no-data
            // string centred across the view and placed mid-plot with a 7 dp baseline shift.
            String text =context.getResources().getString(R.string.empty_no_data);
            canvas.drawText(text,width / 2 - emptyPaint.measureText(text) / 2,
                    topHeight + buoysHeigh + (height - topHeight - buoysHeigh - bottomHeight) / 2 + DensityUtil.dip2px(context, 7),
                    emptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is taken from each spec whatever its mode, so the view takes the size each spec
        // gives.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // Seven equal columns share the width right of the gutter. For example, a 730 px view with
        // a 30 px gutter gives 100 px columns.
        itemWidth = (width - leftTextWidth) / 7;
        // Each value v maps to y = topHeight + buoysHeigh + itemHeight * (200 - v), so the plot
        // spans 200 at the top down to 30 at the bottom, 170 units. For example, a 340 px plot
        // area gives 2 px per unit. It is computed here on every measure; setData recomputes
        // it.
        itemHeight = (height - topHeight - buoysHeigh - bottomHeight) / 170;
    }

    /**
     * Cancels a pending drag-mode timer and drops the listener. MyRunnable holds the view only
     * weakly.
     */
    public void release() {
        if (null != runnable) removeCallbacks(runnable);
        listener = null;
    }

    /**
     * Replaces the data and averages and clears any selection before redrawing. beginDate must not
     * be null; an empty one keeps the previous start date.
     */
    public void setData(List<AvgBpBean> bps, String beginDate, int avgHigh, int avgLow) {
        this.bps = bps;
        if (!beginDate.isEmpty())
            this.beginDate = beginDate;
        this.avgHigh = avgHigh;
        this.avgLow = avgLow;
        buoysIndex = -1;
        // The column size is recomputed only once the view has been measured, since onMeasure
        // fills it from the measured size.
        if (width != 0)
            itemWidth = (width - leftTextWidth) / 7;
        if (height != 0)
            itemHeight = (height - topHeight - buoysHeigh - bottomHeight) / 170;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index;
        // A press keeps the parent from intercepting and finds the column under the finger. x is
        // clamped to the plot, so a press in the gutter counts as column 0, while x equal to width
        // gives index 7, which a list of seven or fewer entries rejects.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            touchFlag = true;
            float x = event.getX();
            if (x < leftTextWidth) x = leftTextWidth;
            else if (x > width) x = width;
            index = (int) ((x - leftTextWidth) / itemWidth);
            // A column is selected only if it has a valid entry, and only then is the 500 ms timer
            // posted. Without the timer, flag never turns on, and any move to another column ends
            // the selection. True is returned either way, so the view keeps receiving the gesture.
            if (null != bps && bps.size() > 0 && index != buoysIndex && index < bps.size()) {
                AvgBpBean bloodPressureBean = bps.get(index);
                if (null != bloodPressureBean && bloodPressureBean.getHighPressure() > 0  && bloodPressureBean.getLowPressure() > 0) {
                    buoysIndex = index;
                    invalidate();
                    postDelayed(runnable, 500);
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            if (x < leftTextWidth) x = leftTextWidth;
            else if (x > width) x = width;
            index = (int) ((x - leftTextWidth) / itemWidth);
            if (index != buoysIndex) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (null != bps && bps.size() > 0 && index != buoysIndex && index < bps.size()) {
                        AvgBpBean bloodPressureBean = bps.get(index);
                        if (null != bloodPressureBean && bloodPressureBean.getHighPressure() > 0 && bloodPressureBean.getLowPressure() > 0) {
                            buoysIndex = index;
                            invalidate();
                        }
                    }
                    return true;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchFlag = flag;
                    dismissBuoys();
                    return super.onTouchEvent(event);
                }
            } else {
                // Staying within the selected column keeps the gesture only in drag mode; before
                // that, the parent may still intercept.
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                } else {
                    return super.onTouchEvent(event);
                }
            }
        } else {
            // Up, cancel and every other action end the gesture. The timer is cancelled so it
            // cannot turn on drag mode later, both flags are reset, and dismissBuoys then removes
            // the bubble.
            removeCallbacks(runnable);
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag = flag;
        }
        dismissBuoys();
        return super.onTouchEvent(event);
    }

    /**
     * Each colour setter updates the field and the paint built from it, then redraws.
     */
    public void setHighColor(int highColor) {
        this.highColor = highColor;
        bgPaint1.setColor(highColor);
        invalidate();
    }

    public void setLowColor(int lowColor) {
        this.lowColor = lowColor;
        bgPaint2.setColor(lowColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        driverPaint.setColor(lineColor);
        invalidate();
    }

    /**
     * highColor2 and lowColor2 also feed the bar gradient, which onDraw rebuilds from these fields
     * each time, so a change reaches both the caps and the bars.
     */
    public void setHighColor2(int highColor2) {
        this.highColor2 = highColor2;
        pointPaint1.setColor(highColor2);
        invalidate();
    }

    public void setLowColor2(int lowColor2) {
        this.lowColor2 = lowColor2;
        pointPaint2.setColor(lowColor2);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        leftTextPaint.setColor(textColor);
        bottomTextPaint.setColor(textColor);
        invalidate();
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    public void setThumbBgColor(int thumbBgColor) {
        this.thumbBgColor = thumbBgColor;
        buoysBgPaint.setColor(thumbBgColor);
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        buoysTextPaint.setColor(thumbColor);
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        thumbPaint.setColor(labelColor);
        invalidate();
    }

    /**
     * The listener is called from onDraw with the selected column or -1; release sets it back to
     * null.
     */
    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public interface TouchListener {
        public void onTouch(int index);
    }

    /**
     * Holds the view through a WeakReference, so an instance that has been posted but not yet run
     * does not keep the view alive; if the view has been collected, the run does nothing.
     */
    private static class MyRunnable implements Runnable {

        private final WeakReference<BpWeekView> reference;

        MyRunnable(BpWeekView bpWeekView) {
            reference = new WeakReference<>(bpWeekView);
        }

        @Override
        public void run() {
            BpWeekView bpView = reference.get();
            if (null != bpView) bpView.checkMove();
        }
    }
}
