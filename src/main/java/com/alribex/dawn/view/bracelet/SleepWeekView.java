/*
 * Draws a weekly sleep chart: an hour scale on the left, seven date labels along the bottom, and
 * one stacked bar per day for deep, light, eye-movement and awake minutes. setData supplies the
 * daily beans, the hour ceiling max and the start date. onMeasure turns the view size into a
 * column width and a per-hour height, which onDraw uses to map minutes to pixels. A press on a
 * non-empty day selects it as the buoy index and posts a delayed runnable; if the press is still
 * active when it fires, drag mode lets the finger move the selection between days, and lifting
 * hides it. Each onDraw reports the current buoy index to the listener.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.SleepShortBean;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 周睡眠统计
 */
public class SleepWeekView extends View {
    private final String tag = "SleepWeekView";
    /**
     * Kept so onDraw can convert dp values through DensityUtil on every frame.
     */
    private final Context context;
    /**
     * Taken straight from the measure spec in onMeasure; width is the right edge of grid lines and
     * the buoy clamp, height sets the date baseline.
     */
    private float width;
    private float height;

    /**
     * Width of one day column, (width - leftTextWidth) / 7; e.g. width 1080 and leftTextWidth 90
     * give about 141.4 px.
     */
    private float itemWidth;
    /**
     * Pixels per hour of sleep, so a bar of h hours is h * itemHeight tall; 0 until the first
     * onMeasure.
     */
    private float itemHeight;

    //左侧字体的最大宽度(所有字体宽度相同)，顶部距离
    private float leftTextWidth;//包含间隔的宽度
    /**
     * Space above the chart; the chart's top grid line sits at topHeight + buoysHeight, below the
     * buoy strip.
     */
    private float topHeight;
    /**
     * Strip reserved at the bottom for the date labels; it is excluded from the itemHeight
     * calculation.
     */
    private float bottomTextHeight;

    /**
     * Also used as the stroke width of every bar segment, so each bar is this wide, centred in its
     * column.
     */
    private float thumbWidth;//滑块的宽度

    /**
     * deep, low, eyeMove and awake paint the four bar segments; emptyPaint draws the no-data
     * message.
     */
    private Paint linePaint, leftTextPaint, bottomTextPaint, deepPaint, lowPaint, eyeMovePaint, awakePaint, emptyPaint;
    //滑块的背景和文字
    private Paint buoysBgPaint, buoysTextPaint;

    /**
     * Start from styled attributes; each setter below replaces the value and updates the matching
     * paint.
     */
    private int awakeColor, eyeMoveColor, lightColor, deepColor, emptyColor;
    private int lineColor, textColor, thumbColor, thumbBgColor;//thumb是浮标

    /**
     * weekFlag lasts from a press until lift, cancel or an early drag to another column; flag is
     * set only by checkMove.
     */
    private boolean weekFlag, flag;//weekFlag（点击到控件）,flag（长按浮标，可滑动）
    /**
     * One shared instance, so removeCallbacks on lift or release can cancel the pending post.
     */
    private MyRunnable runnable;

    /**
     * Index into ssbs of the selected day, or -1 when no buoy is shown.
     */
    private int buoysIndex = -1;
    /**
     * Size of the popup drawn at the top; buoysHeight also pushes the whole chart down.
     */
    private float buoysWidth, buoysHeight;//浮标的宽和高

    /**
     * Day i is drawn in column i; the bean's values are minutes.
     */
    private List<SleepShortBean> ssbs;
    /**
     * Start of the seven date labels; setData replaces it only with a non-empty string.
     */
    private String beginDate = "2017-09-10";
    /**
     * Hours represented by the chart's top line; also the divisor for itemHeight in onMeasure.
     */
    private int max = 12;

    private TouchListener listener;

    /**
     * Each constructor stores the context and runs init; the code-only one passes null attrs, so
     * every color falls back to white.
     */
    public SleepWeekView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public SleepWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public SleepWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Called by the runnable 500 ms after a press; it arms drag mode only if that press is still
     * active, and redraws so the selected buoy appears.
     */
    private void checkMove() {
        if (weekFlag) {
            flag = true;
            invalidate();
        }
    }

    /**
     * Hides the buoy only when weekFlag is already false, so callers clear weekFlag first;
     * weekFlag ends cleared in every case.
     */
    private void dismissBuoys() {
        if (!weekFlag && buoysIndex != -1) {
            buoysIndex = -1;
            invalidate();
        }
        weekFlag = false;
    }

    /**
     * Must finish before any setter runs, because the setters write to paints created here.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepWeekView);
        // Nine colors are read by position in the SleepWeekView styleable, each defaulting to the
        // white color resource.
        awakeColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        eyeMoveColor = typedArray.getColor(3, getResources().getColor(R.color.white));
        lightColor = typedArray.getColor(4, getResources().getColor(R.color.white));
        deepColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        emptyColor = typedArray.getColor(2, getResources().getColor(R.color.white));
        lineColor = typedArray.getColor(5, getResources().getColor(R.color.white));
        textColor = typedArray.getColor(6, getResources().getColor(R.color.white));
        thumbColor = typedArray.getColor(7, getResources().getColor(R.color.white));
        thumbBgColor = typedArray.getColor(8, getResources().getColor(R.color.white));
        // The TypedArray is returned to the framework once all values are read, as the API
        // requires.
        typedArray.recycle();

        // leftTextWidth includes the gap between the hour labels and the grid start.
        leftTextWidth = DensityUtil.dip2px(context, 30f);
        topHeight = DensityUtil.dip2px(context, 5f);
        bottomTextHeight = DensityUtil.dip2px(context, 30f);
        thumbWidth = DensityUtil.dip2px(context, 18.3f);

        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setColor(textColor);
        leftTextPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setColor(textColor);
        bottomTextPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        TypedValue value = new TypedValue();
        getResources().getValue(R.dimen.notification_small_icon_size_as_large, value, true);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, value.getFloat()));

        deepPaint = new Paint();
        deepPaint.setAntiAlias(true);
        deepPaint.setColor(deepColor);
        // Same stroke width for all four segments so the stacked pieces line up into one bar.
        deepPaint.setStrokeWidth(thumbWidth);

        lowPaint = new Paint();
        lowPaint.setAntiAlias(true);
        lowPaint.setColor(lightColor);
        lowPaint.setStrokeWidth(thumbWidth);

        eyeMovePaint = new Paint();
        eyeMovePaint.setAntiAlias(true);
        eyeMovePaint.setColor(eyeMoveColor);
        eyeMovePaint.setStrokeWidth(thumbWidth);

        awakePaint = new Paint();
        awakePaint.setAntiAlias(true);
        awakePaint.setColor(awakeColor);
        awakePaint.setStrokeWidth(thumbWidth);

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        // Larger text size than the axis labels, for the centred no-data message.
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 16f));

        buoysBgPaint = new Paint();
        buoysBgPaint.setAntiAlias(true);
        buoysBgPaint.setStyle(Paint.Style.FILL);
        buoysBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));
        buoysBgPaint.setColor(thumbBgColor);

        buoysWidth = DensityUtil.dip2px(context, 150f);
        buoysHeight = DensityUtil.dip2px(context, 34f);

        buoysTextPaint = new Paint();
        buoysTextPaint.setAntiAlias(true);
        buoysTextPaint.setColor(thumbColor);

        // Created once here; onTouchEvent posts it and the lift branch and release remove it.
        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Grid and labels are drawn first, bars next, then the buoy on top of them.
        super.onDraw(canvas);

        //左侧时间刻度和横线
        for (int i = 0; i < 4; i++) {
            String text = (i * 3) + "时";
            canvas.drawText(text, leftTextWidth - leftTextPaint.measureText(text) - DensityUtil.dip2px(context, 5.7f), topHeight + buoysHeight + (max - i * 3) * itemHeight + DensityUtil.dip2px(context, 3f), leftTextPaint);
            canvas.drawLine(leftTextWidth, topHeight + buoysHeight + (max - i * 3) * itemHeight, width, topHeight + buoysHeight + (max - i * 3) * itemHeight, linePaint);
        }
        // Top line at chartTop carries the max label, whatever value setData gave max.
        String text = max + "时";
        canvas.drawText(text, leftTextWidth - leftTextPaint.measureText(text) - DensityUtil.dip2px(context, 5.7f), topHeight + buoysHeight + DensityUtil.dip2px(context, 3f), leftTextPaint);
        canvas.drawLine(leftTextWidth, topHeight + buoysHeight, width, topHeight + buoysHeight, linePaint);
        //底部日期
        for (int i = 0; i < 7; i++) {
            String dateText = DateUtil.getMonthDay(beginDate, i);
            canvas.drawText(dateText, leftTextWidth + (i + 0.5f) * itemWidth - bottomTextPaint.measureText(dateText) / 2, height - DensityUtil.dip2px(context, 2f), bottomTextPaint);
        }
        //柱状图
        if (ssbs != null && ssbs.size() > 0) {
            for (int i = 0; i < ssbs.size(); i++) {
                SleepShortBean item = ssbs.get(i);
                // Minutes become fractional hours for the pixel scale; 90 minutes gives 1.5.
                float lowSleep = item.getLowSleep() / 60f;
                float deepSleep = item.getDeepSleep() / 60f;
                float eyeMoveSleep = item.getEyeMoveSleep() / 60f;
                item.getAwakeSleep();
                float totalSleep = item.getTotalSleep() / 60f;

                //竖线(深睡，浅睡，快速眼动，清醒)
                float x = leftTextWidth + (i + 0.5f) * itemWidth;
                // Segments stack upward from the chart bottom: deep from 0 to deep hours, light on
                // top of it, then eye movement. With max 12, itemHeight 20, deep 120 and light 180
                // minutes, deep spans chartTop+200 to +240 and light chartTop+140 to +200.
                canvas.drawLine(x, topHeight + buoysHeight + (max - deepSleep) * itemHeight, x, topHeight + buoysHeight + max * itemHeight, deepPaint);
                canvas.drawLine(x, topHeight + buoysHeight + (max - deepSleep - lowSleep) * itemHeight, x, topHeight + buoysHeight + (max - deepSleep) * itemHeight, lowPaint);
                canvas.drawLine(x, topHeight + buoysHeight + (max - deepSleep - lowSleep - eyeMoveSleep) * itemHeight, x, topHeight + buoysHeight + (max - deepSleep - lowSleep) * itemHeight, eyeMovePaint);
                // Awake fills the gap from the top of the three stacked segments up to the total,
                // so its length is total minus the other three.
                canvas.drawLine(x, topHeight + buoysHeight + (max - totalSleep) * itemHeight, x, topHeight + buoysHeight + (max - deepSleep - lowSleep - eyeMoveSleep) * itemHeight, awakePaint);
                // The buoy is drawn only for the selected column and only when that day has sleep
                // recorded.
                if (i == buoysIndex && item.getTotalSleep() != 0) {
                    //最高点到顶部
                    canvas.drawLine(leftTextWidth + i * itemWidth + itemWidth / 2, buoysHeight, leftTextWidth + i * itemWidth + itemWidth / 2, topHeight + buoysHeight + (max - totalSleep) * itemHeight - DensityUtil.dip2px(context, 1f), buoysBgPaint);
                    //画浮标背景
                    float tempX;
                    // Clamps the popup centre so the popup stays between leftTextWidth and width;
                    // with width 1080 and buoysWidth 450, a bar at x 1000 exceeds 855, so the
                    // popup spans 630 to 1080.
                    if (x < leftTextWidth + buoysWidth / 2) {
                        tempX = leftTextWidth + buoysWidth / 2;
                    } else if (x > width - buoysWidth / 2) {
                        tempX = width - buoysWidth / 2;
                    } else {
                        tempX = x;
                    }
                    // The popup spans the full buoy strip, from y 0 to buoysHeight, with 6.7dp
                    // corner radius.
                    canvas.drawRoundRect(new RectF(tempX - buoysWidth / 2, 0, tempX + buoysWidth / 2, buoysHeight), DensityUtil.dip2px(context, 6.7f), DensityUtil.dip2px(context, 6.7f), buoysBgPaint);
                    //画分割线
                    canvas.drawLine(tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 66.7f), DensityUtil.dip2px(context, 4f), tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 66.7f), buoysHeight - DensityUtil.dip2px(context, 4f), buoysTextPaint);
                    //总睡眠
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8.8f));
                    canvas.drawText("总睡眠", tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 14f), buoysTextPaint);
                    // Integer minutes split into hours and remainder; 455 shows as 7 时 35 分.
                    int tempTotal = item.getTotalSleep();
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 17.7f));
                    String hourStr = "" + tempTotal / 60;
                    float hourWidth = buoysTextPaint.measureText(hourStr);
                    canvas.drawText(hourStr, tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 29f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8.3f));
                    float hourUnitWidth = buoysTextPaint.measureText("时");
                    canvas.drawText("时", tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 11f) + hourWidth, DensityUtil.dip2px(context, 29f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 17.7f));
                    String minuteStr = "" + tempTotal % 60;
                    float minuteWidth = buoysTextPaint.measureText(minuteStr);
                    canvas.drawText(minuteStr, tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 12f) + hourWidth + hourUnitWidth, DensityUtil.dip2px(context, 29f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8.3f));
                    canvas.drawText("分", tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 13f) + hourWidth + hourUnitWidth + minuteWidth, DensityUtil.dip2px(context, 29f), buoysTextPaint);
                    //浅睡
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8.3f));
                    String lowHourStr = "浅睡:";
                    float lowHourWidth = buoysTextPaint.measureText(lowHourStr);
                    canvas.drawText(lowHourStr, tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 75f), DensityUtil.dip2px(context, 15f), buoysTextPaint);
                    int tempLowTotal = item.getLowSleep();
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 11.3f));
                    String tempLowHourStr = "" + tempLowTotal / 60;
                    float tempLowHourWidth = buoysTextPaint.measureText(tempLowHourStr);
                    canvas.drawText(tempLowHourStr, tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 76f) + lowHourWidth, DensityUtil.dip2px(context, 15f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8f));
                    canvas.drawText("时", tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 77f) + lowHourWidth + tempLowHourWidth, DensityUtil.dip2px(context, 15f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 11.3f));
                    String tempLowMinuteStr = "" + tempLowTotal % 60;
                    float tempLowMinuteWidth = buoysTextPaint.measureText(tempLowMinuteStr);
                    canvas.drawText(tempLowMinuteStr, tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 78f) + lowHourWidth + tempLowHourWidth + hourUnitWidth, DensityUtil.dip2px(context, 15f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8f));
                    canvas.drawText("分", tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 79f) + lowHourWidth + tempLowHourWidth + hourUnitWidth + tempLowMinuteWidth, DensityUtil.dip2px(context, 15f), buoysTextPaint);
                    //深睡
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8.3f));
                    String highHourStr = "深睡:";
                    float highHourWidth = buoysTextPaint.measureText(highHourStr);
                    canvas.drawText(highHourStr, tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 75f), DensityUtil.dip2px(context, 28f), buoysTextPaint);
                    // Deep minutes split the same way; 125 becomes 2 时 5 分.
                    int tempHighTotal = item.getDeepSleep();
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 11.3f));
                    String tempHighHourStr = "" + tempHighTotal / 60;
                    float tempHighHourWidth = buoysTextPaint.measureText(tempHighHourStr);
                    canvas.drawText(tempHighHourStr, tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 76f) + highHourWidth, DensityUtil.dip2px(context, 28f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8f));
                    canvas.drawText("时", tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 77f) + highHourWidth + tempHighHourWidth, DensityUtil.dip2px(context, 28f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 11.3f));
                    String tempHighMinuteStr = "" + tempHighTotal % 60;
                    float tempHighMinuteWidth = buoysTextPaint.measureText(tempHighMinuteStr);
                    canvas.drawText(tempHighMinuteStr, tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 78f) + highHourWidth + tempHighHourWidth + hourUnitWidth, DensityUtil.dip2px(context, 28f), buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context, 8f));
                    canvas.drawText("分", tempX - buoysWidth / 2 + DensityUtil.dip2px(context, 79f) + highHourWidth + tempHighHourWidth + hourUnitWidth + tempHighMinuteWidth, DensityUtil.dip2px(context, 28f), buoysTextPaint);
                }
            }
        } else {
            // Shown when ssbs is null or empty, centred horizontally and vertically in the chart
            // area, 7dp below its centre line.
            String emptyText = getContext().getString(R.string.empty_no_data);
            canvas.drawText(emptyText, width / 2 - emptyPaint.measureText(emptyText) / 2, topHeight + buoysHeight + (height - topHeight - buoysHeight - bottomTextHeight) / 2 + DensityUtil.dip2px(context, 7f), emptyPaint);
        }

        //控制显示
        if (listener != null) listener.onTouch(buoysIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used regardless of mode, so the view takes whatever size its parent
        // offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // Column width and hour height are set only while still 0, so later size changes keep the
        // first values; e.g. height 600, topHeight 15, buoysHeight 102, bottomTextHeight 90 and
        // max 12 give itemHeight 32.75.
        if (itemWidth == 0) itemWidth = (width - leftTextWidth) / 7;
        if (itemHeight == 0)
            itemHeight = (height - topHeight - buoysHeight - bottomTextHeight) / max;
    }

    //----------------------------------触摸事件------------------------------------------------
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true from the press lets this view receive the move and lift events of the
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //点击到控件
            weekFlag = true;
            //触摸到控件
            float x = event.getX();
            event.getY();
            // x is clamped to the chart's horizontal range before the column is found; x equal to
            // width yields 7, which the bounds check rejects unless ssbs holds more than seven
            // days.
            x = x < leftTextWidth ? leftTextWidth : x > width ? width : x;
            int position = (int) ((x - leftTextWidth) / itemWidth);
            if (ssbs != null && ssbs.size() > 0 && position >= 0 && position < ssbs.size()) {
                SleepShortBean item = ssbs.get(position);
                // Selects only a non-empty day that is not already selected, then posts the
                // runnable that arms drag mode after 500 ms.
                if (item != null && item.getTotalSleep() != 0 && position != buoysIndex) {
                    buoysIndex = position;
                    postDelayed(runnable, 500);
                }
            }
            super.onTouchEvent(event);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //触摸到控件
            float x = event.getX();
            event.getY();
            x = x < leftTextWidth ? leftTextWidth : x > width ? width : x;
            int position = (int) ((x - leftTextWidth) / itemWidth);
            // Within the selected column, drag mode consumes the move and keeps the parent from
            // intercepting; otherwise default handling applies.
            if (position == buoysIndex) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                } else return super.onTouchEvent(event);
            } else {
                // In drag mode, moving to another non-empty day switches the buoy there and
                // redraws; empty days leave it on the previous day.
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (ssbs != null && ssbs.size() > 0 && position >= 0 && position < ssbs.size()) {
                        SleepShortBean item = ssbs.get(position);
                        if (item != null && item.getTotalSleep() != 0 && position != buoysIndex) {
                            buoysIndex = position;
                            invalidate();
                        }
                    }
                    return true;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    weekFlag = false;
                    dismissBuoys();
                    return super.onTouchEvent(event);
                }
            }
        } else {
            // Any other action, such as lift or cancel, ends drag mode and hides the buoy. A
            // pending runnable is removed, so it cannot fire during a later press.
            removeCallbacks(runnable);
            // Hands interception back to any scrolling parent now that the gesture is over.
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            weekFlag = false;
            dismissBuoys();
            return super.onTouchEvent(event);
        }
    }

    /**
     * Cancels a pending drag arm and drops the listener, so neither reaches a host that is going
     * away.
     */
    public void release() {
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        listener = null;
    }

    public void setAwakeColor(int awakeColor) {
        this.awakeColor = awakeColor;
        awakePaint.setColor(awakeColor);
        invalidate();
    }

    /**
     * allH becomes max, the top label and hour ceiling. left and right are not stored; their sum
     * replaces max as the itemHeight divisor only when onMeasure has already set itemHeight,
     * otherwise onMeasure later divides by max. beginDate must be non-null; an empty string keeps
     * the previous date.
     */
    public void setData(List<SleepShortBean> resultList, int allH, int left, int right, String beginDate) {
        this.ssbs = resultList;
        this.max = allH;
        if (!beginDate.isEmpty()) this.beginDate = beginDate;
        if (itemHeight != 0) itemHeight = (height - topHeight - buoysHeight - bottomTextHeight) / (left + right);
        invalidate();
    }

    public void setDeepColor(int deepColor) {
        this.deepColor = deepColor;
        deepPaint.setColor(deepColor);
        invalidate();
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    public void setEyeMoveColor(int eyeMoveColor) {
        this.eyeMoveColor = eyeMoveColor;
        eyeMovePaint.setColor(eyeMoveColor);
        invalidate();
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
        lowPaint.setColor(lightColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        invalidate();
    }

    /**
     * No redraw here; the listener gets its first index on the next onDraw.
     */
    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    /**
     * One color drives both the hour labels and the date labels.
     */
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

    /**
     * buoysTextPaint draws both the popup text and the popup divider line.
     */
    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        buoysTextPaint.setColor(thumbColor);
        invalidate();
    }

    /**
     * Holds the view weakly so a pending post does not keep it alive; if the view has been
     * collected, checkMove is skipped.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<SleepWeekView> reference;

        MyRunnable(SleepWeekView view) {
            this.reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            SleepWeekView view = reference.get();
            if (view != null) view.checkMove();
        }
    }

    /**
     * Receives the selected column index, or -1, from every onDraw.
     */
    public interface TouchListener {
        void onTouch(int position);
    }

}
