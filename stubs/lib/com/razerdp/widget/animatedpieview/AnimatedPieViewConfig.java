// Stand-in for AnimatedPieView (com.razerdp.widget.animatedpieview): a pie's slices and start angle; the
// look-only options are kept for the callers and change nothing.
package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.List;

public class AnimatedPieViewConfig {
    final List<SimplePieInfo> data = new ArrayList<>();
    float startAngle;
    boolean drawText;

    public AnimatedPieViewConfig startAngle(float angle) {
        startAngle = angle;
        return this;
    }

    public AnimatedPieViewConfig addData(SimplePieInfo info) {
        data.add(info);
        return this;
    }

    public AnimatedPieViewConfig drawText(boolean draw) {
        drawText = draw;
        return this;
    }

    public AnimatedPieViewConfig textSize(float size) {
        return this;
    }

    public AnimatedPieViewConfig duration(long ms) {
        return this;
    }

    public AnimatedPieViewConfig focusAlphaType(int type) {
        return this;
    }

    public AnimatedPieViewConfig textGravity(int gravity) {
        return this;
    }

    public AnimatedPieViewConfig textMargin(int margin) {
        return this;
    }

    public AnimatedPieViewConfig guidePointRadius(int radius) {
        return this;
    }

    public AnimatedPieViewConfig guideLineWidth(int width) {
        return this;
    }

    public AnimatedPieViewConfig guideLineMarginStart(int margin) {
        return this;
    }

    public AnimatedPieViewConfig pieRadius(int radius) {
        return this;
    }

    public AnimatedPieViewConfig strokeWidth(int width) {
        return this;
    }
}
