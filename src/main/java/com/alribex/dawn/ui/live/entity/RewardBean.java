package com.alribex.dawn.ui.live.entity;

/**
 * A gift in the reward window: id, name, price in coins, its small and big picture, and whether it is chosen.
 */
public class RewardBean {
    private String giftId;
    private String title;
    private String price;
    private String img1;
    private String img2;
    private boolean selected;

    public RewardBean(String giftId, String title, String price, String img1, String img2, boolean selected) {
        this.giftId = giftId;
        this.title = title;
        this.price = price;
        this.img1 = img1;
        this.img2 = img2;
        this.selected = selected;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImg1() {
        return img1;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
