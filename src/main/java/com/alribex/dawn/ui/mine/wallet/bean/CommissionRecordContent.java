package com.alribex.dawn.ui.mine.wallet.bean;

/**
 * One commission record: the buyer's avatar and id, what was bought and the amount.
 */
public class CommissionRecordContent {
    private String avatar;
    private String userId;
    private String content;
    private String money;

    public CommissionRecordContent(String avatar, String userId, String content, String money) {
        this.avatar = avatar;
        this.userId = userId;
        this.content = content;
        this.money = money;
    }
}
