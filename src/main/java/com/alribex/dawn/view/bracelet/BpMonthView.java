/*
 * Draws a month of blood-pressure readings as one vertical bar per day on a fixed scale from 200
 * at the top to 30 at the bottom, and lets the user inspect a single day by touch. onMeasure and
 * setData work out the column width and the pixels per pressure unit, and onDraw turns each
 * reading into coordinates from those two sizes. A touch-down picks the column under the finger
 * and posts a delayed MyRunnable. If the finger is still down when it runs, checkMove switches on
 * drag mode, and moving then shifts the bubble from column to column. Lifting the finger or
 * cancelling the gesture clears the selection. While data is shown, each redraw reports the
 * current selection to the listener.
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
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.List;

//血压月视图
public class BpMonthView extends View {

    private final Context context;
    /**
     * Measured size in pixels, set in onMeasure; every x and y used for drawing and hit-testing
     * comes from these two values.
     */
    private float width, height;
    private int highColor, lowColor, highColor2, lowColor2, textColor, labelColor, emptyColor, lineColor;
    private int thumbColor,thumbBgColor;
    private float leftTextWidth, topHeight, bottomHeight;
    /**
     * Pixels per day column and pixels per pressure unit; both are recomputed in onMeasure and
     * again in setData once a size is known.
     */
    private float itemWidth, itemHeight;
    private LinearGradient linearGradient;
    private Paint leftTextPaint, driverPaint, bottomTextPaint, bgPaint1, bgPaint2, pointPaint1, pointPaint2,
            linePaint, emptyPaint,thumbPaint,buoysBgPaint,buoysTextPaint;
    private RectF rectF1, rectF2, rectF;
    private List<AvgBpBean> bps;
    /**
     * First day of the range; DateUtil.getMonthDay adds a day offset to it to build the axis
     * labels, and setData replaces it only with a non-empty string.
     */
    private String beginDate = "2020-4-23";
    /**
     * Number of day columns; it stays 30 until setData, which sets it to the list size.
     */
    private int days = 30;
    /**
     * Height and width of the bubble; the plot starts below a strip of buoysHeigh, which is shared
     * with the average-value header.
     */
    private float buoysHeigh,buoysWidth;
    private TouchListener listener;
    private int avgHigh = 0;//平均高压
    private int avgLow = 0;//平均低压

    /**
     * Index into bps of the selected day; -1 means no bubble is drawn and the average header is
     * shown instead.
     */
    private int buoysIndex = -1;
    /**
     * True from touch-down until the gesture ends or the finger reaches another column before the
     * long press fires; checkMove and dismissBuoys both read it.
     */
    private boolean touchFlag;//是否点击

    public BpMonthView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public BpMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public BpMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }
    /**
     * Drag mode: set by checkMove after the 500 ms delay and cleared only in the end-of-gesture
     * branch of onTouchEvent.
     */
    private boolean flag;//监听长按
    //是否长按
    private void checkMove() {
        // Runs from MyRunnable 500 ms after a touch-down. It acts only if that touch is still
        // live, and its invalidate makes the day chosen at touch-down visible as a bubble.
        if (touchFlag) {
            flag = true;
            invalidate();
        }
    }

    //去掉浮标 点击监听
    private void dismissBuoys() {
        // Clears the selection only when touchFlag is already false, so callers must reset
        // touchFlag first; in every case it leaves touchFlag false.
        if (!touchFlag) {
            if (buoysIndex != -1) {
                buoysIndex = -1;
                invalidate();
            }
        }
        touchFlag = false;
    }

    private void init(Context context, AttributeSet attrs) {
        // Colors are read by their position in the styleable array, 0 to 9, and each one falls
        // back to the white color resource when the attribute is not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BpMonthView);
        highColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        lowColor = typedArray.getColor(5, getResources().getColor(R.color.white));
        highColor2 = typedArray.getColor(2, getResources().getColor(R.color.white));
        lowColor2 = typedArray.getColor(6, getResources().getColor(R.color.white));
        textColor = typedArray.getColor(7, getResources().getColor(R.color.white));
        labelColor = typedArray.getColor(3, getResources().getColor(R.color.white));
        emptyColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        lineColor = typedArray.getColor(4, getResources().getColor(R.color.white));
        thumbColor = typedArray.getColor(8,getResources().getColor(R.color.white));
        thumbBgColor = typedArray.getColor(9,getResources().getColor(R.color.white));

        // The TypedArray has to be recycled once all colors are read; the paints below use only
        // the copied int values.
        typedArray.recycle();

        //左侧文字宽
        leftTextWidth = DensityUtil.dip2px(context, 30);
        //顶部留白高
        topHeight = DensityUtil.dip2px(context, 5);
        //底部文字高
        bottomHeight = DensityUtil.dip2px(context, 25);

        //左侧文字
        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setColor(textColor);
        leftTextPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));
        //分隔线
        driverPaint = new Paint();
        driverPaint.setAntiAlias(true);
        driverPaint.setColor(lineColor);
        TypedValue typedValue = new TypedValue();
        driverPaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7f));
        //底部文字
        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setColor(textColor);
        bottomTextPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        //背景1
        bgPaint1 = new Paint();
        bgPaint1.setAntiAlias(true);
        bgPaint1.setColor(highColor);
        bgPaint1.setStyle(Paint.Style.FILL);
        //背景2
        bgPaint2 = new Paint();
        bgPaint2.setAntiAlias(true);
        bgPaint2.setColor(lowColor);
        bgPaint2.setStyle(Paint.Style.FILL);

        //点1
        pointPaint1 = new Paint();
        pointPaint1.setAntiAlias(true);
        pointPaint1.setColor(highColor2);
        pointPaint1.setStyle(Paint.Style.FILL);
        pointPaint1.setStrokeWidth(DensityUtil.dip2px(context, 1));

        //点2
        pointPaint2 = new Paint();
        pointPaint2.setAntiAlias(true);
        pointPaint2.setColor(lowColor2);
        pointPaint2.setStyle(Paint.Style.FILL);
        pointPaint2.setStrokeWidth(DensityUtil.dip2px(context, 1));

        //线
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAlpha(127);
        // Stroke width of the day bar, 9 dp; onDraw gives it a new gradient shader for each
        // column, so no plain color is set here.
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 9f));

        //空白
        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1f));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(labelColor);

        //点击浮标的背景
        buoysHeigh = DensityUtil.dip2px(context, 34);
        // The bubble is 190 dp wide and 34 dp tall; onDraw keeps it within the plot's horizontal
        // range using this width.
        buoysWidth = DensityUtil.dip2px(context,190 );
        buoysBgPaint = new Paint();
        buoysBgPaint.setAntiAlias(true);
        buoysBgPaint.setStyle(Paint.Style.FILL);
        buoysBgPaint.setColor(thumbBgColor);
        buoysBgPaint.setStrokeWidth(DensityUtil.dip2px(context,1));

        //点击浮标内文字
        buoysTextPaint = new Paint();
        buoysTextPaint.setAntiAlias(true);
        buoysTextPaint.setColor(thumbColor);
        // A single runnable instance is created so that removeCallbacks in onTouchEvent and
        // release can match the one posted by postDelayed.
        runnable = new MyRunnable(this);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //纵轴从200到30，共170个刻度；130到80之间的背景
        bgPaint1.setStrokeWidth(itemHeight* 50);
        canvas.drawLine(leftTextWidth, buoysHeigh + topHeight + itemHeight * 95, width, buoysHeigh + topHeight + itemHeight * 95, bgPaint1);

        //80到60之间的背景
        bgPaint2.setStrokeWidth(itemHeight * 20);
        canvas.drawLine(leftTextWidth, buoysHeigh + topHeight + itemHeight * 130, width,  buoysHeigh + topHeight + itemHeight * 130, bgPaint2);
        // Each scale label is right-aligned 5 dp left of the plot edge, and its baseline sits 4 dp
        // below the gridline for the same value (offset = 200 - value).
        String value = "200";
        canvas.drawText(value, leftTextWidth - leftTextPaint.measureText(value) - DensityUtil.dip2px(context, 5)
                ,  buoysHeigh + topHeight + DensityUtil.dip2px(context, 4), leftTextPaint);
        value = "130";
        canvas.drawText(value, leftTextWidth - leftTextPaint.measureText(value) - DensityUtil.dip2px(context, 5)
                ,  buoysHeigh + topHeight + itemHeight * 70 + DensityUtil.dip2px(context, 4), leftTextPaint);
        value = "80";
        canvas.drawText(value, leftTextWidth - leftTextPaint.measureText(value) - DensityUtil.dip2px(context, 5)
                ,  buoysHeigh + topHeight + itemHeight * 120 + +DensityUtil.dip2px(context, 4), leftTextPaint);
        value = "60";
        canvas.drawText(value, leftTextWidth - leftTextPaint.measureText(value) - DensityUtil.dip2px(context, 5)
                ,  buoysHeigh + topHeight + itemHeight * 140 + +DensityUtil.dip2px(context, 4), leftTextPaint);
        value = "30";
        canvas.drawText(value, leftTextWidth - leftTextPaint.measureText(value) - DensityUtil.dip2px(context, 5)
                ,  buoysHeigh + topHeight + itemHeight * 170 + DensityUtil.dip2px(context, 4), leftTextPaint);

        // Gridlines at offsets 0, 70, 120, 140 and 170 match the labels 200, 130, 80, 60 and 30.
        canvas.drawLine(leftTextWidth,  topHeight + buoysHeigh, width,  topHeight + buoysHeigh, driverPaint);
        canvas.drawLine(leftTextWidth,  buoysHeigh + topHeight + itemHeight * 70, width,  buoysHeigh + topHeight + itemHeight * 70, driverPaint);
        canvas.drawLine(leftTextWidth,  buoysHeigh + topHeight + itemHeight * 120, width,  buoysHeigh + topHeight + itemHeight * 120, driverPaint);
        canvas.drawLine(leftTextWidth,  buoysHeigh + topHeight + itemHeight * 140, width,  buoysHeigh + topHeight + itemHeight * 140, driverPaint);
        canvas.drawLine(leftTextWidth,  buoysHeigh + topHeight + itemHeight * 170, width, buoysHeigh + topHeight + itemHeight * 170, driverPaint);

        //底部文字
        String dateText = DateUtil.getMonthDay(beginDate, 0);
        canvas.drawText(dateText, leftTextWidth, height - DensityUtil.dip2px(context, 2), bottomTextPaint);
        // With days = 30, index is 15, so the label for offset 14 is centred at (15 - 0.5) *
        // itemWidth, the centre of column 14.
        int index = days / 2;
        dateText = DateUtil.getMonthDay(beginDate, index - 1);
        canvas.drawText(dateText, leftTextWidth + (index - 0.5f) * itemWidth - bottomTextPaint.measureText(dateText) / 2, height - DensityUtil.dip2px(context, 2), bottomTextPaint);
        dateText = DateUtil.getMonthDay(beginDate, days - 1);
        canvas.drawText(dateText, width - bottomTextPaint.measureText(dateText), height - DensityUtil.dip2px(context, 2), bottomTextPaint);

        if (bps != null && bps.size() > 0) {
            int len = bps.size();

            // The average readout uses the same top strip as the bubble, so it is drawn only while
            // no day is selected; the caption is placed to the left of the measured number with a
            // 3 dp gap.
            if (buoysIndex == -1){
                //平均值
                thumbPaint.setTextSize(DensityUtil.sp2px(context,17.1f));
                String text = avgHigh + "/" + avgLow;
                float w = thumbPaint.measureText(text);
                canvas.drawText( text,
                        width - w,
                         DensityUtil.dip2px(context, 24), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.sp2px(context,13.3f));
                thumbPaint.setTypeface(null);
                canvas.drawText( "平均血压",
                        width - w -thumbPaint.measureText("平均血压") - DensityUtil.dip2px(context, 3)
                        , DensityUtil.dip2px(context, 24), thumbPaint);
            }

            // Column i is centred at leftTextWidth + itemWidth * (i + 0.5), and a value v maps to
            // y = buoysHeigh + topHeight + itemHeight * (200 - v). Entries that are null or have a
            // non-positive value leave their column empty.
            for (int i = 0; i < len; i++) {
                AvgBpBean bp = bps.get(i);
                if (bp == null || bp.getHighPressure() <= 0 || bp.getLowPressure() <= 0)
                    continue;
                int high = bp.getHighPressure();
                int low = bp.getLowPressure();

                // Only the top and bottom of the scale are clamped: a high of 215 is drawn at
                // offset 0. These clamped values affect the geometry, while the bubble shows the
                // raw readings.
                if (high > 200) high = 200;
                if (low < 30) low = 30;


                // The gradient runs from the high color at the top of the bar to the low color at
                // the bottom, with the same 2.5 dp insets as the bar, so it spans exactly the
                // visible stroke.
                linearGradient = new LinearGradient(
                        leftTextWidth + itemWidth * (i + 0.5f),  buoysHeigh + topHeight + itemHeight * (200 - high) + DensityUtil.dip2px(context, 2.5f),
                        leftTextWidth + itemWidth * (i + 0.5f),  buoysHeigh + topHeight + itemHeight * (200 - low) - DensityUtil.dip2px(context, 2.5f),
                        highColor2, lowColor2, Shader.TileMode.CLAMP);

                linePaint.setShader(linearGradient);
                canvas.drawLine(leftTextWidth + itemWidth * (i + 0.5f),  buoysHeigh + topHeight + itemHeight * (200 - high) + DensityUtil.dip2px(context, 2.5f),
                        leftTextWidth + itemWidth * (i + 0.5f),  buoysHeigh + topHeight + itemHeight * (200 - low) - DensityUtil.dip2px(context, 2.5f),
                        linePaint);

                // The caps are 9 dp wide and 5 dp tall rounded rectangles. The high cap hangs down
                // from the high value's y, and the low cap rises up to the low value's y, so both
                // stay within the bar's range.
                rectF1 = new RectF();
                rectF1.left = leftTextWidth + itemWidth * (i + 0.5f) - DensityUtil.dip2px(context, 4.5f);
                rectF1.top =  buoysHeigh + topHeight + itemHeight * (200 - high);
                rectF1.right = leftTextWidth + itemWidth * (i + 0.5f) + DensityUtil.dip2px(context, 4.5f);
                rectF1.bottom = buoysHeigh + topHeight + itemHeight * (200 - high) + DensityUtil.dip2px(context, 5);
                canvas.drawRoundRect(rectF1, DensityUtil.dip2px(context, 1.3f), DensityUtil.dip2px(context, 1.3f), pointPaint1);

                rectF2 = new RectF();
                rectF2.left = leftTextWidth + itemWidth * (i + 0.5f) - DensityUtil.dip2px(context, 4.5f);
                rectF2.top = buoysHeigh + topHeight + itemHeight * (200 - low) - DensityUtil.dip2px(context, 5);
                rectF2.right = leftTextWidth + itemWidth * (i + 0.5f) + DensityUtil.dip2px(context, 4.5f);
                rectF2.bottom = buoysHeigh + topHeight + itemHeight * (200 - low);
                canvas.drawRoundRect(rectF2, DensityUtil.dip2px(context, 1.3f), DensityUtil.dip2px(context, 1.3f), pointPaint2);
                //点击的浮标
                if (i == buoysIndex){
                    canvas.drawLine(  itemWidth * (i + 0.5f)+leftTextWidth, buoysHeigh, itemWidth * (i + 0.5f)+leftTextWidth, buoysHeigh+ topHeight + itemHeight * (200 - high) - DensityUtil.dip2px(context, 1), buoysBgPaint);

                    canvas.drawLine(  itemWidth * (i + 0.5f)+leftTextWidth, buoysHeigh + topHeight + itemHeight * (200 - low) + DensityUtil.dip2px(context, 1), itemWidth * (i + 0.5f)+leftTextWidth,  height-bottomHeight, buoysBgPaint);
                    float thumbCenterX = leftTextWidth + itemWidth * (i + 0.5f);
                    // Clamps the bubble centre so the whole bubble stays between leftTextWidth and
                    // width. For example, with leftTextWidth 90 px and buoysWidth 570 px, a column
                    // centred at 200 px is moved to 375 px, so the bubble spans 90 to 660.
                    if (thumbCenterX < leftTextWidth+ buoysWidth /2){
                        thumbCenterX = leftTextWidth+ buoysWidth /2;
                    }else if (thumbCenterX > width - (buoysWidth /2)){
                        thumbCenterX = width - (buoysWidth /2);
                    }
                    rectF = new RectF(thumbCenterX - buoysWidth /2,0 , thumbCenterX+ buoysWidth /2,  buoysHeigh);
                    canvas.drawRoundRect(rectF, DensityUtil.dip2px(context, 6.7f), DensityUtil.dip2px(context, 6.7f), buoysBgPaint);

                    //日期
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context,8.8f));
                    // The bubble's contents are laid out left to right from its left edge: the
                    // date at 10 dp, a separator at 42 dp, then each label and number placed after
                    // the measured widths w1, w2 and w3 of the items before it, plus fixed dp
                    // gaps.
                    canvas.drawText( DateUtil.formatMd(DateUtil.getDate(bp.getDate())),
                            (thumbCenterX - buoysWidth /2)+DensityUtil.dip2px(context, 10),
                            DensityUtil.dip2px(context, 21), buoysTextPaint);
                    canvas.drawLine((thumbCenterX - buoysWidth /2)+DensityUtil.dip2px(context, 42),
                            DensityUtil.dip2px(context, 10),
                            (thumbCenterX - buoysWidth /2)+DensityUtil.dip2px(context, 42),
                            DensityUtil.dip2px(context, 24), buoysTextPaint);

                    //收缩压
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context,9.6f));
                    buoysTextPaint.setTypeface(null);
                    float w1 =buoysTextPaint.measureText("收缩压");
                    canvas.drawText( "收缩压",
                           (thumbCenterX - buoysWidth /2)+DensityUtil.dip2px(context, 52),
                            DensityUtil.dip2px(context, 22), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context,19.6f));
                    // The raw reading is shown here, not the clamped value used for the bar
                    // position.
                    String pressureText = bp.getHighPressure()+"";
                    float w2 = buoysTextPaint.measureText(pressureText);
                    canvas.drawText( pressureText,
                            (thumbCenterX - buoysWidth /2)+w1 +DensityUtil.dip2px(context, 53),
                             DensityUtil.dip2px(context, 23), buoysTextPaint);

                    //舒张压
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context,8.8f));
                    buoysTextPaint.setTypeface(null);
                    float w3 =buoysTextPaint.measureText("舒张压");
                    canvas.drawText( "舒张压",
                            (thumbCenterX - buoysWidth /2)+w1 +w2+DensityUtil.dip2px(context, 60),
                            DensityUtil.dip2px(context, 22), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.sp2px(context,19.6f));
                    pressureText = bp.getLowPressure()+"";
                    canvas.drawText( pressureText,
                            (thumbCenterX - buoysWidth /2)+w1 +w2+w3 +DensityUtil.dip2px(context, 61),
                            DensityUtil.dip2px(context, 23), buoysTextPaint);
                }
            }

            // Runs on every redraw that has data, so the listener gets the current index,
            // including -1 when nothing is selected, and not only when the selection changes.
            if (listener != null)
                listener.onTouch(buoysIndex);

        } else {
            // With no data, the no-data string is centred horizontally in the plot area, with its
            // baseline 7 dp below the area's vertical middle.
            final String text = context.getResources().getString(R.string.empty_no_data);
            canvas.drawText(text, width / 2 - emptyPaint.measureText(text) / 2, topHeight + buoysHeigh + (height - topHeight - buoysHeigh - bottomHeight) / 2 + DensityUtil.dip2px(context, 7), emptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given sizes are taken as they are, whatever the measure mode is.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // Example: height 600 px, topHeight 15, buoysHeigh 102 and bottomHeight 75 leave 408 px,
        // so itemHeight is 408 / 170 = 2.4 px per unit.
        itemWidth = (width - leftTextWidth) / days;
        //纵轴从200到30，共170个刻度
        itemHeight = (height - topHeight -  buoysHeigh - bottomHeight) / 170;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down selects the touched column but does not redraw. The bubble appears only
        // once checkMove invalidates after the long-press delay; a plain tap sets buoysIndex and
        // then clears it again on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchFlag = true;
            float x = event.getX();
            if (x < leftTextWidth)
                x = leftTextWidth;
            else if (x > width)
                x = width;
            // The x value is clamped to the plot first. For example, with leftTextWidth 90 and
            // itemWidth 20, x = 135 gives (135 - 90) / 20 = 2.25, which truncates to column 2.
            int touchPosition = (int) ((x - leftTextWidth) / itemWidth);
            // x == width gives an index equal to days, which this size check rejects; touching the
            // day that is already selected neither re-posts the runnable nor changes anything.
            if (bps != null && bps.size() > 0 && touchPosition != buoysIndex && touchPosition < bps.size()) {
                AvgBpBean bp = bps.get(touchPosition);
                if (bp != null && bp.getHighPressure() > 0 && bp.getLowPressure() > 0) {
                    buoysIndex = touchPosition;
                    // Long press: if the finger is still down 500 ms later, checkMove turns on
                    // drag mode. ACTION_UP removes the callback, so it cannot fire during a later
                    // press.
                    postDelayed(runnable, 500);
                }
            }
            // Returning true on touch-down is what makes the view receive the following MOVE and
            // UP events.
            super.onTouchEvent(event);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            if (x < leftTextWidth)
                x = leftTextWidth;
            else if (x > width)
                x = width;
            int touchPosition = (int) ((x - leftTextWidth) / itemWidth);
            // In drag mode, the parent is told not to intercept, and the bubble follows the finger
            // to any valid column. Without drag mode, reaching a new column hands the gesture back
            // to the parent.
            if (touchPosition != buoysIndex) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (bps != null && bps.size() > 0 && touchPosition < bps.size()) {
                        AvgBpBean bp = bps.get(touchPosition);
                        if (bp != null && bp.getHighPressure() > 0 && bp.getLowPressure() > 0) {
                            buoysIndex = touchPosition;
                            invalidate();
                        }
                    }
                    return true;
                } else {
                    // Clearing touchFlag here also makes the pending runnable's checkMove do
                    // nothing, so a scroll that starts before 500 ms never enters drag mode.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchFlag = flag;
                    dismissBuoys();
                }
            } else {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            }
        } else {
            // All other actions, including UP and CANCEL, end the gesture: the pending long press
            // is dropped, drag mode and touch state are reset, and the bubble is removed.
            KLog.i("BpMonthView", "other");
            removeCallbacks(runnable);
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag = false;
            dismissBuoys();
        }
        return super.onTouchEvent(event);
    }

    private MyRunnable runnable;
    /**
     * The runnable holds the view only through a WeakReference, so the queued callback does not
     * keep the view reachable; if the view has been collected, run does nothing.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<BpMonthView> reference;

        MyRunnable(BpMonthView bpMonthView) {
            this.reference = new WeakReference<>(bpMonthView);
        }

        @Override
        public void run() {
            BpMonthView bpMonthView = reference.get();
            if (bpMonthView != null) {
                bpMonthView.checkMove();
            }
        }
    }
    /**
     * Removes any pending long-press callback and drops the listener.
     */
    public void release(){
        if(runnable != null)
            removeCallbacks(runnable);
        listener = null;
    }
    /**
     * The list size becomes the column count, so bps.get(i) lines up with column i and with the
     * date offset i from beginDate.
     */
    public void setData(List<AvgBpBean> bps, String beginDate, int avgHigh, int avgLow) {
        this.bps = bps;
        if (!beginDate.isEmpty())
            this.beginDate = beginDate;
        if (bps != null)
            days = bps.size();
        else
            days = 30;
        // The sizes are recomputed only after a layout has given non-zero sizes; before that,
        // onMeasure computes them with the new days value.
        if (width != 0)
            itemWidth = (width - leftTextWidth) / days;
        if (height != 0)
            itemHeight = (height - topHeight - buoysHeigh - bottomHeight) / 170;
        this.avgHigh = avgHigh;
        this.avgLow = avgLow;
        // New data always starts with no selection, so the average header is shown.
        buoysIndex = -1;
        invalidate();
    }

    /**
     * Each color setter updates both the field and the paint that uses it, then redraws. The bar
     * gradient reads highColor2 and lowColor2 on every draw, so it also follows those setters.
     */
    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    public void setHighColor(int highColor) {
        this.highColor = highColor;
        bgPaint1.setColor(highColor);
        invalidate();
    }

    public void setHighColor2(int highColor2) {
        this.highColor2 = highColor2;
        pointPaint1.setColor(highColor2);
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;

        thumbPaint.setColor(labelColor);

        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        driverPaint.setColor(lineColor);
        invalidate();
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public void setLowColor(int lowColor) {
        this.lowColor = lowColor;
        bgPaint2.setColor(lowColor);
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

    /**
     * Receives the selected column index, or -1, from every onDraw call that has data.
     */
    public interface TouchListener {
        void onTouch(int buoysIndex);
    }

}
