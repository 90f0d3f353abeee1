// Stand-in for AnimatedPieView (com.razerdp.widget.animatedpieview): draws each slice as an arc of the share
// of its value, with no animation; its labels are the view's content description.
package com.razerdp.widget.animatedpieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

public class AnimatedPieView extends View {
    private AnimatedPieViewConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        this.config = config;
        StringBuilder labels = new StringBuilder();
        for (SimplePieInfo info : config.data) labels.append(info.desc).append(' ');
        setContentDescription(labels.toString().trim());
    }

    public void start() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config == null) return;
        double sum = 0;
        for (SimplePieInfo info : config.data) sum += info.value;
        if (sum <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(0, 0, size, size);
        float angle = config.startAngle;
        for (SimplePieInfo info : config.data) {
            float sweep = (float) (info.value / sum * 360);
            paint.setColor(info.color);
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
