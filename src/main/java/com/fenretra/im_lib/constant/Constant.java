/*
 * Collects shared string keys: request and storage key names, controller and method names, and
 * dotted route strings. Most fields are public static but not final, so an assignment anywhere
 * changes the value every later reader sees. Only the dotted route strings from JOIN_ROOM to
 * forcedLogout are final. Several method names hold the same strings as TCP_METHOD, such as login,
 * sendToChat and keepAlive, so either class yields the same value.
 */
package com.fenretra.im_lib.constant;

/**
 * 常量值
 */
public class Constant {

    public static String Username = "username";
    public static String VERSION_CODE = "1.0";//版本号

    public static String cancelMatchSubject = "cancelMatchSubject";
    public static String confirmSubject = "confirmSubject";
    public static String endSubject = "endSubject";
    public static String getSubject = "getSubject";


    /**
     * Controller names; Contro_Member holds the value User, not Member, so code comparing against
     * it must use User.
     */
    public static String Contro_Chat = "Chat";
    public static String Contro_Rtc = "Rtc";
    public static String Contro_Member = "User";
    public static String Contro_Game = "Game";
    public static String Contro_Shop = "Shop";

    public static String Contro_SubChat = "SubChat";


    /**
     * Method names; Method_chat holds sendToChat and Method_keep holds keepAlive, matching
     * TCP_METHOD.SEND_TO_CHAT and KEEP_LIVE.
     */
    public static String Method_intoChat = "intoChat";
    public static String Method_exitRoom = "exitRoom";
    public static String Method_cancelRoom = "cancelRoom";
    public static String Method_refusedRoom = "refusedRoom";
    public static String Method_quitChat = "quitChat";
    public static String Method_changeRoom = "changeRoom";
    public static String Method_getBonus = "getBonus";
    public static String Method_getTransfer = "getTransfer";
    public static String Method_chat = "sendToChat";

    public static String Method_Login = "login";
    public static String Method_Logout = "logout";
    public static String Method_createRoom = "createRoom";
    public static String Method_joinRoom = "joinRoom";
    public static String Method_keep = "keepAlive";

    //消息撤回
    public static String Method_recall = "recall";
    /**
     * Same values as TCP_METHOD.ANSWER, OFFER and ICE_CANDIDATE, so either class can build or
     * match these messages.
     */
    public static String Method_answer = "answer";
    public static String Method_offer = "offer";
    public static String Method_ice_candidate = "ice_candidate";

    public static String matchSubjectUser = "matchSubjectUser";

    public static String avatar = "avatar";
    public static String UID = "uid";
    public static String Account = "account";
    public static String Chat_no = "chat_no";
    /**
     * Holds the same value as Chat_no, so both names give the key chat_no.
     */
    public static String CHAT_NO = "chat_no";
    public static String Token = "token";
    public static String room_no = "room_no";

    /**
     * These are final compile-time constants, so javac copies their values into callers, and a
     * change here needs those callers recompiled.
     */
    public static final String JOIN_ROOM= "chat.inChat";
    public static final String JOIN_ROOM_SHOP= "chat.inShop";
    public static final String OUT_ROOM= "chat.exitChat";
    public static final String OUT_ROOM_SHOP= "chat.exitShop";
    public static final String SEND_INFO= "chat.sendChat";
    public static final String RECALL_INFO= "chat.undo";
    public static final String USER_LOGIN= "user.login";
    public static final String USER_EXIT= "user.exit";
    public static final String HOME_INDEX= "home.index";
    public static final String liveLogout = "home.liveLogout";
    public static final String forcedLogout = "home.forcedLogout";

    /**
     * 数据库表名
     */

    public static String TB_MSG = "tb_msg";
    public static String TB_CONST = "tb_conversation";
    public static String TB_USER = "tb_user";

    public static String is_shop = "is_shop";
    public static String DeviceID = "deviceId";


}
