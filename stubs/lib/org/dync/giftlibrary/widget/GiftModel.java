// Stand-in for GiftLibrary's GiftModel (not served): one gift as the gift rows show it.
package org.dync.giftlibrary.widget;

public class GiftModel {
    String giftId;
    String giftName;
    int giftCount;
    String giftPic;
    String sendUserId;
    String sendUserName;
    String sendUserPic;
    long sendGiftTime;
    boolean currentStart;
    int volleyNums;
    int hitCombo;

    public GiftModel setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public GiftModel setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public GiftModel setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public GiftModel setGiftPic(String giftPic) {
        this.giftPic = giftPic;
        return this;
    }

    public GiftModel setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
        return this;
    }

    public GiftModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public GiftModel setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
        return this;
    }

    public GiftModel setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    public GiftModel setCurrentStart(boolean currentStart) {
        this.currentStart = currentStart;
        return this;
    }

    public GiftModel setVolleyNums(int volleyNums) {
        this.volleyNums = volleyNums;
        return this;
    }

    public void setHitCombo(int hitCombo) {
        this.hitCombo = hitCombo;
    }
}
