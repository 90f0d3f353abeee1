// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, JitPack only, not served): the members the app
// calls; charts draw their data plainly (bars, lines, bubbles, slices, axis labels) and report the entry a tap is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Lines through the entries, the area below filled and circles on the points, as each set asks. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                PointF p = pixel(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY());
                if (i == 0) {
                    line.moveTo(p.x, p.y);
                } else {
                    line.lineTo(p.x, p.y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path area = new Path(line);
                area.lineTo(pixel(set.getEntryForIndex(set.getEntryCount() - 1).getX(), mAxisLeft.mAxisMinimum).x, mContent.bottom);
                area.lineTo(pixel(set.getEntryForIndex(0).getX(), mAxisLeft.mAxisMinimum).x, mContent.bottom);
                area.close();
                mPaint.setStyle(Paint.Style.FILL);
                int color = set.getColor(0);
                mPaint.setColor(Color.argb(set.getFillAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
                canvas.drawPath(area, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(line, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    PointF p = pixel(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY());
                    canvas.drawCircle(p.x, p.y, dp(set.getCircleRadius()), mPaint);
                }
            }
        }
    }
}
