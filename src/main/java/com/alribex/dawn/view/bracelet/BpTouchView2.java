package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.BpStatisticsBean;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 血压 24小时的详情图
 */
public class BpTouchView2 extends View {
    private final Context context;
    private final String tag = "BpTouchView";
    private Paint textPaint;
    private Paint driverPaint;
    private Paint bgPaint1;
    private Paint bgPaint2;
    private Paint emptyPaint;
    private Paint linePaint;
    private Paint thumbBgPaint;
    private Paint pointPaint1;
    private Paint pointPaint2;
    private int emptyColor;

    private float width, height, eachWidth, eachHeight;

    private float topHeight, bottomTextHeight;

    private int textColor, lineColor, highColor, lowColor, highColor2, lowColor2, thumbBgColor;

    private List<BpStatisticsBean> bpbs;

    private int touchPos = -1;

    private int dIndex;

    private boolean touchFlag;

    private boolean flag;

    private MyRunnable runnable;

    private LinearGradient linearGradient;

    private float buoysWidth;

    private TouchListener listener;

    private int max = 180;

    public BpTouchView2(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public BpTouchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public BpTouchView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Runs 500 ms after a press on a column with data. If the finger is still down it selects the
     * pressed column and sets flag, which lets ACTION_MOVE drag the selection across columns.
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
     * Clears the selection only when no finger is down and a column is selected, so a lifted
     * finger hides the buoy with a single redraw.
     */
    private void dismissBuoys() {
        if ((!touchFlag) && touchPos != -1) {
            touchPos = -1;
            invalidate();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // Attribute indices are positions in R.styleable.BpTouchView2. Any colour left unset
        // defaults to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BpTouchView2);
        highColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        lowColor = typedArray.getColor(4, getResources().getColor(R.color.white));
        highColor2 = typedArray.getColor(2, getResources().getColor(R.color.white));
        lowColor2 = typedArray.getColor(5, getResources().getColor(R.color.white));
        textColor = typedArray.getColor(6, getResources().getColor(R.color.white));
        emptyColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        lineColor = typedArray.getColor(3, getResources().getColor(R.color.white));
        thumbBgColor = typedArray.getColor(7, getResources().getColor(R.color.white));
        typedArray.recycle();
        topHeight = DensityUtil.dip2px(context, 19);
        bottomTextHeight = DensityUtil.dip2px(context, 60);
        // This is only a first value; onMeasure replaces it with width / 24.
        eachWidth = DensityUtil.dip2px(context, (float) 373 / 10);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, (float) 106 / 10));

        driverPaint = new Paint();
        driverPaint.setAntiAlias(true);
        driverPaint.setColor(lineColor);
        driverPaint.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, (float) 106 / 10));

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
        pointPaint1.setStrokeWidth(DensityUtil.dip2px(context, 1.0f));

        pointPaint2 = new Paint();
        pointPaint2.setAntiAlias(true);
        pointPaint2.setColor(lowColor2);
        pointPaint2.setStyle(Paint.Style.FILL);
        pointPaint2.setStrokeWidth(DensityUtil.dip2px(context, 1.0f));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAlpha(127);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 9.0f));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, (float) 231 / 10));

        thumbBgPaint = new Paint();
        thumbBgPaint.setAntiAlias(true);
        thumbBgPaint.setColor(thumbBgColor);
        thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1.0f));
        thumbBgPaint.setStyle(Paint.Style.FILL);

        runnable = new MyRunnable(this);

        buoysWidth = DensityUtil.dip2px(context, 150);
    }

    /**
     * Holds the view weakly, so a pending delayed callback does not keep a detached view alive.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<BpTouchView2> reference;

        MyRunnable(BpTouchView2 reference) {
            this.reference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            BpTouchView2 view = reference.get();
            if (null != view) {
                view.checkMove();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A value v is drawn at y = topHeight + eachHeight * (max - v). A stroke 50 units thick
        // centred on 105 shades 80 to 130. The next band, 20 units centred on 70, shades 60 to 80.
        bgPaint1.setStrokeWidth(eachHeight * 50);
        canvas.drawLine(0, topHeight + eachHeight * (max - 105), width, topHeight + eachHeight * (max - 105), bgPaint1);
        bgPaint2.setStrokeWidth(eachHeight * 20);
        canvas.drawLine(0, topHeight + eachHeight * (max - 70), width, topHeight + eachHeight * (max - 70), bgPaint2);

        // Dividers sit at max, 130, 80, 60 and 30. The bottom of the plot is the value 30.
        canvas.drawLine(0, topHeight, width, topHeight, driverPaint);
        canvas.drawLine(0, topHeight + eachHeight * (max - 130), width, topHeight + eachHeight * (max - 130), driverPaint);
        canvas.drawLine(0, topHeight + eachHeight * (max - 80), width, topHeight + eachHeight * (max - 80), driverPaint);
        canvas.drawLine(0, topHeight + eachHeight * (max - 60), width, topHeight + eachHeight * (max - 60), driverPaint);
        canvas.drawLine(0, topHeight + eachHeight * (max - 30), width, topHeight + eachHeight * (max - 30), driverPaint);
        // Hours 0 and 23 get a dot. Every fourth hour in between gets a label centred on its
        // column.
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                canvas.drawCircle(eachWidth * 0.5f, height - bottomTextHeight + DensityUtil.dip2px(context, 20.0f), DensityUtil.dip2px(context, (float) 15 / 10), textPaint);
            } else if (i == 23) {
                canvas.drawCircle(width - eachWidth * 0.5f, height - bottomTextHeight + DensityUtil.dip2px(context, 20.0f), DensityUtil.dip2px(context, (float) 15 / 10), textPaint);
            } else if (i % 4 == 0) {
                String time = i < 10 ? "0" + i + ":00" : i + ":00";
                canvas.drawText(time, (i + 0.5f) * eachWidth - textPaint.measureText(time) / 2.0f, height - bottomTextHeight + DensityUtil.dip2px(context, 23.0f), textPaint);
            }
        }
        if ((null != bpbs) && (bpbs.size() > 0)) {
            int length = bpbs.size();
            for (int i = 0; i < length; i++) {
                BpStatisticsBean bpb = bpbs.get(i);
                // Entries whose high or low average is not positive are not drawn and cannot be
                // selected.
                if (bpb.getAvgHigh() > 0 && bpb.getAvgLow() > 0) {
                    // The gradient and the bar are inset 2.5 dp at each end, so the bar ends
                    // inside the 5 dp caps drawn over it.
                    linearGradient = new LinearGradient((i + 0.5f) * eachWidth, topHeight + eachHeight * (max - bpb.getAvgHigh()) + DensityUtil.dip2px(context, 2.5f),
                            (i + 0.5f) * eachWidth, topHeight + eachHeight * (max - bpb.getAvgLow()) - DensityUtil.dip2px(context, 2.5f),
                            highColor2, lowColor2, Shader.TileMode.CLAMP);
                    linePaint.setShader(linearGradient);
                    canvas.drawLine((i + 0.5f) * eachWidth, topHeight + eachHeight * (max - bpb.getAvgHigh()) + DensityUtil.dip2px(context, 2.5f),
                            (i + 0.5f) * eachWidth, topHeight + eachHeight * (max - bpb.getAvgLow()) - DensityUtil.dip2px(context, 2.5f), linePaint);
                    RectF rectF1 = new RectF();
                    rectF1.left = (i + 0.5f) * eachWidth - DensityUtil.dip2px(context, 4.5f);
                    rectF1.top = topHeight + eachHeight * (max - bpb.getAvgHigh());
                    rectF1.right = (i + 0.5f) * eachWidth + DensityUtil.dip2px(context, 4.5f);
                    rectF1.bottom = topHeight + eachHeight * (max - bpb.getAvgHigh()) + DensityUtil.dip2px(context, 5);
                    canvas.drawRoundRect(rectF1, DensityUtil.dip2px(context, 1.3f), DensityUtil.dip2px(context, 1.3f), pointPaint1);
                    RectF rectF2 = new RectF();
                    rectF2.left = (i + 0.5f) * eachWidth - DensityUtil.dip2px(context, 4.5f);
                    rectF2.top = topHeight + eachHeight * (max - bpb.getAvgLow()) - DensityUtil.dip2px(context, 5);
                    rectF2.right = (i + 0.5f) * eachWidth + DensityUtil.dip2px(context, 4.5f);
                    rectF2.bottom = topHeight + eachHeight * (max - bpb.getAvgLow());
                    canvas.drawRoundRect(rectF2, DensityUtil.dip2px(context, 1.3f), DensityUtil.dip2px(context, 1.3f), pointPaint2);

                    // The guide lines for the selected column stop 1 dp short of each cap. One
                    // runs from the top edge to the high cap, the other from the low cap to the
                    // axis area.
                    if (i == touchPos) {
                        canvas.drawLine((i + 0.5f) * eachWidth, 0, (i + 0.5f) * eachWidth, topHeight + eachHeight * (max - bpb.getAvgHigh()) - DensityUtil.dip2px(context, 1.0f), thumbBgPaint);
                        canvas.drawLine((i + 0.5f) * eachWidth, topHeight + eachHeight * (max - bpb.getAvgLow()) + DensityUtil.dip2px(context, 1.0f), (i + 0.5f) * eachWidth, height - bottomTextHeight, thumbBgPaint);
                    }
                }
            }
            // The listener is told on every draw. Position -1 means nothing is selected, including
            // a selection past the end of the list.
            if (touchPos < 0) {
                if (null != listener) {
                    listener.onTouch(-1, 0, 0, 0, 0);
                }
            } else if (touchPos < bpbs.size()) {
                BpStatisticsBean bpb = bpbs.get(touchPos);
                int widthScreen = DensityUtil.getScreenWidth(context);
                int right = DensityUtil.dip2px(context, 19 * 2);
                // left is the buoy's x in screen terms: 19 dp plus the column centre, minus half
                // the buoy width and the current scroll. It is clamped so the buoy stays on
                // screen. Example: screen 1080 px at density 3 gives right 114 and buoysWidth 450,
                // so left is at most 516.
                float left = DensityUtil.dip2px(context, 19.0f) + (touchPos + 0.5f) * eachWidth - buoysWidth / 2.0f - getScrollX();
                if (left < 0) {
                    left = 0;
                } else if (left > (widthScreen - right - buoysWidth)) {
                    left = widthScreen - right - buoysWidth;
                }
                if (null != listener) {
                    listener.onTouch(touchPos, bpb.getTime(), bpb.getAvgHigh(), bpb.getAvgLow(), left);
                }
            } else if (null != listener) {
                listener.onTouch(-1, 0, 0, 0, 0);
            }
        } else {
            // The empty-state text is centred horizontally and in the plot area. It is shifted
            // down 7 dp to roughly centre the glyphs on the baseline.
            String text = context.getResources().getString(R.string.app_empty_bp);
            canvas.drawText(text, width / 2.0f - emptyPaint.measureText(text) / 2.0f, topHeight + (height - topHeight - bottomTextHeight) / 2.0f + DensityUtil.dip2px(context, 7.0f), emptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        width = widthSize;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        height = heightSize;
        setMeasuredDimension((int) width, (int) height);
        // The day is split into 24 equal columns.
        eachWidth = width / 24.0f;
        // The plot spans values 30 to max. Example: height 400, topHeight 50, bottomTextHeight
        // 150, max 180 gives 200 / 150 ≈ 1.33 px per unit.
        eachHeight = (height - topHeight - bottomTextHeight) / (max - 30);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The gesture is claimed at once. If no long press is recognised, ACTION_MOVE may
                // hand it back to the parent.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchFlag = true;
                float x = event.getX();
                event.getY();
                // Scroll is added so the column index refers to the content and not to the visible
                // area.
                dIndex = (int) ((x + getScrollX()) / eachWidth);
                if (dIndex < 0) dIndex = 0;
                // Pressing the column that is already selected does not schedule the long-press
                // check again.
                if (dIndex != touchPos) {
                    if (null != bpbs && bpbs.size() > 0 && dIndex < bpbs.size()) {
                        BpStatisticsBean bpb = bpbs.get(dIndex);
                        if (null != bpb) {
                            if (bpb.getAvgHigh() > 0
                                    && bpb.getAvgLow() > 0) {
                                postDelayed(runnable, 500);
                            }
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int diff = (int) ((event.getX() + getScrollX()) / eachWidth);
                if (diff < 0) diff = 0;
                // This branch runs only when the finger enters a column that is neither the
                // pressed one nor the selected one.
                if (diff != dIndex && diff != touchPos) {
                    // After the long press, the selection follows the finger. A column without
                    // data leaves the previous selection in place while the gesture is still kept.
                    if (flag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        touchFlag = true;
                        if (null != bpbs && bpbs.size() > 0 && diff < bpbs.size()) {
                            BpStatisticsBean bpb = bpbs.get(diff);
                            if (null != bpb) {
                                if (bpb.getAvgHigh() > 0
                                        && bpb.getAvgLow() > 0) {
                                    touchPos = diff;
                                    dIndex = diff;
                                    invalidate();
                                }
                            }
                        }
                        return true;
                    } else {
                        // Without a long press, moving to another column gives the gesture back to
                        // the parent and hides the buoy.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        touchFlag = false;
                        dismissBuoys();
                    }
                } else {
                    // Movement within the same column keeps the gesture, so the pending long-press
                    // check can still fire.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touchFlag = true;
                    return true;
                }
            default:
                // Ending the touch resets both flags, so the next press needs a new long press
                // before it can drag.
                getParent().requestDisallowInterceptTouchEvent(false);
                flag = false;
                touchFlag = false;
                removeCallbacks(runnable);
                dismissBuoys();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Removes a pending long-press check and drops the listener so neither outlives the
        // screen.
        if (null != runnable) {
            removeCallbacks(runnable);
        }
        listener = null;
    }

    /**
     * max is the value drawn at topHeight. eachHeight is recalculated from it here and in onMeasure.
     */
    public void setData(List<BpStatisticsBean> bpbs, int max) {
        this.bpbs = bpbs;
        this.max = max;
        eachHeight = (height - topHeight - bottomTextHeight) / (max - 30);
        invalidate();
    }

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
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setThumbBgColor(int thumbBgColor) {
        this.thumbBgColor = thumbBgColor;
        thumbBgPaint.setColor(thumbBgColor);
        invalidate();
    }

    /**
     * position is -1 when nothing is selected. ave and low are the selected entry's high and low
     * averages. left is the clamped buoy x.
     */
    public interface TouchListener {
        void onTouch(int position, long time, int ave, int low, float left);
    }
}
