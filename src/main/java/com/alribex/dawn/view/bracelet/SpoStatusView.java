/*
 * Draws a rounded bar of fixed 8dp height across the whole measured width, filled with a linear
 * gradient between two fixed colors. init sets the height and corner radius, onMeasure takes only
 * the width from its spec, and onDraw builds the rectangle and gradient from those values.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.alribex.dawn.utils.DensityUtil;

public class SpoStatusView extends View {

    private Paint paint;
    private float height, width, radius;

    private final Context context;

    public SpoStatusView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SpoStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SpoStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {

        height = DensityUtil.dip2px(context, 8f);
        // A 3.3dp corner radius is just under half the 8dp height, so the ends are rounded but not
        // full semicircles.
        radius = DensityUtil.dip2px(context, 3.3f);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(height / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rectF = new RectF(0, 0, width, height);
        // A new gradient is built on each draw, running from the bar's top-left to its
        // bottom-right corner so it follows the current width; CLAMP holds the end colors beyond
        // that span.
        paint.setShader(new LinearGradient(0, 0, width, height,
                Color.parseColor("#FD624A"), Color.parseColor("#B6EA42"),
                Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectF, radius, radius, paint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the width comes from the parent; the height spec is ignored and the bar keeps the
        // height set in init.
        width = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension((int) width, (int) height);
    }


}
