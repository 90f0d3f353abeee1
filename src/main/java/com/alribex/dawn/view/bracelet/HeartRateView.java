/*
 * Draws one day of heart-rate readings as a smoothed curve over 144 ten-minute slots, in front of
 * a vertical colour band whose stops depend on max, min and highestRate. setHrbs supplies the
 * entries and the scale. onSizeChanged and setHrbs derive the per-slot width and per-bpm height
 * that getPoint uses to turn a rate and a slot into a pixel. onDraw paints hour labels and the
 * band straight onto the view canvas, then fills an offscreen layer with bgColor, erases the
 * curve's stroke from it so the band shows through, adds a translucent fill under each segment,
 * and copies the layer over the band. A gap of an hour or more between neighbouring entries splits
 * the curve into separate segments.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.HrStatisticsBean;
import com.alribex.dawn.utils.DensityUtil;
import com.alribex.dawn.utils.FloatUtil;
import com.socks.library.KLog;

import java.util.Date;
import java.util.List;

/**
 * 按每10分钟一格绘制一天的心率曲线
 */
public class HeartRateView extends View {
    //定义每个View的宽高
    private float width, height;
    //内边距
    private float touchPadding;
    //顶部间隔
    private float topHeight;
    //底部时间高度
    private float bottomTextHeight;
    //每格宽度
    private float eachWidth;
    //每格高度
    private float eachHeight;
    /**
     * Entries are read in list order and only the first 144 are drawn, each placed by the local
     * hour and minute of its timestamp and by its average rate. Null shows the empty-state text,
     * while an empty list draws neither curve nor text.
     */
    private List<HrStatisticsBean> hrbs;
    /**
     * Top of the displayed rate range; rates above it are drawn at the top edge. Together with min
     * it sets eachHeight and the gradient stop fractions, and setHrbs replaces both.
     */
    private float max = 160;
    /**
     * Bottom of the displayed range; rates below it are drawn on the plot baseline.
     */
    private float min = 40;
    /**
     * Paints the hour labels and the two end dots.
     */
    private Paint textPaint;
    //背景颜色
    private int bgColor;
    /**
     * bgPaint carries the zone gradient for the full-width band and for single-point dots.
     * linePaint is set up again in every onDraw, first to fill the layer with bgColor and then to
     * erase the curve. shadowPaint fills the area under each segment.
     */
    private Paint bgPaint, linePaint, shadowPaint;
    /**
     * Draws the empty-state text.
     */
    private Paint emptyPaint;
    private int emptyColor;
    //字体颜色
    private int textColor;
    /**
     * Outline of the fill under the segment being built; it is replaced whenever a new segment
     * starts.
     */
    private Path bgPath;
    /**
     * Kept for the dp conversions done inside onDraw.
     */
    private final Context context;

    /**
     * Reference rate for choosing gradient zones: onDraw compares max and min with 0.5 to 0.9 of
     * it. It defaults to 195 and setHrbs replaces it.
     */
    private int highestRate = 195;

    public HeartRateView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public HeartRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }


    /**
     * x advances eachWidth per slot from touchPadding, so slot 0 sits at touchPadding and slot 143
     * at width minus touchPadding. y grows downward: max maps to topHeight and each bpm below max
     * adds eachHeight. Example with max 160, min 40 and eachHeight 2: a rate of 100 gives
     * topHeight + 120, and a rate of 30 is clamped to topHeight + 240, the plot baseline.
     */
    private Point getPoint(int avgHr, int index) {
        Point point = new Point();
        point.x = (int) (touchPadding + index * eachWidth);
        if (avgHr < min) {
            //小于最低值，取最低值替代
            point.y = (int) (topHeight + (max - min) * eachHeight);
        } else if (avgHr > max) {
            //大于最高值，取最高值替代
            point.y = (int) topHeight;
        } else {
            point.y = (int) (topHeight + (max - avgHr) * eachHeight);
        }
        return point;
    }

    /**
     * Reads three colours from the HeartRateView styleable by position (0 background, 1 empty
     * text, 2 text), each falling back to a colour resource. It then converts the fixed dp and sp
     * sizes and prepares the paints. It runs from every constructor.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeartRateView);
        int bgColor_default = getResources().getColor(R.color.nor_cl_care_hr_avg_bg);
        int textColor_default = getResources().getColor(R.color.nor_cl_care_hr_text);
        int emptyColor_default = getResources().getColor(R.color.nor_cl_care_hr_empty);
        bgColor = ta.getColor(0, bgColor_default);
        textColor = ta.getColor(2, textColor_default);
        emptyColor = ta.getColor(1, emptyColor_default);
        // The colours are copied out before this, because the array must not be read after it is
        // recycled.
        ta.recycle();
        touchPadding = DensityUtil.dip2px(context, 1.5f);
        topHeight = DensityUtil.dip2px(context, 5f);
        // The plot ends at height minus this band, which holds the hour labels.
        bottomTextHeight = DensityUtil.dip2px(context, 20f);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        RectF rect = new RectF();
        rect.left = 0;
        rect.right = width;
        rect.top = topHeight;
        rect.bottom = height - bottomTextHeight;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setPathEffect(new CornerPathEffect(20));
        linePaint.setColor(getResources().getColor(R.color.colorBlack));
        linePaint.setAlpha(0);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 2f));
        Paint avgPaint = new Paint();
        avgPaint.setAntiAlias(true);
        avgPaint.setColor(getResources().getColor(R.color.colorAverageRate));
        avgPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        avgPaint.setStyle(Paint.Style.FILL);
        avgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1f));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 16f));

        // Its gradient shader is set in each onDraw, from the size at that time.
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draw order matters. Labels and the gradient band go onto the view canvas first. The curve,
     * fills and placeholder go onto a separate layer, which is composited last.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Walks the 24 hours. Hour 0 and hour 23 get a small dot at the left and right ends. Hours
        // 4, 8, 12, 16 and 20 get a label centred on their slot, which is the hour times 6.
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                // The dot's centre is its own radius inside the padding, so its left edge touches
                // touchPadding. It sits 4dp below the middle of the label band.
                canvas.drawCircle(touchPadding + DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else if (i == 23) {
                canvas.drawCircle(width - touchPadding - DensityUtil.dip2px(context, 1.5f), height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context, 1.5f), textPaint);
            } else if (i % 4 == 0) {
                // Pads single-digit hours, so 4 becomes "04:00" while 12 stays "12:00".
                String text = i < 10 ? "0" + i + ":00" : i + ":00";
                // Centres the text on slot i*6 by subtracting half its measured width; for
                // example, hour 8 centres on slot 48.
                canvas.drawText(text, touchPadding + eachWidth * i * 6 - textPaint.measureText(text) / 2, height - bottomTextHeight / 2 + DensityUtil.dip2px(context, 8f), textPaint);
            }
        }
        // A fresh layer on each draw. The erase mode used for the curve must act on this layer
        // alone, because on the view canvas it would cut through the band as well.
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(bitmap);
        float top = topHeight;
        // A stroke as wide as the view makes each vertical drawLine below paint the whole width,
        // from y 0 down to topHeight past the plot bottom.
        bgPaint.setStrokeWidth(width);
        // range also divides the stop fractions below, so max must stay above min.
        float range = max - min; //心率显示范围
        KLog.i("HeartRateView", "max=" + max + "min=" + min);
        // Stops are fractions of the band's height from its top. (max - 175) / range is where a
        // rate of 175 would fall if the band ran from max at the top to min at the bottom, and
        // each gap of 20 / range moves one further 20 bpm down. Example: max 190 and min 40 give
        // range 150, ratioStep (190 - 175) / 150 = 0.1 and gap 20 / 150, about 0.13, before
        // FloatUtil.parser2 is applied.
        float ratioStep;
        //按最高、最低心率所在的心率区间选择渐变颜色
        if (max > highestRate * 0.9f) {
            if (min < highestRate * 0.5f) {
                ratioStep = FloatUtil.parser2((max - 175f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = ratioStep + gap, exToStep = gap * 2 + ratioStep, warmStep = gap * 3 + ratioStep, normalStep = ratioStep + gap * 4, level5 = 1 - ratioStep - gap * 4;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorLimit),
                        getResources().getColor(R.color.colorAnaerobic), getResources().getColor(R.color.colorAerobic),
                        getResources().getColor(R.color.colorBurnFat), getResources().getColor(R.color.colorWarmUp), getResources().getColor(R.color.colorNormal)},
                        new float[]{ratioStep, maxStep, exToStep, warmStep, normalStep, level5}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
            } else if (min < highestRate * 0.6f) {
                ratioStep = FloatUtil.parser2((max - 175f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = ratioStep + gap, exToStep = gap * 2 + ratioStep, warmStep = ratioStep + gap * 3, normalStep = 1 - ratioStep - gap * 3;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorLimit),
                        getResources().getColor(R.color.colorAnaerobic), getResources().getColor(R.color.colorAerobic),
                        getResources().getColor(R.color.colorBurnFat), getResources().getColor(R.color.colorWarmUp)},
                        new float[]{ratioStep, maxStep, exToStep, warmStep, normalStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "1");
            } else if (min < highestRate * 0.7f) {
                ratioStep = FloatUtil.parser2((max - 175f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = gap + ratioStep, exToStep = ratioStep + gap * 2, normalStep = 1 - ratioStep - gap * 2;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorLimit),
                        getResources().getColor(R.color.colorAnaerobic), getResources().getColor(R.color.colorAerobic),
                        getResources().getColor(R.color.colorBurnFat)},
                        new float[]{ratioStep, maxStep, exToStep, normalStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "2");
            } else if (min < highestRate * 0.8f) {
                ratioStep = FloatUtil.parser2((max - 175f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = ratioStep + gap, normalStep = 1 - ratioStep - gap;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorLimit),
                        getResources().getColor(R.color.colorAnaerobic), getResources().getColor(R.color.colorAerobic)},
                        new float[]{ratioStep, maxStep, normalStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "3");
            } else if (min < highestRate * 0.9f) {
                ratioStep = FloatUtil.parser2((max - 175f) / range);
                float normalStep = 1 - ratioStep;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorLimit),
                        getResources().getColor(R.color.colorAnaerobic)},
                        new float[]{ratioStep, normalStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "4");
            } else {
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorLimit),
                        getResources().getColor(R.color.colorLimit)},
                        new float[]{0.5f, 1f}, Shader.TileMode.CLAMP));
                // Both stops carry the same colour, so the band is uniform colorLimit; this case
                // is reached when min is at least 0.9 of highestRate.
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "5");

            }
        } else if (max > highestRate * 0.8f) {
            // max between 0.8 and 0.9 of highestRate: the band starts at colorAnaerobic, and its
            // first boundary is measured from 155, one 20 bpm zone lower than above.
            if (min < highestRate * 0.5f) {
                ratioStep = FloatUtil.parser2((max - 155f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = ratioStep + gap, exToStep = gap * 2 + ratioStep, warmStep = ratioStep + gap * 3, level5 = 1 - ratioStep - gap * 3;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{
                        getResources().getColor(R.color.colorAnaerobic), getResources().getColor(R.color.colorAerobic),
                        getResources().getColor(R.color.colorBurnFat), getResources().getColor(R.color.colorWarmUp),
                        getResources().getColor(R.color.colorNormal)},
                        new float[]{ratioStep, maxStep, exToStep, warmStep, level5}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
            } else if (min < highestRate * 0.6f) {
                ratioStep = FloatUtil.parser2((max - 155f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = gap + ratioStep, exToStep = ratioStep + gap * 2, warmStep = 1 - ratioStep - gap * 2;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorAnaerobic),
                        getResources().getColor(R.color.colorAerobic), getResources().getColor(R.color.colorBurnFat),
                        getResources().getColor(R.color.colorWarmUp)},
                        new float[]{ratioStep, maxStep, exToStep, warmStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "6");
            } else if (min < highestRate * 0.7f) {
                ratioStep = FloatUtil.parser2((max - 155f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = ratioStep + gap, level5 = 1 - ratioStep - gap;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorAnaerobic),
                        getResources().getColor(R.color.colorAerobic), getResources().getColor(R.color.colorBurnFat)},
                        new float[]{ratioStep, maxStep, level5}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "7");
            } else if (min < highestRate * 0.8f) {
                ratioStep = FloatUtil.parser2((max - 155f) / range);
                float exToStep = 1 - ratioStep;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorAnaerobic),
                        getResources().getColor(R.color.colorAerobic)},
                        new float[]{ratioStep, exToStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "8");
            } else {
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorAnaerobic),
                        getResources().getColor(R.color.colorAnaerobic)},
                        new float[]{0.5f, 1f}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "9");

            }
        } else if (max > highestRate * 0.7f) {
            // max between 0.7 and 0.8 of highestRate: the band starts at colorAerobic, with
            // boundaries measured from 135.
            if (min < highestRate * 0.5f) {
                ratioStep = FloatUtil.parser2((max - 135f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = gap + ratioStep, exToStep = ratioStep + gap * 2, warmStep = 1 - ratioStep - gap * 2;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorAerobic),
                        getResources().getColor(R.color.colorBurnFat), getResources().getColor(R.color.colorWarmUp),
                        getResources().getColor(R.color.colorNormal)},
                        new float[]{ratioStep, maxStep, exToStep, warmStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
            } else if (min < highestRate * 0.6f) {
                ratioStep = FloatUtil.parser2((max - 135f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float maxStep = ratioStep + gap, exToStep = 1 - ratioStep - gap;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorAerobic),
                        getResources().getColor(R.color.colorBurnFat), getResources().getColor(R.color.colorWarmUp)},
                        new float[]{ratioStep, maxStep, exToStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "10");
            } else if (min < highestRate * 0.7f) {
                ratioStep = FloatUtil.parser2((max - 135f) / range);
                float exToStep = 1 - ratioStep;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorAerobic),
                        getResources().getColor(R.color.colorBurnFat)},
                        new float[]{ratioStep, exToStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "11");
            } else {
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorAerobic),
                        getResources().getColor(R.color.colorAerobic)},
                        new float[]{0.5f, 1f}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "12");

            }
        } else if (max > highestRate * 0.6f) {
            // max between 0.6 and 0.7 of highestRate: the band starts at colorBurnFat, with
            // boundaries measured from 115 and at most three colours.
            if (min < highestRate * 0.5f) {
                ratioStep = FloatUtil.parser2((max - 115f) / range);
                float gap = FloatUtil.parser2(20f / range);
                float warmStep = 1 - ratioStep - gap;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorBurnFat),
                        getResources().getColor(R.color.colorWarmUp),
                        getResources().getColor(R.color.colorNormal)},
                        new float[]{ratioStep, gap, warmStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "13");
            } else if (min < highestRate * 0.6f) {
                ratioStep = FloatUtil.parser2((max - 115f) / range);
                float exToStep = 1 - ratioStep;
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorBurnFat),
                        getResources().getColor(R.color.colorWarmUp)},
                        new float[]{ratioStep, exToStep}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "13");
            } else {
                //绘制线条
                bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                        height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorBurnFat),
                        getResources().getColor(R.color.colorBurnFat)},
                        new float[]{0.5f, 1f}, Shader.TileMode.CLAMP));
                canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
                KLog.i("HeartRateView", "14");

            }
        } else {
            //绘制线条
            bgPaint.setShader(new LinearGradient(width / 2f, 0, width / 2f,
                    height - bottomTextHeight + top, new int[]{getResources().getColor(R.color.colorNormal),
                    getResources().getColor(R.color.colorNormal)}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP));
            // max at or below 0.6 of highestRate: the band is colorNormal throughout, whatever min
            // is.
            canvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, bgPaint);
            KLog.i("HeartRateView", "15");

        }
        // The reset clears the erase mode and path effect left from the previous draw, so the fill
        // below paints normally.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(width);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgColor);
        // Covers the layer with bgColor over the same span as the band, so the band shows only
        // where something is later erased from the layer.
        layerCanvas.drawLine(width / 2f, 0, width / 2f, height - bottomTextHeight + top, linePaint);

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new CornerPathEffect(20));
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 2f));
        // DST_OUT removes the layer's pixels under the stroke instead of painting them. Once the
        // layer is drawn over the view canvas, the curve appears in the band's colours.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);


        // Vertical gradient between two parsed colours, running from the plot top to the plot
        // bottom. It is rebuilt each draw so it follows the current height.
        shadowPaint.setShader(new LinearGradient(0, topHeight, 0, height - bottomTextHeight, Color.parseColor("#80f03f3e"), Color.parseColor("#0df03f3e"), Shader.TileMode.CLAMP));

        if (hrbs != null) {
            // Caps the count at 144 entries, one per ten-minute slot in a day.
            int size = hrbs.size() > 144 ? 144 : hrbs.size();
            Path path = new Path();
            //下一个点是否为一段曲线的起点
            boolean next = true;
            HrStatisticsBean nextHr = null;
            //当前曲线段起点的格子序号和列表下标，终点的格子序号
            int startIndex = -1, startPosition = -1, endIndex = -1;
            // tempX and tempY hold the segment's previous point, and tempXx and tempYy hold the
            // point before that. NaN means the point is not yet set for the current segment.
            float tempX = Float.NaN, tempY = Float.NaN, tempXx = Float.NaN, tempYy = Float.NaN;

            for (int i = 0; i < size; i++) {
                HrStatisticsBean hr = hrbs.get(i);
                Date date = new Date();
                date.setTime(hr.getTime());
                int minute = date.getMinutes();
                int hour = date.getHours();
                // Slot number within the day from the local hour and minute; for example, 13:47
                // gives 13 * 6 + 4 = 82.
                int index = hour * 6 + minute / 10;
                Point point = getPoint(hr.getAvgHr(), index);
                // A startIndex of -1 means no segment is open, so the first entry after a reset
                // becomes the segment's start.
                if (startIndex == -1) {
                    startIndex = index;
                    startPosition = i;
                }
                float x = point.x;
                float y = point.y;
                // At a segment start the previous point is taken from entry i-1, or from the
                // current point for the very first entry. The shift at the end of the iteration
                // carries it into tempXx, where it serves as the point two back for the segment's
                // second entry.
                if (Float.isNaN(tempX)) {
                    if (i > 0) {
                        HrStatisticsBean hrr = hrbs.get(i - 1);
                        Date datee = new Date();
                        datee.setTime(hrr.getTime());
                        Point pointt = getPoint(hrr.getAvgHr(), datee.getHours() * 6 + datee.getMinutes() / 10);
                        tempX = pointt.x;
                        tempY = pointt.y;
                    } else {
                        tempX = x;
                        tempY = y;
                    }
                }
                // The point two back likewise comes from entry i-2, or from the previous point for
                // the first two entries.
                if (Float.isNaN(tempXx)) {
                    if (i > 1) {
                        //读取倒数第二个
                        HrStatisticsBean hrr2 = hrbs.get(i - 2);
                        Date date2 = new Date();
                        date2.setTime(hrr2.getTime());
                        Point pointt2 = getPoint(hrr2.getAvgHr(), date2.getHours() * 6 + date2.getMinutes() / 10);
                        tempXx = pointt2.x;
                        tempYy = pointt2.y;
                    } else {
                        tempXx = tempX;
                        tempYy = tempY;
                    }
                }
                float nextX, nextY;
                int nextIndex;
                // The following entry gives the end tangent. The last entry uses itself, so its
                // nextIndex equals index and it never ends a segment inside the loop.
                if (i < size - 1) {
                    nextHr = hrbs.get(i + 1);
                    Date dateNext = new Date();
                    dateNext.setTime(nextHr.getTime());
                    nextIndex = dateNext.getHours() * 6 + dateNext.getMinutes() / 10;
                    Point pointTemp = getPoint(nextHr.getAvgHr(), nextIndex);
                    nextX = pointTemp.x;
                    nextY = pointTemp.y;
                } else {
                    nextX = x;
                    nextY = y;
                    nextIndex = index;
                }
                // The first point of a segment only moves both paths to it. bgPath runs 1dp below
                // the curve throughout.
                if (next) {
                    next = false;
                    bgPath = new Path();
                    path.moveTo(x, y);
                    bgPath.moveTo(x, y + DensityUtil.dip2px(context, 1f));
                } else {
                    // Curve piece from the previous point to this one. The start tangent is this
                    // point minus the point two back, and the end tangent is the next point minus
                    // the previous one, each scaled by 0.2 for the control points. Example with
                    // eachWidth 2 and slots 9, 10, 11, 12: x1 = x2 = 4, giving control x values of
                    // previous + 0.8 and current - 0.8.
                    float x1 = x - tempXx;
                    float y1 = y - tempYy;
                    float x2 = nextX - tempX;
                    float y2 = nextY - tempY;
                    //防止两端控制点偏移过大
                    if (x1 > eachWidth * 2) {
                        x1 = eachWidth * 2;
                    }
                    if (x2 > eachWidth * 2) {
                        x2 = eachWidth * 2;
                    }
                    if (y1 > 5 * eachHeight) y1 = 5 * eachHeight;
                    if (y2 > 5 * eachHeight) y2 = 5 * eachHeight;
                    float controlX1, controlY1, controlX2, controlY2;
                    controlX1 = tempX + x1 * 0.2f;
                    controlX2 = x - x2 * 0.2f;
                    controlY1 = tempY + y1 * 0.2f;
                    controlY2 = y - y2 * 0.2f;
                    path.cubicTo(controlX1, controlY1, controlX2, controlY2, x, y);
                    // bgPath repeats the same piece 1dp lower, so the fill starts just under the
                    // stroke.
                    bgPath.cubicTo(controlX1, controlY1 + DensityUtil.dip2px(context, 1f), controlX2, controlY2 + DensityUtil.dip2px(context, 1f), x, y + DensityUtil.dip2px(context, 1f));

                }
                //与下一个数据相隔一小时及以上时，结束当前曲线段并绘制其阴影
                if (nextIndex - index >= 6) {
                    // Six slots make one hour. Entries out of time order give a negative
                    // difference and stay in the same segment.
                    if (startIndex != -1 && index != -1 && startPosition != -1) {
                        // A one-slot segment has no area, so it is marked by a 1dp dot painted
                        // with the band's gradient on the layer.
                        if (startIndex == index) {
                            //该段只有一个点
                            HrStatisticsBean hrStatisticsBean = hrbs.get(startPosition);
                            Point startPoint = getPoint(hrStatisticsBean.getAvgHr(), startIndex);
                            layerCanvas.drawCircle(startPoint.x, startPoint.y, DensityUtil.dip2px(context, 1f), bgPaint);
                        } else {
                            // Closes the fill: down to the baseline under the last point, across
                            // to the start slot, then back up to 1dp below the start entry's rate.
                            bgPath.lineTo(touchPadding + index * eachWidth, height - bottomTextHeight);
                            bgPath.lineTo(touchPadding + startIndex * eachWidth, height - bottomTextHeight);
                            HrStatisticsBean hrStatisticsBean = hrbs.get(startPosition);
                            bgPath.lineTo(touchPadding + startIndex * eachWidth, topHeight + (max - hrStatisticsBean.getAvgHr()) * eachHeight + DensityUtil.dip2px(context, 1f));
                            bgPath.close();
                            layerCanvas.drawPath(bgPath, shadowPaint);
                        }

                    }
                    // Resets the segment state so the next entry starts a new piece with moveTo.
                    // path keeps every segment and is stroked once after the loop.
                    next = true;
                    startIndex = -1;
                    startPosition = -1;
                    endIndex = -1;
                    tempX = Float.NaN;
                    tempY = Float.NaN;
                    tempXx = Float.NaN;
                    tempYy = Float.NaN;
                } else {
                    // Shifts the window: the previous point becomes the one two back, and the
                    // current point becomes the previous one.
                    endIndex = index;
                    tempXx = tempX;
                    tempYy = tempY;
                    tempX = x;
                    tempY = y;
                }
            }
            // With at least one entry, next is false here, because the last entry never closes a
            // segment inside the loop. Its segment is closed below, with endIndex as its last
            // slot. An empty list skips this block and draws nothing.
            if (!next) {
                //最后一段曲线的阴影
                if (startIndex != -1 && endIndex != -1 && startPosition != -1) {
                    if (startIndex == endIndex) {
                        Point point = getPoint(hrbs.get(startPosition).getAvgHr(), startIndex);
                        layerCanvas.drawCircle(point.x, point.y, DensityUtil.dip2px(context, 1f), bgPaint);

                    } else {
                        bgPath.lineTo(touchPadding + endIndex * eachWidth, height - bottomTextHeight);
                        bgPath.lineTo(touchPadding + startIndex * eachWidth, height - bottomTextHeight);
                        bgPath.lineTo(touchPadding + startIndex * eachWidth, topHeight + (max - hrbs.get(startPosition).getAvgHr()) * eachHeight + DensityUtil.dip2px(context, 1f));
                        bgPath.close();
                        layerCanvas.drawPath(bgPath, shadowPaint);

                    }
                }
                // Strokes every segment at once with the erasing paint.
                layerCanvas.drawPath(path, linePaint);
            }
        } else {
            KLog.i("HeartRateView", "null");
            // The "no data yet" placeholder goes on the bgColor layer, centred horizontally and
            // 7dp below the middle of the plot.
            layerCanvas.drawText("暂无数据", width / 2 - emptyPaint.measureText("暂无数据") / 2, (height - bottomTextHeight) / 2 + DensityUtil.dip2px(context, 7f), emptyPaint);
        }
        // Layer over band: bgColor everywhere except along the erased curve, plus the segment
        // fills and dots.
        canvas.drawBitmap(bitmap, 0, 0, null);

    }

    /**
     * Takes the size of each spec whatever its mode and skips super, so wrap_content gets the full
     * size the parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
    }

    /**
     * Splits the usable width into 143 steps so that 144 slots span it edge to edge, and splits
     * the plot height by the current range. For example, w 1000 with 4px padding gives eachWidth
     * (1000 - 8) / 143, about 6.94.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        eachWidth = (w - touchPadding * 2) / 143f;
        eachHeight = (h - topHeight - bottomTextHeight) / (max - min);
    }


    /**
     * onDraw reads bgColor on each pass, so updating the field is enough.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    /**
     * The paint, not just the field, must change, because onDraw draws with emptyPaint.
     */
    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        emptyPaint.setColor(emptyColor);
        invalidate();
    }

    /**
     * Replaces the data and the scale together, and recomputes eachHeight from the measured
     * height. If this runs before layout, that height is still zero, and onSizeChanged later
     * recomputes eachHeight with these max and min values. max must exceed min, since their
     * difference is a divisor here and in onDraw.
     */
    public void setHrbs(List<HrStatisticsBean> hrbs, int hr, int max, int min, int highestRate) {
        this.hrbs = hrbs;
        this.max = max;
        this.min = min;
        this.highestRate = highestRate;
        eachHeight = (height - topHeight - bottomTextHeight) / (max - min);
        invalidate();
    }

    /**
     * The labels are drawn with textPaint, so its colour is updated along with the field.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }
}
