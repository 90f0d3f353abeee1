/*
 * Draws a chart of average cardiac load over 42 ten-minute slots, 00:00 to 06:50 local time, with
 * values from 0 to 70, and shows a tooltip for a slot picked by a long press. onMeasure fixes the
 * size, the width of one slot, the height of one load unit and an offscreen bitmap, all of which
 * onDraw needs. onDraw paints colored bands, then opens a layer holding that bitmap filled with
 * bgColor plus the grid, and cuts the smoothed curve out of it so the bands show through, with a
 * gradient area under each run of points. onTouchEvent records the pressed slot and posts
 * MyRunnable; when it runs 500 ms later, checkMove turns on selection, after which moves drag it
 * and lifting the finger clears it. Each draw with data reports the selected list index to the
 * listener, and the setters change colors or data and request a redraw.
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

public class Spo2CardiacLoadView extends View {
    private final Context context;
    /**
     * Colors read by position from the styled attributes in init, each falling back to
     * R.color.white; setters below can replace them later.
     */
    private int titleColor,textColor,emptyColor,lineColor,bgColor,bgColor1,bgColor2,bgColor3
            ,shadowColor1,shadowColor2,thumbColor,thumbBgColor,pointBg1,pointBg2;
    /**
     * Pixel sizes set once in init; the plot runs vertically from topHeight+thumbHeight (value 70)
     * down to height-bottomTextHeight (value 0), with the tooltip strip of thumbHeight above it.
     */
    private float topHeight,bottomTextHeight,thumbHeight,thumbWidth,leftTextWidth;

    private Paint titlePaint,textPaint,bgPaint,linePaint,valuePaint,emptyPaint,shadowPaint,thumbPaint,thumbBgPaint,pointPaint;
    private List<Spo2StatisticsBean> spo2s;
    private float touchPadding;
    /**
     * View size from onMeasure; itemWidth is the distance between two slots and itemHeight the
     * height of one load unit.
     */
    private float width,height;
    private float itemWidth,itemHeight;
    /**
     * Offscreen bitmap the size of the view, refilled with bgColor on every draw and composited
     * into the layer that the curve is cut out of.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * flag is true once the long press has fired and selection follows the finger; touchFlag is
     * true from ACTION_DOWN until the gesture ends or the finger leaves the pressed slot too
     * early.
     */
    private boolean flag,touchFlag;
    /**
     * touchPos is the selected slot, 0 to 41, or -1 for none; touchIndex is the list index of the
     * entry in that slot, recomputed on every draw that has data.
     */
    private int touchPos=-1,touchIndex=-1;

    public Spo2CardiacLoadView(Context context) {
        this(context,null);
    }

    public Spo2CardiacLoadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The one- and two-argument constructors both end here, so init has built the paints and the
     * runnable before any measure, draw or touch.
     */
    public Spo2CardiacLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context,attrs);
    }

    /**
     * Runs 500 ms after a press. Lifting the finger removes it; if the finger has moved to
     * another slot by then, touchFlag is false and nothing happens.
     */
    private void checkMove() {
        if (touchFlag){
            flag = true;
            invalidate();
        }
    }

    /**
     * Clears the selection only when touchFlag is false and a slot is selected, and always leaves
     * touchFlag false; onTouchEvent sets touchFlag false before calling it, so there it always
     * drops the selection and redraws.
     */
    private void dismissBuoys() {
        if (!touchFlag && touchPos != -1){
            touchPos = -1;
            invalidate();
        }
        touchFlag = false;
    }

    /**
     * Maps a load value and a slot to view pixels: x =
     * leftTextWidth+touchPadding+timeIndex*itemWidth, and y counts down from the value-70 line.
     * Values above 70 sit on that top line and negatives on the bottom line. With leftTextWidth
     * 90, touchPadding 4, itemWidth 22, topHeight 15, thumbHeight 102 and itemHeight 5, slot 6
     * with load 40 gives x = 90+4+132 = 226 and y = 15+102+30*5 = 267, which is the "40" grid
     * line.
     */
    private Point getPoint(int avgCardiacLoad, int timeIndex){
        Point p=new Point();
        p.x= (int) (leftTextWidth+touchPadding+timeIndex*itemWidth);
        if (avgCardiacLoad < 0){
            p.y = (int) (height-bottomTextHeight);
        }else if (avgCardiacLoad > 70){
            p.y = (int) (topHeight+thumbHeight);
        }else {
            p.y = (int) (topHeight+thumbHeight+(70-avgCardiacLoad)*itemHeight);
        }
        return p;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Spo2CardiacLoadView);
        // Attributes are read by their position in R.styleable.Spo2CardiacLoadView, so each number
        // here must match the position of the intended entry in that array.
        titleColor = ta.getColor(13, getResources().getColor(R.color.white));
        textColor = ta.getColor(8, getResources().getColor(R.color.white));
        emptyColor = ta.getColor(4, getResources().getColor(R.color.white));
        lineColor = ta.getColor(5, getResources().getColor(R.color.white));
        bgColor = ta.getColor(0, getResources().getColor(R.color.white));
        bgColor1 = ta.getColor(1, getResources().getColor(R.color.white));
        bgColor2 = ta.getColor(2, getResources().getColor(R.color.white));
        bgColor3 = ta.getColor(3, getResources().getColor(R.color.white));
        shadowColor1 = ta.getColor(6, getResources().getColor(R.color.white));
        shadowColor2 = ta.getColor(7, getResources().getColor(R.color.white));
        thumbColor = ta.getColor(9, getResources().getColor(R.color.white));
        thumbBgColor = ta.getColor(10, getResources().getColor(R.color.white));
        pointBg1 = ta.getColor(11, getResources().getColor(R.color.white));
        pointBg2 = ta.getColor(12, getResources().getColor(R.color.white));
        ta.recycle();
        // dip2px turns these dp values into pixels for the screen density; every later layout
        // calculation works in those pixels.
        touchPadding = DensityUtil.dip2px(context, 1.5f);
        leftTextWidth = DensityUtil.dip2px(context, 30f);
        topHeight = DensityUtil.dip2px(context, 5f);
        bottomTextHeight = DensityUtil.dip2px(context, 20f);
        new TypedValue();
        thumbWidth = DensityUtil.dip2px(context, 90f);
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
        linePaint.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.STROKE);//画曲线的Paint
        valuePaint.setStrokeWidth(DensityUtil.dip2px(context, 2f));

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(emptyColor);
        emptyPaint.setTextSize(DensityUtil.sp2px(context, 13f));

        thumbPaint=new Paint();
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

        pointPaint=new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);

        // Created once and reused for every press, so removeCallbacks in onTouchEvent and release
        // can find the pending post.
        runnable=new MyRunnable(this);
    }

    /**
     * Depends on mBitmap and mCanvas from onMeasure. Drawing order is axis labels, bands, the
     * bitmap layer with the grid, gradient areas, the cut curve, then the tooltip, which sits on
     * top because it is drawn last.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(DensityUtil.sp2px(context, 10.6f));
        // Labels are right-aligned so they end 5.7dp left of the plot's left edge, with a 4dp
        // baseline drop to center them on the lines at 70, 40 (30 units down), 20 (50 units down)
        // and 0.
        canvas.drawText("70",leftTextWidth+touchPadding-textPaint.measureText("70")-DensityUtil.dip2px(context, 5.7f),
                topHeight+thumbHeight+DensityUtil.dip2px(context, 4f),textPaint);
        canvas.drawText("40",leftTextWidth+touchPadding-textPaint.measureText("40")-DensityUtil.dip2px(context, 5.7f),
                topHeight+thumbHeight+itemHeight*30+DensityUtil.dip2px(context, 4f),textPaint);
        canvas.drawText("20",leftTextWidth+touchPadding-textPaint.measureText("20")-DensityUtil.dip2px(context, 5.7f),
                topHeight+thumbHeight+itemHeight*50+DensityUtil.dip2px(context, 4f),textPaint);
        canvas.drawText("0",leftTextWidth+touchPadding-textPaint.measureText("0")-DensityUtil.dip2px(context, 5.7f),
                height-bottomTextHeight+DensityUtil.dip2px(context, 4f),textPaint);

        // The first and last steps draw small dots at the two ends of the time axis. The middle
        // steps draw hour labels at slots 6, 12 … 36, each centered on its slot.
        for (int i=0;i<8;i++){
            if (i == 0){
                canvas.drawCircle(leftTextWidth+touchPadding+DensityUtil.dip2px(context, 1.5f),
                        height-bottomTextHeight/2f+DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context,1.5f),textPaint);
            }else if (i == 7){
                canvas.drawCircle(width-touchPadding-DensityUtil.dip2px(context, 1.5f),
                        height-bottomTextHeight/2f+DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context,1.5f),textPaint);
            }else {
                // i is below 8 here, so the zero-padded branch is always taken, giving "01:00" to
                // "06:00".
                String text= i<10?"0"+i+":00":i+":00";
                canvas.drawText(text,leftTextWidth+touchPadding+itemWidth*6*i-textPaint.measureText(text)/2f,
                        height-bottomTextHeight/2f+DensityUtil.dip2px(context, 8f),textPaint);
            }
        }

        // Each band is a vertical line whose stroke width equals the plot width, centered at
        // leftTextWidth+lineWidth/2, so it fills a rectangle from leftTextWidth to width. The top
        // band starts at thumbHeight, and the bottom band runs 5dp below the zero line.
        float lineWidth = width - leftTextWidth;
        bgPaint.setStrokeWidth(lineWidth);
        bgPaint.setColor(bgColor1);
        canvas.drawLine(leftTextWidth + lineWidth / 2f, thumbHeight,
                leftTextWidth + lineWidth / 2f, topHeight + thumbHeight+itemHeight*30, bgPaint);
        bgPaint.setColor(bgColor2);
        canvas.drawLine(leftTextWidth + lineWidth / 2f, topHeight + thumbHeight+itemHeight*30,
                leftTextWidth + lineWidth / 2f, topHeight + thumbHeight+itemHeight*50, bgPaint);
        bgPaint.setColor(bgColor3);
        canvas.drawLine(leftTextWidth + lineWidth / 2f, topHeight + thumbHeight+itemHeight*50,
                leftTextWidth + lineWidth / 2f, height-bottomTextHeight+DensityUtil.dip2px(context, 5f), bgPaint);

        // valuePaint still has the DST_OUT mode from the previous draw, so it is reset before
        // filling the bitmap; without this the fill would erase instead of paint.
        valuePaint.reset();
        valuePaint.setAntiAlias(true);
        valuePaint.setStrokeWidth(lineWidth);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(bgColor);
        // The bitmap gets the same full-plot rectangle in bgColor, overwriting last draw's cut
        // curve, because the fill is drawn in normal mode.
        Canvas c = mCanvas;
        c.drawLine(leftTextWidth + lineWidth / 2f, thumbHeight,
                leftTextWidth + lineWidth / 2f, height-bottomTextHeight+ DensityUtil.dip2px(context,5f), valuePaint);

        valuePaint.reset();
        valuePaint.setAntiAlias(true);
        // Rounds sharp joins in the curve with a 20 px radius on top of the cubic smoothing below.
        valuePaint.setPathEffect(new CornerPathEffect(20));
        valuePaint.setStyle(Paint.Style.STROKE);//画曲线的Paint
        valuePaint.setStrokeWidth(DensityUtil.dip2px(context, 2f));
        // the curve is cut out of the layer that holds the filled background bitmap
        valuePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        valuePaint.setStrokeJoin(Paint.Join.ROUND);    // 笔刷的图形样式（圆形样式）
        valuePaint.setStrokeCap(Paint.Cap.ROUND);      // 设置画笔笔刷类型
        // The bitmap goes into a layer over the bands, and the curve is cut into that layer, which
        // is put on screen at the end of this draw.
        int layer = canvas.saveLayer(null, null);
        // The bitmap goes in first, so the grid lines drawn next sit on it inside the layer and
        // are also cut wherever the curve crosses them.
        canvas.drawBitmap(mBitmap, 0, 0, null);

        canvas.drawLine(leftTextWidth+touchPadding, topHeight+thumbHeight, width-touchPadding, topHeight+thumbHeight, linePaint);
        canvas.drawLine(leftTextWidth+touchPadding,
                topHeight+thumbHeight+itemHeight*30, width-touchPadding, topHeight+thumbHeight+itemHeight*30, linePaint);
        canvas.drawLine(leftTextWidth+touchPadding,
                topHeight+thumbHeight+itemHeight*50, width-touchPadding, topHeight+thumbHeight+itemHeight*50, linePaint);
        canvas.drawLine(leftTextWidth+touchPadding, height-bottomTextHeight, width-touchPadding, height-bottomTextHeight, linePaint);

        // Built on each draw from shadowColor1 at the top line to shadowColor2 at the zero line,
        // so the shadow color setters take effect on the next redraw.
        shadowPaint.setShader(new LinearGradient(0, topHeight+thumbHeight, 0, height-bottomTextHeight,
                shadowColor1, shadowColor2, Shader.TileMode.CLAMP));

        // The title sits at y 17dp inside the strip where the tooltip box is drawn, so it is shown
        // only while no slot is selected.
        if (touchPos == -1){
            canvas.drawText(getContext().getString(R.string.app_spo2_cardiac_load),
                    DensityUtil.dip2px(context, 5f), DensityUtil.dip2px(context, 17f),titlePaint);
        }

        if (spo2s != null && spo2s.size()>0){
            // Only the first 42 entries are plotted, one for each slot 0 to 41.
            int size = spo2s.size() > 42 ? 42 : spo2s.size();
            Path path=new Path();
            Path shadowPath = new Path();
            // startIndex and startHHmm hold the first entry and slot of the current segment;
            // isLast is true when the next point starts a new segment; the last and lastlast
            // values hold the previous two points and are NaN right after a break.
            int startIndex=-1;
            int startHHmm=-1;
            int index=-1;
            int endIndex;
            int endHHmm;
            boolean isLast=true;
            float lastx=Float.NaN;
            float lastlastx=Float.NaN;
            float lasty=Float.NaN;
            float lastlasty=Float.NaN;
            // Reset before the loop, so it stays -1 unless an entry falls in the selected slot.
            touchIndex = -1;
            for (int i=0;i<size;i++){
                endIndex=i;
                Spo2StatisticsBean spo2 = spo2s.get(endIndex);
                Date date=new Date();
                date.setTime(spo2.getTime());
                // Slot number from local time: 01:25 gives 1*6 + 25/10 = 8. Times from 07:00 on
                // give 42 or more, which lies past the right edge and never matches touchPos.
                index = date.getHours()*6 + (date.getMinutes()/10);
                // If several entries fall in the selected slot, the last of them is kept.
                if (index == touchPos) touchIndex = i;
                Point p = getPoint(spo2.getAvgCardiacLoad(), index);
                float x = p.x;
                float y = p.y;
                if (startHHmm == -1){
                    startIndex = i;
                    startHHmm = index;
                }
                float l1x = lastx;
                float l1y = lasty;
                // After a break the previous point is NaN, so it is rebuilt from entry i-1 even
                // across the gap; the very first entry uses its own point.
                if (Float.isNaN(l1x)){
                    if (i > 0){
                        Spo2StatisticsBean spo22 = spo2s.get(i - 1);
                        date = new Date();
                        date.setTime(spo22.getTime());
                        Point p2 = getPoint(spo22.getAvgCardiacLoad(), date.getHours()*6 + date.getMinutes()/10);
                        l1x = p2.x;
                        l1y = p2.y;
                    } else {
                        l1x = x;
                        l1y = y;
                    }
                }
                float l2x = lastlastx;
                float l2y = lastlasty;
                // The point before the previous one is rebuilt the same way from entry i-2,
                // falling back to the previous point for the first two entries.
                if (Float.isNaN(l2x)){
                    if (i > 1){
                        Spo2StatisticsBean spo22 = spo2s.get(i - 2);
                        date = new Date();
                        date.setTime(spo22.getTime());
                        Point p2 = getPoint(spo22.getAvgCardiacLoad(), date.getHours()*6 + date.getMinutes()/10);
                        l2x = p2.x;
                        l2y = p2.y;
                    } else {
                        l2x = l1x;
                        l2y = l1y;
                    }
                }
                float nx,ny;
                // The next entry's slot is kept in endHHmm for the gap test. The last entry uses
                // itself, so its gap is 0 and it always continues the segment.
                if (i < size - 1){
                    Spo2StatisticsBean spo22 = spo2s.get(i + 1);
                    date = new Date();
                    date.setTime(spo22.getTime());
                    endHHmm = date.getHours()*6 + (date.getMinutes()/10);
                    Point p2 = getPoint(spo22.getAvgCardiacLoad(), endHHmm);
                    nx = p2.x;
                    ny = p2.y;
                } else {
                    nx = x;
                    ny = y;
                    endHHmm = index;
                }
                // Share of the neighbour differences used to place the two control points of each
                // cubic piece.
                float f = 0.2f;
                if (isLast){
                    // A new segment starts a new subpath in the same path; the shadow path runs
                    // 1dp lower so its top edge sits under the stroke.
                    path.moveTo(x, y);
                    shadowPath.moveTo(x, y + DensityUtil.dip2px(context, 1f));
                } else {
                    float dxl=x-l2x;
                    float dyl=y-l2y;
                    float dxn=nx-l1x;
                    float dyn=ny-l1y;
                    // Only positive differences are capped, at two slots horizontally and five
                    // load units vertically, which limits overshoot after a jump; negative
                    // differences pass unchanged.
                    float t = 2 * itemWidth;
                    if (dxl > t){
                        dxl = t;
                    }
                    if (dxn > t){
                        dxn = t;
                    }
                    t = 5 * itemHeight;
                    if (dyl > t){
                        dyl = t;
                    }
                    if (dyn > t){
                        dyn = t;
                    }
                    // With points at x 94, 116, 138 and 160 (l2, l1, this, next) and itemWidth 22,
                    // dxl = 138-94 = 44, capped at 44, so controlX1 = 116+8.8 = 124.8; dxn =
                    // 160-116 = 44, so controlX2 = 138-8.8 = 129.2.
                    float controlX1=l1x+dxl*f;
                    float controlY1=l1y+dyl*f;
                    float controlX2=x-dxn*f;
                    float controlY2=y-dyn*f;
                    path.cubicTo(controlX1, controlY1, controlX2, controlY2, x, y);
                    shadowPath.cubicTo(controlX1, controlY1 + DensityUtil.dip2px(context, 1f), controlX2,
                            controlY2 + DensityUtil.dip2px(context, 1f), x,
                            y + DensityUtil.dip2px(context, 1f));
                }
                // a gap of six slots or more to the next point ends the current segment
                if ((endHHmm - index) < 6){
                    isLast = false;
                    // The pair of remembered points slides forward by one: this point's previous
                    // point becomes the one before last.
                    lastlastx = l1x;
                    lastx = x;
                    lastlasty = l1y;
                    lasty = y;
                    continue;
                }
                if (startHHmm != -1 && index != -1 && startIndex != -1){
                    // A segment that starts and ends in the same slot gets only a 1dp dot, drawn
                    // with bgPaint, whose color was last set to bgColor3.
                    if (startHHmm == index){
                        Spo2StatisticsBean spo22 = spo2s.get(startIndex);
                        Point p2 = getPoint(spo22.getAvgCardiacLoad(), startHHmm);
                        canvas.drawCircle(p2.x, p2.y, DensityUtil.dip2px(context, 1f), bgPaint);
                    }else {
                        // Closes the shadow area: down to the zero line under the last point, back
                        // along it to the first point, then up to the first value clamped to 0..70
                        // plus 1dp.
                        shadowPath.lineTo(leftTextWidth+touchPadding+index*itemWidth, height-bottomTextHeight);
                        shadowPath.lineTo(leftTextWidth+touchPadding+startHHmm*itemWidth, height-bottomTextHeight);
                        Spo2StatisticsBean spo22 = spo2s.get(startIndex);
                        int avgCardiacLoad = spo22.getAvgCardiacLoad();
                        if (avgCardiacLoad > 70){
                            avgCardiacLoad = 70;
                        }else if (avgCardiacLoad < 0){
                            avgCardiacLoad = 0;
                        }
                        shadowPath.lineTo(leftTextWidth+touchPadding+startHHmm*itemWidth,
                                topHeight+thumbHeight+(70-avgCardiacLoad)*itemHeight+ DensityUtil.dip2px(context, 1f));
                        shadowPath.close();
                        canvas.drawPath(shadowPath, shadowPaint);
                    }
                }

                // Only the shadow path and the segment state are reset; the curve path keeps every
                // segment as separate subpaths.
                shadowPath.reset();
                startIndex=-1;
                startHHmm=-1;
                index=-1;
                lastx = Float.NaN;
                lastlastx = Float.NaN;
                lasty = Float.NaN;
                lastlasty = Float.NaN;
                isLast = true;
            }
            // The last iteration always takes the continue branch, so this block runs for every
            // non-empty list and closes the final segment.
            if (!isLast){
                if (startHHmm != -1 && index != -1 && startIndex != -1){
                    if (startHHmm == index){
                        Spo2StatisticsBean spo22 = spo2s.get(startIndex);
                        Point p2 = getPoint(spo22.getAvgCardiacLoad(), startHHmm);
                        canvas.drawCircle(p2.x, p2.y, DensityUtil.dip2px(context, 1f), bgPaint);
                    }else {
                        shadowPath.lineTo(leftTextWidth+touchPadding+index*itemWidth, height-bottomTextHeight);
                        shadowPath.lineTo(leftTextWidth+touchPadding+startHHmm*itemWidth, height-bottomTextHeight);
                        Spo2StatisticsBean spo22 = spo2s.get(startIndex);
                        int avgCardiacLoad = spo22.getAvgCardiacLoad();
                        if (avgCardiacLoad > 70){
                            avgCardiacLoad = 70;
                        }else if (avgCardiacLoad < 0){
                            avgCardiacLoad = 0;
                        }
                        shadowPath.lineTo(leftTextWidth+touchPadding+startHHmm*itemWidth,
                                topHeight+thumbHeight+(70-avgCardiacLoad)*itemHeight+ DensityUtil.dip2px(context, 1f));
                        shadowPath.close();
                        canvas.drawPath(shadowPath, shadowPaint);
                    }
                }
                // The whole path, every segment, is cut into the layer with the DST_OUT paint set
                // up above.
                canvas.drawPath(path, valuePaint);
            }

            // Needs both a selected slot and an entry in it from this draw; otherwise only the
            // curve is shown.
            if (touchPos >= 0 && touchPos < 42 && touchIndex >= 0 && touchIndex < spo2s.size()){
                Spo2StatisticsBean spo2 = spo2s.get(touchIndex);
                Date date=new Date();
                date.setTime(spo2.getTime());
                // HHmm equals touchPos here, since touchIndex was matched on that slot.
                int HHmm = date.getHours()*6 + (date.getMinutes()/10);
                thumbBgPaint.setStyle(Paint.Style.FILL);
                canvas.drawLine(leftTextWidth+touchPadding+HHmm*itemWidth, thumbHeight,
                        leftTextWidth+touchPadding+HHmm*itemWidth, height-bottomTextHeight, thumbBgPaint);
                Point P = getPoint(spo2.getAvgCardiacLoad(), HHmm);
                pointPaint.setColor(pointBg1);
                canvas.drawCircle(P.x, P.y, DensityUtil.dip2px(context, 3f), pointPaint);
                pointPaint.setColor(pointBg2);
                canvas.drawCircle(P.x, P.y, DensityUtil.dip2px(context, 1.5f), pointPaint);

                // The tooltip is centered on the slot but kept inside the plot. For slot 0, x =
                // leftTextWidth+touchPadding, which is less than that plus 45dp, so the center
                // moves right by half the 90dp box.
                float thumbStartX = leftTextWidth + touchPadding + HHmm * itemWidth;
                if (thumbStartX < leftTextWidth + touchPadding + thumbWidth / 2){
                    thumbStartX = leftTextWidth + touchPadding + thumbWidth / 2;
                } else if (thumbStartX > width - touchPadding - thumbWidth / 2){
                    thumbStartX = width - touchPadding - thumbWidth / 2;
                }
                RectF rectF = new RectF(thumbStartX - thumbWidth / 2, 0, thumbStartX + thumbWidth / 2, thumbHeight);
                thumbBgPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rectF, DensityUtil.dip2px(context, 5.3f), DensityUtil.dip2px(context, 5.3f), thumbBgPaint);
                // Two short vertical strokes inside the box, at 45.3dp and 22.7dp from its left
                // edge, drawn with thumbPaint.
                canvas.drawLine(thumbStartX - thumbWidth / 2+DensityUtil.dip2px(context, 45.3f), DensityUtil.dip2px(context, 10),
                        thumbStartX - thumbWidth / 2 + DensityUtil.dip2px(context, 45.3f), DensityUtil.dip2px(context, 24), thumbPaint);
                canvas.drawLine(thumbStartX - thumbWidth / 2 + DensityUtil.dip2px(context,22.7f),
                        DensityUtil.dip2px(context, 13), thumbStartX - thumbWidth / 2 + DensityUtil.dip2px(context, 22.7f), DensityUtil.dip2px(context, 21), thumbPaint);

                // thumbPaint's text size is set before each text because the three texts use
                // different sizes on the same paint.
                thumbPaint.setTextSize(DensityUtil.sp2px(context, 9.6f));
                long millis = spo2s.get(touchIndex).getTime();
                String startTime = DateUtil.formatHm(millis);
                // The second time is the end of the ten-minute slot, 10*60*1000 = 600000 ms after
                // the entry.
                String endTime = DateUtil.formatHm(millis + 10 * 60 * 1000);
                canvas.drawText(startTime, thumbStartX - thumbWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), thumbPaint);
                canvas.drawText(endTime, thumbStartX -thumbWidth / 2 + DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 28), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.sp2px(context, 17.6f));
                String value = spo2.getAvgCardiacLoad() + "";
                float w = thumbPaint.measureText(value);
                canvas.drawText(value, thumbStartX - thumbWidth / 2 + DensityUtil.dip2px(context,55.3f), DensityUtil.dip2px(context, 23), thumbPaint);

                thumbPaint.setTextSize(DensityUtil.sp2px(context, 8.8f));
                // The unit goes right after the value: the value starts at 55.3dp and the unit at
                // 57.3dp plus the value's width, leaving a 2dp gap.
                canvas.drawText("pi", thumbStartX - thumbWidth / 2 + w + DensityUtil.dip2px(context, 57.3f), DensityUtil.dip2px(context, 22), thumbPaint);
            }

            // Called on every draw that has data, with -1 while no entry sits in the selected slot.
            if (listener != null)
                listener.onTouch(touchIndex);
        }else {
            // Centered across the view and placed halfway down the plot area, with a 7dp baseline
            // drop.
            String tip = context.getResources().getString(R.string.empty_no_data);
            canvas.drawText(tip, width / 2f - emptyPaint.measureText(tip) / 2f,
                    topHeight+thumbHeight+(height-topHeight-thumbHeight-bottomTextHeight)/2f+DensityUtil.dip2px(context, 7f), emptyPaint);
        }
        // Composites the layer onto the view canvas; the layer was opened before the data branch,
        // so both branches reach this.
        canvas.restoreToCount(layer);
    }

    /**
     * Uses the measure spec sizes as given, whatever the mode. 42 slots span 41 gaps: width 1000,
     * leftTextWidth 90 and touchPadding 4 give (1000-90-8)/41 = 22. Height 527 with 15+102+60
     * taken off gives 350/70 = 5 per unit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int)width, (int)height);
        itemWidth=(width-leftTextWidth-touchPadding*2)/41;
        itemHeight=(height-topHeight-thumbHeight-bottomTextHeight)/70;
        // A new bitmap and canvas are made on every measure so the offscreen layer matches the
        // current size.
        mBitmap = Bitmap.createBitmap((int) width, (int) height,Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x;
        if (action == MotionEvent.ACTION_DOWN){
            touchFlag = true;
            // Converts x to a slot by truncation and clamps it to 0..41: with the sizes above, x
            // 171 gives (171-94)/22 = 3.5, so slot 3.
            x = (int) ((event.getX() - leftTextWidth - touchPadding) / itemWidth);
            if (x < 0){
                x = 0;
            } else if (x > 41){
                x = 41;
            }
            if (touchPos != x){
                touchPos = x;
                // The selection is stored now but appears only when the runnable fires 500 ms
                // later and checkMove finds touchFlag still set.
                postDelayed(runnable, 500);
            }
            // Returning true keeps MOVE and UP events coming to this view.
            super.onTouchEvent(event);
            return true;
        }
        // Any action other than DOWN and MOVE ends the gesture: the pending post is dropped, the
        // parent may intercept again and the selection is cleared.
        if (event.getAction() != MotionEvent.ACTION_MOVE){
            removeCallbacks(runnable);
            getParent().requestDisallowInterceptTouchEvent(false);
            if (flag){
                flag = false;
            }
            touchFlag = false;
            dismissBuoys();
            return super.onTouchEvent(event);
        }
        x = (int) ((event.getX() - leftTextWidth - touchPadding) / itemWidth);
        if (x < 0){
            x = 0;
        }else if (x > 41){
            x = 41;
        }
        // After the long press, moving to another slot claims the gesture from the parent and
        // moves the selection with the finger.
        if (x != touchPos){
            if (flag){
                getParent().requestDisallowInterceptTouchEvent(true);
                touchPos = x;
                invalidate();
                return true;
            }
            // Moving to another slot before the long press fires counts as a scroll: the parent
            // may intercept, and the selection is dropped, so the pending runnable finds touchFlag
            // false.
            getParent().requestDisallowInterceptTouchEvent(false);
            if (flag){
                flag = false;
            }
            touchFlag = false;
            dismissBuoys();
            return super.onTouchEvent(event);
        }
        // While selection is active and the finger stays in the same slot, the parent is still
        // kept from intercepting.
        if (flag){
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private MyRunnable runnable;
    /**
     * Holds the view only through a WeakReference, so the queued callback does not itself keep the
     * view reachable; if the view is gone, run does nothing.
     */
    private static class MyRunnable implements Runnable{
        private final WeakReference<Spo2CardiacLoadView> reference;

        private MyRunnable(Spo2CardiacLoadView obj){
            reference = new WeakReference<>(obj);
        }

        @Override
        public void run() {
            Spo2CardiacLoadView cardiacLoadView = reference.get();
            if (cardiacLoadView != null){
                cardiacLoadView.checkMove();
            }
        }
    }

    /**
     * Drops a pending long-press callback and the listener; later draws then skip the callback.
     */
    public void release(){
        if (runnable != null){
            removeCallbacks(runnable);
        }
        listener = null;
    }

    /**
     * Colors read directly in onDraw need only the field and a redraw; setters for colors held in
     * a Paint built in init also update that Paint.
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
     * Keeps the given list itself; changes made to it later show on the next draw. Null or empty
     * shows the no-data text.
     */
    public void setData(List<Spo2StatisticsBean> spo2s){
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
     * Receives touchIndex from onDraw: a list index, or -1 when no entry is selected.
     */
    public interface TouchListener{
        void onTouch(int last);
    }

    /**
     * Called from onDraw whenever data is present; null disables the callback.
     */
    private TouchListener listener;

}
