/*
 * Draws a chart of average hypoxia time per ten-minute slot across 42 slots (slot 0 to 41, 00:00
 * to 06:50 by time of day) on a 0 to 300 vertical scale, and shows a floating box for the slot
 * under a held finger. setData supplies the samples. onMeasure fixes the view size, the per-slot
 * width, the per-unit height and the off-screen bitmap, so onDraw depends on a prior measure.
 * onDraw paints two background bands, then in a separate layer a bgColor sheet, grid lines and
 * gradient shadows, and cuts the smoothed curve out of that layer so the bands show through.
 * onTouchEvent, a delayed MyRunnable and dismissBuoys share touchPos, touchFlag and flag to turn a
 * 500 ms press into a draggable selection that the parent may not intercept.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.Spo2StatisticsBean;
import com.alribex.dawn.utils.DateUtil;
import com.alribex.dawn.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

/**
 * 血氧缺氧时间图表
 */
public class Spo2TimeView extends View {
    /**
     * Layout sizes in pixels. topHeight and thumbHeight stack above the plot, so the 300 line sits
     * at topHeight + thumbHeight. bottomTextHeight is reserved below the 0 line, and leftTextWidth
     * holds the value labels.
     */
    private float topHeight, bottomTextHeight, height, width, leftTextWidth;
    /**
     * Off-screen sheet, sized to the view in onMeasure. mCanvas fills it with bgColor on each draw
     * before it is copied into the layer the curve is cut from.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Inset in pixels between the label column and slot 0, and between slot 41 and the right edge.
     */
    private float touchPadding;
    /**
     * Pixels per slot and per unit of value, set in onMeasure; both are zero until the first
     * measure.
     */
    private float itemWidth, itemHeight;
    private Paint titlePaint, textPaint, bgPaint,  linePaint,
            valuePaint, emptyPaint, thumbPaint,thumbBgPaint, shadowPaint,pointPaint;
    /**
     * touchPos is the selected slot, 0 to 41, or -1 when nothing is selected. touchIndex is the
     * index in spo2s of the sample drawn in that slot, recomputed on each draw, or -1.
     */
    private int touchPos = -1, touchIndex = -1, titleColor, textColor, emptyColor, lineColor,
            bgColor,bgColor1, bgColor2, shadowColor1, shadowColor2, thumbColor,thumbBgColor,pointBg2, pointBg1;
    private final Context context;
    /**
     * Size of the floating box drawn at the top while a slot is selected; thumbHeight also pushes
     * the whole plot down.
     */
    private float thumbWidth, thumbHeight;
    /**
     * Posted 500 ms after a press to arm dragging through checkMove.
     */
    private MyRunnable runnable;
    /**
     * True from a press until the finger lifts or the gesture is handed to the parent; checkMove
     * only arms dragging while it is set.
     */
    private boolean touchFlag;
    /**
     * Samples in list order. onDraw reads at most the first 42 and breaks segments where the
     * following item's slot is six or more ahead.
     */
    private List<Spo2StatisticsBean> spo2s;
    private TouchListener listener;

    public Spo2TimeView(Context context) {
        this(context, null);
    }

    public Spo2TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so init runs once per view with the XML attributes, if any.
     */
    public Spo2TimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Runs 500 ms after a press. Lifting the finger removes a pending run, so it cannot fire
     * during a later press.
     */
    private void checkMove() {
        if (touchFlag) {
            // Arming flag lets ACTION_MOVE move the selection. The invalidate makes the box appear
            // for the slot chosen on press, which ACTION_DOWN set without redrawing.
            flag = true;
            invalidate();
        }
    }

    /**
     * Clears the selection only when no press is active, redrawing once. Every caller sets
     * touchFlag false first, so after a lift or a hand-off the box disappears; touchFlag is
     * cleared in either case.
     */
    private void dismissBuoys() {
        if (!touchFlag && touchPos != -1) {
            touchPos = -1;
            invalidate();
        }
        touchFlag = false;
    }

    /**
     * Maps a value and slot to pixels. x = leftTextWidth + touchPadding + pos * itemWidth, so slot
     * 41 lands at width - touchPadding. y puts 300 on the top line and 0 on the bottom line;
     * values below 0 sit on the bottom line and values above 300 on the top line. With itemHeight
     * 2 px, value 100 gives topHeight + thumbHeight + 400, the middle grid line at 200 *
     * itemHeight.
     */
    private Point getPoint(int value, int pos) {
        Point p = new Point();
        p.x = (int) (leftTextWidth + touchPadding + pos * itemWidth);
        if (value < 0) {
            p.y = (int) (height - bottomTextHeight);
        } else if (value > 300) {
            p.y = (int) (topHeight + thumbHeight);
        } else {
            p.y = (int) (topHeight + thumbHeight + (300 - value) * itemHeight);
        }
        return p;
    }

    private void init(Context context, AttributeSet attrs) {
        // Colours are read by position in the styleable array, each defaulting to white when the
        // attribute is absent; the array is recycled right after.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Spo2TimeView);
        titleColor = typedArray.getColor(13, getResources().getColor(R.color.white));
        textColor = typedArray.getColor(8, getResources().getColor(R.color.white));
        emptyColor = typedArray.getColor(4, getResources().getColor(R.color.white));
        lineColor = typedArray.getColor(5, getResources().getColor(R.color.white));
        bgColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        bgColor1 = typedArray.getColor(1, getResources().getColor(R.color.white));
        bgColor2 = typedArray.getColor(2, getResources().getColor(R.color.white));
        shadowColor1 = typedArray.getColor(6, getResources().getColor(R.color.white));
        shadowColor2 = typedArray.getColor(7, getResources().getColor(R.color.white));
        thumbColor = typedArray.getColor(9, getResources().getColor(R.color.white));
        thumbBgColor = typedArray.getColor(10, getResources().getColor(R.color.white));
        pointBg2 = typedArray.getColor(11, getResources().getColor(R.color.white));
        pointBg1 = typedArray.getColor(12, getResources().getColor(R.color.white));
        typedArray.recycle();
        // Fixed dp margins converted to pixels; thumbWidth and thumbHeight below size the floating
        // box.
        touchPadding = DensityUtil.dip2px(context, 1.5f);
        leftTextWidth = DensityUtil.dip2px(context, 30);
        topHeight = DensityUtil.dip2px(context, 5);
        bottomTextHeight = DensityUtil.dip2px(context, 20);
        TypedValue f = new TypedValue();
        getResources().getValue(R.dimen.hint_pressed_alpha_material_light, f, true);
        thumbWidth = DensityUtil.dip2px(context, 100);
        thumbHeight = DensityUtil.dip2px(context, 34);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(DensityUtil.dip2px(context, 14.3f));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        TypedValue lineWidth = new TypedValue();
        // The stroke width is the resource's float value taken as dp and converted to pixels.
        getResources().getValue(R.dimen.fastscroll_margin, lineWidth, true);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, lineWidth.getFloat()));

        // valuePaint is reconfigured twice on every draw, first as the bitmap filler and then as
        // the cut-out stroke, so these settings are only a starting state.
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 13));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        thumbPaint.setStyle(Paint.Style.FILL);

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

        // One runnable per view is reused for every press, so removeCallbacks can cancel it by
        // identity.
        runnable = new MyRunnable(this);
    }


    /**
     * Armed by the delayed press check. While true, moves update the selected slot and the parent
     * is told not to intercept.
     */
    private boolean flag;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Value labels are right-aligned 5.7 dp left of the plot start and dropped 4 dp to line up
        // with the 300, 100 and 0 grid lines.
        canvas.drawText("300", leftTextWidth + touchPadding - textPaint.measureText("300") - DensityUtil.dip2px(context, 5.7f), thumbHeight + topHeight + DensityUtil.dip2px(context, 4), textPaint);
        canvas.drawText("100", leftTextWidth + touchPadding - textPaint.measureText("100") - DensityUtil.dip2px(context, 5.7f), thumbHeight + topHeight + itemHeight * 200 + DensityUtil.dip2px(context, 4), textPaint);
        canvas.drawText("0", leftTextWidth + touchPadding - textPaint.measureText("0") - DensityUtil.dip2px(context, 5.7f), height - bottomTextHeight + DensityUtil.dip2px(context, 4), textPaint);

        // Eight positions along the axis: dots at both ends, and labels 01:00 to 06:00 centred on
        // slot 6 * i. With itemWidth 24 px, 03:00 is centred at leftTextWidth + touchPadding +
        // 432.
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                canvas.drawCircle(leftTextWidth + touchPadding + DensityUtil.dip2px(context, 1.5f), height - (bottomTextHeight / 2) + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else if (i == 7) {
                canvas.drawCircle(width - touchPadding - DensityUtil.dip2px(context, 1.5f), height - (bottomTextHeight / 2) + DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else {
                String str;
                if (i < 10) {
                    str = "0" + i + ":00";
                } else {
                    str = i + ":00";
                }
                canvas.drawText(str, leftTextWidth + touchPadding + itemWidth * 6 * i - textPaint.measureText(str) / 2, height - (bottomTextHeight / 2) + DensityUtil.dip2px(context, 8), textPaint);
            }
        }
        // The bands are lines as thick as the plot width, run vertically through its centre.
        // bgColor1 fills from the box bottom to the 100 line, and bgColor2 from there to 5 dp
        // below the 0 line. They sit on the base canvas under the layer and show only where the
        // curve is cut out.
        float valueWidth = (width - leftTextWidth);
        bgPaint.setStrokeWidth(valueWidth);
        bgPaint.setColor(bgColor1);
        canvas.drawLine(leftTextWidth + valueWidth / 2, thumbHeight, leftTextWidth + valueWidth / 2, thumbHeight + topHeight + itemHeight * 200, bgPaint);
        bgPaint.setColor(bgColor2);
        canvas.drawLine(leftTextWidth + valueWidth / 2, thumbHeight + topHeight + itemHeight * 200, leftTextWidth + valueWidth / 2, height - bottomTextHeight + DensityUtil.dip2px(context, 5), bgPaint);
        // The reset drops the DST_OUT mode and path effect left from the previous draw, so the
        // fill below paints normally.
        valuePaint.reset();
        valuePaint.setAntiAlias(true);
        valuePaint.setStrokeWidth(valueWidth);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(bgColor);
        // Covers the plot area of the off-screen bitmap with bgColor; this sheet hides the bands
        // until the curve cuts through it.
        mCanvas.drawLine(leftTextWidth + valueWidth / 2, thumbHeight, leftTextWidth + valueWidth / 2, height - bottomTextHeight + DensityUtil.dip2px(context, 5), valuePaint);
        valuePaint.reset();
        valuePaint.setAntiAlias(true);
        // Rounds the corners where curve pieces join, with radius 20 px, on top of the cubic
        // smoothing.
        valuePaint.setPathEffect(new CornerPathEffect(20));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
        // DST_OUT clears the layer wherever the curve is stroked. The curve therefore appears as a
        // transparent cut through the bgColor layer, not as painted colour.
        valuePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        valuePaint.setStrokeJoin(Paint.Join.ROUND);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        // 把在bitmap上绘制的内容绘制到canvas上, into a layer over the bands that the curve is cut
        // into and that is put on screen at the end of this draw
        int layer = canvas.saveLayer(null, null);
        // Copies the bgColor sheet into the layer. Everything drawn until restoreToCount also goes
        // into this layer, including the grid, title, shadows, dots and box.
        canvas.drawBitmap(mBitmap, 0, 0, null);

        // Grid lines at 300, 100 and 0, matching the y that getPoint gives for those values.
        canvas.drawLine(leftTextWidth + touchPadding, topHeight + thumbHeight, width - touchPadding, topHeight + thumbHeight, linePaint);
        canvas.drawLine(leftTextWidth + touchPadding, topHeight + thumbHeight + 200 * itemHeight, width - touchPadding, topHeight + thumbHeight + 200 * itemHeight, linePaint);
        canvas.drawLine(leftTextWidth + touchPadding, height - bottomTextHeight, width - touchPadding, height - bottomTextHeight, linePaint);

        // Vertical gradient from shadowColor1 at the 300 line to shadowColor2 at the 0 line,
        // rebuilt each draw so the colour setters take effect.
        shadowPaint.setShader(new LinearGradient(0, topHeight + thumbHeight, 0, height - bottomTextHeight, shadowColor1, shadowColor2, Shader.TileMode.CLAMP));
        // The title shares the top strip with the floating box, so it shows only when no slot is
        // selected.
        if (touchPos == -1) {
            canvas.drawText(getContext().getString(R.string.app_spo2_hypoxia_time), DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 17), titlePaint);
        }
        if (spo2s != null && spo2s.size() > 0) {
            Path path, shadowPath;
            // startx is the slot and endx the list index of the first sample of the open segment,
            // -1 when none is open; pos is the current sample's slot.
            int avg, pos = -1, startx = -1, endx = -1;
            int length = spo2s.size();
            // Samples past index 41 are not drawn.
            if (length > 42) {
                length = 42;
            }
            path = new Path();
            shadowPath = new Path();
            touchIndex = -1;
            boolean start = true;
            // lastX, lastY hold the previous point of the segment and lastX2, lastY2 the one
            // before; NaN marks the start of a segment.
            float x, y, lastX = Float.NaN, lastX2 = Float.NaN, lastY = Float.NaN, lastY2 = Float.NaN;
            for (int i = 0; i < length; i++) {
                Spo2StatisticsBean data = spo2s.get(i);
                avg = data.getAvgHypoxiaTime();
                Date date = new Date();
                date.setTime(data.getTime());
                // Slot from local time of day, six slots per hour. A sample at 03:25 gives 3 * 6 +
                // 25 / 10 = 20.
                pos = date.getHours() * 6 + date.getMinutes() / 10;
                // touchIndex is cleared before the loop and only set when a sample falls in the
                // touched slot.
                if (pos == touchPos) {
                    touchIndex = i;
                }
                Point pt = getPoint(data.getAvgHypoxiaTime(), pos);
                x = pt.x;
                y = pt.y;
                if (startx == -1) {
                    startx = pos;
                    endx = i;
                }

                // At a segment start the earlier points come from the preceding list items, even
                // across the gap, or from the current point when there are none. The first point
                // is only moved to, so these values reach the next point as lastX2 after the shift
                // at the end of this iteration.
                if (Float.isNaN(lastX)) {
                    if (i > 0) {
                        Spo2StatisticsBean bean = spo2s.get(i - 1);
                        Date temp = new Date();
                        temp.setTime(bean.getTime());
                        pt = getPoint(bean.getAvgHypoxiaTime(), temp.getHours() * 6 + temp.getMinutes() / 10);
                        lastX = pt.x;
                        lastY = pt.y;
                    } else {
                        lastX = x;
                        lastY = y;
                    }
                }
                if (Float.isNaN(lastX2)) {
                    if (i > 1) {
                        Spo2StatisticsBean bean = spo2s.get(i - 2);
                        Date temp = new Date();
                        temp.setTime(bean.getTime());
                        pt = getPoint(bean.getAvgHypoxiaTime(), temp.getHours() * 6 + temp.getMinutes() / 10);
                        lastX2 = pt.x;
                        lastY2 = pt.y;
                    } else {
                        lastX2 = lastX;
                        lastY2 = lastY;
                    }
                }
                float nextX, nextY;
                int next_pos;
                // A zero value makes this point its own next point and its own second-previous
                // point, so preDx is 0 and c1 falls on the previous point. next_pos equal to pos
                // also means a zero sample never ends a segment.
                if (avg == 0) {
                    next_pos = pos;
                    nextX = x;
                    nextY = y;
                    lastX2 = nextX;
                    lastY2 = nextY;
                } else {
                    // Otherwise the next list item supplies the outgoing direction; the last item
                    // uses itself.
                    if (i < length - 1) {
                        Spo2StatisticsBean bean = spo2s.get(i + 1);
                        Date temp = new Date();
                        temp.setTime(bean.getTime());
                        next_pos = temp.getHours() * 6 + temp.getMinutes() / 10;
                        pt = getPoint(bean.getAvgHypoxiaTime(), next_pos);
                        nextX = pt.x;
                        nextY = pt.y;
                    } else {
                        next_pos = pos;
                        nextX = x;
                        nextY = y;
                    }
                }

                // The first point of each segment starts a new subpath; the shadow runs 1 dp lower
                // than the curve throughout.
                if (start) {
                    path.moveTo(x, y);
                    shadowPath.moveTo(x, y + DensityUtil.dip2px(context, 1));
                    start = false;
                } else {
                    // The handle near the previous point follows the direction from two points
                    // back to this one. The handle near this point follows the direction from the
                    // previous point to the next. Each is scaled by 0.2, and deltas are capped
                    // only from above, at two slots in x and five units in y. With itemWidth 24
                    // and itemHeight 2: last (100,200), two back (76,220), this (124,180), next
                    // (148,160) give c1 (109.6,192) and c2 (114.4,188).
                    float preDx = x - lastX2, preDy = y - lastY2, nextDx = nextX - lastX, nextDy = nextY - lastY;
                    if (preDx > itemWidth * 2) {
                        preDx = itemWidth * 2;
                    }
                    if (nextDx > itemWidth * 2) {
                        nextDx = itemWidth * 2;
                    }

                    if (preDy > itemHeight * 5) {
                        preDy = itemHeight * 5;
                    }
                    if (nextDy > itemHeight * 5) {
                        nextDy = itemHeight * 5;
                    }
                    float smooth = 0.2f;
                    float c1x = lastX + preDx * smooth, c1y = lastY + preDy * smooth;
                    float c2x = x - nextDx * smooth, c2y = y - nextDy * smooth;

                    path.cubicTo(c1x,
                            c1y,
                            c2x,
                            c2y,
                            x,
                            y);

                    shadowPath.cubicTo(c1x,
                            c1y + DensityUtil.dip2px(context, 1),
                            c2x,
                            c2y + DensityUtil.dip2px(context, 1),
                            x,
                            y + DensityUtil.dip2px(context, 1));
                }

                // 与下一个点相隔一小时及以上时结束当前这段曲线
                if (next_pos - pos >= 6) {
                    // Closes the segment that just ended. A one-slot segment draws a 1 dp dot in
                    // bgPaint's current colour, bgColor2, instead of a shadow. Otherwise the
                    // shadow runs down to the 0 line at this slot, back along it to the start
                    // slot, and up to the first sample's value clamped to 0..300; it is then
                    // filled with the gradient.
                    if (Float.compare(startx, -1) != 0 && Float.compare(pos, -1) != 0 && Float.compare(endx, -1) != 0) {
                        if (Float.compare(startx, pos) == 0) {
                            pt = getPoint(spo2s.get(endx).getAvgHypoxiaTime(), startx);
                            canvas.drawCircle(pt.x, pt.y, DensityUtil.dip2px(context, 1), bgPaint);
                        } else {
                            shadowPath.lineTo(leftTextWidth + touchPadding + pos * itemWidth, height - bottomTextHeight);
                            shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * startx, height - bottomTextHeight);
                            avg = spo2s.get(endx).getAvgHypoxiaTime();
                            if (avg > 300) {
                                avg = 300;
                            } else if (avg < 0) {
                                avg = 0;
                            }
                            shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * startx, topHeight + thumbHeight + (300 - avg) * itemHeight + DensityUtil.dip2px(context, 1));
                            shadowPath.close();
                            canvas.drawPath(shadowPath, shadowPaint);
                            // Reset so the next segment's shadow starts empty. The curve path is
                            // not reset and keeps every segment as a separate subpath for the
                            // single cut at the end.
                            shadowPath.reset();
                        }
                    }
                    // The next sample starts a new segment, and the cleared history is rebuilt
                    // from the list.
                    start = true;
                    lastX = Float.NaN;
                    lastX2 = Float.NaN;
                    lastY = Float.NaN;
                    lastY2 = Float.NaN;
                    startx = -1;
                    pos = -1;
                    endx = -1;
                } else {
                    // Shifts the history: the previous point becomes two back and this point
                    // becomes previous.
                    lastY2 = lastY;
                    lastX2 = lastX;
                    lastX = x;
                    lastY = y;
                }
            }

            // The last open segment is closed here the same way, because the loop only closes
            // segments that are followed by an hour's gap. The curve is cut into the layer once,
            // after all segments are added.
            if (!start) {
                if (Float.compare(startx, -1) != 0 && Float.compare(pos, -1) != 0 && Float.compare(endx, -1) != 0) {
                    if (Float.compare(startx, pos) == 0) {
                        Point pt = getPoint(spo2s.get(endx).getAvgHypoxiaTime(), startx);
                        canvas.drawCircle(pt.x, pt.y, DensityUtil.dip2px(context, 1), bgPaint);
                    } else {
                        shadowPath.lineTo(leftTextWidth + touchPadding + pos * itemWidth, height - bottomTextHeight);
                        shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * startx, height - bottomTextHeight);
                        avg = spo2s.get(endx).getAvgHypoxiaTime();
                        if (avg > 300) {
                            avg = 300;
                        } else if (avg < 0) {
                            avg = 0;
                        }
                        shadowPath.lineTo(leftTextWidth + touchPadding + itemWidth * startx, topHeight + thumbHeight + (300 - avg) * itemHeight + DensityUtil.dip2px(context, 1));
                        shadowPath.close();
                        canvas.drawPath(shadowPath, shadowPaint);
                    }
                }
                canvas.drawPath(path, valuePaint);
            }

            // The box shows only when the touched slot holds a drawn sample; touchIndex is the
            // last such sample in list order.
            if (touchPos >= 0 && touchPos < 42 && touchIndex >= 0 && touchIndex < spo2s.size()) {
                Spo2StatisticsBean model = spo2s.get(touchIndex);
                Date date = new Date();
                date.setTime(model.getTime());
                int currentPos = date.getHours() * 6 + date.getMinutes() / 10;
                thumbBgPaint.setStyle(Paint.Style.FILL);
                // Vertical guide at the sample's slot, from the bottom of the box to the 0 line,
                // in thumbBgPaint's 1 dp stroke.
                canvas.drawLine(leftTextWidth + touchPadding + currentPos * itemWidth, thumbHeight, leftTextWidth + touchPadding + currentPos * itemWidth, height - bottomTextHeight, thumbBgPaint);

                // Two concentric dots mark the sample: a 3 dp disc in pointBg1 under a 1.5 dp disc
                // in pointBg2.
                Point point = getPoint(model.getAvgHypoxiaTime(), currentPos);
                pointPaint.setColor(pointBg1);
                canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 3), pointPaint);
                pointPaint.setColor(pointBg2);
                canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 1.5f), pointPaint);

                float thumbX = leftTextWidth + touchPadding + currentPos * itemWidth;

                // Keeps the box inside the plot horizontally by clamping its centre to half a box
                // width from each end. With thumbWidth 300 px and leftTextWidth + touchPadding
                // 94.5, slot 0 moves the centre to 244.5.
                if (thumbX < leftTextWidth + touchPadding + thumbWidth / 2) {
                    thumbX = leftTextWidth + touchPadding + thumbWidth / 2;
                } else if (thumbX > width - touchPadding - thumbWidth / 2) {
                    thumbX = width - touchPadding - thumbWidth / 2;
                }
                RectF rect = new RectF(thumbX - thumbWidth / 2, 0, thumbX + thumbWidth / 2, thumbHeight);
                thumbBgPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rect, DensityUtil.dip2px(context, 5.3f), DensityUtil.dip2px(context, 5.3f), thumbBgPaint);
                // Two short dividers at fixed offsets inside the box. They are followed by the
                // slot's start time, its end time (sample time plus ten minutes), the value in
                // large text, and the unit placed just after the value's measured width.
                canvas.drawLine(thumbX - thumbWidth / 2 + DensityUtil.dip2px(context, 45.3f), DensityUtil.dip2px(context, 10), thumbX - thumbWidth / 2 + DensityUtil.dip2px(context, 45.3f), DensityUtil.dip2px(context, 24), thumbPaint);
                canvas.drawLine(thumbX - thumbWidth / 2 + DensityUtil.dip2px(context, 22.7f), DensityUtil.dip2px(context, 13), thumbX - thumbWidth / 2 + DensityUtil.dip2px(context, 22.7f), DensityUtil.dip2px(context, 21), thumbPaint);
                // thumbPaint's text size changes three times and stays at the last one. Each text
                // draw is preceded by its own size, so each set and draw pair must stay together
                // in order.
                thumbPaint.setTextSize(DensityUtil.sp2px(context, 9.6f));
                long time = spo2s.get(touchIndex).getTime();
                String time_s = DateUtil.formatHm(time);
                String time_e = DateUtil.formatHm(time + 10 * 60 * 1000);
                canvas.drawText(time_s, thumbX - thumbWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), thumbPaint);
                canvas.drawText(time_e, thumbX - thumbWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 28), thumbPaint);
                thumbPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));

                String hypoxiaTimeStr=model.getAvgHypoxiaTime()+"";
                float textWidth = thumbPaint.measureText(hypoxiaTimeStr);
                canvas.drawText(hypoxiaTimeStr, thumbX - thumbWidth / 2 + DensityUtil.dip2px(context, 55.3f), DensityUtil.dip2px(context, 23), thumbPaint);
                thumbPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                canvas.drawText("秒/分", thumbX - thumbWidth / 2 + textWidth + DensityUtil.dip2px(context, 57.3f), DensityUtil.dip2px(context, 22), thumbPaint);
            }
            // The listener fires on every draw of a non-empty list. It receives -1 when no sample
            // lies in the touched slot.
            if (listener != null) {
                listener.onTouch(touchIndex);
            }
        } else {
            // With no data, the empty-state text is centred horizontally and placed 7 dp below the
            // vertical middle of the plot.
            String tip = context.getResources().getString(R.string.empty_no_data);
            float pos = width / 2 - emptyPaint.measureText(tip) / 2;
            canvas.drawText(tip, pos, topHeight + thumbHeight + (height - topHeight - thumbHeight - bottomTextHeight) / 2 + DensityUtil.dip2px(context, 7), emptyPaint);
        }
        // Composites the layer, with the curve cut out, over the bands drawn on the base canvas.
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given in every mode, with no default size.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // 41 gaps span the 42 slots between the two insets. Width 1080, leftTextWidth 90 and
        // touchPadding 4.5 give (1080 - 90 - 9) / 41 ≈ 23.9 px per slot; itemHeight divides the
        // plot height by 300 the same way.
        itemWidth = (width - leftTextWidth - touchPadding * 2) / 41;
        itemHeight = (height - topHeight - thumbHeight - bottomTextHeight) / 300;
        // A new full-view bitmap is allocated on every measure pass.
        mBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press selects the slot under the finger but does not redraw. The box appears when the
        // runnable fires 500 ms later, or never if the gesture ends or leaves the slot first.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchFlag = true;
            // Slot from x by truncation, clamped to 0..41. With the sizes above, x = 200 gives
            // (200 - 94.5) / 23.9 ≈ 4.4, so slot 4.
            int pos = (int) ((event.getX() - leftTextWidth - touchPadding) / itemWidth);
            pos = pos < 0 ? 0 : pos > 41 ? 41 : pos;
            if (touchPos != pos) {
                touchPos = pos;
                // Posted only when the slot changed; a lift resets touchPos to -1, so each fresh
                // press posts it.
                postDelayed(runnable, 500);
            }
            super.onTouchEvent(event);
            // Returning true keeps the following move and up events coming to this view.
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            removeCallbacks(runnable);
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = false;
            touchFlag = false;
            dismissBuoys();
            return super.onTouchEvent(event);
        }
        int pos = (int) ((event.getX() - leftTextWidth - touchPadding) / itemWidth);
        pos = pos < 0 ? 0 : pos > 41 ? 41 : pos;
        // Moving to another slot drags the selection once armed. Before 500 ms it is taken as a
        // scroll: the selection is dropped and the parent may intercept again.
        if (pos != touchPos) {
            if (flag) {
                getParent().requestDisallowInterceptTouchEvent(true);
                touchPos = pos;
                invalidate();
                return true;
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
                flag = false;
                touchFlag = false;
                dismissBuoys();
                return super.onTouchEvent(event);
            }
        } else if (flag) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Cancels any pending press check and drops the listener, so onDraw stops calling out after
     * this.
     */
    public void release() {
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        listener = null;
    }

    /**
     * bgColor, bgColor1 and bgColor2 are applied to paints inside onDraw, so storing the value and
     * redrawing is enough.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setBgColor1(int bgColor1) {
        this.bgColor1 = bgColor1;
        invalidate();
    }

    public void setBgColor2(int bgColor2) {
        this.bgColor2 = bgColor2;
        invalidate();
    }

    /**
     * Keeps the caller's list itself, so later changes to it show on the next redraw; null or
     * empty shows the empty-state text.
     */
    public void setData(List<Spo2StatisticsBean> spo2s) {
        this.spo2s = spo2s;
        invalidate();
    }

    /**
     * Colours that belong to a long-lived paint update that paint too, since onDraw does not set
     * its colour again.
     */
    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        invalidate();
    }

    /**
     * Applied to pointPaint at draw time.
     */
    public void setPointBg1(int pointBg1) {
        this.pointBg1 = pointBg1;
        invalidate();
    }

    public void setPointBg2(int pointBg2) {
        this.pointBg2 = pointBg2;
        invalidate();
    }

    /**
     * Picked up when onDraw rebuilds the gradient.
     */
    public void setShadowColor1(int shadowColor1) {
        this.shadowColor1 = shadowColor1;
        invalidate();
    }

    public void setShadowColor2(int shadowColor2) {
        this.shadowColor2 = shadowColor2;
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

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        thumbPaint.setColor(thumbColor);
        invalidate();
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titlePaint.setColor(titleColor);
        invalidate();
    }

    /**
     * Receives the index into the data list of the touched sample, or -1.
     */
    public interface TouchListener {
        void onTouch(int pos);
    }

    /**
     * Holds the view weakly so a queued run does not keep it reachable; once the view is gone, the
     * run does nothing.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<Spo2TimeView> reference;

        MyRunnable(Spo2TimeView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            Spo2TimeView view = reference.get();
            if (view != null) {
                view.checkMove();
            }
        }
    }

}
