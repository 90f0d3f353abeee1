/*
 * Lists command strings for login, keep-alive, chat sending and recall, room creation, joining and
 * leaving, bonus and transfer pickup, offer, answer and ICE exchange, logistics, and live-stream
 * actions. Live actions appear twice, once bare and once with a live. prefix, and live.levelUp
 * exists only in prefixed form. The bare room and chat strings equal the Method_ strings in
 * Constant, so values sent through one class match handlers written against the other.
 */
package com.fenretra.im_lib.constant;

public class TCP_METHOD {

    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    //发送消息
    public static final String SEND_TO_CHAT = "sendToChat";
    //创建房间
    public static final String CREATEROOM = "createRoom";
    //邀请
    public static final String INVITE = "invite";

    public static final String JOINROOM = "joinRoom";
    /**
     * A distinct string from JOINROOM, so a handler matching joinRoom does not match newJoinRoom.
     */
    public static final String NEWJOINROOM = "newJoinRoom";
    //退出房间
    public static final String EXITROOM = "exitRoom";
    public static final String CHANGEROOM = "changeRoom";
    public static final String CANCELROOM = "cancelRoom";
    public static final String REFUSEDROOM = "refusedRoom";
    //红包
    public static final String getBonus = "getBonus";
    public static final String getTransfer = "getTransfer";

    public static final String matchSubjectUser = "matchSubjectUser";

    public static final String KEEP_LIVE = "keepAlive";
    /**
     * Inside this class the simple name System resolves to this field rather than
     * java.lang.System, under Java's obscuring rules, so code added here must write
     * java.lang.System to reach the platform class.
     */
    public static final String System = "System";

    public static final String RECALL = "recall";
    //应答
    public static final String ANSWER = "answer";
    //offer信息
    public static final String OFFER = "offer";
    public static final String ICE_CANDIDATE = "ice_candidate";

    //物流
    public static final String logisticsOrder = "logisticsOrder";
    public static final String orderLoc = "orderLoc";
    public static final String INTO_CHAT = "intoChat";
    public static final String QUIT_CHAT = "quitChat";
    public static final String intoLive = "intoLive";

    //直播
    public static final String pushRtmpStart = "pushRtmpStart";
    public static final String pushRtmpEnd = "pushRtmpEnd";
    public static final String kickOut = "kickOut";
    public static final String shutUp = "shutUp";
    public static final String quitLive = "quitLive";
    public static final String sendMsgToLive = "sendMsgToLive";
    public static final String sendGiftToLive = "sendGiftToLive";
    public static final String zan = "zan";
    public static final String topLiveGoods = "topLiveGoods";

    /**
     * Prefixed forms of the live commands: each is the bare name above with live. in front, plus
     * live.levelUp, which has no bare form.
     */
    public static final String live_pushRtmpStart = "live.pushRtmpStart";
    public static final String live_pushRtmpEnd = "live.pushRtmpEnd";
    public static final String live_intoLive = "live.intoLive";
    public static final String live_kickOut = "live.kickOut";//踢人
    public static final String live_shutUp = "live.shutUp";//禁言
    public static final String live_quitLive = "live.quitLive";//关闭房间
    public static final String live_sendMsgToLive = "live.sendMsgToLive";//发送公聊
    public static final String live_sendGiftToLive = "live.sendGiftToLive";//发送礼物
    public static final String live_zan = "live.zan";//点赞
    public static final String live_topLiveGoods = "live.topLiveGoods";//置顶商品
    public static final String live_levelUp = "live.levelUp";//等级变化


}
