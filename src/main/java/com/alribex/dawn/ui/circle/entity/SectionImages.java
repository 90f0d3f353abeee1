/*
 * Entry of a sectioned image list. It is either a header row with a title and an isMore flag, or
 * an item row wrapping one CircleImages; item rows leave isMore false.
 */
package com.alribex.dawn.ui.circle.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionImages extends SectionEntity<CircleImages> {

    private boolean isMore;

    public SectionImages(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore=isMore;
    }

    public SectionImages(CircleImages circleImages) {
        super(circleImages);
    }

    public boolean isMore() {
        return isMore;
    }
    public void setMore(boolean more) {
        isMore = more;
    }
}
