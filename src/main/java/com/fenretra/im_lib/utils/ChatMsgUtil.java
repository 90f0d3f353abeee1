/*
 * Converts raw JSON chat frames into ChatMsgEntity objects, and also builds an outgoing send
 * broadcast and cache records. getChatMsg reads the message type either through JsonUtil's
 * wrapped-data helpers or from the payload directly. It then deserializes the whole frame with
 * Gson into a type-specific receive bean and hands that bean to one of the mapper methods below.
 * Each mapper copies fields into a fresh entity and compares the sender with HheClient.getUID() to
 * set the incoming flag. Each mapper except getChatMsgByGift also stamps the local time in
 * seconds. sendMsg broadcasts text for a receiver in the same package to send, and getCacheMsg
 * turns an outgoing message bean into a MsgCacheEntity.
 */
package com.fenretra.im_lib.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.MsgCacheEntity;
import com.fenretra.im_lib.entity.AVBean;
import com.fenretra.im_lib.entity.ChatMsgEntity;
import com.fenretra.im_lib.entity.ReceivGiftMsg;
import com.fenretra.im_lib.entity.ReceiveDynamicMsg;
import com.fenretra.im_lib.entity.ReceiveEnvelopeMsg;
import com.fenretra.im_lib.entity.ReceiveInterviewTwo;
import com.fenretra.im_lib.entity.ReceiveLocationMsg;
import com.fenretra.im_lib.entity.ReceiveShareMsg;
import com.fenretra.im_lib.entity.ReceiveTextMsg;
import com.fenretra.im_lib.entity.ReceiveVideoMsg;
import com.fenretra.im_lib.entity.ReceiveVoiceMsg;
import com.fenretra.im_lib.entity.SendChatMsg;

public class ChatMsgUtil {
    /**
     * Key names read from the payload JSON; getChatMsg declares a local named type that shadows
     * this field, so there it must be written as ChatMsgUtil.type.
     */
    static String type="type";
static String chat_no="chat_no";
    /**
     *  获取消息
     * @param data 消息体
     * @param iswrap 是否在外包一层 data
     * @return
     */
    public static ChatMsgEntity getChatMsg(String data, boolean iswrap) {
        String type="";
        String dataStr="";
        ChatMsgEntity entity = null;
        // With iswrap, dataStr comes from JsonUtil.getDataString and the type from
        // JsonUtil.getType on it; otherwise JsonUtil.getData supplies dataStr and the type is read
        // from its type key.
        if(iswrap) {
            dataStr=JsonUtil.getDataString(data);
            Log.e("data", "getChatMsg: "+dataStr );
            type = JsonUtil.getType(dataStr);
            Log.e("data", "getChatMsg: "+type );
        } else {
            dataStr=JsonUtil.getData(data);
            Log.e("data", "getChatMsg: "+dataStr );
          type = JsonUtil.getStringByKey(ChatMsgUtil.type, dataStr);
            Log.e("data", "getChatMsg: "+type );
        }

        // TextUtils.isEmpty is true for both null and "", so a missing type skips the switch and
        // the method returns null; an unknown type falls to default and also yields null.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                // IMAGES, TEXT and EMOIMAGE share one bean and mapper; the entity keeps the exact
                // type string from the payload, so callers can still tell them apart.
                case "IMAGES":
                case "TEXT":
                case "EMOIMAGE":
                    // Every branch parses the full frame data, not dataStr, so each receive bean
                    // must model the outer envelope and expose the message through getData.
                    ReceiveTextMsg msg = new Gson().fromJson(data, ReceiveTextMsg.class);
                    entity = getChatMsgByWS(msg);
                    break;
                case "MIC":
                    ReceiveVoiceMsg receiveVoiceMsg = new Gson().fromJson(data, ReceiveVoiceMsg.class);
                    entity = getChatMsgByVoice(receiveVoiceMsg);
                    break;
                // Red envelope and transfer frames share the bonus mapper, which keeps money,
                // count and bonus status.
                case "ENVELOPE":
                case "TRANSFER":
                    ReceiveEnvelopeMsg receiveEnvelopeMsg = new Gson().fromJson(data, ReceiveEnvelopeMsg.class);
                    entity = getChatMsgByBonus(receiveEnvelopeMsg);
                    break;
                case "LOCATION":
                    ReceiveLocationMsg receiveLocationMsg = new Gson().fromJson(data, ReceiveLocationMsg.class);
                    entity = getChatMsgByLocation(receiveLocationMsg);
                    break;
                case "VIDEO":
                    ReceiveVideoMsg receiveVideoMsg = new Gson().fromJson(data, ReceiveVideoMsg.class);
                    entity = getChatMsgByVideo(receiveVideoMsg);
                    break;

                case "GIFT":
                    ReceivGiftMsg receivGiftMsg = new Gson().fromJson(data, ReceivGiftMsg.class);
                    entity = getChatMsgByGift(receivGiftMsg);
                    break;
                case "LINK":
                    ReceiveShareMsg receiveShareMsg = new Gson().fromJson(data, ReceiveShareMsg.class);
                    entity = getChatMsgByShare(receiveShareMsg);
                    break;
                case "DYNAMIC":
                    ReceiveDynamicMsg receiveDynamicMsg = new Gson().fromJson(data, ReceiveDynamicMsg.class);
                    entity = getChatMsgByDynamic(receiveDynamicMsg);
                    break;
                case"INTERVIEW":
                    ReceiveInterviewTwo receiveInterview = new Gson().fromJson(data, ReceiveInterviewTwo.class);
                    entity=getChatMsgInterview(receiveInterview);
                    break;
                case "SYSTEM":
                    // A wrapped SYSTEM frame is built field by field from dataStr, with a null or
                    // empty platform_id turned into ""; an unwrapped one is parsed as a plain text
                    // message instead.
                    if (iswrap) {
                        String sysMsg = JsonUtil.getStringByKey("msg", dataStr);
                        int chatNo = JsonUtil.getIntByKey("chat_no", dataStr);
                        int bounState = JsonUtil.getIntByKey("bonus_status", dataStr);
                        String msgId = JsonUtil.getStringByKey("msg_id", dataStr);
                        String platformId = JsonUtil.getStringByKey("platform_id", dataStr);
                        String senderName = JsonUtil.getStringByKey("sender_name", dataStr);
                        entity = getChatSysByWS(sysMsg, chatNo, type, bounState, msgId, TextUtils.isEmpty(platformId) ? "" : platformId, senderName);
                    }else {
                        ReceiveTextMsg receiveTextMsg = new Gson().fromJson(data, ReceiveTextMsg.class);
                        entity = getChatMsgByWS(receiveTextMsg);
                    }
                    break;
                // Both call-related types go through getChatMsgAV, whose content and platform id
                // are fixed to empty strings.
                case "INVITE":
                case "CREATEROOM":
                    AVBean avBean = new Gson().fromJson(data, AVBean.class);
                    entity = getChatMsgAV(avBean);
                    break;
                default:
                    break;
            }
        }
        // This runs after the switch, so the chat_no read from dataStr replaces whatever value a
        // mapper set, including the one getChatMsgByWS parsed; what getIntByKey returns for an
        // absent key depends on JsonUtil.
        if (entity != null) {
            entity.setChat_no( JsonUtil.getIntByKey(chat_no,dataStr));
        }

        return entity;
    }

    /**
     * 分享消息处理购买
     *
     * @param receiveShareMsg
     * @return
     */
    private static ChatMsgEntity getChatMsgByShare(ReceiveShareMsg receiveShareMsg) {
        // Maps a LINK frame; content, mins, size and thumb are left empty because the shared item
        // lives in the extras.
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();

        ReceiveShareMsg.DataBean data = receiveShareMsg.getData();

        // The numeric sender is turned into a string so TextUtils.equals can compare it with the
        // uid; a sender of 42 matches only a uid of "42".
        boolean sender = TextUtils.equals(String.valueOf(data.getSender()), HheClient.getUID());

        chatMsgEntity.setId(data.getMsgId() + "");
        chatMsgEntity.setClentMsgId(data.getClientMsgId());
        chatMsgEntity.setComMeg(!sender);
        chatMsgEntity.setMins("");
        chatMsgEntity.setContnet("");
        // The date is the local receive time in whole seconds, not a server timestamp; for example
        // 12345678 ms gives "12345".
        chatMsgEntity.setDate((System.currentTimeMillis() / 1000) + "");
        chatMsgEntity.setType(data.getType());
        chatMsgEntity.setName(data.getSender() + "");
        chatMsgEntity.setSize("");
        chatMsgEntity.setSender(data.getSender() + "");
        chatMsgEntity.setThumb("");
        chatMsgEntity.setAvatar(data.getSenderAvatar());
        chatMsgEntity.setChat_type(data.getChatType());
        chatMsgEntity.setSenderName(data.getSenderName());

        ChatMsgEntity.Extras extras = new ChatMsgEntity.Extras();
        ReceiveShareMsg.DataBean.ExtraBean extra = data.getExtras();
        extras.setCover(extra.getCover());
        extras.setDesc(extra.getDesc());
        extras.setId(extra.getId());
        extras.setShop_id(extra.getShopId());
        extras.setShop_name(extra.getShopId());
        extras.setMin_amount(extra.getMinAmount());
        extras.setTitle(extra.getTitle());
        chatMsgEntity.setExtra(extras);
        // A null or empty platform id is stored as "", so this field is never null after this
        // mapper.
        if (TextUtils.isEmpty(data.getPlatformId())) {
            chatMsgEntity.setPlatformId("");
        } else {
            chatMsgEntity.setPlatformId(data.getPlatformId());
        }
        return chatMsgEntity;
    }

    /**
     * 服务端派发的消息内容
     *
     * @param bean
     * @return
     */
    public static ChatMsgEntity getChatMsgByWS(ReceiveTextMsg bean) {
        // Also used for unwrapped SYSTEM frames; unlike most mappers it fills chat_no and bonus
        // status from the bean itself.
        ChatMsgEntity entity = new ChatMsgEntity();


        ReceiveTextMsg.DataBean data = bean.getData();
        boolean sender = TextUtils.equals(String.valueOf(data.getUser_id()), HheClient.getUID());

        entity.setId(data.getMsg_id() + "");
        entity.setClentMsgId(data.getClientMsgId());
        // Messages from this user are marked outgoing.
        entity.setComMeg(!sender);
        entity.setMins("");
        // Integer.parseInt throws NumberFormatException when chat_no is null, empty or not
        // numeric, and that exception leaves getChatMsg uncaught.
        entity.setChat_no(Integer.parseInt(data.getChat_no()));
        entity.setBounState(String.valueOf(data.getBonus_status()));
        entity.setContnet(data.getContent());
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(data.getType());
        // Name holds the raw sender field here, while senderName holds the display name from
        // sender_name.
        entity.setName(data.getSender());
        entity.setSize("");
        entity.setChat_type(data.getChat_type());
        entity.setSenderName(data.getSender_name());

        entity.setSender(data.getSender());
        entity.setAvatar(data.getUser_avatar());


        return entity;
    }

    /**
     * Builds a system notice from values already pulled out of dataStr; it is always marked
     * incoming, and its name, size, thumb and avatar are set to empty strings.
     */
    public static ChatMsgEntity getChatSysByWS(String msg, int chatNo, String type, int bonus_status, String msgId, String platformId, String senderName) {
        ChatMsgEntity entity = new ChatMsgEntity();

        entity.setId(msgId);
        entity.setChat_no(chatNo);
        entity.setBounState(String.valueOf(bonus_status));
        entity.setComMeg(true);
        entity.setMins("");
        entity.setSenderName(senderName);
        entity.setContnet(msg);
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(type);
        entity.setName("");
        entity.setSize("");
        entity.setThumb("");
        entity.setPlatformId(platformId);
        entity.setAvatar("");


        return entity;
    }

    /**
     * 图片视频消息
     *
     * @param msgentity
     * @return
     */
    public static ChatMsgEntity getChatMsgByVideo(ReceiveVideoMsg msgentity) {
        // Content holds the media uri; the sender is already a string, so it is compared with the
        // uid without conversion.
        ChatMsgEntity entity = new ChatMsgEntity();


        ReceiveVideoMsg.DataBean data = msgentity.getData();


        entity.setId(data.getMsg_id() + "");
        entity.setClentMsgId(data.getClientMsgId());
        entity.setComMeg(!TextUtils.equals(data.getSender(), HheClient.getUID()));
        entity.setMins("");
        entity.setContnet(data.getUri());
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(data.getType());
        entity.setName(data.getSender());
        entity.setSize("");
        entity.setSender(data.getSender());
        entity.setChat_type(data.getChatType());
        entity.setAvatar(data.getSender_avatar());
        entity.setSenderName(data.getSender_name());


        return entity;
    }

    /**
     * 语音消息
     *
     * @param bean
     * @return
     */
    public static ChatMsgEntity getChatMsgByVoice(ReceiveVoiceMsg bean) {
        // Content holds the audio uri, and the incoming flag comes from comparing the string
        // sender with the uid.
        ChatMsgEntity entity = new ChatMsgEntity();


        ReceiveVoiceMsg.DataBean data = bean.getData();


        entity.setId(data.getMsg_id() + "");
        entity.setClentMsgId(data.getClientMsgId());
        entity.setComMeg(!TextUtils.equals(data.getSender(), HheClient.getUID()));
        entity.setMins("");
        entity.setContnet(data.getUri());
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(data.getType());
        // Unlike most mappers, name here is the display name rather than the sender id.
        entity.setName(data.getSender_name());
        // Replaces the empty mins set above with the length from the payload.
        entity.setMins(data.getMin());


        entity.setSender(data.getSender());
        entity.setChat_type(data.getChatType());
        entity.setAvatar(data.getSender_avatar());
        entity.setSenderName(data.getSender_name());

        return entity;
    }

    /**
     * 红包/转账消息
     *
     * @param bean
     * @return
     */
    public static ChatMsgEntity getChatMsgByBonus(ReceiveEnvelopeMsg bean) {
        // Money and count are turned into strings by concatenation; for example num 5 becomes size
        // "5".
        ChatMsgEntity entity = new ChatMsgEntity();

        ReceiveEnvelopeMsg.DataBean envelopedata = bean.getData();


        boolean sender = TextUtils.equals(envelopedata.getSender() + "", HheClient.getUID());


        entity.setId(envelopedata.getMsgId() + "");
        entity.setClentMsgId(envelopedata.getClientMsgId());
        entity.setComMeg(!sender);
        entity.setMoney(envelopedata.getMoney() + "");
        entity.setContnet(envelopedata.getContent());
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(envelopedata.getType());
        entity.setSenderName(envelopedata.getSenderName());
        entity.setSize(envelopedata.getNum() + "");
        // The entity is brand new, so this reads ChatMsgEntity's initial status; a null status
        // becomes "0".
        entity.setStatus(entity.getStatus() == null ? "0" : (entity.getStatus()));
        entity.setThumb("");
        // Bonus state is taken from the payload as is, unlike the gift mapper, which fixes it to
        // "0".
        entity.setBounState(envelopedata.getBonusStatus());
        entity.setAvatar(envelopedata.getSenderAvatar());
        entity.setName(envelopedata.getSender() + "");
        entity.setSender(envelopedata.getSender() + "");
        entity.setChat_type(envelopedata.getChatType());

        if (TextUtils.isEmpty(envelopedata.getPlatformId())) {
            entity.setPlatformId("");
        } else {
            entity.setPlatformId(envelopedata.getPlatformId());
        }

        return entity;
    }

    /**
     * Gift frames always get chat type "1", bonus state "0" and an empty platform id, whatever the
     * payload holds.
     */
    public static ChatMsgEntity getChatMsgByGift(ReceivGiftMsg bean) {
        ChatMsgEntity entity = new ChatMsgEntity();

        ReceivGiftMsg.DataBean data = bean.getData();


        boolean sender = TextUtils.equals(data.getSender() + "", HheClient.getUID());


        entity.setId(data.getMsg_id() + "");
        entity.setClentMsgId(data.getClient_msg_id());
        entity.setComMeg(!sender);
        entity.setMoney(data.getMoney() + "");
        entity.setContnet(data.getContent());
        // Like every other mapper here, the date is the local time in seconds at mapping.
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(data.getType());
        entity.setSenderName(data.getSender_name());
        entity.setSize(data.getNum() + "");
        entity.setStatus(entity.getStatus() == null ? "0" : (entity.getStatus()));
        entity.setThumb("");
        entity.setBounState("0");
        entity.setAvatar(data.getSender_avatar());
        entity.setName(data.getSender() + "");
        entity.setSender(data.getSender() + "");
        entity.setChat_type("1");
        entity.setPlatformId("");


        return entity;
    }

    /**
     * 位置消息
     *
     * @param locationbean
     * @return
     */
    public static ChatMsgEntity getChatMsgByLocation(ReceiveLocationMsg locationbean) {
        // Content holds the location text exactly as sent.
        ChatMsgEntity entity = new ChatMsgEntity();


        ReceiveLocationMsg.DataBean data = locationbean.getData();
        boolean sender = TextUtils.equals(data.getSender(), HheClient.getUID());

        entity.setId(data.getMsg_id() + "");
        entity.setClentMsgId(data.getClientMsgId());
        entity.setComMeg(!sender);
        entity.setMins("");
        entity.setContnet(data.getContent());
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(data.getType());
        entity.setName(data.getSender());
        entity.setSender(data.getSender());
        entity.setSize("");
        entity.setChat_type(data.getChatType());
        // The only mapper in this class that copies a thumb from the payload; the others either
        // leave thumb unset or set it to "".
        entity.setThumb(data.getThumb());
        entity.setAvatar(data.getSender_avatar());
        entity.setSenderName(data.getSender_name());

        if (TextUtils.isEmpty(data.getPlatformId())) {
            entity.setPlatformId("");
        } else {
            entity.setPlatformId(data.getPlatformId());
        }

        return entity;
    }

    /**
     * 发送消息广播，由接收方进行消息发送
     *
     * @param context
     */
    public static void sendMsg(Context context, String msg) {
        // setPackage keeps the broadcast inside this app; the text travels in the socket_send_msg
        // extra under action action_send_msg, so a receiver registered for that action does the
        // actual send.
        Intent intent = new Intent();
        intent.setAction("action_send_msg");
        intent.setPackage(context.getPackageName());
        intent.putExtra("socket_send_msg", msg);
        context.sendBroadcast(intent);
    }

    /**
     * 传入需要被缓存的消息
     *
     * @param dataBean
     * @return
     */
    public static MsgCacheEntity getCacheMsg(SendChatMsg.DataBean dataBean) {
        // Records an outgoing message for the current uid with status 1001, an empty sender name
        // and the current time in seconds.
        String uid = HheClient.getUID();
        MsgCacheEntity msgCacheEntity = new MsgCacheEntity();
        msgCacheEntity.setUid(uid);
        msgCacheEntity.setStatus(1001);
        msgCacheEntity.setChat_no(dataBean.getChatNo());
        msgCacheEntity.setSenderId(dataBean.getSender());
        msgCacheEntity.setSender_name("");
        msgCacheEntity.setTimestamp(System.currentTimeMillis() / 1000);
        msgCacheEntity.setContent(dataBean.getContent());
        msgCacheEntity.setType(dataBean.getType());
        msgCacheEntity.setClient_msg_id(dataBean.getClientMsgId());
        // Mins is copied only when present; Integer.valueOf turns "12" into 12 but throws
        // NumberFormatException on text such as "12s".
        if (dataBean.getMins() != null) {
            msgCacheEntity.setMins(Integer.valueOf(dataBean.getMins()));
        }

        msgCacheEntity.setThumb(dataBean.getThumb());
        msgCacheEntity.setMsg_id(dataBean.getMsg_id());
        return msgCacheEntity;
    }

    /**
     * Maps a DYNAMIC frame; chat_no and chat type come from numeric bean fields, with chat type
     * converted to a string.
     */
    public static ChatMsgEntity getChatMsgByDynamic(ReceiveDynamicMsg bean) {
        ChatMsgEntity entity = new ChatMsgEntity();
        ReceiveDynamicMsg.DataBean dataBean = bean.getData();

        boolean sender = TextUtils.equals(dataBean.getSender() + "", HheClient.getUID());

        entity.setId(dataBean.getMsg_id() + "");
        entity.setClentMsgId(dataBean.getClient_msg_id());
        entity.setComMeg(!sender);
        entity.setMins("");
        entity.setChat_no(dataBean.getChat_no());
        entity.setBounState("0");
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(dataBean.getType());
        entity.setName(dataBean.getSender_name());
        entity.setSize("");
        entity.setChat_type(dataBean.getChat_type() + "");
        entity.setSenderName(dataBean.getSender_name());

        ChatMsgEntity.Extras extras = new ChatMsgEntity.Extras();

        ReceiveDynamicMsg.DataBean.ExtrasBean extrasBean = dataBean.getExtras();
        // Extras are built only when the payload has them; otherwise setExtra is never called and
        // the entity keeps its initial extra.
        if (extrasBean != null) {
            extras.setId(extrasBean.getId());
            extras.setTitle(extrasBean.getTitle());
            extras.setCover(extrasBean.getCover());
            extras.setDesc(extrasBean.getDesc());
            entity.setExtra(extras);

        }


        entity.setSender(dataBean.getSender() + "");
        entity.setThumb("");
        entity.setAvatar(dataBean.getSender_avatar());
        entity.setPlatformId("");
        return entity;
    }


    /**
     * Maps an INTERVIEW frame, copying content and a null-safe platform id.
     */
    public  static ChatMsgEntity getChatMsgInterview(ReceiveInterviewTwo interviewTwo){
        ChatMsgEntity entity=new ChatMsgEntity();
        boolean sender = TextUtils.equals(String.valueOf(interviewTwo.getData().getSender()), HheClient.getUID());
        ReceiveInterviewTwo.DataBean dataBean=interviewTwo.getData();
        entity.setId(dataBean.getMsgId()+"");
        entity.setClentMsgId(dataBean.getClientMsgId());
        entity.setComMeg(!sender);
        entity.setMins("");
        entity.setChat_no(dataBean.getChatNo());
        entity.setContnet(dataBean.getContent());
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(dataBean.getType());
        entity.setName(String.valueOf(dataBean.getSender()));
        entity.setSize("");
        entity.setAvatar(dataBean.getSenderAvatar());
        entity.setChat_type(String.valueOf(dataBean.getChatType()));
        entity.setSenderName(dataBean.getSenderName());
        entity.setSender(String.valueOf(dataBean.getSender()));

        if (TextUtils.isEmpty(dataBean.getPlatformId())) {
            entity.setPlatformId("");
        } else {
            entity.setPlatformId(dataBean.getPlatformId());
        }
        ChatMsgEntity.Extras extras = new ChatMsgEntity.Extras();
        ReceiveInterviewTwo.DataBean.ExtrasBean extrasBean = dataBean.getExtras();
        // Interview extras keep only id and status, and they are attached only when present.
        if (extrasBean != null) {
            extras.setId(extrasBean.getId());
            extras.setStatus(extrasBean.getStatus());
            entity.setExtra(extras);
        }
        return entity;

    }
    /**
     * Builds the entity for INVITE and CREATEROOM frames; type, sender, avatar and chat fields
     * come from the bean, and numeric sender and chat type are turned into strings.
     */
    public static ChatMsgEntity getChatMsgAV(AVBean avBean){
        ChatMsgEntity entity=new ChatMsgEntity();
        boolean sender = TextUtils.equals(String.valueOf(avBean.getData().getSender()), HheClient.getUID());
        AVBean.DataBean dataBean=avBean.getData();
        entity.setComMeg(!sender);
        entity.setMins("");
        entity.setChat_no(dataBean.getChatNo());
        entity.setContnet("");
        entity.setDate((System.currentTimeMillis() / 1000) + "");
        entity.setType(dataBean.getType());
        entity.setName(String.valueOf(dataBean.getSender()));
        entity.setSize("");
        entity.setAvatar(dataBean.getSenderAvatar());
        entity.setChat_type(String.valueOf(dataBean.getChatType()));
        entity.setSenderName(dataBean.getSenderName());
        entity.setSender(String.valueOf(dataBean.getSender()));
        entity.setPlatformId("");
        return entity;

    }

}
