/*
 * Mutable, Serializable data holder for one chat message. ChatDawnMsgDao stores it in a ChatMsg
 * box and queries it by chat_id, uid, msg_id and create_time. The two field constructors fill
 * overlapping subsets, and neither sets chat_id, msg_id or create_time. Those keys must be set
 * through setters before insertMsg can deduplicate or findAllMsg can find the message. toString
 * prints the fields from id to token only.
 */
package com.fenretra.im_lib.box.chat_msg;

import java.io.Serializable;

/**
 * 聊天
 */
public class ChatMsg implements Serializable {
    /**
     * This is the storage key. The DAO never looks messages up by it and matches on chat_id, uid
     * and msg_id instead.
     */
    private long id;
    private String chatMsgId;
    private String sender;//发送者id
    private String type;//消息类型 文本 图片 语音 视频 表情等
    private String avatar;//头像
    /**
     * One of the two scoping keys in every DAO query. A message with a different uid is invisible
     * to those lookups.
     */
    private String uid;//用户id
    private String date;//聊天日期
    private String content;//聊天内容
    private String mins;//语音时长
    private String size;//视频大小
    private String thumb;//消息缩略图
    private String senderName;//发送者用户名
    /**
     * The accessors are isComMeg() and setComMeg, so as a bean property this field appears as
     * comMeg.
     */
    private boolean isComMeg;//是否属于自己
    private String status;   // 消息状态,发送成功 发送失败
    /**
     * Plain int that defaults to 0 when no constructor sets it.
     */
    private int chat_no;     // 消息编号
    private String extras;
    /**
     * Unlike status, which is a String, this is an int.
     */
    private int msgStatus;//消息状态两个状态
    private String money;
    private String receiver;//接收对象
    private String bounState;
    private String chat_type;//单聊 群聊
    private String token;//图片上传的凭证
    private String platformId;//上传图片云平台区域
    /**
     * Together with uid and msg_id, this forms the key insertMsg uses to skip duplicates.
     */
    private String chat_id;//聊天id
    private String uri;
    private String data;
    private String user_id;
    /**
     * If two messages have the same chat_id and uid, only the first with a given msg_id is stored.
     */
    private String msg_id;
    /**
     * This is a String, so findAllMsg and findListChat order messages by string comparison, not
     * numerically.
     */
    private String create_time;//聊天时间
    private String event_user_nickname;
    private String user_nickname;
    private String user_avatar;
    private String is_cache;//是否是缓存 1缓存中  2已从缓存中取出
    private String even_user_id;//被事件的成员id，禁言/解禁，踢出，管理/取消管理，转让
    private String live_msg_tab;//直播自定义群消息类型：
    /**
     * Set by the three-argument updateNoreads in ChatDawnMsgDao.
     */
    private String mic_undo;//"1": 已撤回

    /**
     * This overload takes sender sixteenth, while the other constructor takes it second. With so
     * many String parameters, swapping them compiles but fills the wrong fields. Only this
     * constructor sets money and bounState.
     */
    public ChatMsg(String chatMsgId, String type, String avatar, String uid, String date, String content, String mins, String size,
                   String thumb, boolean isComMeg, String status, String receiver, int chat_no, String extras, String senderName,
                   String sender, String money, String bounState, int msgStatus) {
        this.chatMsgId = chatMsgId;
        this.type = type;
        this.avatar = avatar;
        this.uid = uid;
        this.date = date;
        this.content = content;
        this.mins = mins;
        this.size = size;
        this.thumb = thumb;
        this.isComMeg = isComMeg;
        this.status = status;
        this.receiver = receiver;
        this.chat_no = chat_no;
        this.extras = extras;
        this.senderName = senderName;
        this.sender = sender;
        this.money = money;
        this.bounState = bounState;
        this.msgStatus = msgStatus;
    }

    /**
     * This sets the same fields as the first constructor except money and bounState, which stay
     * null.
     */
    public ChatMsg(String chatMsgId, String sender, String type, String avatar, String uid, String date, String content, String mins,
                   String size, String thumb, String senderName, boolean isComMeg, String status, String receiver, int chat_no,
                   String extras, int msgStatus) {
        this.chatMsgId = chatMsgId;
        this.sender = sender;
        this.type = type;
        this.avatar = avatar;
        this.uid = uid;
        this.date = date;
        this.content = content;
        this.mins = mins;
        this.size = size;
        this.thumb = thumb;
        this.senderName = senderName;
        this.isComMeg = isComMeg;
        this.status = status;
        this.receiver = receiver;
        this.chat_no = chat_no;
        this.extras = extras;
        this.msgStatus = msgStatus;
    }

    /**
     * All fields stay at their defaults: null strings, 0 numbers and false. Callers fill them in
     * through setters.
     */
    public ChatMsg() {

    }

    public String getChatMsgId() {
        return chatMsgId;
    }

    public void setChatMsgId(String chatMsgId) {
        this.chatMsgId = chatMsgId;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public long getId() {
        return id;
    }

    /**
     * The DAO works on chat_id, uid and msg_id, and never assigns this id itself.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMins() {
        return mins;
    }

    public void setMins(String mins) {
        this.mins = mins;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Getter for isComMeg, named for the boolean convention.
     */
    public boolean isComMeg() {
        return isComMeg;
    }

    public void setComMeg(boolean comMeg) {
        isComMeg = comMeg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getChat_no() {
        return chat_no;
    }

    public void setChat_no(int chat_no) {
        this.chat_no = chat_no;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getBounState() {
        return bounState;
    }

    public void setBounState(String bounState) {
        this.bounState = bounState;
    }

    public String getChat_type() {
        return chat_type;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getChat_id() {
        return chat_id;
    }

    /**
     * Must be set before insertMsg, or the duplicate check matches on a null chat_id.
     */
    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Use a format whose string order matches time order, or the DAO's sorting will be off.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEvent_user_nickname() {
        return event_user_nickname;
    }

    public void setEvent_user_nickname(String event_user_nickname) {
        this.event_user_nickname = event_user_nickname;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getIs_cache() {
        return is_cache;
    }

    public void setIs_cache(String is_cache) {
        this.is_cache = is_cache;
    }

    public String getMsg_id() {
        return msg_id;
    }

    /**
     * Must be set before insertMsg, since it is part of the duplicate key.
     */
    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getEven_user_id() {
        return even_user_id;
    }

    public void setEven_user_id(String even_user_id) {
        this.even_user_id = even_user_id;
    }

    public String getLive_msg_tab() {
        return live_msg_tab;
    }

    public void setLive_msg_tab(String live_msg_tab) {
        this.live_msg_tab = live_msg_tab;
    }

    public String getMic_undo() {
        return mic_undo;
    }

    /**
     * The three-argument updateNoreads writes "1" here and then puts the message again.
     */
    public void setMic_undo(String mic_undo) {
        this.mic_undo = mic_undo;
    }

    /**
     * Only fields up to token are printed, so chat_id, msg_id, create_time, mic_undo and the other
     * later fields do not appear in logs.
     */
    @Override
    public String toString() {
        return "ChatMsg{" +
                "id=" + id +
                ", chatMsgId='" + chatMsgId + '\'' +
                ", sender='" + sender + '\'' +
                ", type='" + type + '\'' +
                ", avatar='" + avatar + '\'' +
                ", uid='" + uid + '\'' +
                ", date='" + date + '\'' +
                ", content='" + content + '\'' +
                ", mins='" + mins + '\'' +
                ", size='" + size + '\'' +
                ", thumb='" + thumb + '\'' +
                ", isComMeg=" + isComMeg +
                ", status='" + status + '\'' +
                ", chat_no=" + chat_no +
                ", extras='" + extras + '\'' +
                ", senderName='" + senderName + '\'' +
                ", money='" + money + '\'' +
                ", receiver='" + receiver + '\'' +
                ", bounState='" + bounState + '\'' +
                ", chat_type='" + chat_type + '\'' +
                ", msgStatus=" + msgStatus +
                ", token='" + token + '\'' +
                '}';
    }
}
