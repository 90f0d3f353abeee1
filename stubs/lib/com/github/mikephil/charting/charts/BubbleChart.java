// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, JitPack only, not served): the members the app
// calls; charts draw their data plainly (bars, lines, bubbles, slices, axis labels) and report the entry a tap is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

/** A circle at each entry, its radius the entry's size in units of 4 dp, in its set's colour. */
public class BubbleChart extends BarLineChartBase<BubbleData> {

    public BubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (IBubbleDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BubbleEntry e = set.getEntryForIndex(i);
                PointF p = pixel(e.getX(), e.getY());
                mPaint.setColor(set.getColor(i));
                canvas.drawCircle(p.x, p.y, dp(4 * e.getSize()), mPaint);
            }
        }
    }
}
