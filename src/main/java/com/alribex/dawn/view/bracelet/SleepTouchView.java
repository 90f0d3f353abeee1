/*
 * Draws a night of sleep as coloured vertical bars and lets the user long-press and drag to pick a
 * point, reporting that point's stretch of sleep to a TouchListener. setData stores a layout type
 * and a SleepDataBean and clears any selection. onMeasure fixes the size and the height of one of
 * ten rows below a top strip. onDraw rebuilds a list of runs on every pass, draws them, then draws
 * the selection line and calls the listener with the run under it. onDraw also writes eachWidth,
 * which onTouchEvent reads to turn a finger x into a point index, so touches follow the scale of
 * the last drawn frame. The touch handler, MyRunnable's delayed checkMove and the fields dIndex,
 * touchPos, touchFlag and flag work together to start a selection only after a 500 ms press.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.SleepDataBean;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.SleepDetail;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.model.SleepDurationInfo;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DensityUtil;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Colours come from the SleepTouchView styleable at construction and can be replaced later through
 * the setters. Each setter updates both the stored int and the matching Paint, then redraws.
 */
public class SleepTouchView extends View {
    /**
     * Log tag for the type-2 and five-minute layouts and for touch handling; the one-night layout
     * logs under "sleepView" instead.
     */
    private final String tag = "SleepTouchView";
    /**
     * 清醒颜色
     */
    private int awakeColor;
    /**
     * 眼动时期颜色
     */
    private int eyeMoveColor;
    /**
     * 浅睡时期颜色
     */
    private int lightColor;
    /**
     * 深睡时期颜色
     */
    private int deepColor;
    /**
     * 空数据颜色
     */
    private int emptyColor;
    /**
     * 触摸线颜色
     */
    private int thumbBgColor;
    /**
     * 清醒画笔
     */
    private Paint awakePaint;
    /**
     * 眼动画笔
     */
    private Paint eyeMovePaint;
    /**
     * 浅睡画笔
     */
    private Paint lowPaint;
    /**
     * 深睡画笔
     */
    private Paint deepPaint;
    /**
     * 边框画笔
     */
    private Paint boundPaint;
    /**
     * 没数据画笔
     */
    private Paint emptyPaint;
    /**
     * 控件宽度
     */
    private float width;
    /**
     * 控件高度
     */
    private float height;
    /**
     * 每个点宽度
     */
    private float eachWidth;
    /**
     * 标尺和Thumb的高度
     */
    private float thumbHeight;
    /**
     * 去掉Thumb高度后十等分的每份高度
     */
    private float eachHeight;
    /**
     * 边宽
     */
    private float boundWidth;
    /**
     * Width in pixels of the floating label (130 dp). Half of it centres the label on the touch
     * line, and the whole of it limits how far right the label's left margin may go.
     */
    private float buoysWidth;
    /**
     * Paint for the full-height vertical selection line, which is drawn after the bars so it sits
     * on top.
     */
    private Paint thumbBgPaint;
    /**
     * Kept so onDraw can read the empty-data string and convert dp values.
     */
    private Context context;
    /**
     * A null value makes onDraw show the empty-data message instead of a chart; it is replaced
     * only through setData.
     */
    private SleepDataBean sdb;
    /**
     * One instance is reused for every press so that removeCallbacks in the up/cancel path can
     * cancel the pending long-press check.
     */
    private MyRunnable runnable;
    /**
     * 总点数
     */
    private int stepCount;
    /**
     * 类型 1：一晚上，2：一条线（每点一分钟），其他：一条线（每点五分钟）
     */
    private int type;
    /**
     * 可能触摸到的位置
     */
    private int dIndex;
    /**
     * 触摸确定使用的位置
     */
    private int touchPos = -1;
    /**
     * 是否触摸到控件标志
     */
    private boolean touchFlag;
    /**
     * 是否确定滑动
     */
    private boolean flag;
    /**
     * Called from onDraw on every redraw while data is present, not from the touch handler, so
     * each invalidate() with data reports the current selection again.
     */
    private TouchListener listener;


    /**
     * The listener is first used on the next onDraw.
     */
    public void setListener(TouchListener listener) {
        this.listener = listener;
    }
    /**
     * onDraw checks for null before every callback, so clearing the listener here is tolerated at
     * any point, even with a redraw pending.
     */
    public void release() {
        this.listener = null;
    }

    /**
     * While data is set, each redraw calls onTouch once with the selected run. When nothing is
     * selected it passes index -1, empty strings and zeros. It is also skipped when the start time
     * cannot be parsed or no run reaches the index.
     */
    public interface TouchListener {
        /**
         * 选中的这个点的位置
         *
         * @param index       当前索引
         * @param byLine      是否是一条线
         * @param startTime   开始时间
         * @param endTime     结束时间
         * @param sleepType   睡眠类型
         * @param sleepCount  睡眠长度
         * @param wordMarginL 文字充边距离
         */
        void onTouch(int index, boolean byLine, String startTime, String endTime,
                     int sleepType, int sleepCount, float wordMarginL);
    }

    /**
     * Each constructor stores the context and runs init. This one passes null attributes, so every
     * colour falls back to the white default.
     */
    public SleepTouchView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public SleepTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    /**
     * defStyleAttr goes only to the View superclass; init reads colours from attrs alone.
     */
    public SleepTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Reads six colours from the styleable, then builds one anti-aliased Paint per sleep stage and
     * for the border, the empty text and the selection line. It also sets the fixed dp sizes and
     * creates the shared runnable.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SleepTouchView);
        // Colours are read by position within R.styleable.SleepTouchView: 0 awake, 1 deep, 2
        // empty, 3 eye movement, 4 light, 5 selection line. Reordering that styleable changes
        // which colour lands in which field.
        awakeColor = array.getColor(0, getResources().getColor(R.color.white));
        eyeMoveColor = array.getColor(3, getResources().getColor(R.color.white));
        lightColor = array.getColor(4, getResources().getColor(R.color.white));
        deepColor = array.getColor(1, getResources().getColor(R.color.white));
        emptyColor = array.getColor(2, getResources().getColor(R.color.white));
        thumbBgColor = array.getColor(5, getResources().getColor(R.color.white));
        // Recycled only after all six reads; reading from the array after this point is not
        // allowed.
        array.recycle();

        awakePaint = new Paint();
        awakePaint.setAntiAlias(true);
        awakePaint.setColor(awakeColor);

        eyeMovePaint = new Paint();
        eyeMovePaint.setAntiAlias(true);
        eyeMovePaint.setColor(eyeMoveColor);

        lowPaint = new Paint();
        lowPaint.setAntiAlias(true);
        lowPaint.setColor(lightColor);

        deepPaint = new Paint();
        deepPaint.setAntiAlias(true);
        deepPaint.setColor(deepColor);

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        // This text size is used only for the empty-data message drawn when sdb is null.
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1f));

        // The border width is 0 dp, yet it still takes part in every bar offset, selection-line x
        // and label clamp. Changing it shifts those together, but onTouchEvent maps raw x without
        // subtracting it.
        boundWidth = DensityUtil.dip2px(context, 0);
        boundPaint = new Paint();
        boundPaint.setAntiAlias(true);
        // The border shares the awake colour, which is why setAwakeColor updates this paint too.
        boundPaint.setColor(awakeColor);
        boundPaint.setStrokeWidth(boundWidth);

        thumbBgPaint = new Paint();
        thumbBgPaint.setAntiAlias(true);
        thumbBgPaint.setColor(thumbBgColor);
        // The selection line is 1 dp wide.
        thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        thumbBgPaint.setStyle(Paint.Style.FILL);

        // A 10 dp strip reserved at the top. onMeasure subtracts it before splitting the rest into
        // ten rows, and the type-2 and five-minute layouts start their bars below it.
        thumbHeight = DensityUtil.dip2px(context, 10);

        TypedValue tv = new TypedValue();

        // Label width used when placing the label in onDraw.
        buoysWidth = DensityUtil.dip2px(context, 130);

        // Created once here so the same object can be both posted and removed.
        runnable = new MyRunnable(this);
    }

    /**
     * Chooses a layout by type. Type 1 reads a JSON duration list with one point per minute. Type
     * 2 reads a per-point character line with one point per minute. Any other type reads the same
     * line with one point per five minutes. Each branch sets stepCount and eachWidth, draws the
     * bars while filling a list of runs, then looks up the run under touchPos for the listener.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sdb != null) {
            // Runs in drawing order, each holding a stage code and a length in points. After
            // drawing, it is walked cumulatively to find which run contains touchPos.
            List<SleepDetail> list = new ArrayList<>();

            if (type == 1) {//1：一晚上
                // Reset because the loop below adds every duration onto it.
                stepCount = 0;

                // The bedtime string is parsed to minute precision. If parsing fails downDate
                // stays null, and the selection line is still drawn but no callback is made.
                String down = DateUtil.toTime(sdb.getSleepDown());
                String pattern = "yyyy-MM-dd HH:mm";//小写的mm表示的是分钟
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                Date downDate = null;
                try {
                    downDate = sdf.parse(down);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A JSON array of SleepDurationInfo entries, each with a stage type and a duration
                // counted in minutes by the time maths below.
                String oneSleLine = sdb.getOneSleLine();

                KLog.i("sleepView", "oneSleLine=" + oneSleLine);

                List<SleepDurationInfo> slList = new Gson().fromJson(oneSleLine, new TypeToken<List<SleepDurationInfo>>() {
                }.getType());

                // The total length is the sum of durations. For example, 120 + 30 + 90 = 240
                // minutes gives eachWidth = width / 240.
                for (SleepDurationInfo durationInfo : slList) {
                    stepCount += durationInfo.getDuration();
                }
                KLog.i("sleepView", "mins=" + stepCount);

                // A zero total would divide by zero, so the scale falls back to 300 points.
                if (stepCount == 0) {
                    stepCount = 300;
                }
                eachWidth = width / (float) stepCount;

                // Running left edge of the next bar. It starts at 0 because this layout adds no
                // border offset.
                float tmp = 0;
                // Types 1, 4 and 5 fill the top band from y 0 to 3.3 rows, type 2 the band from
                // 3.3 to 6.6 rows, and type 3 the band from 6.6 rows to the bottom. Any other type
                // draws nothing and does not move tmp, but is still recorded below with its
                // duration.
                for (SleepDurationInfo durationInfo : slList) {//  类型 1：清醒，2：浅睡，3：深睡
                    int durationType = durationInfo.getType();
                    int duration = durationInfo.getDuration();

                    // The bar is one line stroked as wide as the segment and drawn at the
                    // segment's centre, so it covers exactly tmp to tmp + duration * eachWidth.
                    float lineEachWidth = (float) duration;

                    // Stage code handed to the listener. Awake types become 2, type 2 becomes 0
                    // and type 3 becomes 1, the same codes the five-minute layout reads for awake,
                    // light and deep.
                    int sleepType = 0;
                    if (durationType == 1) {
                        awakePaint.setStrokeWidth(lineEachWidth * eachWidth);
                        canvas.drawLine(tmp + lineEachWidth * eachWidth / 2, 0,
                                tmp + lineEachWidth * eachWidth / 2, eachHeight * 3.3f, awakePaint);

                        tmp += lineEachWidth * eachWidth;
                        sleepType = 2;
                    } else if (durationType == 2) {
                        lowPaint.setStrokeWidth(lineEachWidth * eachWidth);
                        canvas.drawLine(tmp + lineEachWidth * eachWidth / 2, eachHeight * 3.3f,
                                tmp + lineEachWidth * eachWidth / 2, eachHeight * 6.6f, lowPaint);

                        tmp += lineEachWidth * eachWidth;
                        sleepType = 0;
                    } else if (durationType == 3) {
                        deepPaint.setStrokeWidth(lineEachWidth * eachWidth);
                        canvas.drawLine(tmp + lineEachWidth * eachWidth / 2, eachHeight * 6.6f,
                                tmp + lineEachWidth * eachWidth / 2, height, deepPaint);

                        tmp += lineEachWidth * eachWidth;
                        sleepType = 1;
                    } else if (durationType == 4) {
                        awakePaint.setStrokeWidth(lineEachWidth * eachWidth);
                        canvas.drawLine(tmp + lineEachWidth * eachWidth / 2, 0,
                                tmp + lineEachWidth * eachWidth / 2, eachHeight * 3.3f, awakePaint);

                        tmp += lineEachWidth * eachWidth;
                        sleepType = 2;
                    } else if (durationType == 5) {
                        awakePaint.setStrokeWidth(lineEachWidth * eachWidth);
                        canvas.drawLine(tmp + lineEachWidth * eachWidth / 2, 0,
                                tmp + lineEachWidth * eachWidth / 2, eachHeight * 3.3f, awakePaint);

                        tmp += lineEachWidth * eachWidth;
                        sleepType = 2;
                    }

                    // Every entry is recorded, including unknown types, so run lengths still add
                    // up to stepCount.
                    SleepDetail sleepDetail = new SleepDetail();
                    sleepDetail.setType(sleepType);
                    sleepDetail.setCount(duration);
                    list.add(sleepDetail);
                }
                //绘制触摸到的线
                if (touchPos >= 0) {//最后画，主要是显示在最前面
                    // No border offset is added, which matches how tmp starts at 0 in this layout.
                    canvas.drawLine(touchPos * eachWidth, 0, touchPos * eachWidth, height, thumbBgPaint);
                    if (listener != null) {
                        int tmpTouchLine = 0;
                        int t = 0;
                        // Picks the first run whose cumulative end reaches touchPos. With runs
                        // 120, 30 and 90 and touchPos 130, the end 120 falls short and 150
                        // qualifies, so the range is bedtime+120 to bedtime+150 minutes. A
                        // touchPos of exactly 120 stays in the first run.
                        for (SleepDetail sleepDetail : list) {
                            int count = sleepDetail.getCount();
                            tmpTouchLine += count;
                            if (tmpTouchLine >= touchPos) {
                                if (downDate != null) {
                                    // Start and end times are bedtime plus the run's cumulative
                                    // start and end, counted in minutes.
                                    Date aTime = new Date(downDate.getTime() + (tmpTouchLine - count) * 60 * 1000);
                                    Date bTime = new Date(downDate.getTime() + tmpTouchLine * 60 * 1000);

                                    t = count;
                                    String aStr = DateUtil.formatHm(aTime.getTime());
                                    String bStr = DateUtil.formatHm(bTime.getTime());

                                    // Centres the label on the line, then keeps it within the
                                    // view. Say width is 1080 and the label is 390 px: an x of 100
                                    // gives -95, clamped to 0, and an x of 1000 gives 805, clamped
                                    // to 690.
                                    float wordMarginL = touchPos * eachWidth - buoysWidth / 2;
                                    if (wordMarginL < boundWidth) {
                                        wordMarginL = boundWidth;
                                    } else if (wordMarginL > (width - boundWidth - buoysWidth)) {
                                        wordMarginL = (width - boundWidth - buoysWidth);
                                    }

                                    listener.onTouch(touchPos, false, aStr, bStr,
                                            sleepDetail.getType(), t, wordMarginL);
                                }
                                // The search stops at the first matching run whether or not a
                                // callback was made.
                                break;
                            }
                        }
                    }
                } else {
                    // With no selection the listener still hears -1 with blank values on each
                    // redraw, which lets it hide its label.
                    if (listener != null) {
                        listener.onTouch(touchPos, false, "", "", 0, 0, 0);
                    }
                }
            } else if (type == 2) {
                // Type 2 spans sleepDown to sleepUp with one point per minute. The run codes come
                // from the sleep line rather than from JSON.
                String down = DateUtil.toTime(sdb.getSleepDown());
                String up = DateUtil.toTime(sdb.getSleepUp());
                String pattern = "yyyy-MM-dd HH:mm";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                Date downDate = null, upDate = null;
                try {
                    downDate = sdf.parse(down);
                    upDate = sdf.parse(up);
                } catch (Exception e) {
                    //解析失败的时间保持为null
                }

                // If either time fails to parse, nothing is drawn and stepCount and eachWidth keep
                // their values from the previous frame. The selection line below still uses them.
                if (downDate != null && upDate != null) {
                    // The whole-minute span sets the scale. For example, 23:00 to 07:00 is 480
                    // minutes, so eachWidth = (width - 2 * boundWidth) / 480.
                    int mmM = (int) ((upDate.getTime() - downDate.getTime()) / 1000 / 60);
                    // A zero span falls back to 300 points to avoid dividing by zero.
                    if (mmM == 0) {
                        mmM = 300;
                    }
                    stepCount = mmM;
                    eachWidth = (width - boundWidth * 2f) / (float) stepCount;
                    KLog.i(tag, "sdb=" + sdb.toString());
                    // One character per point: 0 deep, 1 light, 2 or 3 eye movement, 4 awake.
                    // Below the top strip each stage gets a 2.5-row band: awake at the top, then
                    // eye movement, light, and deep running to the bottom.
                    String source = sdb.getSleepLine();
                    // An empty line draws no bars and leaves the list empty, so a selection
                    // produces a line but no callback.
                    if (!source.isEmpty()) {
                        Date sDate = new Date();
                        sDate.setTime(sdb.getSleepDown());

                        //入睡时间相对起点偏移的点数
                        int movePoint = (int) ((sDate.getTime() - downDate.getTime()) / 1000 / 60) / 5;
                        // Bars start at the border plus movePoint points. movePoint is the
                        // whole-minute gap between the raw getSleepDown value and its parsed
                        // minute form, divided by 5, so it is 0 when both fall in the same minute.
                        float wordMarginLeft = boundWidth + eachWidth * movePoint;
                        float tmpX = wordMarginLeft;

                        // Groups equal characters into runs: lastStr holds the previous character,
                        // with "-1" marking that none has been read, and count holds the current
                        // run's length. A run is drawn and recorded only when a different
                        // character arrives or the line ends.
                        String lastStr = "-1";
                        int count = 0;
                        for (int i = 0; i < source.length(); i++) {
                            String nowStr = String.valueOf(source.charAt(i));
                            // The last character must close the open run, because no later
                            // character will trigger that.
                            if (i == (source.length() - 1)) {//最后一个
                                // The last character extends the run, so the whole run is drawn
                                // and recorded at its final length. For "0011", the run (0,2) is
                                // closed at index 2 and this path draws and records (1,2).
                                if (nowStr.equals(lastStr)) {
                                    count += 1;//累加一个
                                    switch (nowStr) {
                                        case "0"://深睡
                                            deepPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 7.5f,
                                                    tmpX + eachWidth * count / 2, height, deepPaint);
                                            break;
                                        case "1"://浅睡
                                            lowPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + 5f * eachHeight,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 7.5f, lowPaint);
                                            break;
                                        case "2"://眼动
                                        case "3"://眼动
                                            eyeMovePaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + 2.5f * eachHeight,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 5f, eyeMovePaint);
                                            break;
                                        case "4"://清醒
                                            awakePaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 2.5f, awakePaint);
                                            break;
                                    }

                                    SleepDetail sleepDetail = new SleepDetail();
                                    // The run's code is the digit itself. A non-digit character
                                    // makes parseInt throw during drawing, while digits outside
                                    // the switch are recorded without a bar.
                                    sleepDetail.setType(Integer.parseInt(nowStr));
                                    sleepDetail.setCount(count);
                                    list.add(sleepDetail);
                                } else {//直接画前一个
                                    // The last character differs from the one before, so the open
                                    // run is drawn and recorded first. The last character is then
                                    // drawn as a one-point bar at the advanced x. That single bar
                                    // is not added to the list.
                                    switch (lastStr) {
                                        case "0"://深睡
                                            deepPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 7.5f,
                                                    tmpX + eachWidth * count / 2, height, deepPaint);
                                            break;
                                        case "1"://浅睡
                                            lowPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 5f,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 7.5f, lowPaint);
                                            break;
                                        case "2"://眼动
                                        case "3"://眼动
                                            eyeMovePaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 2.5f,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 5f, eyeMovePaint);
                                            break;
                                        case "4"://清醒
                                            awakePaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 2.5f, awakePaint);
                                            break;
                                    }

                                    SleepDetail sleepDetail = new SleepDetail();
                                    sleepDetail.setType(Integer.parseInt(lastStr));
                                    sleepDetail.setCount(count);
                                    list.add(sleepDetail);

                                    // Advance x past the closed run so the single last bar starts
                                    // where that run ended.
                                    tmpX += eachWidth * count;

                                    // The new run holds only the last character.
                                    count = 1;//从最后一个算起

                                    switch (nowStr) {
                                        case "0"://深睡
                                            deepPaint.setStrokeWidth(eachWidth * 1);
                                            canvas.drawLine(tmpX + eachWidth * 1 / 2, thumbHeight + eachHeight * 7.5f,
                                                    tmpX + eachWidth * 1 / 2, height, deepPaint);
                                            break;
                                        case "1"://浅睡
                                            lowPaint.setStrokeWidth(eachWidth * 1);
                                            canvas.drawLine(tmpX + eachWidth * 1 / 2, thumbHeight + 5f * eachHeight,
                                                    tmpX + eachWidth * 1 / 2, thumbHeight + eachHeight * 7.5f, lowPaint);
                                            break;
                                        case "2"://眼动
                                        case "3"://眼动
                                            eyeMovePaint.setStrokeWidth(eachWidth * 1);
                                            canvas.drawLine(tmpX + eachWidth * 1 / 2, thumbHeight + 2.5f * eachHeight,
                                                    tmpX + eachWidth * 1 / 2, thumbHeight + eachHeight * 5f, eyeMovePaint);
                                            break;
                                        case "4"://清醒
                                            awakePaint.setStrokeWidth(eachWidth * 1);
                                            canvas.drawLine(tmpX + eachWidth * 1 / 2, thumbHeight,
                                                    tmpX + eachWidth * 1 / 2, thumbHeight + eachHeight * 2.5f, awakePaint);
                                            break;
                                    }
                                }
                            } else {
                                // A middle character either lengthens the open run or closes it.
                                // Closing draws the run, records it and starts a new run of length
                                // 1.
                                if (!lastStr.equals("-1")) {
                                    if (nowStr.equals(lastStr)) {
                                        count += 1;//累加一个
                                    } else {//直接画
                                        switch (lastStr) {
                                            case "0"://深睡
                                                deepPaint.setStrokeWidth(eachWidth * count);
                                                canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 7.5f,
                                                        tmpX + eachWidth * count / 2, height, deepPaint);
                                                break;
                                            case "1"://浅睡
                                                lowPaint.setStrokeWidth(eachWidth * count);
                                                canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + 5f * eachHeight,
                                                        tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 7.5f, lowPaint);
                                                break;
                                            case "2"://眼动
                                            case "3"://眼动
                                                eyeMovePaint.setStrokeWidth(eachWidth * count);
                                                canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + 2.5f * eachHeight,
                                                        tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 5f, eyeMovePaint);
                                                break;
                                            case "4"://清醒
                                                awakePaint.setStrokeWidth(eachWidth * count);
                                                canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight,
                                                        tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 2.5f, awakePaint);
                                                break;
                                        }

                                        SleepDetail sleepDetail = new SleepDetail();
                                        sleepDetail.setType(Integer.parseInt(lastStr));
                                        sleepDetail.setCount(count);
                                        list.add(sleepDetail);

                                        // The next run begins where this one ended.
                                        tmpX += eachWidth * count;

                                        // The new run starts with the current character.
                                        count = 1;
                                    }
                                } else {//第一个
                                    // The first character opens a run of length 1 without drawing
                                    // anything.
                                    count = 1;
                                }

                            }

                            // Updated on every pass so the next character is compared with this
                            // one.
                            lastStr = nowStr;
                        }
                    }
                }

                //绘制触摸到的线
                if (touchPos >= 0) {//最后画，主要是显示在最前面
                    // The x of the selection line includes the border offset. touchPos counts
                    // one-minute points from the start of the chart.
                    canvas.drawLine(boundWidth + touchPos * eachWidth, 0,
                            boundWidth + touchPos * eachWidth, height, thumbBgPaint);
                    if (listener != null) {
                        int tmpTouchLine = 0;
                        int t = 0;
                        // Same cumulative lookup as the one-night layout, with times counted in
                        // minutes from the parsed bedtime. movePoint is not added to these times.
                        for (SleepDetail sleepDetail : list) {
                            int count = sleepDetail.getCount();
                            tmpTouchLine += count;
                            if (tmpTouchLine >= touchPos) {
                                if (downDate != null) {
                                    Date aTime = new Date(downDate.getTime() + (tmpTouchLine - count) * 60 * 1000);
                                    Date bTime = new Date(downDate.getTime() + tmpTouchLine * 60 * 1000);

                                    t = count;
                                    String aStr = DateUtil.formatHm(aTime.getTime());
                                    String bStr = DateUtil.formatHm(bTime.getTime());

                                    float wordMarginL = boundWidth + touchPos * eachWidth - buoysWidth / 2;
                                    if (wordMarginL < boundWidth) {
                                        wordMarginL = boundWidth;
                                    } else if (wordMarginL > (width - boundWidth - buoysWidth)) {
                                        wordMarginL = (width - boundWidth - buoysWidth);
                                    }
                                    // Only this layout reports byLine as true.
                                    listener.onTouch(touchPos, true, aStr, bStr,
                                            sleepDetail.getType(), t, wordMarginL);
                                }
                                break;
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        // No selection: report -1 with blank values, byLine true.
                        listener.onTouch(touchPos, true, "", "", 0, 0, 0);
                    }
                }
            } else {//其他类型：每个点代表5分钟

                // Same sleep-line format as type 2, but each point covers five minutes.
                String down = DateUtil.toTime(sdb.getSleepDown());
                String up = DateUtil.toTime(sdb.getSleepUp());
                String pattern = "yyyy-MM-dd HH:mm";//小写的mm表示的是分钟
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                Date downDate = null, upDate = null;
                try {
                    downDate = sdf.parse(down);
                    upDate = sdf.parse(up);
                } catch (Exception e) {
                    // Both times are cleared on failure, so a successful sleepDown parse followed
                    // by a failed sleepUp parse also blocks the callback below.
                    downDate = null;
                    upDate = null;
                }

                if (downDate != null && upDate != null) {
                    int mmM = (int) ((upDate.getTime() - downDate.getTime()) / 1000 / 60);
                    // Integer division drops a partial five-minute point. For example, 482 minutes
                    // becomes 96 points.
                    mmM = mmM / 5;
                    if (mmM == 0) {
                        mmM = 300;
                    }
                    stepCount = mmM;
                    eachWidth = (width - boundWidth * 2f) / (float) stepCount;
                    KLog.i(tag, "sdb=" + sdb.toString());
                    // Codes here are 0 light, 1 deep, 2 awake. Below the strip they use three
                    // bands of about 3.3 rows: awake at the top, light in the middle, deep to the
                    // bottom. Any other character is recorded without a bar.
                    String source = sdb.getSleepLine();
                    if (!source.isEmpty()) {
                        Date sDate = new Date();
                        sDate.setTime(sdb.getSleepDown());
                        //入睡时间相对起点偏移的点数
                        int movePoint = (int) ((sDate.getTime() - downDate.getTime()) / 1000 / 60) / 5;
                        // movePoint counts five-minute points here, matching this layout's scale.
                        float wordMarginLeft = boundWidth + eachWidth * movePoint;

                        float tmpX = wordMarginLeft;

                        // Same run-grouping scheme as type 2, with the five-minute stage codes.
                        String lastStr = "-1";
                        int count = 0;
                        for (int i = 0; i < source.length(); i++) {
                            String nowStr = String.valueOf(source.charAt(i));
                            if (i == (source.length() - 1)) {//最后一个
                                // The last character extends the open run, so the full run is
                                // drawn and recorded.
                                if (nowStr.equals(lastStr)) {
                                    count += 1;//累加一个
                                    switch (nowStr) {
                                        case "0"://浅睡
                                            lowPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 3.3f,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 6.6f, lowPaint);
                                            break;
                                        case "1"://深睡的时候
                                            deepPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 6.6f,
                                                    tmpX + eachWidth * count / 2, height, deepPaint);
                                            break;
                                        case "2"://清醒
                                            awakePaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 3.3f, awakePaint);
                                            break;
                                    }

                                    SleepDetail sleepDetail = new SleepDetail();
                                    sleepDetail.setType(Integer.parseInt(nowStr));
                                    sleepDetail.setCount(count);
                                    list.add(sleepDetail);
                                } else {//直接画前一个
                                    // The open run is drawn and recorded, then the last character
                                    // gets its own one-point bar, which is not added to the list.
                                    switch (lastStr) {
                                        case "0"://浅睡
                                            lowPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 3.3f,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 6.6f, lowPaint);
                                            break;
                                        case "1"://深睡的时候
                                            deepPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 6.6f,
                                                    tmpX + eachWidth * count / 2, height, deepPaint);
                                            break;
                                        case "2"://清醒
                                            awakePaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 3.3f, awakePaint);
                                            break;
                                    }

                                    SleepDetail sleepDetail = new SleepDetail();
                                    sleepDetail.setType(Integer.parseInt(lastStr));
                                    sleepDetail.setCount(count);
                                    list.add(sleepDetail);

                                    tmpX += eachWidth * count;

                                    // The single last point is drawn at the x just past the closed
                                    // run.
                                    switch (nowStr) {
                                        case "0"://浅睡
                                            lowPaint.setStrokeWidth(eachWidth * 1);
                                            canvas.drawLine(tmpX + eachWidth * 1 / 2, thumbHeight + eachHeight * 3.3f,
                                                    tmpX + eachWidth * 1 / 2, thumbHeight + eachHeight * 6.6f, lowPaint);
                                            break;
                                        case "1"://深睡的时候
                                            deepPaint.setStrokeWidth(eachWidth * 1);
                                            canvas.drawLine(tmpX + eachWidth * 1 / 2, thumbHeight + eachHeight * 6.6f,
                                                    tmpX + eachWidth * 1 / 2, height, deepPaint);
                                            break;
                                        case "2"://清醒
                                            awakePaint.setStrokeWidth(eachWidth * 1);
                                            canvas.drawLine(tmpX + eachWidth * 1 / 2, thumbHeight,
                                                    tmpX + eachWidth * 1 / 2, thumbHeight + eachHeight * 3.3f, awakePaint);
                                            break;
                                    }
                                    // Reset after the bar is drawn, since count is not used for
                                    // it.
                                    count = 1;//从最后一个算起
                                }
                            } else if (!lastStr.equals("-1")) {
                                // A middle character extends the run or closes it. Closing draws
                                // and records the run, then moves x past it.
                                if (nowStr.equals(lastStr)) {
                                    count += 1;//累加一个
                                } else {//直接画
                                    switch (lastStr) {
                                        case "0"://浅睡
                                            lowPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 3.3f,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 6.6f, lowPaint);
                                            break;
                                        case "1"://深睡的时候
                                            deepPaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 6.6f,
                                                    tmpX + eachWidth * count / 2, height, deepPaint);
                                            break;
                                        case "2"://清醒
                                            awakePaint.setStrokeWidth(eachWidth * count);
                                            canvas.drawLine(tmpX + eachWidth * count / 2, thumbHeight,
                                                    tmpX + eachWidth * count / 2, thumbHeight + eachHeight * 3.3f, awakePaint);
                                            break;
                                    }

                                    SleepDetail sleepDetail = new SleepDetail();
                                    sleepDetail.setType(Integer.parseInt(lastStr));
                                    sleepDetail.setCount(count);
                                    list.add(sleepDetail);

                                    tmpX += eachWidth * count;

                                    count = 1;
                                }
                            } else {//第一个
                                // The first character starts a run of one without drawing.
                                count = 1;
                            }

                            // Remembered for comparison with the next character.
                            lastStr = nowStr;
                        }
                    }
                }

                // touchPos counts five-minute points here. The line is drawn last so it covers the
                // bars.
                if (touchPos >= 0) {
                    canvas.drawLine(boundWidth + touchPos * eachWidth, 0,
                            boundWidth + touchPos * eachWidth, height, thumbBgPaint);
                    if (listener != null) {
                        int tmpTouchLine = 0;
                        int t = 0;
                        for (SleepDetail sleepDetail : list) {
                            int count = sleepDetail.getCount();
                            tmpTouchLine += count;
                            if (tmpTouchLine >= touchPos) {
                                if (downDate != null) {
                                    // Each point is five minutes. A six-point run ending at
                                    // cumulative 18 gives bedtime+60 to bedtime+90 minutes.
                                    Date aTime = new Date(downDate.getTime() + (tmpTouchLine - count) * 5 * 60 * 1000);
                                    Date bTime = new Date(downDate.getTime() + tmpTouchLine * 5 * 60 * 1000);

                                    // The length passed on is in minutes (points × 5), which keeps
                                    // it in the same unit as the other layouts, where one point is
                                    // already one minute.
                                    t = count * 5;
                                    String aStr = DateUtil.formatHm(aTime.getTime());
                                    String bStr = DateUtil.formatHm(bTime.getTime());
                                    float wordMarginL = boundWidth + touchPos * eachWidth - buoysWidth / 2;
                                    if (wordMarginL < boundWidth) {
                                        wordMarginL = boundWidth;
                                    } else if (wordMarginL > (width - boundWidth - buoysWidth)) {
                                        wordMarginL = (width - boundWidth - buoysWidth);
                                    }

                                    listener.onTouch(touchPos, false, aStr, bStr,
                                            sleepDetail.getType(), t, wordMarginL);
                                }

                                break;
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onTouch(touchPos, false, "", "", 0, 0, 0);
                    }
                }
            }
        } else {
            // Without data the scale is still set to 300 points, so presses map to indexes and can
            // draw a selection line. No callback is made, since the listener is only called when
            // data exists.
            eachWidth = (width - boundWidth * 2f) / 300f;

            String msg = context.getResources().getString(R.string.app_empty_data);
            // The message is centred horizontally in the area below the top strip. The extra 7 dp
            // lowers the baseline toward the visual centre.
            float x = width / 2f - emptyPaint.measureText(msg) / 2;
            float y = thumbHeight + (height - thumbHeight) / 2f;
            canvas.drawText(msg, x, y + DensityUtil.dip2px(context, 7), emptyPaint);
        }
    }

    /**
     * Uses the spec sizes as given whatever the mode, so the view fills whatever its parent
     * offers. Each of the ten rows is (height - thumbHeight) / 10; for example, a 300 px height
     * with a 30 px strip gives 27 px rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        eachHeight = (height - thumbHeight) / 10f;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Holds the view only through a weak reference, so a delayed post does not by itself keep the
     * view reachable. If the view has been collected, run does nothing.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<SleepTouchView> reference;

        MyRunnable(SleepTouchView wrapped) {
            reference = new WeakReference<>(wrapped);
        }

        @Override
        public void run() {
            SleepTouchView view = reference.get();
            if (view != null) {
                view.checkMove();
            }
        }
    }

    /**
     * A press claims the gesture from the parent and posts a check 500 ms later. If the finger
     * moves to a new index before the check sets flag, the gesture is handed back to the parent.
     * Once flag is set, moves drag the selection. Any action other than down or move ends the
     * gesture, cancels the check and clears the selection, so the selection lasts only while the
     * finger is down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            touchFlag = true;

            float x = event.getX();
            float y = event.getY();
            // The index is raw x divided by the scale from the last onDraw; negative values are
            // clamped to 0 below.
            dIndex = (int) (x / eachWidth);

            KLog.i(tag, "down pos =" + dIndex);

            if (dIndex < 0) {
                dIndex = 0;
            }

            // Every end of a gesture resets touchPos to -1, so the check is normally posted on
            // each press.
            if (dIndex != touchPos) {
                //长按后才进入选中状态
                postDelayed(runnable, 500);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int moveIndex = (int) (event.getX() / eachWidth);
            KLog.i(tag, "move pos =" + moveIndex + "dIndex = " + dIndex + "touchPos = " + touchPos);
            // Moving within the current or selected index keeps the gesture in this view without a
            // redraw.
            if (moveIndex != dIndex && moveIndex != touchPos) {
                KLog.i(tag, "flag=" + flag);
                // flag becomes true only in checkMove, once the finger has been held for 500 ms.
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touchFlag = true;
                    touchPos = moveIndex;
                    dIndex = moveIndex;
                    invalidate();
                    return true;
                } else {//触发外层view的move或者行为，
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchFlag = false;

                    dismissBuoys();
                    // Before the long-press is confirmed, a move to a new index gives up the
                    // gesture so an outer scrolling parent can act on it.
                    return super.onTouchEvent(event);
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
                touchFlag = true;
                return true;
            }
        } else {
            // Covers up, cancel and every other action, including multi-pointer ones.
            getParent().requestDisallowInterceptTouchEvent(false);

            flag = false;
            touchFlag = false;
            removeCallbacks(runnable);
            dismissBuoys();

            return super.onTouchEvent(event);
        }
    }

    /**
     * Runs 500 ms after a press. If the finger is still held in this view, it selects the pressed
     * index and redraws so onDraw reports it. If a move already handed the gesture to the parent,
     * it only confirms that hand-off.
     */
    private void checkMove() {
        if (touchFlag) {
            flag = true;
            // dIndex still holds the press index, because only moves after confirmation update it.
            touchPos = dIndex;
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Clearing touchPos makes the next onDraw report -1 and blank values to the listener.
     */
    private void dismissBuoys() {
        touchPos = -1;
        invalidate();
    }

    /**
     * Recolours the awake bars and the border together.
     */
    public void setAwakeColor(int awakeColor) {
        this.awakeColor = awakeColor;
        awakePaint.setColor(awakeColor);
        boundPaint.setColor(awakeColor);
        invalidate();
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
        lowPaint.setColor(lightColor);
        invalidate();
    }

    public void setEyeMoveColor(int eyeMoveColor) {
        this.eyeMoveColor = eyeMoveColor;
        eyeMovePaint.setColor(eyeMoveColor);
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

    public void setThumbBgColor(int thumbBgColor) {
        this.thumbBgColor = thumbBgColor;
        thumbBgPaint.setColor(thumbBgColor);
        invalidate();
    }

    /**
     * The layout type and data are swapped together and any selection is cleared. stepCount and
     * eachWidth are recomputed on the next onDraw.
     */
    public void setData(int type, SleepDataBean sdb) {
        this.type = type;
        this.sdb = sdb;
        touchPos = -1;
        invalidate();
    }
}
