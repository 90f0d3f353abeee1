/*
 * Draws a long ECG strip on a fine and a wide grid, sized from its height alone. onMeasure splits
 * the height into 60 cells and makes the width 2250 cells, setting the per-sample scales there as
 * well. onDraw draws the grid, then draws the samples as path segments of 3750 points each, up to
 * the 22500 points that fill the width. setAdc replaces the data and triggers a redraw.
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

public class EcgScrollView extends View {
    private final Context context;
    /**
     * Sets 200 ADC units per cell and, through modulus/20, 10 samples per cell. Over 60 rows that
     * is a 12000-unit span centered on 6000.
     */
    private final float modulus=200.0f;
    private Paint gridPaint;
    private Paint wideGridPaint;
    private Paint ecgPaint;

    private int gridColor;
    private int wideGridColor;
    private int ecgColor;

    private float itemWidth;
    private float itemHeight;
    private float width,height;
    private float padding;
    private List<Integer> adcList;

    private float gridItemHeight;
    private int offsetX=0;

    private String tag="EcgScrollView";
    private Path ecgPath;
    private Point firstPoint;

    public EcgScrollView(Context context) {
        super(context);
        this.context=context;
        init(context,null);
    }

    public EcgScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init(context,attrs);
    }

    public EcgScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context,attrs);
    }

    /**
     * Lines on every fifth cell are skipped here because the wide-grid loops below draw them.
     */
    private void drawGrid(Canvas canvas,int gridCount){
        //绘制细方格
        for(int i=0;i<gridCount;i++){
            if(i%5==0){
                //跳过宽网格上的
                continue;
            }
            canvas.drawLine(padding+i*gridItemHeight,padding,
                    padding+i*gridItemHeight,height-padding,gridPaint);
        }

        // Draws 61 horizontal positions for the 60 rows set in onMeasure. The wide loop further
        // down covers 0..12 × 5, the same 60 rows.
        for(int i=0;i<61;i++){
            if(i%5==0){
                continue;
            }
            canvas.drawLine(padding,padding+i*gridItemHeight,
                    width-padding,padding+i*gridItemHeight,gridPaint);
        }


        //绘制宽方格
        for(int i=0;i<=gridCount/5;i++)
        canvas.drawLine(padding+i*5*gridItemHeight,padding,
                padding+5*i*gridItemHeight,height-padding,wideGridPaint);

        for(int i=0;i<=12;i++)
        canvas.drawLine(padding,padding+5*i*gridItemHeight,
                width-padding,padding+5*i*gridItemHeight,wideGridPaint);
    }

    private Point getPoint(int pos,int adc){
        Point point=new Point();
        point.x= (int) (padding+pos*itemWidth);
        // ADC 6000 maps to the top edge and 0 to the middle. Values beyond ±6000 are clamped to
        // the top or bottom edge.
        point.y= (int) (padding+6000*itemHeight-adc*itemHeight);
        if(point.y<padding){
            point.y=(int)padding;
        }else if(point.y>padding+12000*itemHeight){
            point.y=(int)(padding+12000*itemHeight);
        }
        return point;
    }

    private void init(Context context,AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.EcgView);
        gridColor=typedArray.getColor(1,getResources().getColor(R.color.white));
        wideGridColor=typedArray.getColor(2,getResources().getColor(R.color.white));
        ecgColor=typedArray.getColor(0,getResources().getColor(R.color.white));
        typedArray.recycle();
        adcList=new ArrayList<>();
        padding=DensityUtil.dip2px(context,0.5f);

        gridPaint=new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(DensityUtil.dip2px(context,0.7f));

        wideGridPaint=new Paint();
        wideGridPaint.setAntiAlias(true);
        wideGridPaint.setColor(wideGridColor);
        wideGridPaint.setStyle(Paint.Style.FILL);
        wideGridPaint.setStrokeWidth(DensityUtil.dip2px(context,0.7f));

        ecgPaint=new Paint();
        ecgPaint.setAntiAlias(true);
        ecgPaint.setColor(ecgColor);
        ecgPaint.setStyle(Paint.Style.STROKE);
        ecgPaint.setStrokeWidth(DensityUtil.dip2px(context,3.0f));
        ecgPaint.setStrokeCap(Paint.Cap.ROUND);
        ecgPaint.setPathEffect(new CornerPathEffect(20f));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 45*50 cells matches the width computed in onMeasure.
        drawGrid(canvas,45*50);

        // Reset on each draw so no segment carries over from an earlier frame.
        ecgPath=null;
        int all=adcList.size();
        int index=0;
        for (int i = 0; i < all; i++) {
            //屏幕可以承载的点，完全够了，无需再绘制了
            if(i>=22500){
                break;
            }
            //累计页数
            int groupIndex=index+1;
            // 3750 samples per segment, or 15 × 250, where 250 is the divisor EcgSeekBar uses for
            // its seconds label.
            int count=15*250;
            int xMath=groupIndex*count;
            Point point=getPoint(i,adcList.get(i));
            // For example, i 0 starts a new path, 1..3749 extend it, and at 3750 the else branch
            // closes it. Then i 3751 has groupIndex 2 and xMath 7500, so it extends the new
            // segment.
            if(i < xMath) {
                if (i == index * count) {
                    ecgPath = new Path();
                    ecgPath.moveTo(point.x, point.y);
                } else {
                    ecgPath.lineTo(point.x, point.y);
                }
            } else {
                if (i == xMath) {
                    // The boundary point ends this segment and starts the next one, so consecutive
                    // segments join without a gap.
                    ecgPath.lineTo(point.x, point.y);
                    canvas.drawPath(ecgPath, ecgPaint);
                    ecgPath = new Path();
                    ecgPath.moveTo(point.x, point.y);
                    index++;
                }
            }
        }
        // Draws the last, partly filled segment. It is null when the list is empty, so nothing is
        // drawn.
        if(ecgPath!=null){
            canvas.drawPath(ecgPath, ecgPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is ignored, and the width is derived from the height. For example, a
        // height of 601 with 0.5 px padding gives 10 px cells and a width of 22501 px.
        height=MeasureSpec.getSize(heightMeasureSpec);
        gridItemHeight=(height-2*padding)/60;//需要绘制的行数
        width=gridItemHeight*45*50+2*padding;

        setMeasuredDimension((int)width,(int)height);
        // The scales are set here, not in onSizeChanged, so they follow each measure pass.
        itemWidth=gridItemHeight/(modulus/20);
        itemHeight=gridItemHeight/modulus;
    }

    public void setAdc(List<Integer> list){
        adcList.clear();
        adcList.addAll(list);
        invalidate();
    }

    public void setEcgColor(int ecgColor) {
        this.ecgColor = ecgColor;
        ecgPaint.setColor(ecgColor);
        invalidate();
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
        gridPaint.setColor(gridColor);
        invalidate();
    }

    public void setWideGridColor(int wideGridColor) {
        this.wideGridColor = wideGridColor;
        wideGridPaint.setColor(wideGridColor);
        invalidate();
    }


}
