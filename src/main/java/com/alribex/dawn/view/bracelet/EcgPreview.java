/*
 * Draws a fixed ECG strip: vertical grid lines every 25 cells and one path through the ADC
 * samples. onMeasure stores the view size. onSizeChanged splits the height into 40 cells and
 * derives the per-sample scales from that. onDraw uses both, so it depends on layout having run
 * first. setAdc replaces the sample list and redraws, and an empty list shows a no-data message
 * instead of a trace.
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
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class EcgPreview extends View {
    private final Context context;
    /**
     * Sets 200 ADC units per grid cell vertically, and modulus/20 gives 10 samples per cell
     * horizontally.
     */
    private final float modulus=200.0f;
    private Paint wideGridPaint;
    private Paint ecgPaint;

    private int wideGridColor;
    private int ecgColor;


    private float itemWidth;
    private float itemHeight;
    private float width,height;
    private float padding;
    private Paint textPaint;
    private int textColor;

    private float gridItemHeight;
    private List<Integer> adcList;

    public EcgPreview(Context context) {
        super(context);
        this.context=context;
        init(context,null);
    }

    public EcgPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init(context,attrs);
    }

    public EcgPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context,attrs);
    }

    private void drawGrid(Canvas canvas,int gridCount){
        // Starts at 1, so no line is drawn on the left edge, and uses integer division. For
        // example, gridCount 60 gives lines at 25 and 50 cells.
        for(int i=1;i<= gridCount/25;i++)
            canvas.drawLine(padding+25*i*gridItemHeight,padding,
                    padding+25*i*gridItemHeight,height-padding,wideGridPaint);
    }

    /**
     * Maps a sample to pixels with ADC 4000 as the top and 0 as the middle of the 40-row span. For
     * example, with 10-pixel cells and padding ignored, ADC 0 gives y = 4000 * 0.05 = 200, the
     * vertical center. Values outside -4000..4000 are clamped to the top or bottom edge.
     */
    private Point getPoint(int pos,int adc){
        Point point=new Point();
        point.x= (int) (padding+pos*itemWidth);
        point.y= (int) (padding+4000*itemHeight-adc*itemHeight);
        if(point.y<padding){
            point.y=(int)padding;
        }else if(point.y>padding+8000*itemHeight){
            point.y=(int)(padding+8000*itemHeight);
        }
        return point;
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.EcgPreview);
        textColor=typedArray.getColor(2,getResources().getColor(R.color.white));
        wideGridColor=typedArray.getColor(1,getResources().getColor(R.color.white));
        ecgColor=typedArray.getColor(0,getResources().getColor(R.color.white));
        typedArray.recycle();
        adcList=new ArrayList<>();
        // A half-dp inset keeps edge lines and clamped points inside the view.
        padding=DensityUtil.dip2px(context,0.5f);

        wideGridPaint=new Paint();
        wideGridPaint.setAntiAlias(true);
        wideGridPaint.setColor(wideGridColor);
        wideGridPaint.setStyle(Paint.Style.FILL);
        wideGridPaint.setStrokeWidth(DensityUtil.dip2px(context,0.7f));

        ecgPaint=new Paint();
        ecgPaint.setAntiAlias(true);
        ecgPaint.setColor(ecgColor);
        ecgPaint.setStyle(Paint.Style.STROKE);
        ecgPaint.setStrokeWidth(DensityUtil.dip2px(context,1.5f));
        ecgPaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the joints between consecutive samples so sharp peaks are softened.
        ecgPaint.setPathEffect(new CornerPathEffect(20f));


        textPaint=new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(context,23.1f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The number of whole cells across the inner width, used for the grid and as the sample
        // cap.
        int gridCount= (int) ((width-2*padding)/gridItemHeight);
        drawGrid(canvas,gridCount);
        if(adcList==null||adcList.size()<=0){
            //无数据时
            String nodata=context.getResources().getString(R.string.empty_no_data);
            // Centers the text horizontally by subtracting half its measured width. The 7 dp added
            // to the baseline lowers the text toward the vertical middle.
            canvas.drawText(nodata,
                    width/2-textPaint.measureText(nodata)/2,
                    height/2+DensityUtil.dip2px(context,7),
                    textPaint);
        }else {
            int index=0;
            Path path=new Path();
            for (int i = 0; i < adcList.size(); i++) {
                int adc = adcList.get(i);
                //波形超过规定显示的最大长度后立马跳出循环
                if (index > gridCount*50) {
                    break;
                }
                if (index == 0) {
                    // Leading zero samples are skipped while nothing is drawn yet, so the path
                    // starts at the first non-zero sample. Zeros after that are drawn normally.
                    if (adc == 0) {
                        continue;
                    }
                    //波形开始的第一个点
                    Point point = getPoint(index, adc);
                    path.moveTo(point.x, point.y);
                }else {
                    Point point = getPoint(index, adc);
                    path.lineTo(point.x, point.y);
                }
                // Counts drawn points, not list positions, so any skipped leading zeros shift the
                // whole trace left.
                index++;
            }
            KLog.i("EcgPreview","index= "+index);
            canvas.drawPath(path,ecgPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are, whatever the measure mode, so the view fills whatever
        // size the parent offers.
        width= MeasureSpec.getSize(widthMeasureSpec);
        height=MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int)width,(int)height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, h = 401 with 0.5 px padding gives 10 px cells, itemWidth 1 px per sample
        // and itemHeight 0.05 px per ADC unit.
        gridItemHeight=(h-2*padding)/40;//需要绘制的行数
        itemWidth=gridItemHeight/(modulus/20);
        itemHeight=gridItemHeight/modulus;
    }


    /**
     * Copies the given items into the view's own list, so later changes to the caller's list do
     * not show until setAdc is called again.
     */
    public void setAdc(List<Integer> list){
        adcList.clear();
        adcList.addAll(list);
        invalidate();
    }

    /**
     * Each color setter updates the field and its paint, then asks for a redraw.
     */
    public void setEcgColor(int ecgColor) {
        this.ecgColor = ecgColor;
        ecgPaint.setColor(ecgColor);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setWideGridColor(int wideGridColor) {
        this.wideGridColor = wideGridColor;
        wideGridPaint.setColor(wideGridColor);
        invalidate();
    }
}
