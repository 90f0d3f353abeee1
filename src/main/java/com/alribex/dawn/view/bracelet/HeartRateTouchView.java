/*
 * Draws a 24-hour heart-rate chart: hour columns along the bottom, every recorded rate as a dot, a
 * polyline through the hourly averages and a dashed line for the overall average. setHrbs supplies
 * the data and the bpm range, and onSizeChanged and setHrbs derive the pixel scale (eachWidth per
 * hour, eachHeight per bpm) that getPoint uses to turn a (rate, hour) pair into canvas
 * coordinates. A press held 500 ms in one column turns on selection mode through MyRunnable and
 * checkMove, and dragging then moves touchPos. onDraw resolves touchPos to a list index, draws a
 * marker and reports that hour's figures to the TouchListener on every redraw. Lifting or
 * cancelling the touch clears the selection.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.HrStatisticsBean;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class HeartRateTouchView extends View {

    private Paint valuePaint;
    private Paint linePaint;//折线颜色
    private Paint textPaint;
    private Paint averagePaint;
    private Paint emptyPaint;
    private Paint mPaint;//上下两根横线
    private Paint pointPaint;//选中点
    private Paint thumbBgPaint;

    /**
     * Column index under the finger, from ACTION_DOWN or the last accepted move, clamped to
     * 0..143; it is compared against touchPos to detect a move to a new column.
     */
    private int dIndex;
    /**
     * Horizontal pixels per hour: 23 gaps span the padded width, so hour 0 sits at the left inset
     * and hour 23 at the right inset.
     */
    private float eachWidth;
    /**
     * Vertical pixels per bpm between min and max.
     */
    private float eachHeight;

    private float touchPadding;
    /**
     * True while the finger is held on the chart; checkMove reads it when the delayed runnable
     * fires to decide whether the press became a selection.
     */
    private boolean touchFlag;

    private int emptyColor;
    private int textColor;
    private int lineColor;
    private int avgBgColor;

    private int valueColor;//数值点颜色
    private int thumbColor;

    private int thumbBgColor;
    private Bitmap avgBitmap;

    /**
     * Selected hour of day, or -1 when nothing is selected.
     */
    private int touchPos = -1;
    /**
     * List index of the bean whose hour equals touchPos, filled in by onDraw and read by the
     * selection block further down in onDraw.
     */
    private int touchIndex = -1;

    /**
     * Bpm mapped to the top line; setHrbs replaces both bounds.
     */
    private float max = 160f;
    private float min = 40f;

    private float width;
    private float height;

    private float topHeight;
    private float leftTextWidth;
    private float bottomTextHeight;

    private TouchListener listener;

    private MyRunnable runnable;

    /**
     * Holds the view only weakly, so a pending postDelayed callback does not keep the view
     * reachable; if the view is gone, nothing runs.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<HeartRateTouchView> reference;

        MyRunnable(HeartRateTouchView view) {
            this.reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            HeartRateTouchView view = reference.get();
            if (view != null) {
                view.checkMove();
            }
        }
    }

    /**
     * Set once the long press is confirmed; while it is true, ACTION_MOVE moves the selection
     * instead of dismissing it.
     */
    private boolean flag;
    private List<HrStatisticsBean> hrbs;
    private float radius;

    /**
     * Runs 500 ms after ACTION_DOWN. If the finger is still held, it selects the pressed column
     * and stops the parent from intercepting, so a drag moves the selection instead of scrolling.
     * Otherwise it gives the gesture back to the parent.
     */
    private void checkMove() {
        if (touchFlag) {
            flag = true;
            touchPos = dIndex;
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * After this, onDraw reports -1 and zeros to the listener because no selection passes its
     * range check.
     */
    private void dismissBuoys() {
        touchPos = -1;
        touchIndex = -1;
        invalidate();
    }

    public HeartRateTouchView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }


    public HeartRateTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public HeartRateTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Drawn only when it lies strictly between min and max.
     */
    private float averageRate = 0;

    /**
     * Width of the floating box that the listener positions; it is used to clamp the x value
     * reported in onTouch.
     */
    private float buoysWidth;
    private final Context context;

    /**
     * Runs before measurement, so width and height are still 0 here. Colours are read by styleable
     * index, with white as the fallback, and pixel sizes are converted from dp or sp once.
     */
    private void init(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeartRateTouchView);
        bgColor = ta.getColor(0, getResources().getColor(R.color.white));
        textColor = ta.getColor(7, getResources().getColor(R.color.white));
        emptyColor = ta.getColor(5, getResources().getColor(R.color.white));
        lineColor = ta.getColor(6, getResources().getColor(R.color.white));
        avgColor = ta.getColor(0, getResources().getColor(R.color.white));
        avgBgColor = ta.getColor(1, getResources().getColor(R.color.white));
        thumbColor = ta.getColor(8, getResources().getColor(R.color.white));
        thumbBgColor = ta.getColor(8, getResources().getColor(R.color.white));
        valueColor = ta.getColor(9, getResources().getColor(R.color.white));
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ta.getDrawable(2);
        if(bitmapDrawable!=null){
            avgBitmap = bitmapDrawable.getBitmap();
        }else {
            avgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sp_skin_yl_light_selected);
        }
        // Releases the TypedArray after all attribute values have been copied out.
        ta.recycle();
        touchPadding = DensityUtil.dip2px(context, 5);
        //顶部留出一部分区域，显示数值和平均值
        topHeight = DensityUtil.dip2px(context, 19);
        //数值圆点
        radius = DensityUtil.dip2px(context, 3.5f);
        //底部时间区域高度
        bottomTextHeight = DensityUtil.dip2px(context, 20);

        leftTextWidth = DensityUtil.dip2px(context, 0);

        //底部时间提示文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF();
        rectF.left = leftTextWidth;
        rectF.right = width;
        rectF.top = topHeight;
        rectF.bottom = height - bottomTextHeight;
        //折线
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
        //上下边界线
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));
        averagePaint = new Paint();
        averagePaint.setAntiAlias(true);
        averagePaint.setColor(avgBgColor);
        // 5 px dash and 5 px gap, set on the paint that draws each average-line segment.
        PathEffect effects = new DashPathEffect(new float[]{5, 5}, 0);
        averagePaint.setPathEffect(effects);
        averagePaint.setStyle(Paint.Style.FILL);
        averagePaint.setStrokeWidth(DensityUtil.dip2px(context, 1));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1f));

        thumbBgPaint = new Paint();
        thumbBgPaint.setAntiAlias(true);
        thumbBgPaint.setColor(thumbBgColor);
        thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        thumbBgPaint.setStyle(Paint.Style.FILL);


        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);

        new TypedValue();
        buoysWidth = DensityUtil.dip2px(context, 210);
        //处理悬浮框

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);

        // Created once, so removeCallbacks in onTouchEvent cancels the same instance that
        // postDelayed queued.
        runnable = new MyRunnable(this);
    }

    /**
     * Layers are drawn in order: hour labels, boundary lines, rate dots, average polyline, inner
     * average dots, average line, selection marker. Each later layer paints over the earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画底下时间对应点和text
        textPaint.setColor(textColor);
        // Hours 0 and 23 get a small dot at the two insets, and hours 4, 8, ... 20 get a label
        // centred on their column. For example, w = 4 gives "04:00" at x = leftTextWidth +
        // touchPadding + 4 * eachWidth - halfTextWidth.
        for (int w = 0; w < 24; w++) {
            if (w == 0) {
                canvas.drawCircle(leftTextWidth + touchPadding + DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else if (w == 23) {
                canvas.drawCircle(width - touchPadding - DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else if (w % 4 == 0) {
                String text = w + ":00";
                if (w < 10)
                    text = "0" + text;
                canvas.drawText(text, leftTextWidth + touchPadding + eachWidth * w - textPaint.measureText(text) / 2, height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 8), textPaint);
            }
        }
        //上下两根线
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(getResources().getColor(R.color.white));
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
        canvas.drawLine(leftTextWidth + touchPadding, topHeight, width - touchPadding, topHeight, mPaint);
        canvas.drawLine(leftTextWidth + touchPadding, height - bottomTextHeight, width - touchPadding, height - bottomTextHeight, mPaint);
        //有数据时画数值点、折线和平均值线，无数据时显示空文案

        if (hrbs != null && hrbs.size() > 0) {
            int size1;
            //最多取24条数据
            if (hrbs.size() > 24) {
                size1 = 24;
            } else size1 = hrbs.size();

            valuePaint.setColor(valueColor);
            //数值
            for (int ww = 0; ww < size1; ww++) {
                //画出该小时内所有有效心率点
                HrStatisticsBean hsb1 = hrbs.get(ww);
                Date userTime1 = new Date();
                userTime1.setTime(hsb1.getTime());
                // Date.getHours uses the default time zone, so the column follows local time.
                int hour1 = userTime1.getHours();
                for (Integer rate : hsb1.getRates()) {
                    // Zero or negative rates are treated as missing and get no dot.
                    if (rate.intValue() > 0) {
                        Point point = getPoint(rate.intValue(), hour1);
                        canvas.drawCircle(point.x, point.y, radius, valuePaint);
                    }
                }
            }

            //每一个有效数据为一个点连线

            Point lastPoint = null;
            for (int qw = 0; qw < size1; qw++) {
                HrStatisticsBean hsb2 = hrbs.get(qw);
                int avgHr = hsb2.getAvgHr();
                if (avgHr > 0) {
                    Date userTime2 = new Date();
                    userTime2.setTime(hsb2.getTime());
                    int hour2 = userTime2.getHours();
                    Point point = getPoint(avgHr, hour2);
                    if (lastPoint != null) {
                        canvas.drawLine(point.x, point.y, lastPoint.x, lastPoint.y, linePaint);
                        // The previous circle is drawn again so that it covers the end of the new
                        // segment.
                        canvas.drawCircle(lastPoint.x, lastPoint.y, radius, linePaint);
                    }
                    canvas.drawCircle(point.x, point.y, radius, linePaint);
                    lastPoint = point;
                }
            }
            valuePaint.setColor(bgColor);
            //平均值点内圈，同时记录选中小时对应的下标
            for (int ww = 0; ww < size1; ww++) {
                HrStatisticsBean hsb1 = hrbs.get(ww);
                int avgHr = hsb1.getAvgHr();
                if (avgHr > 0) {
                    Date userTime1 = new Date();
                    userTime1.setTime(hsb1.getTime());
                    int hour1 = userTime1.getHours();
                    Point point = getPoint(avgHr, hour1);
                    // Maps the selected hour to its list index for the selection block below.
                    if (hour1 == touchPos) {
                        touchIndex = ww;
                    }
                    canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 2), valuePaint);
                }
            }
//平均值线
            if (averageRate > min && averageRate < max) {
                // Number of 3dp steps across the plot; only even steps are drawn, which gives 3dp
                // dashes with 3dp gaps. For example, 900 px / 9 px per step = 100 steps and 50
                // dashes.
                int offset = (int) (width - leftTextWidth - touchPadding * 2) / DensityUtil.dip2px(context, 3);
                for (int a = 0; a < offset; a++) {
                    if (a % 2 == 0) {
                        canvas.drawLine(leftTextWidth + touchPadding + a * DensityUtil.dip2px(context, 3), topHeight + (max - averageRate) * eachHeight, leftTextWidth + touchPadding + (a + 1) * DensityUtil.dip2px(context, 3), topHeight + (max - averageRate) * eachHeight, averagePaint);
                    }
                }

                canvas.drawBitmap(avgBitmap, leftTextWidth - avgBitmap.getWidth() - DensityUtil.dip2px(context, 1), topHeight + (max - averageRate) * eachHeight - avgBitmap.getHeight() / 2, textPaint);
                textPaint.setColor(avgColor);
                canvas.drawText("" + (int) averageRate, leftTextWidth - textPaint.measureText("" + (int) averageRate) - DensityUtil.dip2px(context, 5.7f), topHeight + (max - averageRate) * eachHeight + DensityUtil.dip2px(context, 4), textPaint);

            }
//手指在canvas移动到有效区域判断
            if (!(touchPos < 0 || touchPos >= 24) && !(touchIndex < 0 || touchIndex >= hrbs.size())) {
                HrStatisticsBean hrStatisticsBean = hrbs.get(touchIndex);
                thumbBgPaint.setStyle(Paint.Style.FILL);

                Date userTime = new Date();
                userTime.setTime(hrStatisticsBean.getTime());
                int hour = userTime.getHours();
                Point point = getPoint(hrStatisticsBean.getAvgHr(), hour);
                //竖线
                canvas.drawLine(leftTextWidth + touchPadding + hour * eachWidth, 0, (leftTextWidth + touchPadding) + hour * eachWidth, point.y - DensityUtil.dip2px(context, 4), thumbBgPaint);
                canvas.drawLine(leftTextWidth + touchPadding + hour * eachWidth, point.y + DensityUtil.dip2px(context, 4), leftTextWidth + touchPadding + hour * eachWidth, height - bottomTextHeight, thumbBgPaint);
                pointPaint.setColor(Color.parseColor("#fe5351"));
                canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 1), pointPaint);
                // Left edge of the floating box, centred on the column and then clamped to
                // [leftTextWidth, width - buoysWidth]. For example, with buoysWidth 630 and a
                // column at x = 100, px = -215, which is clamped to 0.
                float px = (leftTextWidth + touchPadding + hour * eachWidth) - buoysWidth / 2;
                if (px < leftTextWidth) {
                    px = leftTextWidth;
                } else if (px > width - buoysWidth) {
                    px = width - buoysWidth;
                }

                // Called from onDraw, so it fires on every redraw, not only when the selection
                // changes.
                if (listener != null) {
                    listener.onTouch(touchIndex, hrStatisticsBean.getTime(), hrStatisticsBean.getMax(), hrStatisticsBean.getMin(), hrStatisticsBean.getAvgHr(), px);
                }
            } else {
                if (listener != null) {
                    // -1 with zeros tells the listener that nothing is selected.
                    listener.onTouch(-1, 0, 0, 0, 0, 0);
                }
            }
        }
        //无数据
        else {
            String text = context.getResources().getString(R.string.empty_no_data);
            // Centres the text horizontally and vertically in the plot band; 7dp lowers the
            // baseline.
            canvas.drawText(text, width / 2 - emptyPaint.measureText(text) / 2, topHeight + (height - topHeight - bottomTextHeight) / 2 + DensityUtil.dip2px(context, 7), emptyPaint);

        }

    }


    /**
     * x comes from the hour column. y maps hr linearly and clamps values outside [min, max] to the
     * bottom or top line. For example, with min 40, max 160 and eachHeight 2, hr 100 gives y =
     * topHeight + 120 and hr 30 gives topHeight + 240.
     */
    private Point getPoint(float hr, int hour) {
        Point point = new Point();
        point.x = (int) ((leftTextWidth + touchPadding) + hour * eachWidth);
        if (hr < min) {
            point.y = (int) (topHeight + (max - min) * eachHeight);
        } else if (hr > max) {
            point.y = (int) (topHeight);
        } else {
            point.y = (int) (topHeight + (max - hr) * eachHeight);
        }
        return point;
    }

    private int avgColor;
    private int bgColor;

    /**
     * Takes the spec sizes whatever the mode, so wrap_content fills the whole size the parent
     * offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, with w = 1080, leftTextWidth = 0 and touchPadding = 15: eachWidth = 1050 /
        // 23 ≈ 45.65.
        eachWidth = (w - leftTextWidth - touchPadding * 2) / 23;
        eachHeight = (h - topHeight - bottomTextHeight) / (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);
                touchFlag = true;
                float x = event.getX();
                float y = event.getY();
                // Converts x to a column; the int cast truncates toward zero.
                int dest = (int) ((x - leftTextWidth - touchPadding) / eachWidth);
                dIndex = dest;
                if (dIndex < 0)
                    dIndex = 0;
                else if (dIndex > 143)
                    dIndex = 143;
                // The long-press check is scheduled only when the pressed column is not already
                // selected.
                if (dIndex != touchPos) {
                    postDelayed(runnable, 500);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int moveIndex = (int) ((event.getX() - leftTextWidth - touchPadding) / eachWidth);
                if (moveIndex < 0) {
                    moveIndex = 0;
                } else if (moveIndex > 143) {
                    moveIndex = 143;
                }

                //移动到新的位置
                if (moveIndex != dIndex && moveIndex != touchPos) {
                    if (flag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        touchFlag = true;
                        //已进入选中状态，直接更新选中位置
                        touchPos = moveIndex;
                        dIndex = moveIndex;
                        invalidate();
                        return true;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        touchFlag = false;
                        dismissBuoys();
                    }
                } else {
                    // Staying in the same column keeps the gesture in this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touchFlag = true;
                    return true;
                }
                break;
            }
            // Up, cancel and any other action end the gesture: selection mode is cleared and the
            // buoy is hidden.
            default: {
                // The pending check is removed, so it cannot fire during a later press.
                getParent().requestDisallowInterceptTouchEvent(false);
                flag = false;
                touchFlag = false;
                removeCallbacks(runnable);
                dismissBuoys();
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Drops the listener so that onDraw stops reporting; the view still draws.
     */
    public void release() {
        listener = null;
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }


    /**
     * Used only for the inner average dots.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }


    public void setAvgColor(int avgColor) {
        this.avgColor = avgColor;
        invalidate();

    }

    /**
     * The drawable has to be a BitmapDrawable; any other type throws ClassCastException at this
     * cast.
     */
    public void setAvgBitmap(Drawable drawable) {
        this.avgBitmap = ((BitmapDrawable) drawable).getBitmap();
        invalidate();

    }

    public void setAvgBgColor(int avgBgColor) {
        this.avgBgColor = avgBgColor;
        averagePaint.setColor(avgBgColor);
        invalidate();

    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();

    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();

    }

    public void setThumbBgColor(int thumbBgColor) {
        this.thumbBgColor = thumbBgColor;
        thumbBgPaint.setColor(thumbBgColor);
        invalidate();
    }

    public void setValueColor(int valueColor) {
        // onDraw sets valuePaint again on every frame, so the field is the value that counts.
        this.valueColor = valueColor;
        valuePaint.setColor(valueColor);
        invalidate();

    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        mPaint.setColor(lineColor);
        invalidate();

    }

    /**
     * Applied to textPaint at the start of the next onDraw.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();

    }

    private int highestRate = 195;

    /**
     * The int max and min parameters shadow the fields, so eachHeight uses the new range. The
     * selection is cleared because the old index may not match the new list. Before the first
     * layout, onSizeChanged computes the scale instead. With max equal to min, the float division
     * gives Infinity or NaN.
     */
    public void setHrbs(List<HrStatisticsBean> hrbs, float avga, int max, int min, int high) {
        this.hrbs = hrbs;
        this.averageRate = avga;
        this.max = max;
        this.min = min;
        this.highestRate = high;
        if (height != 0) {
            eachHeight = (height - topHeight - bottomTextHeight) / (max - min);
        }
        touchPos = -1;
        touchIndex = -1;
        invalidate();
    }

    public interface TouchListener {
        /**
         * index is -1 when nothing is selected; buoysLocation is the clamped left x of the
         * floating box.
         */
        void onTouch(int index, long time, int max, int min, int avgHr, float buoysLocation);
    }
}
