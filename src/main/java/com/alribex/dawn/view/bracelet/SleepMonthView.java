/*
 * Draws a month of nightly sleep as a stacked column chart, one column per day, with hour
 * gridlines on the left, three date labels along the bottom and a popup band across the top.
 * setData supplies the day list, the hour scale and the start date. onMeasure stores the size and
 * zeroes the cached column and row sizes, which onDraw or setData then recompute. A press picks
 * the column under the finger, and a delayed runnable arms dragging if the finger is still down
 * 500 ms later; while armed, moves follow the finger and keep the parent from intercepting. The
 * selected day's date and totals are drawn in a rounded popup, and every draw reports the selected
 * index to the listener.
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

public class SleepMonthView extends View{

    private final Context context;
    private int awakeColor;
    private int eyeMoveColor;
    private int lightColor;
    private int deepColor;
    private int emptyColor;
    private int lineColor;
    private int textColor;
    private Paint leftTextPaint;
    private Paint linePaint;
    private float leftTextWidth;
    private float topHeight;
    private float width;
    private float height;
    private Paint bottomTextPaint;
    private float bottomTextHeight;
    private Paint deepPaint;
    private Paint lowPaint;
    private Paint eyeMovePaint;
    private Paint awakePaint;
    private Paint emptyPaint;
    private Paint buoysBgPaint;
    private Paint buoysTextPaint;
    private float buoysWidth;
    private float buoysHeight;
    private float thumbWidth;
    private int thumbColor;
    private int thumbBgColor;
    private List<SleepShortBean> ssbs;
    /**
     * Index into ssbs of the column whose popup is shown, or -1 for none; touch handling only
     * stores columns whose total sleep is nonzero.
     */
    private int buoysIndex = -1;
    private float itemWidth;
    private float itemHeight;
    private final String tag = "SleepMonthView";
    /**
     * Date of the first column; the bottom labels are built from it by DateUtil.getMonthDay with
     * day offsets 0, middle-1 and defaultDays-1.
     */
    private String beginDate = "2017-09-01";
    /**
     * Number of hour rows on the vertical axis; the top gridline is labelled with this value and
     * itemHeight is the plot height divided by it.
     */
    private int max = 12;
    /**
     * Single instance, so that removeCallbacks can cancel the delayed arming check posted on a
     * press.
     */
    private MyRunnable runnable;
    /**
     * True from a press until release, cancel or a move that hands the gesture to the parent;
     * while it is true, dismissBuoys keeps the popup.
     */
    private boolean touchFlag;
    /**
     * Armed state set by checkMove once a press has been held for 500 ms; while true, moves change
     * the selection and the parent is told not to intercept.
     */
    private boolean flag;
    /**
     * Column count: 30 when setData gets no data, otherwise the list size.
     */
    private int defaultDays = 30;

    /**
     * onTouch is called at the end of every onDraw with buoysIndex, so it also fires on redraws
     * unrelated to touch, and receives -1 when nothing is selected.
     */
    public interface TouchListener{
        void onTouch(int i);
    }

    private TouchListener listener;

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public SleepMonthView(Context context) {
        super(context);
        this.context = context;
        init(context,null);
    }

    public SleepMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context,attrs);
    }

    public SleepMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Colors are read by position in the SleepMonthView styleable array, and any color that is
        // not set falls back to the white color resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepMonthView);
        awakeColor = typedArray.getColor(0,
                getResources().getColor(R.color.white));
        eyeMoveColor = typedArray.getColor(3,
                getResources().getColor(R.color.white));
        lightColor = typedArray.getColor(4,
                getResources().getColor(R.color.white));
        deepColor = typedArray.getColor(1,
                getResources().getColor(R.color.white));
        emptyColor = typedArray.getColor(2,
                getResources().getColor(R.color.white));
        lineColor = typedArray.getColor(5,
                getResources().getColor(R.color.white));
        textColor = typedArray.getColor(6,
                getResources().getColor(R.color.white));
        thumbColor = typedArray.getColor(7,
                getResources().getColor(R.color.white));
        thumbBgColor = typedArray.getColor(8,
                getResources().getColor(R.color.white));
        // Recycling must come after the last read, because the TypedArray cannot be used once it
        // has been recycled.
        typedArray.recycle();

        // Fixed layout bands in pixels: a 30dp label column on the left, a 5dp top margin and a
        // 30dp date band at the bottom. The plot sits between them, below the popup band of height
        // buoysHeight.
        leftTextWidth = DensityUtil.dip2px(context,30);
        topHeight = DensityUtil.dip2px(context,5);
        bottomTextHeight = DensityUtil.dip2px(context,30);
        thumbWidth = DensityUtil.dip2px(context,9);
        leftTextPaint = new Paint();
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setColor(textColor);
        leftTextPaint.setTextSize(DensityUtil.sp2px(context,10.6f));
        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setColor(textColor);
        bottomTextPaint.setTextSize(DensityUtil.sp2px(context,10.6f));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        TypedValue typedValue = new TypedValue();
        // The gridline width comes from a dimen resource read as a raw float in dp, with
        // references resolved, and is then converted to pixels.
        getResources().getValue(R.dimen.sleep_day_buoys_width_dp,typedValue,true);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context,typedValue.getFloat()));
        deepPaint = new Paint();
        deepPaint.setAntiAlias(true);
        deepPaint.setColor(deepColor);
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
        emptyPaint.setTextSize(DensityUtil.sp2px(context,16));
        // Besides the popup background, this paint draws the vertical connector from the popup
        // down to the selected column.
        buoysBgPaint = new Paint();
        buoysBgPaint.setAntiAlias(true);
        buoysBgPaint.setStyle(Paint.Style.FILL);
        buoysBgPaint.setStrokeWidth(DensityUtil.dip2px(context,1));
        buoysBgPaint.setColor(thumbBgColor);
        // The popup is 150dp by 34dp and occupies the band from y = 0 to buoysHeight.
        buoysWidth = DensityUtil.dip2px(context,150);
        buoysHeight = DensityUtil.dip2px(context,34);
        // No text size is set here, because onDraw sets one before drawing each piece of popup
        // text.
        buoysTextPaint = new Paint();
        buoysTextPaint.setAntiAlias(true);
        buoysTextPaint.setColor(thumbColor);

        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero means not yet computed. onMeasure clears it, so it is filled on the next draw from
        // the measured width; setData recomputes it when width is known.
        if (itemWidth == 0){
            itemWidth = (width - leftTextWidth)/ defaultDays;
        }

        if (itemHeight == 0){
            // Example at density 1: a height of 195 minus 5 + 34 + 30 leaves 126 px, and with max
            // 12 that gives 10.5 px per hour.
            itemHeight = (height - topHeight - buoysHeight - bottomTextHeight)/max;
        }
        // Draws gridlines at 0, 3, 6 and 9 hours, where n hours sits at y = topHeight +
        // buoysHeight + (max - n) * itemHeight. With 39 px above the plot, max 12 and 10.5 px
        // rows, the 3-hour line is at 39 + 94.5 = 133.5, and 0 hours is the plot's bottom edge.
        for (int i = 0; i < 4; i++) {
            int n = 3*i;
            String text = n+"时";
            // Labels are right-aligned 5.7dp left of the plot edge, and their baseline is 3dp
            // below the line.
            float leftTextX = leftTextWidth - leftTextPaint.measureText(text) - DensityUtil.dip2px(context,5.7f);
            float leftTextY = topHeight + buoysHeight + (max - n)*itemHeight+DensityUtil.dip2px(context,3);
            canvas.drawText(text,leftTextX,leftTextY,leftTextPaint);
            float lineLeftX = leftTextWidth;
            float lineLeftY = topHeight + buoysHeight + (max - n)*itemHeight;
            float lineRightX = width;
            float lineRightY = topHeight + buoysHeight + (max - n)*itemHeight;
            canvas.drawLine(lineLeftX, lineLeftY, lineRightX, lineRightY, linePaint);
        }

        // The loop stops at 9 hours, so the top line at max is drawn here; if max is not a
        // multiple of 3, the labels read 0, 3, 6, 9 and max.
        String maxText = max + "时";
        float maxTextX = leftTextWidth - leftTextPaint.measureText(maxText) - DensityUtil.dip2px(context,5.7f);
        float maxTextY = topHeight + buoysHeight+DensityUtil.dip2px(context,3);
        canvas.drawText(maxText,maxTextX,maxTextY,leftTextPaint);
        float maxLineLeftX = leftTextWidth;
        float maxLineLeftY = topHeight + buoysHeight;
        float maxLineRightX = width;
        float maxLineRightY = topHeight + buoysHeight;
        canvas.drawLine(maxLineLeftX,maxLineLeftY,maxLineRightX,maxLineRightY,linePaint);

        // The first date is left-aligned at the plot's left edge, the middle date is centred on
        // column middle-1 and the last date is right-aligned to the view's edge. With 30 days,
        // middle is 15 and the middle label is centred at leftTextWidth + 14.5 * itemWidth.
        String leftBottomText = DateUtil.getMonthDay(beginDate,0);
        float leftBottomTextX = leftTextWidth;
        float leftBottomTextY = height - DensityUtil.dip2px(context,2);
        canvas.drawText(leftBottomText,leftBottomTextX,leftBottomTextY,bottomTextPaint);
        int middle = defaultDays/2;
        String middleBottomText = DateUtil.getMonthDay(beginDate,middle -1);
        float middleX = leftTextWidth + (middle - 0.5f)*itemWidth - bottomTextPaint.measureText(middleBottomText)/2;
        float middleY = height - DensityUtil.dip2px(context,2);
        canvas.drawText(middleBottomText,middleX,middleY,bottomTextPaint);
        String rightBottomText = DateUtil.getMonthDay(beginDate, defaultDays - 1);
        float rightBottomTextX = width - bottomTextPaint.measureText(rightBottomText);
        float rightBottomTextY = height - DensityUtil.dip2px(context,2);
        canvas.drawText(rightBottomText,rightBottomTextX,rightBottomTextY,bottomTextPaint);

        if (ssbs != null && ssbs.size() > 0){
            for (int i = 0; i < ssbs.size(); i++) {
                SleepShortBean ssb = ssbs.get(i);
                // Minutes are divided as floats, so segments cover fractional hour rows.
                float lowSleep = ((float) ssb.getLowSleep())/60;
                float deepSleep = ((float) ssb.getDeepSleep())/60;
                float eyeMoveSleep = ((float) ssb.getEyeMoveSleep())/60;
                float awakeSleep = ((float) ssb.getAwakeSleep())/60;
                float totalSleep = ((float) ssb.getTotalSleep())/60;
                // Column i is centred at leftTextWidth + (i + 0.5) * itemWidth; with 30 px of
                // labels and 10 px columns, column 2 sits at x = 55.
                float deepBottomX = leftTextWidth + (i + 0.5f)*itemWidth;
                float deepBottomY = topHeight + buoysHeight + max*itemHeight;
                float deepTopX = leftTextWidth + (i + 0.5f)*itemWidth;
                // Segments stack upward from the baseline in this order: deep, light, eye-move,
                // then awake. The awake top is placed at totalSleep rather than at the sum of the
                // parts. Example: deep 120, light 180, eye-move 60 and total 400 minutes give
                // bounds at 2, 5 and 6 hours, and awake spans 6 to 6.67 hours.
                float deepTopY = topHeight + buoysHeight + (max - deepSleep)*itemHeight;
                canvas.drawLine(deepTopX,deepTopY,deepBottomX,deepBottomY,deepPaint);

                float lowBottomX = leftTextWidth + (i + 0.5f)*itemWidth;
                float lowBottomY = topHeight + buoysHeight + (max - deepSleep)*itemHeight;
                float lowTopX = leftTextWidth + (i + 0.5f)*itemWidth;
                float lowTopY = topHeight + buoysHeight + (max - deepSleep - lowSleep)*itemHeight;
                canvas.drawLine(lowTopX,lowTopY,lowBottomX,lowBottomY,lowPaint);

                float eyeMoveBottomX = leftTextWidth + (i + 0.5f)*itemWidth;
                float eyeMoveBottomY = topHeight + buoysHeight + (max - deepSleep - lowSleep)*itemHeight;
                float eyeMoveTopX = leftTextWidth + (i + 0.5f)*itemWidth;
                float eyeMoveTopY = topHeight + buoysHeight + (max - deepSleep - lowSleep - eyeMoveSleep)*itemHeight;
                canvas.drawLine(eyeMoveTopX,eyeMoveTopY,eyeMoveBottomX,eyeMoveBottomY,eyeMovePaint);

                float awakeBottomX = leftTextWidth + (i + 0.5f)*itemWidth;
                float awakeBottomY = topHeight + buoysHeight + (max - deepSleep - lowSleep - eyeMoveSleep)*itemHeight;
                float awakeTopX = leftTextWidth + (i + 0.5f)*itemWidth;
                float awakeTopY = topHeight + buoysHeight + (max - totalSleep)*itemHeight;
                canvas.drawLine(awakeTopX,awakeTopY,awakeBottomX,awakeBottomY,awakePaint);
                // The popup is drawn only for the selected column, and only when that day's total
                // sleep is nonzero.
                if (i == buoysIndex && ssb.getTotalSleep() != 0){
                    // The connector runs from the popup's bottom edge at y = buoysHeight to 1dp
                    // above the top of the column.
                    float verticalLeftX = leftTextWidth + i* itemWidth + itemWidth/2;
                    float verticalLeftY = buoysHeight;
                    float verticalRightX = leftTextWidth + i* itemWidth + itemWidth/2;
                    float verticalRightY = topHeight + buoysHeight + ((max - totalSleep)*itemHeight - DensityUtil.dip2px(context,1));
                    canvas.drawLine(verticalLeftX,verticalLeftY,verticalRightX,verticalRightY,buoysBgPaint);

                    // From here on, deepBottomX is reused as the popup's centre x. It is clamped
                    // so the 150dp popup stays between leftTextWidth and width. With a width of
                    // 330 and 30 px of labels, the centre is kept within 105 to 255, so a column
                    // at x = 55 gets its popup centred at 105.
                    if (deepBottomX < (leftTextWidth + buoysWidth/2)){//最左边
                        deepBottomX = leftTextWidth + buoysWidth/2;
                    }else if (deepBottomX > (width - buoysWidth/2)){//最右边
                        deepBottomX = width - buoysWidth/2;
                    }

                    RectF rectF = new RectF(
                            deepBottomX-buoysWidth/2, 0,
                            deepBottomX + buoysWidth/2 , buoysHeight
                    );
                    canvas.drawRoundRect(rectF,DensityUtil.dip2px(context,6.7f),DensityUtil.dip2px(context,6.7f),buoysBgPaint);

                    // A vertical divider 66.7dp from the popup's left edge separates the left
                    // block (date and total) from the right block (light and deep).
                    float thumbLeftX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context,66.7f);
                    float thumbLeftY = DensityUtil.dip2px(context,4);
                    float thumbRightX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context,66.7f);
                    float thumbRightY = buoysHeight-DensityUtil.dip2px(context,4);
                    canvas.drawLine(thumbLeftX,thumbLeftY,thumbRightX,thumbRightY,buoysTextPaint);

                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,9.6f));
                    // The day's date is parsed by DateUtil.getDate and formatted as month and day
                    // by DateUtil.formatMd.
                    String dateStr = DateUtil.formatMd(DateUtil.getDate(ssb.getDate()));
                    float dateWidth = buoysTextPaint.measureText(dateStr);
                    float dateX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 10);
                    float dateY = DensityUtil.dip2px(context, 14);
                    canvas.drawText(dateStr,dateX,dateY,buoysTextPaint);

                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8.8f));
                    String totalTextStr = "总睡眠";
                    // The total label shares the date's 14dp baseline and starts where the
                    // measured date text ends.
                    float totalTextX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 10) + dateWidth;
                    float totalTextY = DensityUtil.dip2px(context, 14);
                    canvas.drawText(totalTextStr,totalTextX,totalTextY,buoysTextPaint);


                    // Minutes are split by integer division and modulo, so 400 becomes 6 hours and
                    // 40 minutes. Each piece is measured at its own text size, and the next
                    // piece's x adds those widths plus a 1dp step per piece.
                    String totalSleepHStr = ""+(ssb.getTotalSleep()/60);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,17.7f));
                    float totalSleepHWidth = buoysTextPaint.measureText(totalSleepHStr);
                    float totalSleepHX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 10);
                    float totalSleepHY = DensityUtil.dip2px(context, 29);
                    canvas.drawText(totalSleepHStr,totalSleepHX,totalSleepHY,buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8.3f));
                    String hourStr = "时";
                    float hourWidth = buoysTextPaint.measureText(hourStr);
                    float totalSleepHYX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 11)+totalSleepHWidth;
                    float totalSleepHYY = DensityUtil.dip2px(context, 29);
                    canvas.drawText(hourStr,totalSleepHYX,totalSleepHYY,buoysTextPaint);

                    String totalSleepMStr = ""+(ssb.getTotalSleep()%60);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,17.7f));
                    float totalSleepMWidth = buoysTextPaint.measureText(totalSleepMStr);
                    // hourWidth, measured here at 8.3dp, is reused as the hour-suffix width in the
                    // light and deep rows below.
                    float totalSleepMX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 12)+totalSleepHWidth+hourWidth;
                    float totalSleepMY = DensityUtil.dip2px(context, 29);
                    canvas.drawText(totalSleepMStr,totalSleepMX,totalSleepMY,buoysTextPaint);

                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8.3f));
                    String minuteStr = "分";
                    float minuteX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 13)+totalSleepHWidth+hourWidth+totalSleepMWidth;
                    float minuteY = DensityUtil.dip2px(context, 29);
                    canvas.drawText(minuteStr,minuteX,minuteY,buoysTextPaint);


                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8.8f));
                    // The right block has two rows starting 75dp from the popup's left edge: light
                    // sleep on a 15dp baseline and deep sleep on a 28dp baseline, each split into
                    // hours and minutes like the total.
                    String textLow = "浅睡:";
                    float textLowWidth = buoysTextPaint.measureText(textLow);
                    float txtLowX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 75);
                    float txtLowY = DensityUtil.dip2px(context, 15);
                    canvas.drawText(textLow,txtLowX,txtLowY,buoysTextPaint);
                    String activityLowTimeStr = ""+(ssb.getLowSleep()/60);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,11.3f));
                    float activityLowTimeWidth = buoysTextPaint.measureText(activityLowTimeStr);
                    float activityLowTimeX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 76)+textLowWidth;
                    float activityLowTimeY = DensityUtil.dip2px(context, 15);
                    canvas.drawText(activityLowTimeStr,activityLowTimeX,activityLowTimeY,buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8));
                    String hourLowStr = "时";
                    float hourLowX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 77)+textLowWidth+activityLowTimeWidth;
                    float hourLowY = DensityUtil.dip2px(context, 15);
                    canvas.drawText(hourLowStr,hourLowX,hourLowY,buoysTextPaint);
                    String activityLowMinuteStr = ""+(ssb.getLowSleep()%60);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,11.3f));
                    float activityLowMinuteWidth = buoysTextPaint.measureText(activityLowMinuteStr);
                    float activityLowMinuteX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 78)+textLowWidth+activityLowTimeWidth+hourWidth;
                    float activityLowMinuteY = DensityUtil.dip2px(context, 15);
                    canvas.drawText(activityLowMinuteStr,activityLowMinuteX,activityLowMinuteY,buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8));
                    String minuteLowStr = "分";
                    float minuteLowX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 79)+textLowWidth+activityLowTimeWidth+hourWidth+activityLowMinuteWidth;
                    float minuteLowY = DensityUtil.dip2px(context, 15);
                    canvas.drawText(minuteLowStr,minuteLowX,minuteLowY,buoysTextPaint);


                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8.8f));
                    String textDeep = "深睡:";
                    float textDeepWidth = buoysTextPaint.measureText(textDeep);
                    float txtDeepX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 75);
                    float txtDeepY = DensityUtil.dip2px(context, 28);
                    canvas.drawText(textDeep,txtDeepX,txtDeepY,buoysTextPaint);
                    String activityDeepTimeStr = ""+(ssb.getDeepSleep()/60);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,11.3f));
                    float activityDeepTimeWidth = buoysTextPaint.measureText(activityDeepTimeStr);
                    float activityDeepTimeX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 76)+textDeepWidth;
                    float activityDeepTimeY = DensityUtil.dip2px(context, 28);
                    canvas.drawText(activityDeepTimeStr,activityDeepTimeX,activityDeepTimeY,buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8));
                    String hourDeepStr = "时";
                    float hourDeepX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 77)+textDeepWidth+activityDeepTimeWidth;
                    float hourDeepY = DensityUtil.dip2px(context, 28);
                    canvas.drawText(hourDeepStr,hourDeepX,hourDeepY,buoysTextPaint);
                    String activityDeepMinuteStr = ""+(ssb.getDeepSleep()%60);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,11.3f));
                    float activityDeepMinuteWidth = buoysTextPaint.measureText(activityDeepMinuteStr);
                    float activityDeepMinuteX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 78)+textDeepWidth+activityDeepTimeWidth+hourWidth;
                    float activityDeepMinuteY = DensityUtil.dip2px(context, 28);
                    canvas.drawText(activityDeepMinuteStr,activityDeepMinuteX,activityDeepMinuteY,buoysTextPaint);
                    buoysTextPaint.setTextSize(DensityUtil.dip2px(context,8));
                    String minuteDeepStr = "分";
                    float minuteDeepX = deepBottomX - buoysWidth/2 + DensityUtil.dip2px(context, 79)+textDeepWidth+activityDeepTimeWidth+hourWidth+activityDeepMinuteWidth;
                    float minuteDeepY = DensityUtil.dip2px(context, 28);
                    canvas.drawText(minuteDeepStr,minuteDeepX,minuteDeepY,buoysTextPaint);

                }

            }
        }else {
            // With no data, the message is centred horizontally and placed 7dp below the middle of
            // the plot band.
            String noDataStr = context.getResources().getString(R.string.empty_no_data);
            float noDataStrLeftX = width/2 - emptyPaint.measureText(noDataStr)/2;
            float noDataStrLeftY = topHeight + buoysHeight +
                    (height - topHeight - buoysHeight - bottomTextHeight)/2+DensityUtil.dip2px(context,7);
            canvas.drawText(noDataStr,noDataStrLeftX,noDataStrLeftY,emptyPaint);
        }

        // Runs after every draw, so the listener sees -1 after the popup is cleared on release.
        if (listener != null){
            listener.onTouch(buoysIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is taken whatever the spec mode is, so wrap_content also fills the
        // available space. Zeroing the cached sizes makes onDraw recompute them for the new size.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        itemWidth = 0;
        itemHeight = 0;
        setMeasuredDimension((int) width, (int) height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a press, x is clamped to the plot and divided by itemWidth: x = 57, with 30 px of
        // labels and 10 px columns, gives index 2. At x = width the index equals the column count,
        // which the size check rejects.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            touchFlag = true;
            float currentX = event.getX();
            if (currentX < leftTextWidth){
                currentX = leftTextWidth;
            }else if (currentX > width){
                currentX = width;
            }
            int index = (int) ((currentX - leftTextWidth)/itemWidth);
            if (ssbs != null && ssbs.size() > 0){
                if (index >= 0 && index < ssbs.size()){
                    SleepShortBean ssb = ssbs.get(index);
                    if (ssb != null){
                        if (ssb.getTotalSleep() != 0){
                            // A new column is stored without a redraw; the popup first appears
                            // when the runnable finds the finger still down. Pressing the already
                            // selected column posts nothing, so that gesture is never armed.
                            if (index != buoysIndex){
                                buoysIndex = index;
                                postDelayed(runnable,500);
                            }
                        }
                    }
                }
            }
            super.onTouchEvent(event);
            // Returning true on the press keeps move and release events coming to this view.
            return true;
        }else if (event.getAction() == MotionEvent.ACTION_MOVE){
            float currentX = event.getX();
            if (currentX < leftTextWidth){
                currentX = leftTextWidth;
            }else if (currentX > width){
                currentX = width;
            }
            int index = (int) ((currentX - leftTextWidth)/itemWidth);
            // In a different column, an armed gesture moves the selection (only onto days with
            // nonzero total sleep). An unarmed one gives up: the parent may intercept again and
            // the selection is cleared.
            if (index != buoysIndex){
                if (flag){
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (ssbs != null && ssbs.size() > 0){
                        if (index >= 0 && index < ssbs.size()){
                            SleepShortBean ssb = ssbs.get(index);
                            if (ssb != null){
                                if (ssb.getTotalSleep() != 0){
                                    if (index != buoysIndex){
                                        buoysIndex = index;
                                        invalidate();
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // flag is false on this branch, so touchFlag becomes false. That lets
                    // dismissBuoys clear the popup and stops a later run of the runnable from
                    // arming the gesture.
                    touchFlag = flag;
                    dismissBuoys();
                    return super.onTouchEvent(event);
                }
            }else {
                // In the same column, an armed gesture keeps the parent from intercepting, and an
                // unarmed one falls through to the default handling.
                if (flag){
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }else {
                    return super.onTouchEvent(event);
                }
            }
        }else {
            // Release, cancel and any other action cancel the pending arming check, let the parent
            // intercept again and disarm. Because touchFlag is now false, the popup is always
            // cleared when the finger lifts.
            removeCallbacks(runnable);
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag = false;
            dismissBuoys();
            return super.onTouchEvent(event);
        }
    }

    /**
     * The selection is cleared only when touchFlag is false, and touchFlag always ends up false,
     * so while the finger is down the first call keeps the popup and a second call clears it.
     */
    private void dismissBuoys(){
        if (!touchFlag && buoysIndex != -1){
            buoysIndex = -1;
            invalidate();
        }
        touchFlag = false;
    }

    /**
     * A static class holding the view through a WeakReference, so a queued post holds no strong
     * reference to the view.
     */
    private static class MyRunnable implements Runnable{

        private final WeakReference<SleepMonthView> reference;

        MyRunnable(SleepMonthView view) {
            reference = new WeakReference<SleepMonthView>(view);
        }

        @Override
        public void run() {
            SleepMonthView view = reference.get();
            if (view != null){
                view.checkMove();
            }
        }
    }

    /**
     * Arms dragging only if the finger is still down. The redraw shows the popup for the index
     * stored on the press.
     */
    private void checkMove() {
        if (touchFlag){
            flag = true;
            invalidate();
        }
    }

    /**
     * Cancels any pending arming check and drops the listener, so later draws call no listener.
     */
    public void release(){
        if (runnable != null){
            removeCallbacks(runnable);
        }
        listener = null;
    }

    /**
     * Each color setter updates its field and the paint that uses it, then redraws; setTextColor
     * sets both label paints.
     */
    public void setAwakeColor(int awakeColor) {
        this.awakeColor = awakeColor;
        this.awakePaint.setColor(awakeColor);
        invalidate();
    }

    public void setEyeMoveColor(int eyeMoveColor) {
        this.eyeMoveColor = eyeMoveColor;
        this.eyeMovePaint.setColor(eyeMoveColor);
        invalidate();
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
        this.lowPaint.setColor(lightColor);
        invalidate();
    }

    public void setDeepColor(int deepColor) {
        this.deepColor = deepColor;
        this.deepPaint.setColor(deepColor);
        invalidate();
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        this.emptyPaint.setColor(emptyColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.linePaint.setColor(lineColor);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.leftTextPaint.setColor(textColor);
        this.bottomTextPaint.setColor(textColor);
        invalidate();
    }

    /**
     * The thumb color goes to the popup text and divider; the thumb background color goes to the
     * popup box and its connector.
     */
    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        this.buoysTextPaint.setColor(thumbColor);
        invalidate();
    }

    public void setThumbBgColor(int thumbBgColor) {
        this.thumbBgColor = thumbBgColor;
        this.buoysBgPaint.setColor(thumbBgColor);
        invalidate();
    }

    /**
     * beginDate must not be null; an empty string keeps the current date. The column count comes
     * from the list size, or 30 when the list is null or empty.
     */
    public void setData(List<SleepShortBean> ssbs, int max, int defaultDays, int buoysIndex, String beginDate) {
        // The column count follows the list size, and the cached sizes are refreshed so the next
        // draw uses the new count and scale.
        this.ssbs = ssbs;
        this.max = max;
        if (!beginDate.isEmpty()){
            this.beginDate = beginDate;
        }
        if (ssbs == null || ssbs.isEmpty()){
            this.defaultDays = 30;
        }else {
            this.defaultDays = ssbs.size();
        }
        // Recomputed only once a width has been measured; for example, a width of 330 with 30 px
        // of labels and 7 entries gives 300 / 7 ≈ 42.86 px per column.
        if (width != 0){
            this.itemWidth = (width - leftTextWidth)/this.defaultDays;
        }
        // While itemHeight is still 0, it is left for onDraw to compute from the new max.
        if (itemHeight != 0) {
            this.itemHeight = (height - topHeight - buoysHeight - bottomTextHeight) / this.max;
        }
        invalidate();
    }
}
