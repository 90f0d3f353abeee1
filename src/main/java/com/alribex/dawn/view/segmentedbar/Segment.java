package com.alribex.dawn.view.segmentedbar;

/**
 * One range of a SegmentedBarView, from minValue to maxValue, in its colour, with a label under it and the
 * range's bounds over it.
 */
public class Segment {
    final float minValue;
    final float maxValue;
    final String text;
    final int color;
    String descriptionText;
    String topDescriptionText;

    public Segment(float minValue, float maxValue, String text, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.text = text;
        this.color = color;
    }

    public Segment setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        return this;
    }

    public Segment setTopDescriptionText(String topDescriptionText) {
        this.topDescriptionText = topDescriptionText;
        return this;
    }
}
