/*
 * Draws a scrolling electrocardiogram trace over a grid of 60 small rows, fed from a list of
 * integer samples. A java.util.Timer task runs every 100 ms on its own thread, copies up to 25
 * samples from adcList into adcQueen (one entry per horizontal slot of itemWidth), and calls
 * postInvalidate so that onDraw redraws from that buffer. Once the buffer is full, writing wraps
 * to slot 0 and overwrites the oldest samples, with a blank gap drawn ahead of the write position.
 * The timer task, setAdc, setProgress, startDrawEcg and stopDrawEcg all lock on the view itself.
 * The tick relies on width and itemWidth, which onMeasure sets.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EcgView extends View {

    private Context                      context;
    private float                        width;
    private float                        height;
    private int                          gridColor;
    private int                          ecgColor;
    private int                          wideGridColor;
    private List<Integer>                adcList;               // 数据列表
    private List<Integer>                adcQueen;              // 单次显示的队列
    private Paint                        gridPaint;             // 普通网格画笔
    private Paint                        wideGridPaint;         // 粗网格画笔
    private Paint                        ecgPaint;              // 心电画笔
    private Path                         secondPath;
    private boolean                      repeat;               // 第二次循环显示
    /**
     * When false, the timer task cancels itself and the Timer after its current tick; pause,
     * stopDrawEcg and reaching the last sample with a listener set all clear it.
     */
    private boolean                      drawFlag;
    private float                        gridItemHeight;       // 画网格的间隔
    private float                        itemHeight;           // 每个数据占的高度
    private float                        itemWidth;            // 每个数据占的宽度
    /**
     * drawIndex is the next adcList index to copy. reIndex is the next adcQueen slot to write, and
     * onDraw treats the slots before it as the current sweep.
     */
    private int                          drawIndex;           // 绘制的序号
    private int                          reIndex;             // 重复绘制的序号
    private DrawProgressListener         listener;
    private Timer                        timer;
    private TimerTask                    timerTask;
    /**
     * An inset of 0.5 dp on each side; the grid and the trace are drawn inside it.
     */
    private float                        padding;
    /**
     * Sample units per small grid cell vertically; onMeasure also derives 10 samples per small
     * cell horizontally from it (200 / 20).
     */
    private final float                  modulus = 200;

    /**
     * Called on the Timer thread, not the UI thread, once per copied sample with the count of
     * samples copied so far.
     */
    public interface DrawProgressListener {
        void onDrawProgress(int drawIndex);
    }

    public EcgView(Context context) {
        super(context);
        init(context, null);
    }

    public EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EcgView(Context context,
                   AttributeSet attrs,
                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * 画不带坐标格的波纹网格
     *
     * @param canvas    canvas
     * @param itemCount 竖线的格数
     */
    private void drawGrid(Canvas canvas,
                          int itemCount) {
        //竖线
        for (int w = 0; w < itemCount; w++) {
            // Every fifth column is skipped because the wide-grid loop below draws it.
            if (w % 5 != 0) {
                canvas.drawLine(padding + w * gridItemHeight,
                                padding,
                                padding + w * gridItemHeight,
                                height - padding,
                                gridPaint);
            }
        }
        //横线
        for (int h = 0; h < 61; h++) {
            // The 61 rows match the 60 cells set in onMeasure, counting both edges; multiples of 5
            // are left to the wide lines.
            if (h % 5 != 0) {
                canvas.drawLine(padding,
                                padding + h * gridItemHeight,
                                width - padding,
                                padding + h * gridItemHeight,
                                gridPaint);
            }
        }
        //竖线
        for (int w = 0; w <= itemCount / 5; w++) {
            // Wide verticals every 5 cells, up to itemCount / 5 inclusive; with itemCount 37 that
            // gives 8 lines, at cells 0, 5, … 35.
            canvas.drawLine(padding + w * 5 * gridItemHeight,
                            padding,
                            padding + w * 5 * gridItemHeight,
                            height - padding,
                            wideGridPaint);
        }
        //横线
        for (int h = 0; h <= 12; h++) {
            // Thirteen wide horizontals at cells 0, 5, … 60, which make 12 blocks of 5 covering
            // the full height.
            canvas.drawLine(padding,
                            padding + h * 5 * gridItemHeight,
                            width - padding,
                            padding + h * 5 * gridItemHeight,
                            wideGridPaint);
        }
    }

    /**
     * Maps a buffer slot and a sample value to view pixels. Sample 0 sits at the vertical centre,
     * because 6000 * itemHeight is 30 grid cells, and positive values go up. With gridItemHeight
     * 10 (itemHeight 0.05), sample 1000 gives y = padding + 300 - 50 = padding + 250. Values
     * beyond ±6000 are clamped to the top or bottom edge.
     */
    private Point getPoint(int index, int adc) {
        Point point = new Point();
        point.x = (int) (padding + index * itemWidth);
        float y = padding + 100 * 60 * itemHeight - adc * itemHeight;
        if (y < padding) {
            y = padding;
        } else if (y > padding + 100 * 120 * itemHeight) {
            y = padding + 100 * 120 * itemHeight;
        }
        point.y = (int) y;
        return point;
    }

    private void init(Context context,
                      AttributeSet attrs) {
        // This works with the null attrs from the one-argument constructor; each colour falls back
        // to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EcgView);
        gridColor = typedArray.getColor(R.styleable.EcgView_ecg_grid_color, getResources().getColor(R.color.white));
        wideGridColor = typedArray.getColor(R.styleable.EcgView_ecg_wide_grid_color,
                                            getResources().getColor(R.color.white));
        ecgColor = typedArray.getColor(R.styleable.EcgView_ecg_ecg_color, getResources().getColor(R.color.white));
        typedArray.recycle();
        adcList = new ArrayList<>();
        adcQueen = new ArrayList<>();
        padding = DensityUtil.dip2px(context, 0.5f);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7f));

        wideGridPaint = new Paint();
        wideGridPaint.setAntiAlias(true);
        wideGridPaint.setColor(wideGridColor);
        wideGridPaint.setStyle(Paint.Style.FILL);
        wideGridPaint.setStrokeWidth(DensityUtil.dip2px(context, 0.7f));

        ecgPaint = new Paint();
        ecgPaint.setAntiAlias(true);
        ecgPaint.setColor(ecgColor);
        ecgPaint.setStyle(Paint.Style.STROKE);
        ecgPaint.setStrokeWidth(DensityUtil.dip2px(context, 1.5f));
        ecgPaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the joints between consecutive trace segments with a 20 px radius.
        ecgPaint.setPathEffect(new CornerPathEffect(20));
    }

    /**
     * Replaces any running task and timer with new ones, so only one task feeds the buffer. Both
     * swaps happen under the same view lock that the task takes.
     */
    private void startDraw() {
        synchronized (this) {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (EcgView.this) {
                    // A tick copies samples only while at least two remain unread.
                    if (drawIndex < adcList.size() - 1) {
                        int tempSize = adcList.size() - drawIndex;
                        // Caps a tick at 25 samples, so the trace advances at most 250 samples per
                        // second at the 100 ms period.
                        if (tempSize > 25) {
                            tempSize = 25;
                        }
                        // The number of slots that fit across the inner width. With width - 2 *
                        // padding = 300 and itemWidth 1, this is 300.
                        int maxCount = (int) ((width - 2 * padding) / itemWidth);
                        for (int i = 0; i < tempSize; i++) {
                            // Until the buffer is full it grows by appending, and reIndex tracks
                            // its size.
                            if (adcQueen.size() < maxCount) {
                                adcQueen.add(adcList.get(drawIndex));
                                reIndex++;
                            } else {
                                // The buffer is full, so reIndex wraps to 0 past the last column,
                                // overwriting the oldest column, then advances. When the buffer
                                // first fills, reIndex equals maxCount, so the first overwrite
                                // lands at column 0.
                                if (reIndex > maxCount - 1) {
                                    reIndex = 0;
                                    repeat = true;
                                }
                                adcQueen.set(reIndex, adcList.get(drawIndex));
                                reIndex++;
                            }
                            drawIndex++;
                            // The end-of-data stop below is checked only when a listener is set.
                            if (listener != null) {
                                listener.onDrawProgress(drawIndex);
                                if (drawIndex >= adcList.size() - 1) {
                                    drawFlag = false;
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                    }
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    timerTask = null;
                                    timer = null;
                                }
                            }
                        }
                        // postInvalidate is used because this code runs on the Timer thread, where
                        // invalidate may not be called.
                        postInvalidate();
                    }
                    // pause() takes effect here. The batch above is still copied, then the task
                    // and Timer are cancelled and nulled so that resume can schedule new ones.
                    if (!drawFlag) {
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        if (timer != null) {
                            timer.cancel();
                        }
                        timerTask = null;
                        timer = null;
                    }
                    }
                }
            };
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            if (timer != null && timerTask != null) {
                timer.schedule(timerTask, 100, 100); // 每100毫秒显示一次
            }
        }
    }

    /**
     * 添加要显示的数据
     *
     * @param list 数据
     */
    public void addAdc(List<Integer> list) {
        // Appends without taking the view lock, unlike setAdc. Samples added after the timer has
        // stopped appear only once resume or startDrawEcg2 starts it again.
        adcList.addAll(list);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cell count across the width is truncated, and the grid is redrawn on every frame.
        drawGrid(canvas, (int) ((width - 2 * padding) / gridItemHeight));
        Path path = new Path();
        secondPath = new Path();
        for (int i = 0, len = adcQueen.size(); i < len; i++) {
            // Slots before reIndex form the current sweep and are drawn as one path starting at
            // slot 0.
            if (i < reIndex) {
                Point point = getPoint(i, adcQueen.get(i));
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            } else if (repeat) {
                if (i == reIndex + 50) {
                    Point secondPoint = getPoint(i, adcQueen.get(i));
                    secondPath.moveTo(secondPoint.x, secondPoint.y);
                } else if (i > reIndex + 50) {
                    Point secondPoint = getPoint(i, adcQueen.get(i));
                    secondPath.lineTo(secondPoint.x, secondPoint.y);
                }
            }
        }
        canvas.drawPath(path, ecgPaint);
        canvas.drawPath(secondPath, ecgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) width, (int) height);
        // Splits the inner height into 60 small cells. With height - 2 * padding = 600, each cell
        // is 10 px, so itemWidth is 1 px and itemHeight is 0.05 px.
        gridItemHeight = (height - 2 * padding) / 60f;
        itemWidth = gridItemHeight / (modulus / 20);
        itemHeight = gridItemHeight / modulus;
    }

    public void pause() {
        // Only clears the flag; the timer stops at its next tick.
        drawFlag = false;
    }

    public void resume() {
        drawFlag = true;
        // Continues from the current drawIndex and buffer.
        startDraw();
    }

    /**
     * Replaces the data but keeps drawIndex, so copying resumes at the same position in the new
     * list.
     */
    public synchronized void setAdc(List<Integer> adcList) {
        this.adcList.clear();
        this.adcList.addAll(adcList);
    }

    public void setEcgColor(int color) {
        ecgColor = color;
        ecgPaint.setColor(ecgColor);
        invalidate();
    }

    public void setGridColor(int color) {
        gridColor = color;
        gridPaint.setColor(gridColor);
        invalidate();
    }

    public void setListener(DrawProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Jumps to sample index and restarts the sweep from an empty buffer at slot 0; it does not
     * start the timer.
     */
    public synchronized void setProgress(int index) {
        adcQueen.clear();
        int len = adcList.size();
        drawIndex = index;
        reIndex = 0;
        repeat = false;
    }

    public void setWideGridColor(int color) {
        wideGridColor = color;
        wideGridPaint.setColor(wideGridColor);
        invalidate();
    }

    /**
     * Starts from an empty list, so data must then come through addAdc or setAdc.
     */
    public synchronized void startDrawEcg() {
        drawFlag = true;
        adcList.clear();
        adcQueen.clear();
        drawIndex = 0;
        reIndex = 0;
        repeat = false;
        startDraw();
    }

    public void startDrawEcg2() {
        // Starts the timer only when not already drawing, and keeps the current data and position.
        if (!drawFlag) {
            drawFlag = true;
            startDraw();
        }
    }

    /**
     * Clears the data and the buffer, and lets the timer stop on its next tick through drawFlag;
     * the invalidate then shows an empty grid.
     */
    public synchronized void stopDrawEcg() {
        adcList.clear();
        adcQueen.clear();
        drawIndex = 0;
        reIndex = 0;
        drawFlag = false;
        invalidate();
    }
}
