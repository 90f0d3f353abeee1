/*
 * Draws a chart of ten-minute totals from Spo2StatisticsBean entries over 42 slots (00:00 to
 * 07:00) on a 0–80 scale, with three coloured bands, a smoothed curve, gradient shadows under each
 * run of points and a touch bubble for one slot. onMeasure fixes the view size and the per-slot
 * and per-unit pixel sizes, and allocates the offscreen bitmap that onDraw relies on. onDraw cuts
 * the curve out of a layer so the bands behind it show through. onTouchEvent selects a slot on
 * press, MyRunnable turns a 500 ms hold into drag mode through checkMove, and each drawn frame
 * reports the selected entry to the TouchListener.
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
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

/**
 * 血氧
 */
public class Spo2SportView extends View {

    /**
     * 标题颜色
     */
    private int titleColor;
    /**
     * 字体颜色
     */
    private int textColor;
    /**
     * 无数据颜色
     */
    private int emptyColor;
    /**
     * 线条颜色
     */
    private int lineColor;
    /**
     * 背景颜色
     */
    private int bgColor;
    /**
     * 背景颜色1
     */
    private int bgColor1;
    /**
     * 背景颜色2
     */
    private int bgColor2;
    /**
     * 背景颜色3
     */
    private int bgColor3;
    /**
     * 阴影色
     */
    private int shadowColor1;
    /**
     * 阴影色
     */
    private int shadowColor2;
    /**
     * Thumb颜色
     */
    private int thumbColor;
    /**
     * Thumb底色
     */
    private int thumbBgColor;
    /**
     * 圆点底色
     */
    private int pointBg1;
    /**
     * 圆点底色
     */
    private int pointBg2;
    /**
     * 标题画笔
     */
    private Paint titlePaint;
    /**
     * 字体画笔
     */
    private Paint textPaint;
    /**
     * 线条画笔
     */
    private Paint linePaint;
    /**
     * 无数据画笔
     */
    private Paint emptyPaint;
    /**
     * 数据画笔
     */
    private Paint valuePaint;
    /**
     * 背景画笔
     */
    private Paint bgPaint;
    /**
     * 阴影画笔
     */
    private Paint shadowPaint;
    /**
     * thumb画笔
     */
    private Paint thumbPaint;
    /**
     * thumb背景色
     */
    private Paint thumbBgPaint;
    /**
     * 圆点背景色
     */
    private Paint pointPaint;
    /**
     * 起始点
     */
    private float touchPadding;

    /**
     * 左边控制文字宽度
     */
    private float leftTextWidth;
    /**
     * 顶部预留高度
     */
    private float topHeight;
    /**
     * 底部部预留字体高距离
     */
    private float bottomTextHeight;
    /**
     * 单个宽度
     */
    private float itemWidth;
    /**
     * 单个高度
     */
    private float itemHeight;

    /**
     * 控件宽度
     */
    private float width;
    /**
     * 控件高度
     */
    private float height;
    /**
     * Thumb宽度
     */
    private float thumbWidth;
    /**
     * Thumb高度
     */
    private float thumbHeight;
    /**
     * 位置
     */
    private int touchPos = -1;
    /**
     * 索引
     */
    private int touchIndex = -1;
    /**
     * Created once in init so the same instance can be posted on press and removed on up, cancel
     * or release.
     */
    private MyRunnable runnable;
    /**
     * Set by checkMove once a press has been held 500 ms; while true, moves drag the bubble across
     * slots and the parent is told not to intercept.
     */
    private boolean flag;
    /**
     * True from a press until up or cancel, or until a move leaves the pressed slot before the
     * hold elapsed; checkMove and dismissBuoys both test it.
     */
    private boolean touchFlag;
    /**
     * Offscreen bitmap the size of the view, recreated on every measure; onDraw paints bgColor
     * into it and draws it into a layer, so onDraw needs onMeasure to have run first.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * 上下文对象
     */
    private final Context context;
    /**
     * The caller's list as given to setData, read in list order; at most its first 42 entries are
     * plotted.
     */
    private List<Spo2StatisticsBean> spo2s;
    /**
     * Told on every draw that has data the index of the selected entry, or -1.
     */
    private TouchListener listener;

    public Spo2SportView(Context context) {
        this(context, null);
    }

    public Spo2SportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here; init reads the styled attributes, builds the paints and
     * creates runnable before any touch can arrive.
     */
    public Spo2SportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Runs 500 ms after a press. Up and cancel remove it, and after an early move touchFlag is
     * false.
     */
    private void checkMove() {
        if (touchFlag) {
            flag = true;
            invalidate();
        }
    }

    /**
     * 消失气泡
     */
    private void dismissBuoys() {
        // Both callers clear touchFlag first, so there the selection is always dropped; the redraw
        // is skipped when nothing was selected.
        if (!touchFlag) {
            if (touchPos != -1) {
                touchPos = -1;
                invalidate();
            }
        }
        touchFlag = false;
    }

    /**
     * 获取坐标点
     *
     * @param sumSport 运动量
     * @param position 时间段索引
     * @return 坐标点
     */
    private Point getPoint(int sumSport, int position) {
        // x grows by itemWidth per ten-minute slot from the plot's left edge; y is linear on a
        // 0–80 scale, and values outside it are pinned to the baseline or the top gridline.
        Point point = new Point();
        //计算x坐标
        point.x = (int) (leftTextWidth + touchPadding + position * itemWidth);

        //计算Y坐标
        if (sumSport < 0) {
            //负数
            point.y = (int) (height - bottomTextHeight);
        } else if (sumSport > 80) {
            //太大了
            point.y = (int) (topHeight + thumbHeight);
        } else {
            // Example: 50 gives topHeight + thumbHeight + 30·itemHeight, the same y as the 50
            // gridline; 95 gives the top line and -3 the baseline.
            point.y = (int) (topHeight + thumbHeight + (80 - sumSport) * itemHeight);
        }

        return point;
    }

    /**
     * Colours are read from the styleable array by position, each falling back to the app's white;
     * sizes are given in dp or sp and converted to pixels here once.
     */
    private void init(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Spo2SportView);
        titleColor = a.getColor(13, getResources().getColor(R.color.white));
        textColor = a.getColor(8, getResources().getColor(R.color.white));
        emptyColor = a.getColor(4, getResources().getColor(R.color.white));
        lineColor = a.getColor(5, getResources().getColor(R.color.white));
        bgColor = a.getColor(0, getResources().getColor(R.color.white));
        bgColor1 = a.getColor(1, getResources().getColor(R.color.white));
        bgColor2 = a.getColor(2, getResources().getColor(R.color.white));
        shadowColor1 = a.getColor(6, getResources().getColor(R.color.white));
        shadowColor2 = a.getColor(7, getResources().getColor(R.color.white));
        thumbColor = a.getColor(9, getResources().getColor(R.color.white));
        thumbBgColor = a.getColor(10, getResources().getColor(R.color.white));
        pointBg1 = a.getColor(12, getResources().getColor(R.color.white));
        pointBg2 = a.getColor(11, getResources().getColor(R.color.white));
        // The TypedArray must not be read after recycle, so every colour is copied into a field
        // first.
        a.recycle();
        touchPadding = DensityUtil.dip2px(context, 1.5f);
        leftTextWidth = DensityUtil.dip2px(context, 30f);
        topHeight = DensityUtil.dip2px(context, 5f);
        bottomTextHeight = DensityUtil.dip2px(context, 20f);
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.hint_pressed_alpha_material_light, typedValue, true);
        thumbWidth = DensityUtil.dip2px(context, 100f);
        thumbHeight = DensityUtil.dip2px(context, 34f);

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

        TypedValue typedValueMargin = new TypedValue();
        getResources().getValue(R.dimen.fastscroll_margin, typedValueMargin, true);
        // The float in the dimen resource is converted as if it were a dp value.
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, typedValueMargin.getFloat()));

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(DensityUtil.dip2px(context, 2f));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 13f));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));
        thumbPaint.setStyle(Paint.Style.FILL);

        thumbBgPaint = new Paint();
        thumbBgPaint.setAntiAlias(true);
        thumbBgPaint.setColor(thumbBgColor);
        thumbBgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));
        thumbBgPaint.setStyle(Paint.Style.FILL);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        runnable = new MyRunnable(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters here: labels and bands go straight onto the canvas; a layer then takes the
        // bgColor cover, gridlines, title and shadows. The curve is stroked with DST_OUT to cut
        // through all of these, and the bubble is drawn last so the cut leaves it intact.
        super.onDraw(canvas);

        //绘制80左侧
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));
        String text = "80";
        // Each scale label is right-aligned to end 5.7dp left of the plot and lowered 4dp so that
        // it sits near its gridline; 80 lines up with the top line.
        canvas.drawText(text, leftTextWidth + touchPadding - textPaint.measureText(text) - DensityUtil.dip2px(context, 5.7f), topHeight + thumbHeight + DensityUtil.dip2px(context, 4f), textPaint);

        //绘制50左侧
        text = "50";
        // 50 lies 30 units below 80, so its y is 30·itemHeight under the top line; 20 below uses
        // 60 units.
        canvas.drawText(text, leftTextWidth + touchPadding - textPaint.measureText(text) - DensityUtil.dip2px(context, 5.7f), topHeight + thumbHeight + 30f * itemHeight + DensityUtil.dip2px(context, 4f), textPaint);

        //绘制20左侧
        text = "20";
        canvas.drawText(text, leftTextWidth + touchPadding - textPaint.measureText(text) - DensityUtil.dip2px(context, 5.7f), topHeight + thumbHeight + 60f * itemHeight + DensityUtil.dip2px(context, 4f), textPaint);

        //绘制0左侧
        text = "0";
        canvas.drawText(text, leftTextWidth + touchPadding - textPaint.measureText(text) - DensityUtil.dip2px(context, 5.7f), height - bottomTextHeight + DensityUtil.dip2px(context, 4f), textPaint);

        //绘制底部0:00
        for (int i = 0; i < 8; i++) {
            // Hour marks 0 to 7, one every six slots; the two ends get a small dot in place of
            // text, since a label centred on the plot edge would stick out past it.
            if (i == 0) {
                //首位
                //圆点
                canvas.drawCircle(leftTextWidth + touchPadding + DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2f + DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else if (i == 7) {
                //尾部
                //圆点
                canvas.drawCircle(width - touchPadding - DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2f + DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else {
                String time;
                // i stays below 8 in this loop, so the labels read 01:00 to 06:00.
                if (i < 10) {
                    time = "0" + i + ":00";
                } else {
                    time = i + ":00";
                }
                //文字
                canvas.drawText(time, leftTextWidth + touchPadding + i * itemWidth * 6f - textPaint.measureText(time) / 2f, height - bottomTextHeight / 2f + DensityUtil.dip2px(context, 8f), textPaint);
            }
        }

        //绘制分段背景色
        float strokeWidth = width - leftTextWidth;
        // Each band is a vertical line whose stroke is as wide as the plot area and is centred in
        // it, so it fills the area horizontally; with the default butt cap it covers exactly its
        // y-range: bubble strip to the 50 line, 50 to 20, then 20 to 5dp below the baseline.
        bgPaint.setStrokeWidth(strokeWidth);

        bgPaint.setColor(bgColor1);
        canvas.drawLine(leftTextWidth + strokeWidth / 2f, thumbHeight, leftTextWidth + strokeWidth / 2f, topHeight + thumbHeight + itemHeight * 30f, bgPaint);
        bgPaint.setColor(bgColor2);
        canvas.drawLine(leftTextWidth + strokeWidth / 2f, topHeight + thumbHeight + itemHeight * 30f, leftTextWidth + strokeWidth / 2f, topHeight + thumbHeight + itemHeight * 60f, bgPaint);
        bgPaint.setColor(bgColor3);
        canvas.drawLine(leftTextWidth + strokeWidth / 2f, topHeight + thumbHeight + itemHeight * 60f, leftTextWidth + strokeWidth / 2f, height - bottomTextHeight + DensityUtil.dip2px(context, 5f), bgPaint);


        //绘制离屏画布背景
        valuePaint.reset();
        valuePaint.setAntiAlias(true);
        valuePaint.setStrokeWidth(strokeWidth);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(bgColor);
        // The same wide-line trick fills the bitmap with bgColor over the whole plot height; this
        // cover is what the curve later cuts open to show the bands.
        mCanvas.drawLine(leftTextWidth + strokeWidth / 2f, thumbHeight, leftTextWidth + strokeWidth / 2f, height - bottomTextHeight + DensityUtil.dip2px(context, 5f), valuePaint);

        //设置画笔相关属性
        valuePaint.reset();
        valuePaint.setAntiAlias(true);
        // Corner radius 20 px rounds the joints between the cubic pieces.
        valuePaint.setPathEffect(new CornerPathEffect(20));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(DensityUtil.dip2px(context, 2f));
        // DST_OUT erases the layer wherever the stroke falls, leaving those pixels transparent.
        valuePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        valuePaint.setStrokeJoin(Paint.Join.ROUND);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        //将内容绘制到屏幕, into a layer over the bands that the curve is cut into and that is put
        // on screen at the end of this draw
        int layer = canvas.saveLayer(null, null);
        // Drawing the bitmap first puts the bgColor cover beneath the gridlines, title and shadows
        // that follow in the same layer.
        canvas.drawBitmap(mBitmap, 0, 0, null);

        //绘制刻度线条
        canvas.drawLine(leftTextWidth + touchPadding, topHeight + thumbHeight, width - touchPadding, topHeight + thumbHeight, linePaint);
        canvas.drawLine(leftTextWidth + touchPadding, topHeight + thumbHeight + itemHeight * 30f, width - touchPadding, topHeight + thumbHeight + itemHeight * 30f, linePaint);
        canvas.drawLine(leftTextWidth + touchPadding, topHeight + thumbHeight + itemHeight * 60f, width - touchPadding, topHeight + thumbHeight + itemHeight * 60f, linePaint);
        canvas.drawLine(leftTextWidth + touchPadding, height - bottomTextHeight, width - touchPadding, height - bottomTextHeight, linePaint);

        // The gradient spans the top gridline to the baseline, so a shadow's colour depends on its
        // height on the chart, not on the run's own peak.
        shadowPaint.setShader(new LinearGradient(0, topHeight + thumbHeight, 0, height - bottomTextHeight, shadowColor1, shadowColor2, Shader.TileMode.CLAMP));
        // The title shares the top strip with the bubble, so it only shows when no slot is
        // selected.
        if (touchPos == -1) {
            canvas.drawText(getContext().getString(R.string.app_spo2_sleep_sport), DensityUtil.dip2px(context, 5f), DensityUtil.dip2px(context, 17f), titlePaint);
        }

        if (spo2s != null && spo2s.size() > 0) {
            int length;
            // The axis holds 42 slots, so at most 42 entries are read; entries are taken by list
            // position, not matched to slots.
            if (spo2s.size() > 42) {
                length = 42;
            } else {
                length = spo2s.size();
            }

            // path collects every run as a separate contour and is stroked once after the loop;
            // shadowPath holds only the current run and is filled and reset at each break.
            Path path = new Path();
            Path shadowPath = new Path();

            touchIndex = -1;
            // finalSeg is the slot of the latest entry in the run, tempSeg and tempIndex the slot
            // and index of its first entry; oldX/oldY is the previous point and oldTempX/oldTempY
            // the one before it, NaN meaning not yet known.
            int finalSeg = -1;
            int tempSeg = -1;
            int tempIndex = -1;
            boolean newPath = true;
            float oldX = Float.NaN;
            float oldY = Float.NaN;
            float oldTempX = Float.NaN;
            float oldTempY = Float.NaN;

            for (int i = 0; i < length; i++) {
                Spo2StatisticsBean spo2StatisticsBean = spo2s.get(i);
                int sportNum = spo2StatisticsBean.getSumSport();

                Date date = new Date();
                date.setTime(spo2StatisticsBean.getTime());
                // Ten-minute steps since midnight in local time: 02:35 gives 2·6 + 35/10 = 15.
                int seg = date.getHours() * 6 + date.getMinutes() / 10;
                finalSeg = seg;
                // touchIndex is only set when some entry's slot matches touchPos. It is cleared
                // before the loop, so it stays -1 otherwise.
                if (seg == touchPos) {
                    touchIndex = i;
                }
                Point point = getPoint(spo2StatisticsBean.getSumSport(), seg);

                float currentX = point.x;
                float currentY = point.y;
                if (tempSeg == -1) {
                    tempSeg = seg;
                    tempIndex = i;
                }


                // At the first entry or just after a break the neighbours are unknown; they are
                // taken from the one or two entries before i in the list, or from the current
                // point when none exist.
                if (Float.isNaN(oldX)) {
                    if (i > 0) {
                        Spo2StatisticsBean old = spo2s.get(i - 1);
                        date.setTime(old.getTime());
                        Point oldPoint = getPoint(old.getSumSport(), date.getHours() * 6 + date.getMinutes() / 10);
                        oldX = oldPoint.x;
                        oldY = oldPoint.y;
                    } else {
                        oldX = currentX;
                        oldY = currentY;
                    }
                }
                if (Float.isNaN(oldTempX)) {
                    if (i > 1) {
                        Spo2StatisticsBean old = spo2s.get(i - 2);
                        date.setTime(old.getTime());
                        Point oldPoint = getPoint(old.getSumSport(), date.getHours() * 6 + date.getMinutes() / 10);
                        oldTempX = oldPoint.x;
                        oldTempY = oldPoint.y;
                    } else {
                        oldTempX = oldX;
                        oldTempY = oldY;
                    }

                }
                // The forward neighbour defaults to the current point; for the last entry it stays
                // so and newSeg equals seg, so the loop never breaks after the final entry.
                float newTempX = currentX;
                float newTempY = currentY;
                int newSeg = seg;
                // For a zero value, both tangent points collapse onto the current point and the
                // next entry is only read for its slot. That keeps the curve from bulging around
                // zero readings.
                if (sportNum == 0) {
                    newTempY = currentY;
                    oldTempY = currentY;
                    newTempX = currentX;
                    oldTempX = currentX;
                    newSeg = seg;
                    if (i < length - 1) {
                        date.setTime(spo2s.get(i + 1).getTime());
                        newSeg = date.getMinutes() / 10 + date.getHours() * 6;
                    }
                } else {
                    // The next entry's point supplies the forward side of the tangent at the
                    // current point.
                    if (i < length - 1) {
                        Spo2StatisticsBean next = spo2s.get(i + 1);
                        date.setTime(next.getTime());
                        newSeg = date.getMinutes() / 10 + date.getHours() * 6;
                        Point next2Point = getPoint(next.getSumSport(), newSeg);
                        newTempX = next2Point.x;
                        newTempY = next2Point.y;
                    }
                }
                // A run's first point only moves the pen; the shadow path follows the curve 1dp
                // lower throughout.
                if (newPath) {
                    path.moveTo(currentX, currentY);
                    shadowPath.moveTo(currentX, currentY + DensityUtil.dip2px(context, 1f));
                } else {
                    // Catmull-Rom style tangents: at the previous point, the current point minus
                    // the one before it; at the current point, the next point minus the previous;
                    // each is scaled by 0.2 into a control point.
                    float spX = currentX - oldTempX;
                    float spY = currentY - oldTempY;
                    float epX = newTempX - oldX;
                    float epY = newTempY - oldY;

                    // Only positive differences are capped, to 2·itemWidth and 5·itemHeight;
                    // negative ones pass unchanged. Example: itemWidth 6, oldTempX 88, currentX
                    // 112 gives spX 24, capped to 12, so with oldX 100 the first control x is
                    // 102.4.
                    if (spX > 2f * itemWidth) {
                        spX = 2f * itemWidth;
                    }
                    if (epX > 2f * itemWidth) {
                        epX = 2f * itemWidth;
                    }
                    if (spY > 5f * itemHeight) {
                        spY = 5f * itemHeight;
                    }
                    if (epY > 5f * itemHeight) {
                        epY = 5f * itemHeight;
                    }

                    float x1 = oldX + 0.2f * spX;
                    float y1 = oldY + 0.2f * spY;
                    float x2 = currentX - 0.2f * epX;
                    float y2 = currentY - 0.2f * epY;

                    path.cubicTo(x1, y1, x2, y2, currentX, currentY);
                    shadowPath.cubicTo(x1, y1 + DensityUtil.dip2px(context, 1f), x2, y2 + DensityUtil.dip2px(context, 1f), currentX, currentY + DensityUtil.dip2px(context, 1f));
                }

                //与下一个点相隔一小时以上则断开
                if (newSeg - seg >= 6) {
                    // The gap is measured to the next entry's slot: slot 12 followed by 18 breaks,
                    // 12 followed by 17 does not. A run whose first and last slots match gets a
                    // 1dp dot, drawn with bgPaint still holding the third band's colour, since a
                    // single moveTo strokes nothing.
                    if (tempSeg != -1 && finalSeg != -1 && tempIndex != -1) {
                        if (tempSeg == finalSeg) {
                            //画圆点
                            Point end = getPoint(spo2s.get(tempIndex).getSumSport(), tempSeg);
                            canvas.drawCircle(end.x, end.y, DensityUtil.dip2px(context, 1f), bgPaint);
                        } else {
                            // Closing the shadow: drop from the last point to the baseline, run
                            // back under the first slot, then climb to the first value clamped to
                            // 0–80 as getPoint does, plus the 1dp offset.
                            shadowPath.lineTo(leftTextWidth + touchPadding + finalSeg * itemWidth, height - bottomTextHeight);
                            shadowPath.lineTo(leftTextWidth + touchPadding + tempSeg * itemWidth, height - bottomTextHeight);

                            int tempSport = spo2s.get(tempIndex).getSumSport();
                            if (tempSport > 80) {
                                tempSport = 80;
                            } else if (tempSport < 0) {
                                tempSport = 0;
                            }
                            shadowPath.lineTo(leftTextWidth + touchPadding + tempSeg * itemWidth, topHeight + thumbHeight + (80 - tempSport) * itemHeight + DensityUtil.dip2px(context, 1f));
                            shadowPath.close();
                            canvas.drawPath(shadowPath, shadowPaint);
                        }
                    }
                    // Clearing the run state and the NaN neighbours makes the next entry start a
                    // new contour with moveTo and re-read its neighbours.
                    newPath = true;
                    shadowPath.reset();
                    finalSeg = -1;
                    tempSeg = -1;
                    tempIndex = -1;
                    oldTempX = Float.NaN;
                    oldTempY = Float.NaN;
                    oldX = Float.NaN;
                    oldY = Float.NaN;
                } else {
                    // Shift the neighbours along: the previous point becomes the one before it and
                    // the current point becomes the previous.
                    oldTempX = oldX;
                    oldTempY = oldY;
                    oldX = currentX;
                    oldY = currentY;
                    newPath = false;
                }
            }

            // The last run is closed the same way as at a break; all contours are then stroked in
            // one DST_OUT pass, which also cuts through the shadows filled earlier.
            if (!newPath) {
                if (tempSeg != -1 && finalSeg != -1 && tempIndex != -1) {
                    if (tempSeg == finalSeg) {
                        //画圆点
                        Point end = getPoint(spo2s.get(tempIndex).getSumSport(), tempSeg);
                        canvas.drawCircle(end.x, end.y, DensityUtil.dip2px(context, 1f), bgPaint);
                    } else {
                        shadowPath.lineTo(leftTextWidth + touchPadding + finalSeg * itemWidth, height - bottomTextHeight);
                        shadowPath.lineTo(leftTextWidth + touchPadding + tempSeg * itemWidth, height - bottomTextHeight);

                        int tempSport = spo2s.get(tempIndex).getSumSport();
                        if (tempSport > 80) {
                            tempSport = 80;
                        } else if (tempSport < 0) {
                            tempSport = 0;
                        }
                        shadowPath.lineTo(leftTextWidth + touchPadding + tempSeg * itemWidth, topHeight + thumbHeight + (80 - tempSport) * itemHeight + DensityUtil.dip2px(context, 1f));
                        shadowPath.close();
                        canvas.drawPath(shadowPath, shadowPaint);
                    }
                }
                //离屏画布最终绘制该Path
                canvas.drawPath(path, valuePaint);
            }

            // The bubble needs both a selected slot and a plotted entry in it; touchIndex comes
            // from the loop above, so it is always below 42 and below the list size.
            if (touchPos >= 0 && touchPos < 42) {
                if (touchIndex >= 0 && touchIndex < spo2s.size()) {
                    Spo2StatisticsBean spo2StatisticsBean = spo2s.get(touchIndex);
                    Date date = new Date();
                    date.setTime(spo2StatisticsBean.getTime());
                    int seg = date.getHours() * 6 + date.getMinutes() / 10;

                    //绘制垂直线条
                    thumbBgPaint.setStyle(Paint.Style.FILL);
                    // Vertical guide at the entry's own slot, from the bottom of the bubble strip
                    // to the baseline.
                    canvas.drawLine(leftTextWidth + touchPadding + seg * itemWidth, thumbHeight, leftTextWidth + touchPadding + seg * itemWidth, height - bottomTextHeight, thumbBgPaint);

                    Point point = getPoint(spo2StatisticsBean.getSumSport(), seg);
                    //绘制圆点
                    pointPaint.setColor(pointBg1);
                    // Two concentric circles mark the point: 3dp in pointBg1 under 1.5dp in
                    // pointBg2.
                    canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 3f), pointPaint);
                    pointPaint.setColor(pointBg2);
                    canvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 1.5f), pointPaint);

                    float centerX = leftTextWidth + touchPadding + seg * itemWidth;

                    // The centre is clamped so the whole bubble stays within the plot's width:
                    // with thumbWidth 100dp, a point in slot 0 still gets its bubble centred 50dp
                    // right of the plot start.
                    if (centerX < leftTextWidth + touchPadding + thumbWidth / 2f) {
                        centerX = leftTextWidth + touchPadding + thumbWidth / 2f;
                    } else if (centerX > width - touchPadding - thumbWidth / 2f) {
                        centerX = width - touchPadding - thumbWidth / 2f;
                    }

                    RectF rectF = new RectF(centerX - thumbWidth / 2, 0, centerX + thumbWidth / 2f, thumbHeight);
                    thumbBgPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rectF, DensityUtil.dip2px(context, 5.3f), DensityUtil.dip2px(context, 5.3f), thumbBgPaint);

                    //绘制线条
                    canvas.drawLine(centerX - thumbWidth / 2f + DensityUtil.dip2px(context, 45.3f), DensityUtil.dip2px(context, 10f), centerX - thumbWidth / 2f + DensityUtil.dip2px(context, 45.3f), DensityUtil.dip2px(context, 24f), thumbPaint);
                    canvas.drawLine(centerX - thumbWidth / 2f + DensityUtil.dip2px(context, 22.7f), DensityUtil.dip2px(context, 13f), centerX - thumbWidth / 2f + DensityUtil.dip2px(context, 22.7f), DensityUtil.dip2px(context, 21f), thumbPaint);
                    //绘制时间
                    thumbPaint.setTextSize(DensityUtil.sp2px(context, 9.6f));
                    long beginTime = spo2s.get(touchIndex).getTime();
                    String beginTimeString = DateUtil.formatHm(beginTime);
                    // Each entry covers ten minutes, so the end time is begin plus 600 000 ms:
                    // 02:30 shows as 02:30 and 02:40.
                    String endTimeString = DateUtil.formatHm(beginTime + 10 * 60 * 1000);
                    canvas.drawText(beginTimeString, centerX - thumbWidth / 2f + DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 12f), thumbPaint);
                    canvas.drawText(endTimeString, centerX - thumbWidth / 2f + DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 28f), thumbPaint);
                    thumbPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
                    canvas.drawText(spo2StatisticsBean.getSumSport() + "", centerX - thumbWidth / 2f + DensityUtil.dip2px(context, 55.3f), DensityUtil.dip2px(context, 23f), thumbPaint);
                }
            }

            // Called on every draw with data, including frames with no selection, where it passes
            // -1.
            if (listener != null) {
                listener.onTouch(touchIndex);
            }
        } else {
            text = getContext().getString(R.string.empty_no_data);
            // The no-data text is centred across the view and roughly centred vertically in the
            // plot, with its baseline lowered 7dp.
            canvas.drawText(text, width / 2f - emptyPaint.measureText(text) / 2f, topHeight + thumbHeight + (height - topHeight - thumbHeight - bottomTextHeight) / 2f + DensityUtil.dip2px(context, 7f), emptyPaint);

        }
        // Restores the layer saved before data drawing, compositing the cut-out cover, shadows and
        // bubble over the bands.
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken as they are, whatever the measure mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);

        // 41 gaps span the usable width, so slot 0 sits at the plot's left edge and slot 41 at
        // width − touchPadding; e.g. width 360, leftTextWidth 90, touchPadding 4.5 gives 261 / 41
        // ≈ 6.37 px per slot.
        itemWidth = (width - leftTextWidth - 2f * touchPadding) / 41f;
        // 80 units fill the space between the top gridline and the baseline: height 600, topHeight
        // 15, thumbHeight 102, bottomTextHeight 60 gives 423 / 80 ≈ 5.29 px per unit.
        itemHeight = (height - topHeight - thumbHeight - bottomTextHeight) / 80f;
        KLog.d("onMeasure:" + height);

        //初始化bitmap对象
        mBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        //新建一个画布，传入bitmap对象，那么绘制到画布中的内容都会在bitmap中
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press selects a slot but does not redraw, so the bubble first appears when checkMove
        // redraws 500 ms later; returning true keeps this view receiving the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchFlag = true;
            // Truncated, then clamped to 0–41: with the plot starting at 94.5 px and 6.37 px per
            // slot, x = 120 gives 25.5 / 6.37 ≈ 4.0, so slot 4.
            int pos = (int) ((event.getX() - leftTextWidth - touchPadding) / itemWidth);
            //越界处理
            if (pos < 0) {
                pos = 0;
            } else if (pos > 41) {
                pos = 41;
            }
            if (touchPos != pos) {
                touchPos = pos;
                postDelayed(runnable, 500);
            }
            super.onTouchEvent(event);
            return true;
        } else {
            //控制移动
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                // Any action other than down or move ends the gesture: the pending hold check is
                // dropped, the parent may intercept again and the bubble is hidden.
                removeCallbacks(runnable);
                getParent().requestDisallowInterceptTouchEvent(false);
                flag = false;
                touchFlag = false;
                dismissBuoys();
                return super.onTouchEvent(event);
            } else {
                int pos = (int) ((event.getX() - leftTextWidth - touchPadding) / itemWidth);
                if (pos < 0) {
                    pos = 0;
                } else if (pos > 41) {
                    pos = 41;
                }
                if (pos != touchPos) {
                    // Once held, dragging to another slot moves the bubble and keeps the parent
                    // from intercepting the gesture.
                    if (flag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        touchPos = pos;
                        invalidate();
                        return true;
                    } else {
                        // Leaving the pressed slot before the hold elapsed drops the selection and
                        // hands the event to default handling.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        flag = false;
                        touchFlag = false;
                        dismissBuoys();
                        return super.onTouchEvent(event);
                    }
                } else {
                    // Moves within the same slot keep the gesture claimed once held, and otherwise
                    // go to default handling.
                    if (flag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    } else {
                        return super.onTouchEvent(event);
                    }
                }
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // After this no hold check can fire and onDraw stops notifying; the data and bitmap are
        // kept.
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        listener = null;
    }

    /**
     * Holds the view only through a WeakReference, so the queued callback does not keep it
     * reachable; once the view is gone, run does nothing.
     */
    private static class MyRunnable implements Runnable {
        private final WeakReference<Spo2SportView> reference;

        MyRunnable(Spo2SportView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            Spo2SportView view = reference.get();
            if (view != null) {
                view.checkMove();
            }
        }
    }

    /**
     * bgColor is read from the field at the next draw; setBgColor1 to 3 and the shadow and point
     * setters work the same way, while the text, line, empty, thumb and title setters also push
     * the colour into their Paint.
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

    public void setBgColor3(int bgColor3) {
        this.bgColor3 = bgColor3;
        invalidate();
    }

    /**
     * Keeps the list reference itself, so later changes by the caller show on the next redraw;
     * null or empty shows the no-data text. Runs are split by comparing each entry's slot with the
     * next, so list order decides the curve.
     */
    public void setData(List<Spo2StatisticsBean> spo2s) {
        this.spo2s = spo2s;
        invalidate();
    }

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

    public void setPointBg1(int pointBg1) {
        this.pointBg1 = pointBg1;
        invalidate();
    }

    public void setPointBg2(int pointBg2) {
        this.pointBg2 = pointBg2;
        invalidate();
    }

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
     * index is a position in the list given to setData, or -1 when no plotted entry lies in the
     * selected slot.
     */
    public interface TouchListener {
        void onTouch(int index);
    }
}
