/*
 * A horizontal progress bar with a dark rounded thumb labeled current/total, each divided by 250
 * and shown with an "s". onMeasure stores the width and vertical center. onDraw computes the
 * pixels per step, and onTouchEvent reuses that value, so touch mapping relies on a prior draw.
 * Touches move the thumb continuously and notify the listener on every action except moves. total
 * starts at 100 and cur at 0.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

public class EcgSeekBar extends View {

    private Context context;

    /**
     * paint1 draws the track left of the thumb in ftColor, and paint2 draws the rest in bgColor.
     */
    private Paint paint1;
    private Paint paint2;
    private int total;
    private int cur;
    private float width;
    private float padding;
    private int bgColor;
    private int ftColor;
    private Paint thumbPaint;
    private float thumbWidth;
    private float thumbHeight;
    private float radius;
    private float centerY;
    private CustomProgressListener listener;
    private float itemWidth;

    public EcgSeekBar(Context context) {
        super(context);
        this.context=context;
        init(context,null);
    }

    public EcgSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init(context,attrs);
    }

    public EcgSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.CustomSeekBar);
        bgColor=typedArray.getColor(0,getResources().getColor(R.color.material_grey_500));
        ftColor=typedArray.getColor(1,getResources().getColor(R.color.material_grey_600));
        typedArray.recycle();

        total=100;
        cur=0;
        paint1=new Paint();
        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(DensityUtil.dip2px(context,2));
        paint1.setColor(ftColor);

        paint2=new Paint();
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(DensityUtil.dip2px(context,2));
        paint2.setColor(bgColor);

        thumbPaint=new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setTextSize(DensityUtil.sp2px(context,7.5f));

        radius= DensityUtil.dip2px(context,9.6f);
        thumbWidth=DensityUtil.dip2px(context,48);
        thumbHeight=DensityUtil.dip2px(context,19.6f);

        // Half the thumb width, so the thumb stays inside the view when it is centered at either
        // end of the track.
        padding=thumbWidth/2;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pixels per progress step. For example, width 1000, padding 100 and total 100 give 8 px
        // per step. A total of 0 yields 0.
        itemWidth = total>0 ? (width-2*padding)/total : 0;

        // The filled part runs from the left edge to the thumb center, and the second line
        // continues from there to the right edge.
        canvas.drawLine(0,centerY,padding+itemWidth*cur,centerY,paint1);
        canvas.drawLine(padding+itemWidth*cur,centerY,width,centerY,paint2);

        thumbPaint.setColor(Color.parseColor("#000000"));
        // Spans itemWidth*cur to itemWidth*cur + thumbWidth, which centers the thumb on padding +
        // itemWidth*cur.
        RectF rectF=new RectF(itemWidth*cur,centerY+thumbHeight/2,itemWidth*cur+padding*2,centerY-thumbHeight/2);
        canvas.drawRoundRect(rectF,radius,radius,thumbPaint);

        thumbPaint.setColor(Color.parseColor("#ffffff"));
        // Integer division. For example, cur 1300 and total 7500 give "5s/30s".
        String tp=cur/250+"s"+"/"+total/250+"s";
        canvas.drawText(tp,
                padding+itemWidth*cur-thumbPaint.measureText(tp)/2,
                centerY+DensityUtil.dip2px(context,2),thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width=MeasureSpec.getSize(widthMeasureSpec);
        float height=MeasureSpec.getSize(heightMeasureSpec);
        centerY=height/2;
        setMeasuredDimension((int)width,(int)height);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //不让父控件拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // Clamps the touch to the track so the thumb cannot leave it.
        float fixedX=event.getX();
        if(fixedX<padding){
            fixedX=padding;
        }else if(fixedX>width-padding){
            fixedX=width-padding;
        }
        // For example, x 500 with padding 100 and 8 px per step gives position 50.
        int fixedCur=(int)((fixedX-padding)/itemWidth);
        // An out-of-range result is ignored but still consumed, so the gesture stays with this
        // view.
        if(fixedCur<0||fixedCur>total) return  true;
        cur=fixedCur;
        invalidate();
        // The thumb tracks every move, while the listener hears only the other actions, such as
        // down and up.
        if(event.getAction()!=MotionEvent.ACTION_MOVE){
            if(listener!=null){
                listener.onProgressChanged(cur);
            }
        }
        return true;
    }


    public interface CustomProgressListener {
        void onProgressChanged(int current);
    }

    public void setListener(CustomProgressListener listener) {
        this.listener = listener;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        paint2.setColor(bgColor);
        invalidate();
    }

    /**
     * Values outside 0..total are ignored without any change.
     */
    public void setCur(int cur) {
        if(cur>=0&&cur<=total){
            this.cur = cur;
            invalidate();
        }
    }

    public void setFtColor(int ftColor) {
        this.ftColor = ftColor;
        paint1.setColor(ftColor);
        invalidate();
    }

    /**
     * Negative values are ignored. No redraw is requested, so the new total shows at the next
     * draw.
     */
    public void setTotal(int total) {
        if(total>=0){
            this.total=total;
        }
    }

    /**
     * Dropping the listener stops further progress callbacks.
     */
    public void release(){
        listener=null;
    }
}
