/*
 * Draws heart-rate-variability samples as dots on a seven-hour axis split into 21 columns of 20
 * minutes each, and lets a long press select one bean. onMeasure sizes the columns and the
 * vertical scale from the view size, setData supplies the list, and onDraw places each bean's
 * values by its timestamp and draws guide lines for the selected index. A press posts a delayed
 * check; if the finger is still on the same column when it fires, later moves change the selection
 * and the parent is kept from intercepting. Each redraw reports the selection, or -1 for none, to
 * the TouchListener with a clamped bubble position.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.HrvStatisticsBean;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class HrvTouchView extends View {

    private final Context context;
    private int textColor;//字体颜色
    private int lineColor;//线条颜色
    private int valueColor;//数值的颜色
    private int thumbBgColor;//滑块背景色
    private int emptyColor;
    private float topHeight;//X坐标轴上面部分的高度
    private float bottomHeight;//X坐标轴下面部分的高度

    private float itemWidth;//柱子的宽度
    private float leftPadding;//左右Padding
    private float itemPadding;
    private int valueRadius;
    private Paint textPaint;//文字画笔
    private Paint linePaint;//X坐标轴提示线画笔
    private Paint hrvPaint;//画笔
    private Paint thumbBgPaint;//时间选择器的背景色
    private Paint emptyPaint;
    private float width;
    private float height;
    /**
     * Bubble width, used only to centre and clamp the anchor passed to the listener.
     */
    private float buoysWidth;
    /**
     * Pixels per HRV unit on a 0 to 210 scale, set in onMeasure.
     */
    private float itemHeight;
    private TouchListener listener;

    private MyRunnable runnable;
    private List<HrvStatisticsBean> hrvs;
    private boolean touchFlag;//手指触摸标志，避免view事件
    private boolean flag;//置位标志，大于滚动范围切换手指
    private int touchPos = -1;//当前触摸位置
    private int dIndex;//当前即将要设置的位置

    private String tag = "HrvTouchView";

    public HrvTouchView(Context context) {
        this(context, null);
    }

    public HrvTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrvTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Runs 500 ms after a press via MyRunnable. If touchFlag is still true, meaning the finger was
     * neither lifted nor moved to another column, it turns on long-press mode and selects the
     * column chosen on press; otherwise it hands the gesture back to the parent.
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
     * Clears the selection only when no finger is down, so the guide lines disappear and the next
     * draw reports -1.
     */
    private void dismissBuoys() {
        if (!touchFlag && touchPos != -1) {
            touchPos = -1;
            invalidate();
        }
    }

    /**
     * Maps a column and a value to pixels: x is the column centre, each column being itemWidth + 2
     * * itemPadding wide, and y rises linearly from the baseline at 0 to topHeight at 210. With
     * topHeight 57 and itemHeight 0.87, a value of 110 gives y = 57 + 100 * 0.87 = 144; values
     * outside 0 to 210 are pinned to the edges.
     */
    private Point getPoint(int i, int value) {
        Point point = new Point();
        point.x = (int) (leftPadding + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * i);
        if (value > 210) {
            value = 210;
        } else if (value < 0) {
            value = 0;
        }
        point.y = (int) (topHeight + (210 - value) * itemHeight);
        return point;
    }


    private void init(Context context, AttributeSet attrs) {
        // Colors are read by position within the styleable array, each falling back to an app
        // color resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HrvTouchView);
        textColor = typedArray.getColor(0,
                getResources().getColor(R.color.nor_cl_calendar_select));
        lineColor = typedArray.getColor(2,
                getResources().getColor(R.color.nor_cl_care_hr_text));
        valueColor = typedArray.getColor(4,
                getResources().getColor(R.color.nor_cl_care_apnea));
        thumbBgColor = typedArray.getColor(3,
                getResources().getColor(R.color.nor_cl_care_hr_bg));
        emptyColor = typedArray.getColor(1,
                getResources().getColor(R.color.white));
        typedArray.recycle();

        topHeight = DensityUtil.dip2px(context, 19);//X坐标轴上面部分的高度
        bottomHeight = DensityUtil.dip2px(context, 20);//X坐标轴下面部分的高度
        itemWidth = DensityUtil.dip2px(context, 8);//HRV柱子的宽度
        leftPadding = DensityUtil.dip2px(context, 0);//左右Padding
        // Overwritten in onMeasure, where it is recomputed so 21 columns fill the width.
        itemPadding = DensityUtil.dip2px(context, 4);
        valueRadius = DensityUtil.dip2px(context, 4);//数值圆点的半径

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        TypedValue lineWidthValue = new TypedValue();
        // The stroke width is read as a raw float from a dimension resource and then treated as
        // dp.
        getResources().getValue(R.dimen.fastscroll_margin, lineWidthValue, true);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, lineWidthValue.getFloat()));

        hrvPaint = new Paint();
        hrvPaint.setAntiAlias(true);
        hrvPaint.setColor(valueColor);
        hrvPaint.setStyle(Paint.Style.FILL);

        thumbBgPaint = new Paint();
        thumbBgPaint.setAntiAlias(true);
        thumbBgPaint.setColor(thumbBgColor);
        thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));
        thumbBgPaint.setStyle(Paint.Style.FILL);

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 23.1f));

        new TypedValue();
        buoysWidth = DensityUtil.dip2px(context, 170);

        // One instance is kept so removeCallbacks can cancel exactly what was posted.
        runnable = new MyRunnable(this);
    }

    public TouchListener getListener() {
        return listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Three guide lines: the top at value 210, the middle at value 100 (110 units below the
        // top), and the baseline at value 0.
        canvas.drawLine(0, topHeight, width, topHeight, linePaint);
        canvas.drawLine(0, topHeight + itemHeight * 110, width, topHeight + itemHeight * 110, linePaint);
        canvas.drawLine(0, height - bottomHeight, width, height - bottomHeight, linePaint);
        // Eight marks three columns apart: a dot at each end and labels 01:00 to 06:00 centred on
        // columns 3, 6, up to 18.
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                canvas.drawCircle(leftPadding + itemPadding, (height - bottomHeight / 2) + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5F), textPaint);
            } else if (i == 7) {
                canvas.drawCircle(width - leftPadding - itemPadding, (height - bottomHeight / 2) + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5F), textPaint);
            } else {
                String text = i < 10 ? "0" + i + ":00" : i + ":00";
                canvas.drawText(text,
                        leftPadding + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * 3 * i - textPaint.measureText(text) / 2,
                        (height - bottomHeight / 2) + DensityUtil.dip2px(context, 8), textPaint);
            }
        }
        if (hrvs != null && hrvs.size() > 0) {
            for (int i = 0; i < hrvs.size(); i++) {
                HrvStatisticsBean lineBean = hrvs.get(i);
                Date date = new Date();
                date.setTime(lineBean.getTime());
                // Date.getHours uses the default time zone, and the minute is cut into 20-minute
                // thirds, so 02:45 lands in column 2 * 3 + 2 = 8; hours after 6 map past column
                // 20.
                int hour = date.getHours();
                int minute = date.getMinutes() / 20;
                Iterator<Integer> iterator = lineBean.getHrvs().iterator();
                while (iterator.hasNext()) {
                    Point point = getPoint(hour * 3 + minute, iterator.next().intValue());
                    canvas.drawCircle(point.x, point.y, valueRadius, hrvPaint);
                }
                // The guide lines take x from the list index i and stop one dp plus the dot radius
                // short of the bean's max and min, leaving a gap around its dots.
                if (i == touchPos) {
                    canvas.drawLine(leftPadding + itemWidth / 2 + itemPadding + (itemPadding * 2 + itemWidth) * i, 0,
                            leftPadding + itemWidth / 2 + itemPadding + (itemWidth + itemPadding * 2) * i,
                            topHeight + itemHeight * (210 - lineBean.getMax()) - valueRadius - DensityUtil.dip2px(context, 1f), thumbBgPaint);
                    canvas.drawLine((itemWidth + itemPadding * 2) * i + (leftPadding + itemWidth / 2 + itemPadding),
                            topHeight + itemHeight * (210f - lineBean.getMin()) + valueRadius + DensityUtil.dip2px(context, 1f),
                            leftPadding + itemWidth / 2 + itemPadding + i * (itemWidth + itemPadding * 2), height - bottomHeight, thumbBgPaint);
                }
            }
            //在指定位置显示气泡
            if (touchPos < 0) {
                // With no selection the listener is told -1 with zeroed values on every redraw.
                if (listener != null)
                    listener.onTouch(-1, 0, 0, 0, 0);
            } else if (touchPos < hrvs.size()) {
                HrvStatisticsBean bean = hrvs.get(touchPos);
                int screenWidth = DensityUtil.getScreenWidth(context);
                int padding = DensityUtil.dip2px(context, 38);
                float leftOffset = DensityUtil.dip2px(context, 19);
                // The anchor is the selected column centre shifted by a fixed 19 dp, minus half
                // the bubble width and the current scroll. It is clamped between 0 and screen
                // width minus 38 dp minus the bubble width: a 1080 px screen, 114 px padding and a
                // 510 px bubble cap it at 456.
                float tx = leftOffset + itemWidth / 2 + itemPadding + touchPos * (itemWidth + itemPadding * 2) - buoysWidth / 2 - getScrollX();

                if (tx < 0) {
                    tx = 0;
                } else if (tx > ((screenWidth - padding) - buoysWidth)) {
                    tx = (screenWidth - padding) - buoysWidth;
                }

                if (listener != null)
                    listener.onTouch(touchPos, bean.getTime(), bean.getMax(), bean.getMin(), tx);
            } else {
                // A touchPos past the end, as after setData with a shorter list, is reported as no
                // selection.
                if (listener != null)
                    listener.onTouch(-1, 0, 0, 0, 0);
            }
        } else {
            // The empty text is centred horizontally and in the plot band, then shifted 7 dp down.
            String empty = context.getResources().getString(R.string.empty_no_data);
            canvas.drawText(empty, width / 2 - emptyPaint.measureText(empty) / 2, topHeight + (height - topHeight - bottomHeight) / 2 + DensityUtil.dip2px(context, 7), emptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken regardless of mode, so wrap_content gets the full size offered.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // Each column is width / 21 wide and the padding is what remains on each side of the bar:
        // width 1050 and itemWidth 24 give 50 px columns and itemPadding (50 - 24) / 2 = 13.
        itemPadding = ((width - leftPadding * 2) / 21 - itemWidth) / 2;
        // Pixels per unit across 0 to 210 between the top and bottom bands.
        itemHeight = (height - topHeight - bottomHeight) / 210f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            touchFlag = true;
            float tx = event.getX();
            event.getY();

            // Column under the finger, counting scroll; a negative result is pinned to column 0.
            dIndex = (int) ((tx + getScrollX()) / (itemWidth + 2 * itemPadding));
            if (dIndex < 0) {
                dIndex = 0;
            }

            // The delayed check is posted only for a new column holding a bean with positive max
            // and min.
            if (dIndex != touchPos) {
                if (hrvs != null && hrvs.size() > 0 && dIndex < hrvs.size()) {
                    HrvStatisticsBean bean = hrvs.get(dIndex);
                    if (bean != null && bean.getMax() > 0 && bean.getMin() > 0) {
                        postDelayed(runnable, 500);
                    }
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Column under the finger for this move, computed the same way as on press.
            int pos = (int) ((event.getX() + getScrollX()) / (itemWidth + 2 * itemPadding));

            if (pos < 0) {
                pos = 0;
            }
            // Staying on the pressed or selected column keeps the gesture. Moving to another
            // column either drags the selection, once the long press has set flag, or gives the
            // gesture back to the parent before it fires; clearing touchFlag there also makes the
            // pending check release instead of select.
            if (pos != dIndex && pos != touchPos) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touchFlag = true;
                    // Columns without a bean with positive max and min are skipped, so the
                    // previous selection stays shown.
                    if (hrvs != null && hrvs.size() > 0 && pos < hrvs.size()) {
                        HrvStatisticsBean bean = hrvs.get(pos);
                        if (bean != null && bean.getMax() > 0 && bean.getMin() > 0) {
                            touchPos = pos;
                            dIndex = pos;
                            invalidate();
                        }
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchFlag = false;
                    dismissBuoys();
                    return super.onTouchEvent(event);
                }
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
                touchFlag = true;
            }
            return true;
        } else {
            // UP, CANCEL and other actions reset both flags and remove the pending check, so it
            // cannot fire during a later press.
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag = false;
            removeCallbacks(runnable);
            dismissBuoys();
            return super.onTouchEvent(event);
        }
    }

    public void setData(List<HrvStatisticsBean> hrvs) {
        // The list is kept by reference, so later changes to it show only on the next redraw.
        this.hrvs = hrvs;
        invalidate();
    }

    /**
     * Each color setter also updates its paint, since drawing reads the paint, then redraws.
     */
    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(this.emptyColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(this.lineColor);
        invalidate();
    }

    /**
     * No redraw here, so the new listener is first called on the next draw.
     */
    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(this.textColor);
        invalidate();
    }

    public void setThumbBgColor(int thumbBgColor) {
        this.thumbBgColor = thumbBgColor;
        thumbBgPaint.setColor(this.thumbBgColor);
        invalidate();
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
        hrvPaint.setColor(this.valueColor);
        invalidate();
    }

    /**
     * Holds the view weakly so a pending postDelayed does not keep it reachable; if the view was
     * collected the check is skipped.
     */
    private static class MyRunnable implements Runnable {

        private final WeakReference<HrvTouchView> reference;

        MyRunnable(HrvTouchView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            HrvTouchView view = reference.get();
            if (view != null) {
                view.checkMove();
            }
        }
    }

    /**
     * Called from onDraw on every redraw: index -1 with zeros means no selection; otherwise time,
     * max and min come from the selected bean and anchor is the clamped bubble x.
     */
    public interface TouchListener {
        void onTouch(int index, long time, int max, int min, float anchor);
    }
}
