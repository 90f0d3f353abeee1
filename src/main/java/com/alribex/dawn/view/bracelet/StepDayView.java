package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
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

/**
 * Draws one day of hourly rate statistics on a 24-column grid: a dot for every positive reading, a
 * polyline through each hour's average, an optional dashed whole-day average line, and a
 * long-press-selected hour whose data is passed to a TouchListener.
 */
public class StepDayView extends View {

    private int bgColor;

    private int textColor;
    private int thumbBgColor;
    private int thumbColor;
    /**
     * Whole-day average, drawn only when strictly between min and max; it starts at 0, so no
     * dashed line appears until setHrbs supplies a value in range.
     */
    private float averageRate = 0;
    private int lineColor;
    private int valueColor;
    private int avgColor;
    private int avgBgColor;

    private int emptyColor;
    private Bitmap avgBitmap;

    private Paint textPaint;
    private Paint linePaint;
    private Paint valuePaint;
    private Paint averagePaint;
    private Paint thumbBgPaint;
    private Paint pointPaint;
    private Paint mPaint;
    private Paint emptyPaint;

    /**
     * Pixels per hour column; eachHeight is pixels per rate unit. Both are set in onSizeChanged,
     * and eachHeight is also recomputed in setHrbs when the range changes.
     */
    private float eachWidth;
    private float eachHeight;
    private float radius;

    private float topHeight;
    private float bottomTextHeight;
    private float leftTextWidth;
    private float width;
    private float buoysWidth;
    private float height;
    /**
     * Horizontal inset on both sides, so hour 0 and hour 23 sit 5dp inside the view edges instead
     * of on them.
     */
    private float touchPadding;
    private final Context context;

    private List<HrStatisticsBean> hrbs;

    private TouchListener listener;
    /**
     * Set only by checkMove once the press delay has passed; while true, ACTION_MOVE drags the
     * selection instead of handing the gesture to the parent.
     */
    private boolean flag;
    /**
     * Selected hour column, or -1 for none; touchIndex is the position in hrbs of the entry with
     * that hour, resolved during onDraw's third pass.
     */
    private int touchPos = -1;
    private int touchIndex = -1;
    /**
     * Plotted rate range; getPoint pins values outside it to the top or bottom edge.
     */
    private float max = 160f;
    private float min = 40f;
    private boolean touchFlag;
    private int highestRate = 195;
    /**
     * Column under the finger at ACTION_DOWN or at the last accepted move; checkMove copies it
     * into touchPos.
     */
    private int dIndex;
    private MyRunnable runnable;

    public StepDayView(Context context) {
        super(context);
        this.context = context;
        init(context, null);

    }

    public StepDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public StepDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Runs 500 ms after a press through runnable. If the finger is still down it enters
     * drag-select mode, keeps the parent from intercepting and redraws with the buoy at dIndex;
     * otherwise it lets the parent intercept again.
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
     * Clearing both indices makes the next onDraw take its no-selection branch, which reports
     * onTouch(-1, 0, 0, 0, 0) to the listener.
     */
    private void dismissBuoys() {
        touchPos = -1;
        touchIndex = -1;
        invalidate();
    }

    /**
     * Maps a rate and hour to pixels. Because eachHeight is (h - topHeight - bottomTextHeight) /
     * (max - min), a rate below min lands at (max - min) * eachHeight below topHeight, exactly on
     * the bottom axis. Example: min 40, max 160, rate 100 gives y = topHeight + 60 * eachHeight,
     * halfway down the plot.
     */
    private Point getPoint(float rate, int hour) {
        Point point = new Point();
        point.x = (int) (leftTextWidth + touchPadding + hour * eachWidth);
        if (rate < min) {//低于最小值放到最底
            point.y = (int) (topHeight + (max - min) * eachHeight);
        } else if (rate > max) {//大于最大值放到最顶
            point.y = (int) topHeight;
        } else {
            point.y = (int) (topHeight + (max - rate) * eachHeight);
        }
        return point;
    }


    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by position in the styleable array, and each color falls back to
        // white when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeartRateTouchView);
        bgColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        textColor = typedArray.getColor(7, getResources().getColor(R.color.white));
        emptyColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        lineColor = typedArray.getColor(6, getResources().getColor(R.color.white));
        avgColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        avgBgColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        thumbColor = typedArray.getColor(8, getResources().getColor(R.color.white));
        thumbBgColor = typedArray.getColor(8, getResources().getColor(R.color.white));
        valueColor = typedArray.getColor(9, getResources().getColor(R.color.white));
        // Without this attribute a bundled drawable is decoded instead, so avgBitmap is never null
        // when onDraw uses it.
        BitmapDrawable drawable = (BitmapDrawable) typedArray.getDrawable(2);
        if (drawable != null) avgBitmap = drawable.getBitmap();
        else
            avgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sp_skin_yl_light_selected);

        // The TypedArray must not be read after recycle, so every attribute is fetched above this
        // line.
        typedArray.recycle();

        touchPadding = DensityUtil.dip2px(context, 5);
        leftTextWidth = DensityUtil.dip2px(context, 0);
        topHeight = DensityUtil.dip2px(context, 19);
        radius = DensityUtil.dip2px(context, 3.5f);
        bottomTextHeight = DensityUtil.dip2px(context, 20);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);// 抗锯齿
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        RectF rectF = new RectF();
        rectF.left = leftTextWidth;
        rectF.right = width;
        rectF.top = topHeight;

        rectF.bottom = height - bottomTextHeight;

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));

        averagePaint = new Paint();
        averagePaint.setAntiAlias(true);
        averagePaint.setColor(avgBgColor);
        averagePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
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

        TypedValue tv = new TypedValue();

        buoysWidth = DensityUtil.dip2px(context, 210);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);

        // The weak reference keeps a callback waiting in the message queue from holding on to the
        // view.
        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Axis labels. Columns 0 and 23 get small dots at the two inset edges, and other multiples
        // of 4 get a centered "HH:00" label, for example 4 gives "04:00" and 20 gives "20:00". The
        // i == 0 branch comes first, so no "00:00" label is drawn.
        textPaint.setColor(textColor);
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                canvas.drawCircle(leftTextWidth + touchPadding + DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else if (i == 23) {
                canvas.drawCircle(width - touchPadding - DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else if (i % 4 == 0) {
                String text;
                if (i < 10) text = "0" + i + ":00";
                else text = "" + i + ":00";

                canvas.drawText(text, leftTextWidth + touchPadding + eachWidth * i - textPaint.measureText(text) / 2, height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 8), textPaint);
            }
        }

        // linePaint is reconfigured on every draw for the average polyline; FILL style also fills
        // the circles drawn with it.
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(getResources().getColor(R.color.color4E28));
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));

        // Top and bottom borders of the plotting area; data points lie between these two y values.
        canvas.drawLine(touchPadding + leftTextWidth, topHeight, width - touchPadding, topHeight, mPaint);
        canvas.drawLine(leftTextWidth + touchPadding, height - bottomTextHeight, width - touchPadding, height - bottomTextHeight, mPaint);

        // At most the first 24 entries are drawn. Each is placed by the hour of its timestamp in
        // the default time zone, not by its list position.
        if (hrbs != null && hrbs.size() > 0) {
            int size;
            if (hrbs.size() > 24) {
                size = 24;
            } else {
                size = hrbs.size();
            }
            valuePaint.setColor(valueColor);
            List<Integer> rates;
            HrStatisticsBean hb;
            int hour;
            Point point = null;
            //渲染心率数据
            for (int i = 0; i < size; i++) {
                hb = hrbs.get(i);
                Date date = new Date();
                date.setTime(hb.getTime());
                hour = date.getHours();
                rates = hb.getRates();
                for (Integer rate : rates
                ) {
                    if (rate > 0) {
                        point = getPoint(rate, hour);
                        canvas.drawCircle(point.x, point.y, radius, valuePaint);
                    }
                }
            }
            // Second pass: a line from each entry with a positive average to the previous one in
            // list order. Entries without an average are skipped, so the line bridges across them.
            Point prePoint = null;

            //画平均值连线
            for (int i = 0; i < size; i++) {
                hb = hrbs.get(i);
                int avgRate = hb.getAvgHr();
                if (avgRate <= 0) {
                    continue;
                }
                Date date = new Date();
                date.setTime(hb.getTime());
                hour = date.getHours();
                point = getPoint(avgRate, hour);
                if (prePoint != null) {
                    canvas.drawLine(point.x, point.y, prePoint.x, prePoint.y, linePaint);
                    canvas.drawCircle(prePoint.x, prePoint.y, radius, linePaint);
                }
                canvas.drawCircle(point.x, point.y, radius, linePaint);
                prePoint = point;
            }

            //画平均值圆点
            valuePaint.setColor(bgColor);
            // Third pass: small bgColor dots over the average points, drawn after the polyline so
            // they sit on top. It also resolves touchIndex; if several entries share the selected
            // hour, the last one wins.
            for (int i = 0; i < size; i++) {
                hb = hrbs.get(i);
                int avgRate = hb.getAvgHr();
                if (avgRate <= 0) {
                    continue;
                }
                Date date = new Date();
                date.setTime(hb.getTime());
                hour = date.getHours();
                point = getPoint(avgRate, hour);
                if (hour == touchPos) {//获取触摸点对应的位置信息
                    touchIndex = i;
                }
                canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 2), valuePaint);
            }
            // Manual dashes: tempWidth counts 3dp segments across the usable width and only even
            // segments are drawn. Example: 300dp of usable width gives 100 segments and 50 dashes,
            // with a 3dp gap between dashes.
            if (averageRate > min && averageRate < max) {
                /**
                 * 画虚线一整天平均的心率
                 */
                int tempWidth = (int) (width - leftTextWidth - 2 * touchPadding) / DensityUtil.dip2px(context, 3);
                for (int i = 0; i < tempWidth; i++) {
                    if (i % 2 == 0) {
                        canvas.drawLine(touchPadding + leftTextWidth + DensityUtil.dip2px(context, 3) * i,
                                topHeight + (max - averageRate) * eachHeight, touchPadding + leftTextWidth + DensityUtil.dip2px(context, 3) * (i + 1),
                                topHeight + (max - averageRate) * eachHeight, averagePaint);
                    }
                }
                // The bitmap and the label sit left of leftTextWidth, vertically centered on the
                // dashed line. The label is truncated, so 72.8 shows as "72".
                canvas.drawBitmap(avgBitmap, leftTextWidth - avgBitmap.getWidth() - DensityUtil.dip2px(context, 1), topHeight + (max - averageRate) * eachHeight - avgBitmap.getHeight() / 2, textPaint);
                textPaint.setColor(avgColor);
                canvas.drawText((int) averageRate + "", leftTextWidth - textPaint.measureText((int) averageRate + "") - DensityUtil.dip2px(context, 5.7f), topHeight + (max - averageRate) * eachHeight + DensityUtil.dip2px(context, 4), textPaint);

            }
            // The selection is drawn only when touchPos is a real hour and touchIndex points into
            // the list. The vertical guide runs from the top of the view to the bottom axis, with
            // a 4dp gap above and below the average point.
            if (touchPos >= 0 && touchPos < 24 && touchIndex >= 0 && touchIndex < hrbs.size()) {
                hb = hrbs.get(touchIndex);
                thumbBgPaint.setStyle(Paint.Style.FILL);

                Date date = new Date();
                date.setTime(hb.getTime());
                hour = date.getHours();
                point = getPoint(hb.getAvgHr(), hour);

                canvas.drawLine(leftTextWidth + touchPadding + hour * eachWidth, 0, leftTextWidth + touchPadding + hour * eachWidth, point.y - DensityUtil.dip2px(context, 4), thumbBgPaint);

                canvas.drawLine(leftTextWidth + touchPadding + hour * eachWidth, point.y + DensityUtil.dip2px(context, 4), leftTextWidth + touchPadding + hour * eachWidth, height - bottomTextHeight, thumbBgPaint);

                pointPaint.setColor(Color.parseColor("#ffffff"));

                canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 1f), pointPaint);

                // Left edge of a 210dp buoy centered on the column, kept within [leftTextWidth,
                // width - buoysWidth]. Example: in a 360dp-wide view, a column at 20dp gives -85,
                // raised to 0; a column at 340dp gives 235, lowered to 150.
                float buoysLeft = leftTextWidth + touchPadding + hour * eachWidth - buoysWidth / 2;
                if (buoysLeft < leftTextWidth) {
                    buoysLeft = leftTextWidth;
                } else if (buoysLeft > width - buoysWidth) {
                    buoysLeft = width - buoysWidth;
                }
                // The listener is called on every redraw, not once per touch, so it receives the
                // same selection again whenever the view invalidates.
                if (listener != null) {
                    listener.onTouch(touchIndex, hb.getTime(), hb.getAvgHr(), hb.getTargetKcal(), buoysLeft);
                }
            } else {
                if (listener != null) {
                    listener.onTouch(-1, 0, 0, 0f, 0f);
                }
            }
        } else {

            // Empty state: the no-data text is centered in the plotting area, and the extra 7dp
            // drops its baseline toward the vertical middle.
            String noDataStr = context.getResources().getString(R.string.empty_no_data);
            canvas.drawText(noDataStr, width / 2 - emptyPaint.measureText(noDataStr) / 2, topHeight + (height - topHeight - bottomTextHeight) / 2 + DensityUtil.dip2px(context, 7), emptyPaint);


        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever the mode, so wrap_content takes the full size the parent
        // offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dividing by 23 puts column 0 and column 23 exactly on the two inset edges. Example: w =
        // 360 with a 5px inset gives 350 / 23, about 15.2 px per column.
        eachWidth = (w - leftTextWidth - 2 * touchPadding) / 23;
        eachHeight = (h - topHeight - bottomTextHeight) / (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i;
        // The view claims the gesture and returns true so it keeps receiving events. checkMove is
        // scheduled only when the pressed column is not already selected.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            touchFlag = true;

            float x = event.getX();
            float y = event.getY();

            // The int cast truncates toward zero, so a touch just inside the left inset still maps
            // to column 0.
            i = (int) ((x - leftTextWidth - touchPadding) / eachWidth);
            dIndex = i;
            if (i < 0) i = 0;
            else if (i > 143) i = 143;
            dIndex = i;
            if (i != touchPos) {
                postDelayed(runnable, 500);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Once the finger leaves both the pressed column and the selected one, it either drags
            // the selection (the delay has already fired) or, before the delay, hands the gesture
            // back to the parent and clears the selection. The pending runnable then finds
            // touchFlag false and only releases the parent.
            i = (int) ((event.getX() - leftTextWidth - touchPadding) / eachWidth);
            if (i < 0) {
                i = 0;
            } else if (i > 143) {
                i = 143;
            }
            if (i != dIndex && i != touchPos) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touchFlag = true;
                    touchPos = i;
                    dIndex = i;
                    invalidate();
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchFlag = false;
                    dismissBuoys();
                    return super.onTouchEvent(event);
                }
            } else {
                // Moving within the same column keeps the gesture claimed, so small jitter during
                // the wait does not cancel the press.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchFlag = true;
            }
            return true;
        } else {
            // Up or cancel clears touchFlag and removes the pending timer, so it cannot show the
            // buoy during a later press.
            getParent().requestDisallowInterceptTouchEvent(false);
            // Resetting flag ends drag mode, so the next press has to wait the full delay again.
            flag = false;
            touchFlag = false;
            removeCallbacks(runnable);
            dismissBuoys();
            return super.onTouchEvent(event);
        }
    }

    /**
     * After this the view no longer reports selections, though it keeps drawing them.
     */
    public void release() {
        listener = null;
    }


    public void setAvgBgColor(int color) {
        this.avgBgColor = color;
        // averagePaint's color is updated here because onDraw never resets it. setAvgColor and
        // setTextColor only store their value, since onDraw applies it to textPaint on each draw.
        averagePaint.setColor(avgBgColor);
        invalidate();
    }


    public void setAvgBitmap(Drawable drawable) {
        // The drawable must be a BitmapDrawable for this cast to succeed.
        this.avgBitmap = ((BitmapDrawable) drawable).getBitmap();
        invalidate();
    }

    public void setAvgColor(int color) {
        this.avgColor = color;
        invalidate();
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        invalidate();
    }

    public void setEmptyColor(int color) {
        this.emptyColor = color;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    /**
     * Replaces the data and the plotted range and clears any selection. Before layout, height is 0
     * and onSizeChanged computes eachHeight later with the new min and max.
     */
    public void setHrbs(List<HrStatisticsBean> hrbs, float averageRate, int maxRate, int minRate, int maxValue) {
        this.hrbs = hrbs;
        this.averageRate = averageRate;
        this.max = maxRate;
        this.min = minRate;
        this.highestRate = maxValue;
        if (this.height != 0) {
            eachHeight = (height - topHeight - bottomTextHeight) / (maxRate - minRate);
        }
        touchPos = -1;
        touchIndex = -1;
        invalidate();
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        mPaint.setColor(lineColor);
        invalidate();
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }


    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setThumbBgColor(int color) {
        this.thumbBgColor = color;
        thumbBgPaint.setColor(thumbBgColor);
        invalidate();
    }

    public void setThumbColor(int color) {
        this.thumbColor = color;
        invalidate();
    }

    public void setValueColor(int color) {
        this.valueColor = color;
        valuePaint.setColor(valueColor);
        invalidate();
    }

    /**
     * Static, and holding the view weakly, so run does nothing once the view has been collected.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<StepDayView> reference;

        MyRunnable(StepDayView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            StepDayView reference = this.reference.get();
            if (reference != null) reference.checkMove();
        }
    }


    /**
     * pos is the index into the list given to setHrbs, or -1 with all other arguments zero;
     * textLeft is the buoy's clamped left x in pixels.
     */
    public interface TouchListener {
        void onTouch(int pos, long time, int avgRate, float cons, float textLeft);
    }
}
