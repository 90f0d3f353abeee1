/*
 * Builds outgoing chat commands and messages, serializes them to JSON with Gson, and passes each
 * string to sendMsg. sendMsg broadcasts the string inside the app's own package to a receiver
 * registered for action_send_msg. Plain commands such as login, join, leave and live-room entry
 * are sent at once. The ...Db builders first store a ChatMsg through ChatMsgDao and put the
 * returned row id back on it. They then either send it through sendDbJson or sendTranDbJson, or
 * return it so the caller can send it later. Sender UID, token, name and avatar are read from
 * HheClient at call time, and one shared instance is kept in a static field.
 */
package com.fenretra.im_lib.chat;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenretra.im_lib.ChatImService;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.fenretra.im_lib.box.chat_msg.ChatMsgDao;
import com.fenretra.im_lib.constant.Constant;
import com.fenretra.im_lib.entity.ChatInRoom;
import com.fenretra.im_lib.entity.LiveRoomJoin;
import com.fenretra.im_lib.entity.LoginChatRoom;
import com.fenretra.im_lib.entity.SendChatMsg;

public class MsgTransfer {

    /**
     * Shared instance created on the first getInstance call; the public constructor can still make
     * separate ones.
     */
    private static MsgTransfer msgTransfer;
    /**
     * Used by sendMsg for the package name and to send the broadcast.
     */
    private Application application;

    public MsgTransfer(Application application) {
        this.application = application;
    }

    /**
     * Creates the instance only when none exists yet; later calls return that instance and ignore
     * their argument.
     */
    public static MsgTransfer getInstance(Application application) {
        if (msgTransfer == null) {
            msgTransfer = new MsgTransfer(application);
        }
        return msgTransfer;
    }


    /**
     * Sends a join command for chatNo: isStore selects chat.inShop, otherwise chat.inChat, with an
     * empty third constructor argument.
     */
    public void sendJoinRoomCmd(String chatNo, boolean isStore) {
        ChatInRoom chatInRoom;
        ChatInRoom.DataBean dataBean = new ChatInRoom.DataBean();
        dataBean.setChat_no(chatNo);
        if (!isStore) {
            chatInRoom = new ChatInRoom("chat.inChat", dataBean, "");
        } else {
            chatInRoom = new ChatInRoom("chat.inShop", dataBean, "");
        }
        String jsonString = new Gson().toJson(chatInRoom);
        sendMsg(jsonString);
    }

    /**
     * Sends chat.exitChat for chatNo; the command is the same whether isStore is true or false.
     */
    public void sendOutRoomCmd(String chatNo, boolean isStore) {
        ChatInRoom chatInRoom;
        ChatInRoom.DataBean dataBean = new ChatInRoom.DataBean();
        dataBean.setChat_no(chatNo);
        chatInRoom = new ChatInRoom("chat.exitChat", dataBean, "");
        String jsonString = new Gson().toJson(chatInRoom);
        sendMsg(jsonString);
    }


    /**
     * Builds the login command from the current HheClient token and the Constant controller,
     * method and version values, then sends it.
     */
    public void sendLoginCmd() {
        LoginChatRoom.DataBean dataBean = new LoginChatRoom.DataBean();
        dataBean.setToken(HheClient.getToken());
        LoginChatRoom loginChatRoom = new LoginChatRoom(Constant.Contro_Member, Constant.Method_Login, Constant.VERSION_CODE, dataBean);
        String jsonString = new Gson().toJson(loginChatRoom);

        sendMsg(jsonString);
    }


    /**
     * Stores an outgoing MIC message with its duration in mins and returns it with its database
     * id. It is not sent here, so the caller must send it afterwards, for example through
     * sendDbJson.
     */
    public ChatMsg sendOssVoiceMsgDb(String chatNo, String content, String mins, String receiverUid, String chat_type) {
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        // chatNo must be a decimal integer string, as in every builder here; null or non-numeric
        // input throws NumberFormatException before anything is stored.
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("MIC");
        chatMsg.setContent(content);
        chatMsg.setReceiver(receiverUid);
        chatMsg.setMins(mins);
        // 1001 is the status that every ...Db builder in this class gives a freshly stored
        // outgoing message.
        chatMsg.setMsgStatus(1001);
        // The timestamp is whole seconds kept as a string, so 1234567 ms becomes "1234".
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setChat_type(chat_type);

        // insertMsg returns the new row id, which is copied onto the object so that the returned
        // message carries its stored id.
        long dbID = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(dbID);
        return chatMsg;
    }

    /**
     * Stores a LOCATION message whose content joins latitude, longitude and address with commas
     * (for example "1.5,2.5,Main St") and keeps url as the thumb. autoSend decides whether it is
     * also sent now.
     */
    public ChatMsg sendOssLocationMsgDb(String chatNo, String latitude, String longitude, String address, String url, String receiverUid, String chat_type, boolean autoSend) {
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("LOCATION");

        chatMsg.setContent(latitude + "," + longitude + "," + address);
        chatMsg.setThumb(url);

        chatMsg.setReceiver(receiverUid);

        chatMsg.setMsgStatus(1001);

        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setChat_type(chat_type);
        long dbID = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(dbID);
        // When autoSend is false, the caller receives the stored message unsent.
        if (autoSend) {
            sendDbJson(chatMsg);
        }
        return chatMsg;
    }


    /**
     * Stores an EMOIMAGE message and sends it at once; extras are set only when non-empty, so null
     * or "" leave the field unset.
     */
    public void sendGifImgMsgDb(String chatNo, String chat_type, String content, String receiverUid, String extras) {

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("EMOIMAGE");
        chatMsg.setReceiver(receiverUid);
        chatMsg.setMsgStatus(1001);
        chatMsg.setContent(content);
        chatMsg.setChat_type(chat_type);
        if (!TextUtils.isEmpty(extras)) {
            chatMsg.setExtras(extras);
        }
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        long dbID = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(dbID);
        sendDbJson(chatMsg);
    }

    /**
     * Sends a chat.sendChat message without storing it. Null text fields become empty strings so
     * that Gson, which skips null fields by default, still writes their keys; liveMsgTab is passed
     * through as given.
     */
    public void sendTextMsg(String chatNo, String msgType, String msg, String url, String duration, String event_user_id, String msg_id, String liveMsgTab) {
        ChatInRoom.DataBean dataBean = new ChatInRoom.DataBean();
        dataBean.setChat_no(chatNo);
        dataBean.setType(msgType);
        dataBean.setContent(msg == null ? "" : msg);
        dataBean.setUri(url == null ? "" : url);
        dataBean.setData(duration == null ? "" : duration);
        dataBean.setEvent_user_id(event_user_id == null ? "" : event_user_id);
        dataBean.setMsg_id(msg_id == null ? "" : msg_id);
        dataBean.setLive_msg_tab(liveMsgTab);
        ChatInRoom chatInRoom = new ChatInRoom("chat.sendChat", dataBean, "");

        String jsonString = new Gson().toJson(chatInRoom);
        sendMsg(jsonString);


    }

    /**
     * 发送消息到db中的盟文
     *
     * @param chatNo
     * @param msg
     * @param chat_type
     */

    public void sendTextMsg(String chatNo, String msg, String receiverUid, String chat_type) {

        // Stores a TEXT message with the sender's token, name and avatar, then sends it through
        // the one-argument sendDbJson.
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setToken(HheClient.getToken());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("TEXT");
        chatMsg.setChat_type(chat_type);
        chatMsg.setContent(msg);
        chatMsg.setReceiver(receiverUid);
        chatMsg.setMsgStatus(1001);
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setSenderName(HheClient.getUserName());
        chatMsg.setAvatar(HheClient.getUserAvatar());
        long dbID = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(dbID);
        sendDbJson(chatMsg);
    }

    /**
     * Stores an IMAGES message whose content is the given path, with sender name and avatar, and
     * returns it unsent; extras are kept only when non-empty.
     */
    public ChatMsg sendOssPicMsgDb(String chatNo, String path, String receiverUid, String extras, String chat_type) {

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("IMAGES");
        chatMsg.setReceiver(receiverUid);
        chatMsg.setContent(path);
        chatMsg.setMsgStatus(1001);
        chatMsg.setChat_type(chat_type);
        if (!TextUtils.isEmpty(extras)) {
            chatMsg.setExtras(extras);
        }
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setSenderName(HheClient.getUserName());
        chatMsg.setAvatar(HheClient.getUserAvatar());
        long dbID = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(dbID);
        return chatMsg;
    }

    /**
     * Maps a stored ChatMsg onto a chat.sendChat command and sends it. Null fields become empty
     * strings, uri is filled from content and data from mins. Fields not copied here, such as
     * receiver, thumb, extras and the row id, are not in the outgoing JSON.
     */
    public void sendDbJson(ChatMsg chatMsg) {
        ChatInRoom.DataBean dataBean = new ChatInRoom.DataBean();
        dataBean.setChat_no("" + chatMsg.getChat_no());
        dataBean.setType(chatMsg.getType() == null ? "" : chatMsg.getType());
        dataBean.setContent(chatMsg.getContent() == null ? "" : chatMsg.getContent());
        dataBean.setUri(chatMsg.getContent() == null ? "" : chatMsg.getContent());
        dataBean.setData(chatMsg.getMins() == null ? "" : chatMsg.getMins());
        dataBean.setEvent_user_id(chatMsg.getEven_user_id() == null ? "" : chatMsg.getEven_user_id());
        dataBean.setMsg_id(chatMsg.getMsg_id() == null ? "" : chatMsg.getMsg_id());

        ChatInRoom chatInRoom = new ChatInRoom("chat.sendChat", dataBean, "");
        String jsonString = new Gson().toJson(chatInRoom);
        sendMsg(jsonString);
    }

    /**
     * Serializes a ChatInRoom built elsewhere and sends it unchanged.
     */
    public void receiveRecall(ChatInRoom chatInRoom) {
        String jsonString = new Gson().toJson(chatInRoom);
        sendMsg(jsonString);
    }


    /**
     * Sends a TEXT chat.sendChat message without storing it. It returns silently when there is no
     * UID or chat_no is null or empty. content is not defaulted, so a null content is left out of
     * the JSON by Gson's default.
     */
    public void sendTextMsgWithoutDb(String chat_no, String content) {
        ChatInRoom.DataBean dataBean = new ChatInRoom.DataBean();


        if (TextUtils.isEmpty(HheClient.getUID())) {
            return;
        }
        if (TextUtils.isEmpty(chat_no)) {
            return;
        }

        dataBean.setChat_no(chat_no);
        dataBean.setType("TEXT");
        dataBean.setContent(content);
        ChatInRoom chatInRoom = new ChatInRoom("chat.sendChat", dataBean, "");
        String jsonString = new Gson().toJson(chatInRoom);
        sendMsg(jsonString);
    }

    /**
     * Single exit for every outgoing string in this class: the JSON travels in the socket_send_msg
     * extra of an action_send_msg broadcast.
     */
    public void sendMsg(String msg) {

        Intent intent = new Intent();

        intent.setAction("action_send_msg");
        // Restricting the intent to this app's package keeps the broadcast from being delivered to
        // other apps.
        intent.setPackage(application.getPackageName());
        intent.putExtra("socket_send_msg", msg);
        application.sendBroadcast(intent);

        // Set right after sendBroadcast, which is asynchronous, so the flag does not mean the
        // message was delivered.
        ChatImService.msgSending = true;
    }

    /**
     * Sends an already built SendChatMsg as JSON; nothing is stored.
     */
    public void sendWithoutDb(SendChatMsg sendChatMsg) {
        String jsonString = new Gson().toJson(sendChatMsg);
        sendMsg(jsonString);
    }


    /**
     * Stores a VIDEO message, with path as content, url as thumb and the duration in mins, and
     * returns it unsent.
     */
    public ChatMsg sendOssVideoMsgDb(String chatNo, String path, String mins, String url, String receiverUid, String extras, String chat_type) {

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setReceiver(receiverUid);
        chatMsg.setMsgStatus(1001);
        chatMsg.setMins(mins);
        chatMsg.setContent(path);
        chatMsg.setType("VIDEO");
        chatMsg.setThumb(url);
        chatMsg.setChat_type(chat_type);
        if (!TextUtils.isEmpty(extras)) {
            chatMsg.setExtras(extras);
        }
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        long id = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(id);
        return chatMsg;
    }

    /**
     * Stores an ENVELOPE message and sends it through the four-argument sendDbJson. money is
     * parsed before insertion, but num and toChatNo are parsed only after it, so a bad num or
     * toChatNo throws with the row already stored.
     */
    public void sendRedEnvelopsDb(String chatNo, String name, String chat_type, String num, String money, String toChatNo) {
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("ENVELOPE");
        chatMsg.setContent(name);
        // Normalises money through Double: "5" is stored as "5.0" and "5.50" as "5.5"; a
        // non-numeric value throws before insertion.
        chatMsg.setMoney(String.valueOf(Double.valueOf(money)));
        // An empty receiver makes a main account take the Contro_Chat branch in sendDbJson rather
        // than Contro_Shop.
        chatMsg.setReceiver("");
        chatMsg.setMsgStatus(1001);
        chatMsg.setStatus("0");
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setChat_type(chat_type);
        chatMsg.setSenderName(HheClient.getUserName());
        chatMsg.setAvatar(HheClient.getUserAvatar());
        long id = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(id);
        sendDbJson(chatMsg, chat_type, num, toChatNo);
    }

    /***
     * 发送转账
     * @param chatNo
     * @param remark
     * @param money
     */
    public void sendTransferDb(String chatNo, String remark, String money) {
        // Stores a TRANSFER message with chat_type fixed to "1" and an empty receiver, then sends
        // it through sendTranDbJson; money is normalised the same way as for envelopes.
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("TRANSFER");
        chatMsg.setContent(remark);
        chatMsg.setMoney(String.valueOf(Double.valueOf(money)));
        chatMsg.setReceiver("");
        chatMsg.setMsgStatus(1001);
        chatMsg.setStatus("0");
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setChat_type("1");
        chatMsg.setSenderName(HheClient.getUserName());
        chatMsg.setAvatar(HheClient.getUserAvatar());
        long id = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(id);
        sendTranDbJson(chatMsg);
    }

    /**
     * Delegates removal of the stored row with this id to ChatMsgDao.
     */
    public void removeEnvelopsDb(int id) {
        ChatMsgDao.removeEnvelopsDb(id);
    }

    /**
     * Builds the envelope payload, parsing each number from a string: the sender must be an
     * integer UID, num becomes the count, and toChatNo becomes envelopeType. clientMsgId carries
     * the database id set by the caller, and money is parsed back from the normalised string.
     */
    public void sendDbJson(ChatMsg chatMsg, String chat_type, String num, String toChatNo) {
        int count = Integer.valueOf(num);
        SendChatMsg.DataBean dataBean = new SendChatMsg.DataBean();
        dataBean.setSender(Integer.parseInt(chatMsg.getSender()));
        dataBean.setChatNo(Integer.valueOf(chatMsg.getChat_no()));
        dataBean.setType(chatMsg.getType());
        dataBean.setContent(chatMsg.getContent());
        dataBean.setClientMsgId(chatMsg.getId());
        dataBean.setThumb(chatMsg.getThumb());
        dataBean.setMins(chatMsg.getMins());
        dataBean.setMoney(Double.parseDouble(chatMsg.getMoney()));
        dataBean.setNum(count);
        dataBean.setEnvelopeType(Integer.parseInt(toChatNo));
        // chat_type is left unset when null or empty; otherwise it must be an integer string.
        if (!TextUtils.isEmpty(chat_type)) {
            dataBean.setChat_type(Integer.valueOf(chat_type));
        }
        SendChatMsg sendChatMsg = null;
        // A main account sends with an empty platform id, using Contro_Shop when a receiver is set
        // and Contro_Chat when it is not. A sub account always sends Contro_SubChat with its own
        // platform id. For example, a main account with receiver "" goes out as Contro_Chat.
        if (!HheClient.getInstance().isSub) {//主号标识
            dataBean.setPlatformId(""); //主号
            if (!TextUtils.isEmpty(chatMsg.getReceiver())) {
                dataBean.setReceiver(chatMsg.getReceiver());
                sendChatMsg = new SendChatMsg(Constant.Contro_Shop, Constant.Method_chat, Constant.VERSION_CODE, dataBean);
            } else {
                sendChatMsg = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, dataBean);
            }
        } else {//子号
            dataBean.setPlatformId(HheClient.getInstance().getPlatformId());
            sendChatMsg = new SendChatMsg(Constant.Contro_SubChat, Constant.Method_chat, Constant.VERSION_CODE, dataBean);
        }

        sendWithoutDb(sendChatMsg);
    }

    /****
     * 发送转账
     * @param chatMsg
     */
    public void sendTranDbJson(ChatMsg chatMsg) {
        // Uses the same routing as the four-argument sendDbJson, but with no count or envelope
        // type, and chat_type is always 1.
        SendChatMsg.DataBean dataBean = new SendChatMsg.DataBean();
        dataBean.setSender(Integer.parseInt(chatMsg.getSender()));
        dataBean.setChatNo(Integer.valueOf(chatMsg.getChat_no()));
        dataBean.setType(chatMsg.getType());
        dataBean.setContent(chatMsg.getContent());
        dataBean.setClientMsgId(chatMsg.getId());
        dataBean.setThumb(chatMsg.getThumb());
        dataBean.setMins(chatMsg.getMins());
        dataBean.setMoney(Double.parseDouble(chatMsg.getMoney()));
        dataBean.setChat_type(1);
        SendChatMsg sendChatMsg = null;
        if (!HheClient.getInstance().isSub) {//主号标识
            dataBean.setPlatformId(""); //主号
            if (!TextUtils.isEmpty(chatMsg.getReceiver())) {
                dataBean.setReceiver(chatMsg.getReceiver());
                sendChatMsg = new SendChatMsg(Constant.Contro_Shop, Constant.Method_chat, Constant.VERSION_CODE, dataBean);
            } else {
                sendChatMsg = new SendChatMsg(Constant.Contro_Chat, Constant.Method_chat, Constant.VERSION_CODE, dataBean);
            }
        } else {//子号
            dataBean.setPlatformId(HheClient.getInstance().getPlatformId());
            sendChatMsg = new SendChatMsg(Constant.Contro_SubChat, Constant.Method_chat, Constant.VERSION_CODE, dataBean);
        }

        sendWithoutDb(sendChatMsg);
    }


    /**
     * 分享帖子
     *
     * @param chatNo
     * @param shareId    分享id
     * @param content    分享图片
     * @param title      标题
     * @param chat_type  类型
     * @param sub_anchor 描述
     */
    public void sendShareDbMsg(String chatNo, String shareId, String content, String title, String chat_type, String sub_anchor) {

        // Stores a DYNAMIC share message whose extras hold id, cover, title and desc as JSON, then
        // sends it through the one-argument sendDbJson.
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setComMeg(false);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("DYNAMIC");
        chatMsg.setMsgStatus(1001);
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setChat_type(chat_type);
        chatMsg.setSenderName(HheClient.getUserName());
        chatMsg.setAvatar(HheClient.getUserAvatar());
        SendChatMsg.DataBean.Extras extras = new SendChatMsg.DataBean.Extras();
        extras.setId(shareId);
        extras.setCover(content);//分享图片
        extras.setTitle(title);//分享标题
        extras.setDesc(sub_anchor);
        chatMsg.setExtras(new Gson().toJson(extras));
        long dbID = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(dbID);
        sendDbJson(chatMsg);
    }

    /**
     * @param chatNo
     * @param id              记录id
     * @param receiverUid     接受者 receiver UID 聊天对象
     * @param intermediaryUid 中间商 UID
     * @param shopUid         商家UID
     * @param status          状态
     * @param chat_type       会话类型
     * @param content         内容
     * @param platformId      平台id
     */
    public void sendInterviewDbMsg(String chatNo, String id, String receiverUid, String intermediaryUid, String shopUid, String status, String chat_type, String content, String platformId) {

        // Stores an INTERVIEW message with token, receiver and platformId on the record and with
        // id and status packed into the extras JSON, then sends it through the one-argument
        // sendDbJson.
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setToken(HheClient.getToken());
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setReceiver(receiverUid);
        chatMsg.setComMeg(false);
        chatMsg.setContent(content);
        chatMsg.setChat_no(Integer.parseInt(chatNo));
        chatMsg.setType("INTERVIEW");
        chatMsg.setMsgStatus(1001);
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setChat_type(chat_type);
        chatMsg.setSenderName(HheClient.getUserName());
        chatMsg.setAvatar(HheClient.getUserAvatar());
        chatMsg.setPlatformId(platformId);
        SendChatMsg.DataBean.Extras extras = new SendChatMsg.DataBean.Extras();
        extras.setId(id);
        extras.setStatus(status);
        chatMsg.setExtras(new Gson().toJson(extras));
        long dbID = ChatMsgDao.insertMsg(chatMsg);
        chatMsg.setId(dbID);
        sendDbJson(chatMsg);
    }

    /**
     * Sends a live/intoLive command at version "1.0" that carries the current token and roomId;
     * nothing is stored.
     */
    public void joinRoom(int roomId) {
        LiveRoomJoin.DataBean liveRoomJoin = new LiveRoomJoin.DataBean(HheClient.getToken(), roomId);
        LiveRoomJoin liveRoomJoin1 = new LiveRoomJoin("live", "intoLive", "1.0", liveRoomJoin);
        String msg = new Gson().toJson(liveRoomJoin1);
        sendMsg(msg);
    }
}
