/*
 * Draws a day chart of blood-oxygen samples on a grid of ten-minute slots: 42 slots in the short
 * mode and 144 when fullHour is set. Samples in the same run are joined by smoothed cubic curves
 * with a gradient fill under each run, and samples with a nonzero apnea count get dots. onMeasure
 * and setData set the slot width and row height that getPoint uses to turn a slot index and a
 * saturation value into pixels, so drawing needs both to have run first. A press held for 500 ms
 * runs checkMove through the posted MyRunnable, which stores the pressed slot in touchPos; later
 * moves drag that slot. Each redraw with data finds the sample in the selected slot, draws an
 * indicator line and dot, and reports that sample to the Spo2TouchListener, or reports -1 when
 * nothing is selected.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.Spo2StatisticsBean;
import com.alribex.dawn.utils.DensityUtil;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class SpoTouchView extends View {

    /**
     * Samples to plot, read in list order by onDraw; only the first 42 (or 144 in fullHour mode)
     * are used.
     */
    private List<Spo2StatisticsBean> spo2s;

    /**
     * Sizes in pixels taken from the measure specs in onMeasure; all drawing positions are based
     * on them.
     */
    private float width, height;
    private int textColor;
    private int lineColor;
    private int spo2Color;
    private int apneaColor;
    private int shadowColor1;
    private int shadowColor2;
    private int avgColor;
    private int avgBgColor;
    private int emptyColor;
    private int thumbColor;
    private int thumbBgColor;
    /**
     * Margins in pixels: a left gutter (0 dp here), the bottom band that holds the time labels,
     * and the space above the top line of the plot.
     */
    private float leftTextWidth, bottomTextHeight, topHeight;
    /**
     * Horizontal inset applied at both ends of the plot, so the first and last slots are not
     * clipped at the view edges.
     */
    private float touchPadding;
    /**
     * eachWidth is the pixel distance between neighbouring slots; eachHeight is one of the 50 rows
     * the plot height is split into for the saturation scale.
     */
    private float eachWidth, eachHeight;

    private Paint textPaint, linePaint, spo2Paint, apneaPaint, emptyPaint, thumbBgPaint,
            pointPaint;
    private Paint shadowPaint;
    /**
     * Width of the overlay placed by the listener; used only to clamp the left offset passed to
     * onTouch.
     */
    private float buoysWidth;

    /**
     * Selected slot, or -1 when none; touchIndex is the list index of the sample in that slot,
     * found by onDraw.
     */
    private int touchPos = -1;
    private int touchIndex = -1;

    /**
     * Chooses the 144-slot layout with 24 hour ticks instead of the 42-slot layout with 8 ticks;
     * it also changes the clamp ranges used for touches.
     */
    private boolean fullHour;

    /**
     * True while the finger is down and the view keeps the gesture; checkMove only activates the
     * selection while this is set.
     */
    private boolean touchFlag;

    /**
     * Set by checkMove once the 500 ms hold has passed; while it is set, moving to a new slot
     * drags the selection instead of giving the gesture back to the parent.
     */
    private boolean flag;

    private MyRunnable runnable;
    /**
     * Fill path for the run being drawn; onDraw builds a new one at the start of each run.
     */
    private Path bgPath;

    /**
     * Delayed hold check posted from onTouchEvent. It keeps only a weak reference, so the queued
     * task does not keep the view reachable; if the view is gone, run does nothing.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<SpoTouchView> reference;

        MyRunnable(SpoTouchView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            SpoTouchView view = reference.get();
            if (view != null) {
                view.checkMove();
            }
        }
    }

    /**
     * Kept for dp/sp conversions and the empty-state string lookup in onDraw.
     */
    private final Context context;

    private Spo2TouchListener listener;

    /**
     * Slot under the finger at the press or at the last drag step; checkMove copies it into
     * touchPos.
     */
    private int dIndex;

    public SpoTouchView(Context context) {
        this(context, null);
    }

    public SpoTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpoTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Reads eleven colours from the styled attributes, each defaulting to white, then converts the
     * fixed sizes to pixels and builds the paints. The numbers passed to getColor are positions in
     * the Spo2TouchView styleable array, so they must stay in the same order as that declaration.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Spo2TouchView);
        textColor = typedArray.getColor(8,
                getResources().getColor(R.color.white)); // 图表字体颜色
        emptyColor = typedArray.getColor(3,
                getResources().getColor(R.color.white)); // 无数据字体颜色
        lineColor = typedArray.getColor(4,
                getResources().getColor(R.color.white)); // 横线颜色
        spo2Color = typedArray.getColor(7,
                getResources().getColor(R.color.white)); // 血氧线颜色
        apneaColor = typedArray.getColor(0,
                getResources().getColor(R.color.white)); // 呼吸暂停点颜色
        shadowColor1 = typedArray.getColor(5,
                getResources().getColor(R.color.white)); // 背景顶部颜色
        shadowColor2 = typedArray.getColor(6,
                getResources().getColor(R.color.white)); // 背景底部颜色
        avgColor = typedArray.getColor(1,
                getResources().getColor(R.color.white)); // 均值线颜色
        avgBgColor = typedArray.getColor(2,
                getResources().getColor(R.color.white)); // 均值线虚线颜色
        thumbColor = typedArray.getColor(9,
                getResources().getColor(R.color.white)); // 点击时指示器的颜色
        thumbBgColor = typedArray.getColor(10,
                getResources().getColor(R.color.white)); // 点击时指示器线颜色
        // The TypedArray must not be read after recycle, so every colour is copied into a field
        // first.
        typedArray.recycle();

        // Sizes are converted once here; onMeasure and setData use them to work out the slot width
        // and row height.
        touchPadding = DensityUtil.dip2px(context, 1.5f);
        leftTextWidth = DensityUtil.dip2px(context, 0);
        topHeight = DensityUtil.dip2px(context, 19f);
        bottomTextHeight = DensityUtil.dip2px(context, 20f);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        float v = DensityUtil.sp2px(context, 10.6f);
        textPaint.setTextSize(v);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        TypedValue mTmpValue = new TypedValue();
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));
        spo2Paint = new Paint();
        spo2Paint.setAntiAlias(true);
        spo2Paint.setStyle(Paint.Style.STROKE);
        spo2Paint.setColor(spo2Color);
        spo2Paint.setStrokeWidth(DensityUtil.dip2px(context, 2));

        apneaPaint = new Paint();
        apneaPaint.setAntiAlias(true);
        apneaPaint.setStyle(Paint.Style.FILL);
        apneaPaint.setColor(apneaColor);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(avgBgColor);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(DensityUtil.dip2px(context, 1));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        float emptyTextSize = DensityUtil.sp2px(context, 23.1f);
        emptyPaint.setTextSize(emptyTextSize);

        thumbBgPaint = new Paint();
        thumbBgPaint.setAntiAlias(true);
        thumbBgPaint.setColor(thumbBgColor);
        thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        thumbBgPaint.setStyle(Paint.Style.FILL);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);

        buoysWidth = DensityUtil.dip2px(context, 130);

        // Created once so that removeCallbacks in onTouchEvent cancels the same instance that
        // postDelayed queued.
        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order matters: lines, time ticks, fills and curves, apnea dots, then the indicator,
        // so each later layer is drawn on top of the earlier ones.
        super.onDraw(canvas);
        textPaint.setColor(textColor);

        // 绘制水平线
        canvas.drawLine(touchPadding + leftTextWidth, topHeight, width - touchPadding, topHeight,
                linePaint);
        canvas.drawLine(touchPadding + leftTextWidth, height - bottomTextHeight, width - touchPadding,
                height - bottomTextHeight, linePaint);

        // Built on every draw so it follows the current height and the latest shadow colours; it
        // spans the plot from the top line to the baseline.
        Shader mShader = new LinearGradient(0, topHeight, 0, height - bottomTextHeight, shadowColor1,
                shadowColor2, Shader.TileMode.CLAMP);
        shadowPaint.setShader(mShader);
        // 绘制底部时间刻度
        int number = 8;
        if (fullHour) {
            number = 24;
        }
        // Index 0 and the last index draw end dots; the others may draw an hour label at slot 6 *
        // i, since six ten-minute slots make an hour.
        for (int i = 0; i < number; i++) {
            if (i == 0) {
                canvas.drawCircle(touchPadding + leftTextWidth +
                        DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 +
                        DensityUtil.dip2px(context, 8f / 2), DensityUtil.dip2px(context, 1.5f),
                        textPaint);
            } else if (i == number - 1) {
                canvas.drawCircle(width - touchPadding - DensityUtil.dip2px(context, 1.5f), height -
                        bottomTextHeight / 2 + DensityUtil.dip2px(context, 8f / 2),
                        DensityUtil.dip2px(context, 1.5f), textPaint);
            } else {
                String valueStr;
                if (!fullHour) {
                    if (i < 10) {
                        // Pads single-digit hours, for example i = 3 gives "03:00", centred on
                        // slot 18 by subtracting half the measured text width.
                        valueStr = "0" + i + ":" + "00";
                    } else {
                        valueStr = i + ":" + "00";
                    }
                    // 绘制文字
                    canvas.drawText(valueStr,
                            touchPadding + leftTextWidth + eachWidth * 6 * i - textPaint.measureText(valueStr) / 2,
                            height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 8), textPaint);
                } else {
                    // In fullHour mode only every fourth hour gets a label (04:00, 08:00 … 20:00),
                    // because hours 0 and 23 are the end dots.
                    if (i % 4 == 0) {
                        if (i < 10) {
                            valueStr = "0" + i + ":" + "00";
                        } else {
                            valueStr = i + ":" + "00";
                        }
                        // 绘制文字
                        canvas.drawText(valueStr,
                                touchPadding + leftTextWidth + eachWidth * 6 * i - textPaint.measureText(valueStr) / 2,
                                height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 8),
                                textPaint);
                    }
                }
            }
        }
        if (spo2s != null && spo2s.size() > 0) {
            // Caps the number of samples read at the slot count of the current mode.
            int total;
            if (fullHour) {
                if (spo2s.size() > 144) {
                    total = 144;
                } else {
                    total = spo2s.size();
                }
            } else {
                if (spo2s.size() > 42) {
                    total = 42;
                } else {
                    total = spo2s.size();
                }
            }

            Spo2StatisticsBean spo2Data2;
            Date date;
            Point point;
            // 当前连续段第一个点的位置和下标
            int startPosition = -1;
            int startIndex = -1;
            // 当前点的位置
            int lx = -1;

            Path path = new Path();
            boolean firstFlag = true;
            // 前一个点和前两个点的坐标
            float preX = Float.NaN, preY = Float.NaN, pre2X = Float.NaN,
                    pre2Y = Float.NaN;

            for (int i = 0; i < total; i++) {
                spo2Data2 = spo2s.get(i);
                date = new Date();
                date.setTime(spo2Data2.getTime());
                // 计算当前时间点的位置
                lx = date.getHours() * 6 + (date.getMinutes() / 10);
                // touchIndex is found here, before the indicator code below uses it; if several
                // samples fall in the touched slot, the last one wins.
                if (lx == touchPos) {
                    touchIndex = i;
                }
                point = getPoint(spo2Data2.getAvgSpo2(), lx);
                // 当前点的坐标
                float curX = point.x;
                float curY = point.y;

                if (startPosition == -1) {
                    startPosition = lx;
                    startIndex = i;
                }
                // NaN means the neighbour history is unknown, either at the first sample or just
                // after a run was closed. It is refilled from the list by index, even across a
                // gap; at i = 0 the current point is reused.
                if (Float.isNaN(preX)) {
                    if (i > 0) {
                        // 获取前一个点的坐标
                        Spo2StatisticsBean preSpo2Data2 = spo2s.get(i - 1);
                        Date date1 = new Date();
                        date1.setTime(preSpo2Data2.getTime());
                        int prePosition = date1.getHours() * 6 + (date1.getMinutes() / 10);
                        Point preMinPoint = getPoint(preSpo2Data2.getAvgSpo2(), prePosition);
                        preX = preMinPoint.x;
                        preY = preMinPoint.y;
                    } else {
                        preX = curX;
                        preY = curY;
                    }
                }

                // Same refill for the point two steps back, falling back to the previous point
                // when fewer than two samples come before this one.
                if (Float.isNaN(pre2X)) {
                    // 获取前两个点的坐标
                    if (i > 1) {
                        Spo2StatisticsBean preSpo2Data2 = spo2s.get(i - 2);
                        Date date1 = new Date();
                        date1.setTime(preSpo2Data2.getTime());
                        int prePosition = date1.getHours() * 6 + (date1.getMinutes() / 10);
                        Point preMinPoint = getPoint(preSpo2Data2.getAvgSpo2(), prePosition);
                        pre2X = preMinPoint.x;
                        pre2Y = preMinPoint.y;
                    } else {
                        pre2X = preX;
                        pre2Y = preY;
                    }
                }
                int nextPosition;
                float endX, endY;

                // 获取下一个点的坐标
                if (i < total - 1) {
                    Spo2StatisticsBean nextSpo2Data2 = spo2s.get(i + 1);
                    Date date1 = new Date();
                    date1.setTime(nextSpo2Data2.getTime());
                    nextPosition = date1.getMinutes() / 10 + date1.getHours() * 6;
                    Point nextPoint = getPoint(nextSpo2Data2.getAvgSpo2(), nextPosition);
                    endX = nextPoint.x;
                    endY = nextPoint.y;
                } else {
                    nextPosition = lx;
                    endX = curX;
                    endY = curY;
                }
                // First point of a run: start a new subpath in the shared stroke path and a new
                // fill path. The fill path starts 1 dp lower so the fill sits just below the
                // stroke.
                if (firstFlag) {
                    bgPath = new Path();
                    path.moveTo(curX, curY);
                    // 绘制背景图
                    bgPath.moveTo(curX, curY +
                            DensityUtil.dip2px(context, 1));
                } else {
                    // Control offsets come from the differences between neighbours, capped at 2
                    // slots across and 5 rows down, then scaled by 0.2. Example with eachWidth 24
                    // and points at x 0, 24, 48, 72: the segment from 24 to 48 has c1PosX = 48, so
                    // the start control x is 33.6; c2PosX = 48, so the end control x is 38.4. The
                    // caps only limit values above them.
                    float c1PosX = curX - pre2X;
                    float c1PosY = curY - pre2Y;
                    float c2PosX = endX - preX;
                    float c2PosY = endY - preY;
                    // 限制控制点的偏移量
                    if (c1PosX > eachWidth * 2) {
                        c1PosX = eachWidth * 2;
                    }
                    if (c2PosX > eachWidth * 2) {
                        c2PosX = eachWidth * 2;
                    }
                    if (c1PosY > eachHeight * 5) {
                        c1PosY = eachHeight * 5;
                    }
                    if (c2PosY > eachHeight * 5) {
                        c2PosY = eachHeight * 5;
                    }
                    // 两个控制点
                    float startControlX = preX + c1PosX * 0.2f;
                    float startControlY = preY + c1PosY * 0.2f;
                    float endControlX = curX - c2PosX * 0.2f;
                    float endControlY = curY - c2PosY * 0.2f;

                    path.cubicTo(startControlX, startControlY,
                            endControlX, endControlY, curX, curY);

                    // 绘制背景图
                    bgPath.cubicTo(startControlX, startControlY +
                            DensityUtil.dip2px(context, 1), endControlX, endControlY +
                            DensityUtil.dip2px(context, 1), curX, curY +
                            DensityUtil.dip2px(context, 1));

                }

                // A run ends when the next sample is six or more slots (an hour or more) later;
                // for example slot 45 followed by 51 ends the run, but 45 followed by 50 continues
                // it.
                if (nextPosition - lx >= 6) {
                    // 与下一个点间隔一小时及以上，结束当前段并绘制覆盖的背景图
                    if (startPosition != -1 && lx != -1 && startIndex != -1) {
                        // A run with one sample gets only a small circle in the line paint and no
                        // fill.
                        if (startPosition == lx) {
                            spo2Data2 = spo2s.get(startIndex);
                            Point spo2DataPoint = getPoint(spo2Data2.getAvgSpo2(), startPosition);
                            canvas.drawCircle(spo2DataPoint.x, spo2DataPoint.y,
                                    DensityUtil.dip2px(context, 1), spo2Paint);
                        } else {
                            KLog.i("Spo2TouchView", "line to");
                            // Closes the fill: down to the baseline under the last slot, across to
                            // the first slot, and back up to the first sample's height.
                            bgPath.lineTo(touchPadding + leftTextWidth + eachWidth * lx,
                                    height - bottomTextHeight);

                            bgPath.lineTo(touchPadding + leftTextWidth + eachWidth * startPosition,
                                    height - bottomTextHeight);
                            // 第一个有数据的点
                            spo2Data2 = spo2s.get(startIndex);
                            // 获得第一个有数据点的avg y
                            int avgSpo2 = spo2Data2.getAvgSpo2();
                            // Same saturation-to-y mapping as getPoint, so the closing edge meets
                            // the start of the fill path.
                            int y0;
                            if (avgSpo2 < 70) {
                                y0 = (int) (topHeight + eachHeight * 50);
                            } else if (avgSpo2 <= 100) {
                                if (avgSpo2 >= 90) {
                                    y0 = (int) (topHeight + (100 - avgSpo2) * 3 * eachHeight);
                                } else {
                                    y0 = (int) (topHeight + (120 - avgSpo2) * eachHeight);
                                }
                            } else {
                                y0 = (int) (topHeight);
                            }

                            bgPath.lineTo(touchPadding + leftTextWidth + eachWidth * startPosition,
                                    y0 + DensityUtil.dip2px(context, 1));
                            bgPath.close();
                            canvas.drawPath(bgPath, shadowPaint);
                        }
                    }
                    // Clearing these makes the next sample start a new run and reload its
                    // neighbour history.
                    firstFlag = true;
                    startPosition = -1;
                    lx = -1;
                    startIndex = -1;
                    preX = Float.NaN;
                    preY = Float.NaN;
                    pre2X = Float.NaN;
                    pre2Y = Float.NaN;
                } else {
                    // Shifts the neighbour history one step for the next segment.
                    pre2X = preX;
                    pre2Y = preY;
                    preX = curX;
                    preY = curY;
                    firstFlag = false;
                }
            }

            // Closes the final run the same way as a break does; the stroke path holds every run
            // as its own subpath.
            if (!firstFlag) {
                if (startPosition != -1 && lx != -1 && startIndex != -1) {
                    KLog.i("Spo2TouchView", "firstPos = " + startPosition + "lastPos = " + lx + "firstIndex = " + startIndex);
                    if (startPosition == lx) {
                        spo2Data2 = spo2s.get(startIndex);
                        Point startPoint = getPoint(spo2Data2.getAvgSpo2(), startPosition);
                        canvas.drawCircle(startPoint.x, startPoint.y,
                                DensityUtil.dip2px(context, 1), spo2Paint);
                    } else {
                        KLog.i("Spo2TouchView", "line2 to");
                        bgPath.lineTo(touchPadding + leftTextWidth + eachWidth * lx,
                                height - bottomTextHeight);

                        bgPath.lineTo(touchPadding + leftTextWidth + eachWidth * startPosition,
                                height - bottomTextHeight);
                        // 第一个有数据的点
                        spo2Data2 = spo2s.get(startIndex);
                        // 获得第一个有数据点的avg y
                        int avgSpo2 = spo2Data2.getAvgSpo2();
                        int y0;
                        if (avgSpo2 < 70) {
                            y0 = (int) (topHeight + eachHeight * 50);
                        } else if (avgSpo2 <= 100) {
                            if (avgSpo2 >= 90) {
                                y0 = (int) (topHeight + (100 - avgSpo2) * 3 * eachHeight);
                            } else {
                                y0 = (int) (topHeight + (120 - avgSpo2) * eachHeight);
                            }
                        } else {
                            y0 = (int) (topHeight);
                        }

                        bgPath.lineTo(touchPadding + leftTextWidth + eachWidth * startPosition,
                                y0 + DensityUtil.dip2px(context, 1));
                        bgPath.close();
                        canvas.drawPath(bgPath, shadowPaint);
                    }
                }

                // The stroke is drawn after all fills so the line stays on top of the gradient.
                canvas.drawPath(path, spo2Paint);
            }

            // Second pass so the apnea dots sit above the curves and fills.
            for (int i = 0; i < total; i++) {
                spo2Data2 = spo2s.get(i);
                date = new Date();
                date.setTime(spo2Data2.getTime());
                point = getPoint(spo2Data2.getAvgSpo2(), date.getHours() * 6 + (date.getMinutes() / 10));
                if (spo2Data2.getSumApnea() > 0) {
                    // 绘制呼吸暂停点
                    apneaPaint.setColor(Color.parseColor("#ffffff"));
                    canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 3f / 2 + 3),
                            apneaPaint);
                    apneaPaint.setColor(apneaColor);
                    canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 3), apneaPaint);
                }
            }

            // Valid selection range: one touch slot per chart slot in the current mode.
            int touchAreaSize = 42;
            if (fullHour) {
                touchAreaSize = 144;
            }
            // Reports -1 with zeros when nothing is selected or no sample lies in the selected
            // slot. The listener is called on every draw that has data, not only when a touch
            // changes.
            if (touchPos < 0 || touchPos >= touchAreaSize || touchIndex < 0 || touchIndex >= spo2s.size()) {
                if (listener != null) {
                    listener.onTouch(-1, 0, 0, 0, 0);
                }
            } else {
                spo2Data2 = spo2s.get(touchIndex);

                thumbBgPaint.setStyle(Paint.Style.FILL);

                date = new Date();
                date.setTime(spo2Data2.getTime());
                // Equals touchPos, because touchIndex was chosen by matching this same slot
                // formula.
                int currentPos = date.getHours() * 6 + (date.getMinutes() / 10);
                canvas.drawLine(touchPadding + leftTextWidth + eachWidth *
                                currentPos, 0, touchPadding + leftTextWidth + eachWidth * currentPos,
                        height - bottomTextHeight,
                        thumbBgPaint);
                point = getPoint(spo2Data2.getAvgSpo2(), currentPos);
                pointPaint.setColor(Color.parseColor("#ffffff"));
                canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 3), pointPaint);
                pointPaint.setColor(spo2Color);
                canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 3f / 2), pointPaint);

                // Centres the overlay on the slot, then clamps it inside the view. Example with
                // width 1000 and buoysWidth 390: calPx 100 gives -95, clamped to 0; calPx 900
                // gives 705, clamped to 610.
                float calPx = touchPadding + leftTextWidth + eachWidth * currentPos;
                float buoysLeft = calPx - buoysWidth / 2;
                float realPx;
                if (buoysLeft < leftTextWidth) {
                    realPx = leftTextWidth;
                } else if (buoysLeft > width - buoysWidth) {
                    realPx = width - buoysWidth;
                } else {
                    realPx = buoysLeft;
                }

                if (listener != null) {
                    listener.onTouch(touchIndex, spo2Data2.getTime(), spo2Data2.getAvgSpo2(),
                            spo2Data2.getSumApnea(),
                            realPx);
                }
            }
        } else {
            String emptyStr = context.getResources().getString(R.string.empty_no_data);
            // Centres the empty-state text across the width and puts its baseline 7 dp below the
            // middle of the plot area.
            float pos = width / 2 - emptyPaint.measureText(emptyStr) / 2;
            float pos1 = topHeight + (height - topHeight - bottomTextHeight) / 2 +
                    DensityUtil.dip2px(context, 7);
            canvas.drawText(emptyStr, pos, pos1, emptyPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes as given, whatever the spec mode is.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        if (!fullHour) {
            // Dividing by 41 (or 143) puts slot 0 at the left inset and the last slot at the right
            // inset. Example: width 1000, touchPadding 4.5 gives 991 / 41 ≈ 24.2 px per slot.
            eachWidth = (width - leftTextWidth - touchPadding * 2) / 41;
        } else {
            eachWidth = (width - leftTextWidth - touchPadding * 2) / 143;
        }
        // Fifty rows: the 90–100 range takes 30 of them (3 rows per percent) and 70–90 takes the
        // other 20.
        eachHeight = (height - topHeight - bottomTextHeight) / (40 + 10);
    }

    /**
     * Maps a slot index and a saturation value to pixels. Values below 70 clamp to the bottom row
     * and values above 100 to the top line. Example with eachHeight 4: 95 gives 15 rows, so y =
     * topHeight + 60; 80 gives 40 rows, so y = topHeight + 160.
     */
    private Point getPoint(float avgSpo2, int i) {
        Point point = new Point();
        // 计算x坐标
        point.x = (int) (leftTextWidth + touchPadding + i * eachWidth);
        // 计算y坐标
        if (avgSpo2 < 70) {
            point.y = (int) (topHeight + eachHeight * 50);
        } else if (avgSpo2 <= 100) {
            if (avgSpo2 >= 90) {
                point.y = (int) (topHeight + (100 - avgSpo2) * 3 * eachHeight);
            } else {
                point.y = (int) (topHeight + (120 - avgSpo2) * eachHeight);
            }
        } else {
            point.y = (int) (topHeight);
        }
        return point;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps the parent from taking the gesture while the view waits to see whether the
            // press is held.
            getParent().requestDisallowInterceptTouchEvent(true);
            touchFlag = true;
            // 按下位置
            float eventX = event.getX();
            float eventY = event.getY();

            int touch = 41;

            // Slot under the finger, truncated and clamped to the valid range; for example x = 100
            // with padding 4.5 and eachWidth 24 gives 3.98, so slot 3.
            dIndex = (int) ((eventX - touchPadding) / eachWidth);

            if (fullHour) {
                touch = 143;
            }

            if (dIndex < 0) {
                dIndex = 0;
            } else if (dIndex > touch) {
                dIndex = touch;
            }
            // Pressing the slot that is already selected schedules no new check.
            if (dIndex != touchPos) {
                postDelayed(runnable, 500);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float eventX = event.getX();
            int index = (int) ((eventX - touchPadding) / eachWidth);

            int touch = 41;

            if (fullHour) {
                touch = 143;
            }

            if (index < 0) {
                index = 0;
            } else if (index > touch) {
                index = touch;
            }
            // Changing slot while the hold is active moves the selection. Before that, the parent
            // may take the gesture; clearing touchFlag stops a pending check from selecting
            // anything.
            if (index != dIndex && index != touchPos) {
                if (flag) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touchFlag = true;
                    touchPos = index;
                    dIndex = index;
                    invalidate();
                    return true;
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                touchFlag = false;
                dismissBuoys();
                return super.onTouchEvent(event);
            } else {
                // Staying on the same slot keeps the gesture while the hold check is still
                // pending.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchFlag = true;
                return true;
            }
        } else {
            // Any other action, such as up or cancel, ends the gesture: it cancels the pending
            // check, clears the hold state and hides the indicator.
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag = false;
            removeCallbacks(runnable);
            dismissBuoys();
            return super.onTouchEvent(event);
        }
    }

    /**
     * Runs 500 ms after a press. It selects the pressed slot only if the finger is still down and
     * has not been handed to the parent.
     */
    private void checkMove() {
        if (touchFlag) {
            flag = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            touchPos = dIndex;
            invalidate();
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Clearing both indexes makes the next onDraw report -1 to the listener.
     */
    private void dismissBuoys() {
        touchPos = -1;
        touchIndex = -1;
        invalidate();
    }

    public void setApneaColor(int apneaColor) {
        this.apneaColor = apneaColor;
        apneaPaint.setColor(apneaColor);
        invalidate();
    }

    public void setAvgBgColor(int avgBgColor) {
        this.avgBgColor = avgBgColor;
        invalidate();
    }

    public void setAvgColor(int avgColor) {
        this.avgColor = avgColor;
        invalidate();
    }

    /**
     * Replaces the samples and the mode, clears the selection, and works out eachWidth again,
     * because the mode can change without a new measure pass.
     */
    public void setData(List<Spo2StatisticsBean> spo2s, int date, boolean fullHour) {
        this.spo2s = spo2s;
        this.fullHour = fullHour;
        eachWidth = (width - leftTextWidth - touchPadding * 2) / (fullHour ? 143 : 41);
        touchPos = -1;
        touchIndex = -1;
        invalidate();
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.linePaint.setColor(lineColor);
        invalidate();
    }

    /**
     * The shadow colours are only read when onDraw builds the gradient, so storing them is enough.
     */
    public void setShadowColor1(int shadowColor1) {
        this.shadowColor1 = shadowColor1;
        invalidate();
    }

    public void setShadowColor2(int shadowColor2) {
        this.shadowColor2 = shadowColor2;
        invalidate();
    }

    public void setSpo2Color(int spo2Color) {
        this.spo2Color = spo2Color;
        this.spo2Paint.setColor(spo2Color);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.textPaint.setColor(textColor);
        invalidate();
    }

    public void setThumbBgColor(int thumbBgColor) {
        this.thumbBgColor = thumbBgColor;
        this.thumbBgPaint.setColor(thumbBgColor);
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    /**
     * May be null; onDraw checks for null before every callback.
     */
    public void setListener(Spo2TouchListener listener) {
        this.listener = listener;
    }

    /**
     * index is -1 with zero values when nothing is selected; realLeftPx is the clamped left edge
     * for an overlay buoysWidth wide.
     */
    public interface Spo2TouchListener {
        void onTouch(int index, long time, int avgVal, int sumApnea, float realLeftPx);
    }
}
