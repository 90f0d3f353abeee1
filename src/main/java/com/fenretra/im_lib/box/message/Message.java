/*
 * Holds one chat conversation entry as a serializable bean: its owner, the peer or group, the last
 * message and its sender, the unread count, display flags and the platform. Values arrive through
 * one of the three constructors or the setters. MessageCursor reads them back through the getters
 * and stores each field under its property id. Most counts and flags are kept as strings, while
 * showing, isAutoAudio and isDisturb are booleans. Null or empty platformId input becomes an empty
 * string, but only in the 14-argument constructor and in setPlatformId.
 */
package com.fenretra.im_lib.box.message;

import android.text.TextUtils;

import java.io.Serializable;

public class Message implements Serializable {
    /**
     * Store key. It is 0 on a new object until MessageCursor.put writes the assigned id back
     * through setId.
     */
    private long id;
    private String msgId;
    private String uid;//用户id
    private String userId;
    private String chatno;//好友的id
    private String title;//昵称
    private String content;//最后发的一条消息
    private String createTime;
    private String cover;//头像链接
    private String level;//在线或者離線
    private String chatType;//聊天类型:单聊或者群聊
    private String noreads;//未读消息
    private boolean showing;//是否删除
    private String isFriend; //是否往来好友
    private String arg0;//最后发消息的id，拿来判断同个人发还是对方发
    private String arg1;
    private String arg2;
    private String topTime;//置顶时间
    private String bgImage;
    private String platformId;// 平台id
    private boolean isAutoAudio; //是否自动接听
    private boolean isDisturb; // 是否免打扰

    public boolean isDisturb() {
        return isDisturb;
    }

    /**
     * The isDisturb field is paired with isDisturb() and setDisturb. MessageCursor.put reads
     * isDisturb() and stores the flag as 1 or 0.
     */
    public void setDisturb(boolean disturb) {
        isDisturb = disturb;
    }

    public boolean isAutoAudio() {
        return isAutoAudio;
    }

    public void setAutoAudio(boolean autoAudio) {
        isAutoAudio = autoAudio;
    }

    /**
     * Leaves platformId, msgId, topTime, bgImage, arg1 and arg2 null, and isAutoAudio and
     * isDisturb false. A null platformId is then skipped by MessageCursor.put rather than written
     * as an empty string.
     */
    public Message(String uid, String userId, String chatno, String title, String content, String createTime, String cover, String level, String chatType, String noreads, String arg0, boolean showing,String isFriend) {
        this.uid = uid;
        this.userId = userId;
        this.chatno = chatno;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
        this.cover = cover;
        this.level = level;
        this.chatType = chatType;
        this.noreads = noreads;
        this.arg0 = arg0;
        this.showing = showing;
        this.isFriend = isFriend;
    }

    public Message(String uid, String userId, String chatno, String title, String content, String createTime, String cover, String level, String chatType, String noreads, String arg0, boolean showing, String isFriend, String platformId) {
        this.uid = uid;
        this.userId = userId;
        this.chatno = chatno;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
        this.cover = cover;
        this.level = level;
        this.chatType = chatType;
        this.noreads = noreads;
        this.arg0 = arg0;
        this.showing = showing;
        this.isFriend = isFriend;
        // TextUtils.isEmpty is true for null and for a zero-length string, so both become "". For
        // example, null, "" and "7" are kept as "", "" and "7". A string of spaces is not empty
        // and is kept as it is.
        if (!TextUtils.isEmpty(platformId)) {
            this.platformId = platformId;
        } else {
            this.platformId = "";
        }
    }

    /**
     * Sets nothing, so strings stay null, booleans stay false and id stays 0. platformId remains
     * null until setPlatformId is called.
     */
    public Message(){

    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getArg0() {
        return arg0;
    }

    public void setArg0(String arg0) {
        this.arg0 = arg0;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public String getNoreads() {
        return noreads;
    }

    /**
     * Stored exactly as given, with no check that the text is numeric.
     */
    public void setNoreads(String noreads) {
        this.noreads = noreads;
    }

    public String getChatno() {
        return chatno;
    }

    public void setChatno(String chatno) {
        this.chatno = chatno;
    }

    public long getId() {
        return id;
    }

    /**
     * MessageCursor.put calls this with the id the store returns, so after the first put the
     * object carries its key.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    /**
     * Returns the flag that MessageCursor.put writes as 1L for true and 0L for false.
     */
    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getPlatformId() {
        return platformId;
    }

    /**
     * Applies the same rule as the 14-argument constructor, turning null or empty into "". After
     * this call getPlatformId never returns null.
     */
    public void setPlatformId(String platformId) {
        if (!TextUtils.isEmpty(platformId)) {
            this.platformId = platformId;
        } else {
            this.platformId = "";
        }
    }

    @Override
    public String toString() {
        // Prints every field except topTime, isAutoAudio and isDisturb. A null string shows up
        // inside its quotes, for example msgId='null'.
        return "Message{" +
                "id=" + id +
                ", msgId='" + msgId + '\'' +
                ", uid='" + uid + '\'' +
                ", userId='" + userId + '\'' +
                ", chatno='" + chatno + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", cover='" + cover + '\'' +
                ", level='" + level + '\'' +
                ", chatType='" + chatType + '\'' +
                ", noreads='" + noreads + '\'' +
                ", showing=" + showing +
                ", isFriend='" + isFriend + '\'' +
                ", arg0='" + arg0 + '\'' +
                ", arg1='" + arg1 + '\'' +
                ", arg2='" + arg2 + '\'' +
                ", bgImage='" + bgImage + '\'' +
                ", platformId='" + platformId + '\'' +
                '}';
    }
}
