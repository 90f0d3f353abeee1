/*
 * Plain holder for a chat target: shop id, chat number, chat type, and group title and avatar, all
 * strings with getters and setters.
 */
package com.fenretra.im_lib.entity;

public class EmojiObjectEntity {

    private String arg0;
    private String arg1;
    private String arg2;
    private String arg3;
    private String shopId;
    private String chatNo;
    private String chatType;
    private String groupTitle;
    private String groupAvatar;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public EmojiObjectEntity() {
    }

    /**
     * Argument order is shopId, chatNo, chatType, groupTitle, groupAvatar; title comes before
     * avatar although the body assigns avatar first, and since all are strings a swapped call
     * still compiles.
     */
    public EmojiObjectEntity(String shopId, String chatNo, String chatType, String groupTitle, String groupAvatar) {
        this.shopId = shopId;
        this.chatNo = chatNo;
        this.chatType = chatType;
        this.groupAvatar = groupAvatar;
        this.groupTitle = groupTitle;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getChatNo() {
        return chatNo;
    }

    public void setChatNo(String chatNo) {
        this.chatNo = chatNo;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }
}
