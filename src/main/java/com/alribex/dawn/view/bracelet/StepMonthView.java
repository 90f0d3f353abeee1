/*
 * Draws a month of daily step counts as a chart: five horizontal grid lines, first, middle and
 * last date labels, a smoothed curve through each day up to today with a gradient fill beneath it,
 * and a ring per day; with no data it centers an empty-state string instead. onMeasure fixes the
 * size, paddings and per-day and per-step scale, and setData replaces the list, day count and top
 * value and recomputes that scale. Holding a finger still for 500 ms lets it slide across days,
 * moving a popup with the date, steps and calories of the nearest day. Lifting the finger hides
 * the popup, and every draw that has data reports the selected index to the listener.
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

public class StepMonthView extends View {
    private final Context context;

    private int textColor; // 底部日期文字颜色
    private int emptyColor; // 空页面颜色
    private int inColor; // 点内部颜色
    private int labelColor; // 刻度 标签 颜色
    private int lineColor; // 线的颜色
    /**
     * Step value mapped to the top edge of the plot area; setData replaces it, and itemHeight
     * divides the plot height by it.
     */
    private int thumb = 20000; // 最顶部代表的数值
    private int pathColor; // 折线颜色
    private int beginColor; // 渐变色 起始颜色
    private int endColor; // 渐变色 截止颜色
    private int outColor; // 点 颜色

    private float height, width; // 整个View的高和宽

    private List<StepCountBean> scbs; // 数据实体集合
    /**
     * Passed to DateUtil.getMonthDay with a day offset to build the axis labels; setData replaces
     * it only with a non-empty string.
     */
    private String beginDate = "2020-03-23"; // 记录开始日期，默认2020-03-23

    /**
     * Number of day slots on the x axis. itemWidth divides the plot width by defaultDays - 1, so
     * day 0 sits on leftPadding and the last day on the right padding edge.
     */
    private int defaultDays = 30; // 默认数据量
    private float itemWidth; // 每天占据的X方向长度
    private float itemHeight; // 每单位步数占据Y方向的长度
    private float leftPadding; // 左边预留空间，因为第一天的占点圆半占
    private float rightPadding; // 右边预留空间 ，因为最后一天的占点圆半占，避免点的一部分显示不出来

    private float topThumbHeight; // 上面区域预留高度,因为顶行有标签
    private float bottomThumbHeight; // 底部预留高度
    private Paint thumbPaint;
    private Paint emptyPaint; // 空页面文本画笔
    private Paint linePaint;
    private Paint pathPaint;
    private Paint bgPaint;
    private Paint pointPaint; // 点画笔
    private Paint pointPaint2; // 遮罩画笔
    private Paint textPaint; //文字画笔

    private Paint buoysBgPaint; // 浮标背景画笔
    private Paint buoysTextPaint; // 浮标文字画笔
    private float buoysWidth, buoysHeight; // 浮标宽高
    private int thumbColor; // 浮标文字颜色
    private int thumbBgColor; // 浮标背景色
    private TouchListener listener;

    /**
     * -1 means no popup; while it is not -1 the top value label is hidden, because the popup
     * occupies that strip.
     */
    private int buoysIndex = -1; // 浮标显示在第buoysIndex天数据上
    private MyRunnable runnable; // 长按延迟消息执行体
    /**
     * Set on ACTION_DOWN and cleared on release or on an early move to another slot; checkMove
     * acts only while it is still true.
     */
    private boolean touchFlag; // 手指在触摸 信号
    /**
     * Set by checkMove once a press has been held 500 ms; while true, moves keep the parent from
     * intercepting and move the popup.
     */
    private boolean flag; // 可滑动 标志

    public StepMonthView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public StepMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public StepMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Runs from the delayed runnable posted on ACTION_DOWN. If the finger is still down it enables
     * sliding and redraws, which is when the popup preselected on press first appears.
     */
    private void checkMove() {
        if (touchFlag) {
            flag = true;
            invalidate();
        }
    }

    /**
     * 清除浮标
     */
    private void dismissBuoys() {
        // The shown callers clear touchFlag before calling, so from them this always clears a
        // visible popup.
        if (!touchFlag && buoysIndex != -1) {
            buoysIndex = -1;
            invalidate();
        }
        touchFlag = false;
    }

    /**
     * 四舍五入到1位小数
     */
    private int floatToInt(float value) {
        // Scales by ten and rounds, e.g. 3.14f gives 31.
        return Math.round(value * 10);
    }

    /**
     * 获取对象及位置的点信息
     *
     * @param value 目标值
     * @param i     第i天
     */
    private Point getPoint(int value, int i) {
        Point point = new Point();
        // Linear map: value == thumb lands on topThumbHeight and 0 lands on height -
        // bottomThumbHeight. Example: height 500, top 120, bottom 90, thumb 20000 gives itemHeight
        // 0.0145, so 10000 steps maps to y = 120 + 10000 * 0.0145 = 265. The result is truncated
        // to int.
        point.y = (int) (topThumbHeight + (thumb - value) * itemHeight); //转换数据后，在图形上的y坐标
        point.x = (int) (leftPadding + i * itemWidth);
        return point;
    }

    private void init(Context context, AttributeSet attrs) {
        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StepMonthView);
        // Attributes are read by numeric position in the StepMonthView styleable array, so these
        // indices must follow that array's attribute order; each one falls back to white.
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
        // TypedArray must be recycled once read; every value needed has been copied out above.
        ta.recycle();
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setTextSize(DensityUtil.sp2px(context, 11.5f));
        thumbPaint.setColor(labelColor);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7f));
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(DensityUtil.dip2px(context, 2.0f));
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
        buoysBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        buoysBgPaint.setColor(thumbBgColor);
        TypedValue value = new TypedValue();
        // Popup box size in pixels; the popup's text offsets below are laid out inside these 180
        // by 34 dp.
        buoysWidth = (DensityUtil.dip2px(context, 180));
        buoysHeight = (DensityUtil.dip2px(context, 34));
        buoysTextPaint = new Paint();
        buoysTextPaint.setAntiAlias(true);
        buoysTextPaint.setColor(thumbColor);
        // A single instance is posted and cancelled, so removeCallbacks can find the pending press
        // check.
        runnable = new MyRunnable(this);
    }

    //绘制动作
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onMeasure and setData compute these; they are computed here only while still 0, before
        // either has run.
        if (itemHeight == 0) // 每单位步数占据Y方向长度 在onDraw获取最新 高度后计算
            itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;
        if (itemWidth == 0) // 每天占据的X方向长度 在onDraw获取最新 高度后计算
            itemWidth = (width - leftPadding - rightPadding) / (defaultDays - 1);

        // 绘制顶部刻度标签
        if (buoysIndex == -1) {
            // Right-aligned to the view's right edge, with its baseline 30 dp from the top.
            canvas.drawText(thumb + "", width - thumbPaint.measureText(thumb + ""), DensityUtil.dip2px(context, 30), thumbPaint);
        }
        // 在坐标底部0刻度绘制横向分割线---5条
        for (int i = 0; i < 5; i++) {
            // Lines sit at quarters of the plot area: i = 0 is the thumb level at topThumbHeight
            // and i = 4 is the zero baseline at height - bottomThumbHeight.
            canvas.drawLine(0, topThumbHeight +
                            i * ((height - topThumbHeight - bottomThumbHeight) / 4), width,
                    topThumbHeight + i * ((height - topThumbHeight - bottomThumbHeight) / 4), linePaint);
        }
        // 绘制底部日期
        String date;
        // Offset 0 is the first day, drawn left-aligned at x 0.
        date = DateUtil.getMonthDay(beginDate, 0);
        if (!date.isEmpty())
            canvas.drawText(date, 0, height - bottomThumbHeight / 3, textPaint);
        // Centered under day defaultDays / 2 - 1; with 30 days that is offset 14, the 15th slot.
        // Unlike the end labels it has no empty check and sits 2 dp above the bottom.
        String middleDate = DateUtil.getMonthDay(beginDate, defaultDays / 2 - 1);
        canvas.drawText(middleDate, leftPadding + itemWidth * (defaultDays / 2 - 1) - textPaint.measureText(middleDate) / 2, height - DensityUtil.dip2px(context, 2), textPaint);
        // Last day, right-aligned against the view's right edge.
        date = DateUtil.getMonthDay(beginDate, defaultDays - 1);
        if (!date.isEmpty())
            canvas.drawText(date, width - textPaint.measureText(date), height - bottomThumbHeight / 3, textPaint);

        if (scbs != null && scbs.size() > 0) {
            // Caps the drawn entries at the number of slots on the axis.
            int size = scbs.size() <= defaultDays ? scbs.size() : defaultDays;
            int beforeIndex = 0;
            // 创建折线的Path
            Path path = new Path();
            // 创建 背景 的Path
            Path backPath = new Path();
            for (int i = 0; i < size; i++) { // 绘制每天的数据
                long dataDate = DateUtil.getDate(scbs.get(i).getDate());
                long todayDate = DateUtil.getDate(DateUtil.getTodayDate());
                // Entries dated after today end the curve; today's date is parsed again on each
                // pass.
                if (dataDate <= todayDate) {
                    beforeIndex = i;
                    Point nowPoint = getPoint(scbs.get(i).getStepSum(), i);
                    Point nextPoint = nowPoint;
                    // Each pass draws the segment from this day to the next. For today or the last
                    // entry nextPoint stays equal to nowPoint, so the segment has zero length.
                    if (i != size - 1 &&
                            dataDate != todayDate) // 为今天或最后一天的，没有下个点
                        nextPoint = getPoint(scbs.get(i + 1).getStepSum(), i + 1);
                    Point p1 = new Point();
                    Point p2 = new Point();
                    // Both control points sit at the horizontal midpoint, one at each end's
                    // height, so the curve leaves and enters every dot with a flat tangent.
                    p1.x = p2.x = (nowPoint.x + nextPoint.x) / 2;
                    p1.y = nowPoint.y;
                    p2.y = nextPoint.y;

                    //移动到起点
                    if (i == 0) {
                        // The path starts only at entry 0; if that entry is after today the loop
                        // breaks first and both paths stay empty.
                        path.moveTo(nowPoint.x, nowPoint.y);
                        // The fill outline runs 1 dp below the stroke so the gradient starts just
                        // under the line.
                        backPath.moveTo(nowPoint.x, nowPoint.y + DensityUtil.dip2px(context, 1));
                    }
                    //绘制三次贝塞尔曲线
                    path.cubicTo(p1.x, p1.y, p2.x, p2.y, nextPoint.x, nextPoint.y);
                    backPath.cubicTo(p1.x, p1.y + DensityUtil.dip2px(context, 1), p2.x, p2.y + DensityUtil.dip2px(context, 1), nextPoint.x, nextPoint.y + DensityUtil.dip2px(context, 1));
                } else {
                    // 遇到今天之后的数据即停止
                    if (i > 0) {
                        // beforeIndex ends as the last drawn entry. Example: entries 0 to 9 with
                        // entry 7 after today break at i = 7 and leave beforeIndex 6.
                        beforeIndex = i - 1;
                    }
                    break;
                }
            }
            // A fill needs at least two drawn points. The outline drops to the baseline under the
            // last drawn day, then runs back left along the baseline.
            if (beforeIndex > 0) {
                // 继续绘制线到底部直线，形成阴影
                backPath.lineTo(leftPadding + beforeIndex * itemWidth, height - bottomThumbHeight);
                backPath.lineTo(leftPadding, height - bottomThumbHeight);
                backPath.lineTo(leftPadding, scbs.get(0).getStepSum() * itemHeight + DensityUtil.dip2px(context, 1));
                //设置渐变色
                Shader mShader = new LinearGradient(0, topThumbHeight, 0, height - bottomThumbHeight, beginColor, endColor, Shader.TileMode.CLAMP);
                bgPaint.setShader(mShader);
                canvas.drawPath(backPath, bgPaint);
            }
            //绘制折线
            canvas.drawPath(path, pathPaint);
            //绘制点
            for (int i = 0; i < size; i++) {
                StepCountBean scb = scbs.get(i);
                long dataDate = DateUtil.getDate(scb.getDate());
                long todayDate = DateUtil.getDate(DateUtil.getTodayDate());
                if (dataDate <= todayDate) {
                    // A 3 dp circle in outColor with a 2 dp circle in inColor over it forms a
                    // ring, drawn only for days up to today.
                    canvas.drawCircle(leftPadding + itemWidth * i, topThumbHeight + (thumb - scb.getStepSum()) * itemHeight, DensityUtil.dip2px(context, 3), pointPaint);
                    canvas.drawCircle(leftPadding + itemWidth * i, topThumbHeight + (thumb - scb.getStepSum()) * itemHeight, DensityUtil.dip2px(context, 2), pointPaint2);
                    //绘制浮标
                    if (i == buoysIndex) {
                        // Upper guide line from the popup's bottom edge down to 4 dp above the
                        // selected dot.
                        canvas.drawLine(itemWidth * i + leftPadding, buoysHeight, itemWidth * i + leftPadding, topThumbHeight + (thumb - scbs.get(i).getStepSum()) * itemHeight - DensityUtil.dip2px(context, 4), buoysBgPaint);
                        //绘制点下边基准线
                        if (scb.getStepSum() != 0 && topThumbHeight + (thumb - scb.getStepSum()) * itemHeight + DensityUtil.dip2px(context, 4) < height - bottomThumbHeight) {
                            canvas.drawLine(itemWidth * i + leftPadding, topThumbHeight + (thumb - scb.getStepSum()) * itemHeight + DensityUtil.dip2px(context, 4), itemWidth * i + leftPadding, height - bottomThumbHeight, buoysBgPaint);
                        }
                        // A 1 dp dot in outColor marks the centre of the selected ring.
                        canvas.drawCircle(leftPadding + itemWidth * i, topThumbHeight + (thumb - scb.getStepSum()) * itemHeight, DensityUtil.dip2px(context, 1), pointPaint);
                        //绘制浮标背景
                        float x = leftPadding + i * itemWidth;
                        // Clamps the popup centre so the whole box stays between the paddings.
                        // Example with pixels: width 1000, rightPadding 12 and buoysWidth 540 push
                        // the last day's x of 988 back to 1000 - 12 - 270 = 718.
                        if (x < leftPadding + buoysWidth / 2) {
                            x = leftPadding + buoysWidth / 2;
                        } else if (x > width - rightPadding - buoysWidth / 2) {
                            x = width - rightPadding - buoysWidth / 2;
                        }
                        canvas.drawRoundRect(new RectF(x - buoysWidth / 2, DensityUtil.dip2px(context, 1), buoysWidth / 2 + x, buoysHeight), DensityUtil.dip2px(context, 5.3F), DensityUtil.dip2px(context, 5.3F), buoysBgPaint);
                        //绘制浮标文字
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 9.6f));
                        // The date starts 10 dp into the box, and a divider follows at 43 dp.
                        canvas.drawText("" + DateUtil.formatMd(DateUtil.getDate(scb.getDate())), x - buoysWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 21), buoysTextPaint);
                        canvas.drawLine(x - buoysWidth / 2 + DensityUtil.dip2px(context, 43), DensityUtil.dip2px(context, 10), x - buoysWidth / 2 + DensityUtil.dip2px(context, 43), DensityUtil.dip2px(context, 24), buoysTextPaint);
                        //绘制步数值
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                        // The step label and its value start at 52.3 dp; the unit is placed after
                        // the measured value width plus 2 dp.
                        canvas.drawText("步数", x - buoysWidth / 2 + DensityUtil.dip2px(context, 52.3F), DensityUtil.dip2px(context, 12), buoysTextPaint);
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
                        String stepSum = scb.getStepSum() + "";
                        float w = buoysTextPaint.measureText(stepSum);
                        canvas.drawText(stepSum, x - buoysWidth / 2 + DensityUtil.dip2px(context, 52.3F), DensityUtil.dip2px(context, 30), buoysTextPaint);
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                        canvas.drawText("步", x - buoysWidth / 2 + w + DensityUtil.dip2px(context, 54.3F), DensityUtil.dip2px(context, 30), buoysTextPaint);
                        //绘制热量值
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                        // Calories start at 122.3 dp, rounded to a whole number, with the unit
                        // placed after the measured width.
                        canvas.drawText("卡路里", x - buoysWidth / 2 + DensityUtil.dip2px(context, 122.3F), DensityUtil.dip2px(context, 12), buoysTextPaint);
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
                        String calc = Math.round((scb.getCalcSum())) + "";
                        float c = buoysTextPaint.measureText(calc);
                        canvas.drawText(calc, x - buoysWidth / 2 + DensityUtil.dip2px(context, 122.3F), DensityUtil.dip2px(context, 30), buoysTextPaint);
                        buoysTextPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                        canvas.drawText("千卡", x - buoysWidth / 2 + c + DensityUtil.dip2px(context, 124.3F), DensityUtil.dip2px(context, 30), buoysTextPaint);
                    }
                }
            }
            // The listener hears the index on every draw that has data, including -1, and is not
            // called when the empty state is drawn.
            if (listener != null) {
                listener.onTouch(buoysIndex);
            }
            // Returning here keeps the empty-state text from drawing over the chart.
            return;
        }
        // 计算居中绘制
        String info = context.getResources().getString(R.string.empty_no_data);
        // Centered horizontally, with the baseline 7 dp below the middle of the plot area.
        float le = width / 2 - emptyPaint.measureText(info) / 2;
        float to = topThumbHeight + (height - topThumbHeight - bottomThumbHeight) / 2 + DensityUtil.dip2px(context, 7);
        canvas.drawText(info, le, to, emptyPaint);
        KLog.i("StepCountView", "no data");
    }

    //测量布局
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used as given whatever the mode, so wrap_content gets all the space the
        // parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        //顶部预留高度
        topThumbHeight = DensityUtil.dip2px(context, 40);
        //底部预留高度
        bottomThumbHeight = DensityUtil.dip2px(context, 30);
        //左边预留空间
        leftPadding = DensityUtil.dip2px(context, 4);
        //右边预留空间
        rightPadding = DensityUtil.dip2px(context, 4);
        // Recomputed on each measure, using the day count and thumb from the last setData.
        itemWidth = (width - leftPadding - rightPadding) / (defaultDays - 1);
        itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                if (x < 0) {
                    x = 0;
                } else if (x > width) {
                    x = width;
                }
                // The slot comes from x / itemWidth without subtracting leftPadding. Example:
                // itemWidth 33.66 and x 50 give 1.49, so slot 1. The index < size checks below
                // reject slots past the data.
                index = Math.round(x / itemWidth);
                if (index != buoysIndex) {
                    // After a long press, take the gesture from the parent and move the popup only
                    // onto days that exist and are not after today; the move is consumed either
                    // way.
                    if (flag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (scbs != null && scbs.size() > 0 && index < scbs.size()) {
                            StepCountBean scb = scbs.get(index);
                            if (scb != null) {
                                long dataDate = DateUtil.getDate(scb.getDate());
                                long todayDate = DateUtil.getDate(DateUtil.getTodayDate());
                                if (dataDate <= todayDate) {
                                    buoysIndex = index;
                                    invalidate();
                                }
                            }
                        }
                        return true;
                    } else {
                        // Moving to another slot before the long press counts as scrolling. The
                        // parent may intercept again and the preselected popup is cleared, so the
                        // pending check later finds touchFlag false and does nothing.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        touchFlag = false;
                        dismissBuoys();
                    }
                } else { // start moving after long click
                    // Same slot while sliding: keep the parent from intercepting.
                    if (flag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // The popup index is preselected without a redraw. The delayed check shows it only
                // if the finger is still down after 500 ms.
                touchFlag = true;
                float x1 = event.getX();
                if (x1 < 0) {
                    x1 = 0;
                } else if (x1 > width) {
                    x1 = width;
                }
                index = Math.round(x1 / itemWidth);
                // short press
                if (scbs != null && scbs.size() > 0 && index != buoysIndex && index < scbs.size()) {
                    StepCountBean scb = scbs.get(index);
                    if (scb != null) {
                        long dataDate = DateUtil.getDate(scb.getDate());
                        long todayDate = DateUtil.getDate(DateUtil.getTodayDate());
                        if (dataDate <= todayDate) {
                            buoysIndex = index;
                            postDelayed(runnable, 500);
                        }
                    }
                }
                super.onTouchEvent(event);
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            default:
                // Up, cancel and any other action end the gesture. The pending press check is
                // cancelled, the flags cleared, and the popup hidden because touchFlag is already
                // false.
                removeCallbacks(runnable);
                getParent().requestDisallowInterceptTouchEvent(false);
                flag = false;
                touchFlag = false;
                dismissBuoys();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Cancels a pending press check and drops the listener, so neither outlives the screen that
     * owns this view.
     */
    public void release() {
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        listener = null;
    }

    //setXx
    public void setBeginColor(int beginColor) {
        // The gradient reads this on the next draw; no paint holds it.
        this.beginColor = beginColor;
        invalidate();
    }

    public void setData(List<StepCountBean> list, String time, int thumb) {
        this.scbs = list;
        // An empty time keeps the previous beginDate.
        if (!time.isEmpty())
            this.beginDate = time;
        // The x axis is sized to the list, so each entry gets one slot. A null list, or one with
        // fewer than two entries, falls back to 30 days.
        if (list == null || list.size() < 2)
            this.defaultDays = 30;
        else
            this.defaultDays = list.size();
        this.thumb = thumb;
        // Scale is recomputed only once a size is known; before that, onMeasure or onDraw computes
        // it.
        if (width != 0)
            this.itemWidth = (width - leftPadding - rightPadding) / (defaultDays - 1);
        if (height != 0)
            this.itemHeight = (height - topThumbHeight - bottomThumbHeight) / thumb;
        invalidate();
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    public void setEndColor(int endColor) {
        // Read by the gradient built in onDraw.
        this.endColor = endColor;
        invalidate();
    }

    public void setInColor(int inColor) {
        this.inColor = inColor;
        pointPaint2.setColor(inColor);
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        // 设置labels的画笔color 即设置文字颜色
        thumbPaint.setColor(labelColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        // 设置分割线画笔 color
        linePaint.setColor(lineColor);
        invalidate();
    }

    public void setListener(TouchListener listener) {
        // Takes effect from the next draw; nothing is redrawn here.
        this.listener = listener;
    }

    public void setOutColor(int outColor) {
        this.outColor = outColor;
        pointPaint.setColor(outColor);
        invalidate();
    }

    public void setPathColor(int pathColor) {
        // 设置折线画笔 color
        this.pathColor = pathColor;
        pathPaint.setColor(pathColor);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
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
     * Receives the selected day index, or -1 when no popup is shown.
     */
    public interface TouchListener {
        void onTouch(int position);
    }

    private static class MyRunnable implements Runnable {
        /**
         * Held weakly so a pending post does not keep the view alive; run does nothing once it has
         * been collected.
         */
        private final WeakReference<StepMonthView> view;

        MyRunnable(StepMonthView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void run() {
            StepMonthView stepCountView = view.get();
            if (stepCountView != null)
                stepCountView.checkMove();
        }
    }
}
