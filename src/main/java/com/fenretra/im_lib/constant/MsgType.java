/*
 * Defines string type tags for messages, covering text, media, location, links, gifts, envelopes,
 * goods, transfers and records such as resume or interview entries. Every field is a public static
 * final String, so a tag taken from a message must be compared with equals against these values.
 */
package com.fenretra.im_lib.constant;

/**
 * 消息类型
 */
public class MsgType {

    /**
     * SYS and SYSTEM hold the same string, so a message tagged SYSTEM matches either constant.
     */
    public  static final String SYS = "SYSTEM";
    public static final String TEXT = "TEXT";
    public static final String EMOIMAGE = "EMOIMAGE" ;
    /**
     * PIC holds IMAGES and VOICE below holds MIC, so the wire values differ from the field names.
     */
    public static final String PIC = "IMAGES" ;
    public static final String VIDEO = "VIDEO";
    public static final String VOICE = "MIC";
    public static final String LOCATION = "LOCATION";
    public static final String LINK = "LINK";          //超链接
    public static final String RESUME_INFOMATION = "RESUME_INFOMATION";  //简历信息
    public static final String COMPANY_INFOMATION = "COMPANY_INFOMATION";//公司信息
    public static final String INTERVIEW = "INTERVIEW";
    public static final String GIFT = "GIFT";
    public static final String CREATEROOM = "CREATEROOM";
    public static final String INVITE = "INVITE";//邀请
    public static final String AGREED = "AGREED";//同意
    public static final String REFUSED = "REFUSED";//拒绝
    public static final String ENVELOPE = "ENVELOPE";//红包
    public static final String GOODS = "GOODS";//货物
    public static final String SYSTEM = "SYSTEM";//系统
    public static final String QUIZ = "QUIZ";//提问
    public static final String DYNAMIC = "DYNAMIC";//动态
    public static final String REPLY = "REPLY";//回复
    public static final String REWARD = "REWARD";//赞赏/打赏/充值

    public static final String SEND_RESUME = "SEND_RESUME";//发送简历消息
    public static final String EXTRAS = "EXTRAS";
    public static final String TRANSFER = "TRANSFER";  //转账信息

}
