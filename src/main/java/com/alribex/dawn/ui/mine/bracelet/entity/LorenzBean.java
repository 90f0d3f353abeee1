/*
 * Groups four integer resource ids for one entry: a name, a small image, a big image and a content
 * id. All four are set together through the only constructor and can be changed later by setters.
 */
package com.alribex.dawn.ui.mine.bracelet.entity;

public class LorenzBean {

    private int lorenzNameResId;
    private int lorenzImgResSmallId;
    private int lorenzImgResBigId;
    private int lorenzContentResId;

    /**
     * All four parameters are int, so the compiler cannot catch swapped arguments. Their order is
     * name, small image, big image, content, which differs from the order of the getters below.
     */
    public LorenzBean(int lorenzNameResId, int lorenzImgResSmallId, int lorenzImgResBigId, int lorenzContentResId) {
        this.lorenzNameResId = lorenzNameResId;
        this.lorenzImgResSmallId = lorenzImgResSmallId;
        this.lorenzImgResBigId = lorenzImgResBigId;
        this.lorenzContentResId = lorenzContentResId;
    }

    public int getLorenzImgResSmallId() {
        return lorenzImgResSmallId;
    }

    public void setLorenzImgResSmallId(int lorenzImgResSmallId) {
        this.lorenzImgResSmallId = lorenzImgResSmallId;
    }

    public int getLorenzImgResBigId() {
        return lorenzImgResBigId;
    }

    public void setLorenzImgResBigId(int lorenzImgResBigId) {
        this.lorenzImgResBigId = lorenzImgResBigId;
    }

    public int getLorenzNameResId() {
        return lorenzNameResId;
    }

    public void setLorenzNameResId(int lorenzNameResId) {
        this.lorenzNameResId = lorenzNameResId;
    }

    public int getLorenzContentResId() {
        return lorenzContentResId;
    }

    public void setLorenzContentResId(int lorenzContentResId) {
        this.lorenzContentResId = lorenzContentResId;
    }
}
