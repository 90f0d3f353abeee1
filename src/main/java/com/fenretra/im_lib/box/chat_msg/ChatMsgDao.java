/*
 * Static helpers store, look up and remove the current user's chat messages, and keep the matching
 * conversation-list rows up to date. Every query filters on HheClient.getUID(), so rows of other
 * users in the same box are never returned or removed by a query. A received message is turned
 * into a ChatMsg row and passed to one of two client listeners. When neither listener applies,
 * upMessage rebuilds the conversation row through MessageDao, using upContent to make its one-line
 * summary. Status codes such as 1001 and 1002 are matched as plain numbers throughout.
 */
package com.fenretra.im_lib.box.chat_msg;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.R;
import com.fenretra.im_lib.box.message.Message;
import com.fenretra.im_lib.box.message.MessageDao;
import com.fenretra.im_lib.chat.ChatCacheMsgListener;
import com.fenretra.im_lib.entity.ChatMsgEntity;
import com.fenretra.im_lib.entity.GetBonusMsg;
import com.fenretra.im_lib.entity.GetTransferMsg;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgDao {

    private Box<ChatMsg> box;

    /**
     * Resolves the box from the client's BoxStore on each call, so HheClient must be set up with a
     * store before any method here runs.
     */
    public static Box<ChatMsg> getBox() {
        return HheClient.getInstance().getBoxStore().boxFor(ChatMsg.class);
    }

    /**
     * 执行未发送的普通文本消息
     */
    public static void resendMsg() {
        // Selects the current user's TEXT rows that still have status 1001, oldest id first, so
        // resends go out in the order the messages were written. The rows themselves are not
        // changed here.
        List<ChatMsg> list = getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.type, "TEXT")
                .equal(ChatMsg_.msgStatus, 1001L).order(ChatMsg_.id).build().find();
        if (list.size() > 0) {
            for (ChatMsg msg : list) {
                HheClient.sendTextMsgWithoutDb(String.valueOf(msg.getChat_no()), msg.getContent());
            }
        }
    }
    public static void resendSingleMsg(long id) {
        getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.type, "TEXT")
                .equal(ChatMsg_.msgStatus, 1001L).order(ChatMsg_.id).build().find();
    }
    /**
     * 查找当前用户某会话中指定类型的消息记录
     */
    public static List<ChatMsg> findAllImage(int chat_no, String type) {
        // Despite its name it returns rows of any given type, newest id first; an unmatched type
        // gives an empty list.
        return getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.chat_no, chat_no).and().equal(ChatMsg_.type, type)
                .orderDesc(ChatMsg_.id).build().find();
    }

    /**
     * 查询全部聊天记录，10条一页
     *
     * @param start
     */
    public static List<ChatMsg> findAll(String chat_no, int start) {
        // start is a row offset, not a page number: start 10 returns the 11th to 20th newest rows.
        // A chat_no that is not a decimal integer throws NumberFormatException.
        return getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.chat_no, Integer.valueOf(chat_no)).orderDesc(ChatMsg_.id).build().find(start, 10L);
    }

    /**
     * 插入一条聊天消息
     *
     * @param chatMsg
     */
    public static long insertMsg(ChatMsg chatMsg) {
        // put fills in the entity's id, so the listener gets the stored entity and its own
        // msgStatus.
        getBox().put(chatMsg);
        //消息抛出去
        if (HheClient.getInstance().getMsgListener() != null) {
            HheClient.getInstance().getMsgListener().onMessageInsert(chatMsg, chatMsg.getMsgStatus());
        }
        return chatMsg.getId();
    }
    /**
     * Same as insertMsg, but the listener is always told status 1004 whatever status the row was
     * stored with.
     */
    public static long insertMsgNotify(ChatMsg chatMsg) {
        getBox().put(chatMsg);
        //消息抛出去
        if (HheClient.getInstance().getMsgListener() != null) {
            HheClient.getInstance().getMsgListener().onMessageInsert(chatMsg, 1004);
        }
        return chatMsg.getId();
    }
    /**
     * For writes that must not reach the message listener.
     */
    public static long insertMsgNoListener(ChatMsg chatMsg) {
        getBox().put(chatMsg);
        return chatMsg.getId();
    }
    /**
     * Each row is checked and put on its own, so rows that pass are stored one at a time rather
     * than in a single transaction. Whether a row is skipped depends on the SYSTEM check in
     * findMsgById.
     */
    public static void insertMsg(ArrayList<ChatMsg> chatMsg,String chatNo,String id) {
        for(ChatMsg chatmsg:chatMsg){
            if (!findMsgById(chatmsg,chatNo,id)) {
                getBox().put(chatmsg);
            }
        }
    }
    /**
     * Bulk put in one call; no listener is notified and no duplicate check is made.
     */
    public static void insertMsg(List<ChatMsg> chatMsg) {
        getBox().put(chatMsg);
    }

    /**
     * Builds a new row with status 1002 from a received entity. A GIFT row keeps no avatar. The
     * extra object is stored as Gson JSON in extras.
     */
    public static long insertMsg(ChatMsgEntity msg) {
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setChatMsgId(msg.getId());//聊天消息id
        chatMsg.setMsgStatus(1002);
        chatMsg.setSenderName(msg.getSenderName());
        if (!msg.getType().equals("GIFT")) {
            chatMsg.setAvatar(msg.getAvatar());
        }
        chatMsg.setDate(msg.getDate());
        chatMsg.setReceiver(msg.getReceiver());
        chatMsg.setBounState(msg.getBounState());
        chatMsg.setThumb(msg.getThumb());
        chatMsg.setType(msg.getType());
        chatMsg.setStatus(msg.getStatus());
        chatMsg.setMoney(msg.getMoney());
        chatMsg.setMins(msg.getMins());
        chatMsg.setExtras(new Gson().toJson(msg.getExtra()));
        chatMsg.setComMeg(msg.getisComMeg());
        chatMsg.setSize(msg.getSize());
        chatMsg.setChat_no(msg.getChat_no());
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setContent(msg.getContnet());
        chatMsg.setSender(msg.getSender());
        chatMsg.setChat_type(msg.getChat_type());
        chatMsg.setPlatformId(msg.getPlatformId());
        // Only one path runs. The cache listener gets the row unless the message is a SYSTEM
        // notice containing the group-created text. Otherwise the plain message listener gets the
        // raw entity. Without either, the conversation row is updated here. A null content or type
        // throws before any branch.
        ChatCacheMsgListener msgListener = HheClient.getInstance().getMsgListener();
        if (!(msg.getContnet().contains("创建了群聊") && msg.getType().equals("SYSTEM")) && msgListener != null) {
            HheClient.getInstance().getMsgListener().onMessageInsert(chatMsg, 1002);
        } else if (HheClient.getInstance().getMessageListener() != null) {
            //消息抛出去
            HheClient.getInstance().getMessageListener().onMessageReceived(msg);
        } else if (HheClient.getInstance().getMessageListener() == null) {
            // The empty isNumber makes upMessage add one to the unread count.
            upMessage(msg, String.valueOf(msg.getChat_no()), "");
        }
        // The put comes after the listener call, so the cache listener sees the row before the
        // store has assigned its id.
        getBox().put(chatMsg);
        return chatMsg.getId();
    }

    /**
     * An empty chatNo does nothing. Otherwise the existing conversation row for that chat is
     * updated, or a new one is created.
     */
    public static void upMessage(ChatMsgEntity chatMsgEntity, String chatNo, String isNumber) {
        if (!TextUtils.isEmpty(chatNo)) {
            Message message = MessageDao.findByChatNo(chatNo);
            if (message != null) {
                message.setCreateTime(chatMsgEntity.getDate());
                String content = upContent(chatMsgEntity);
                message.setContent(content);
                message.setShowing(true);
                message.setArg2("");
                message.setPlatformId(chatMsgEntity.getPlatformId());
                // An empty isNumber increments the stored count ("3" becomes "4", and a
                // non-numeric count throws); any other value replaces it, as updateMsgStatus does
                // with "0".
                message.setNoreads(TextUtils.isEmpty(isNumber) ? String.valueOf(Integer.parseInt(message.getNoreads()) + 1) : isNumber);
                if (!TextUtils.isEmpty(chatMsgEntity.getId())) {
                    message.setMsgId(chatMsgEntity.getId());
                }
                // The cover only follows a chat_type "1" avatar sent by someone other than the
                // current user, so your own messages never replace it.
                if (!TextUtils.isEmpty(chatMsgEntity.getAvatar()) && chatMsgEntity.getChat_type().equals("1") && !HheClient.getUID().equals(chatMsgEntity.getSender())) {
                    message.setCover(chatMsgEntity.getAvatar());
                }
                if (!TextUtils.isEmpty(content)) {
                    if (content.contains("更改了群名称为") && chatMsgEntity.getType().equals("SYSTEM")) {
                        // The marker is seven characters long, so +7 takes everything after it as
                        // the new title: content "A更改了群名称为Team" gives "Team".
                        String newTitle = content.substring(content.indexOf("更改了群名称为") + 7);
                        message.setTitle(newTitle);
                    }
                }
                MessageDao.upMessage(message);
            } else {
                // A null chat_type throws at the equals call below.
                String chat_type = chatMsgEntity.getChat_type();
                Message newMessage = createMessage(chatMsgEntity, chat_type);
                // In chat type "2" a new row's title is only set from a rename notice. Any other
                // type takes its cover and title from the entity's group fields.
                if (chat_type.equals("2")) {
                    String content = newMessage.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        if (content.contains("更改了群名称为") && chatMsgEntity.getType().equals("SYSTEM")) {
                            String newTitle = content.substring(content.indexOf("更改了群名称为") + 7);
                            if (newMessage != null) {
                                newMessage.setTitle(newTitle);
                            }
                        }
                    }
                } else {
                    newMessage.setCover(chatMsgEntity.getGroupAvatar());
                    newMessage.setTitle(chatMsgEntity.getGroupTitle());
                }
                MessageDao.upMessage(newMessage);
            }
        }
    }

    /**
     * Replaces the entity's content with the upContent summary, so the caller's entity is changed
     * as a side effect.
     */
    private static Message createMessage(ChatMsgEntity chatMsgEntity, String chat_type) {
        String upContent = upContent(chatMsgEntity);
        chatMsgEntity.setContnet(upContent);
        Message message = new Message(HheClient.getUID(), chatMsgEntity.getSender(), String.valueOf(chatMsgEntity.getChat_no())
                , chatMsgEntity.getSenderName(), chatMsgEntity.getContnet()
                , chatMsgEntity.getDate(), chatMsgEntity.getAvatar(), "", chat_type, "1"
                , "chatList", true, "1", chatMsgEntity.getPlatformId());
        // String concatenation turns a null id into the text "null".
        message.setMsgId(chatMsgEntity.getId() + "");
        return message;
    }

    /**
     * Overwrites an existing row with the server's version of the message. chat_no, uid, sender
     * and chat_type are left as they were, and platformId is kept when the new one is empty.
     */
    public static void updateMsgStatus(ChatMsg chatMsg, ChatMsgEntity msg, int msgStatus) {
        chatMsg.setChatMsgId(msg.getId());//聊天消息id
        chatMsg.setMsgStatus(msgStatus);
        chatMsg.setSenderName(msg.getSenderName());
        chatMsg.setAvatar(msg.getAvatar());
        chatMsg.setDate(msg.getDate());
        chatMsg.setReceiver(msg.getReceiver());
        chatMsg.setBounState(msg.getBounState());
        chatMsg.setThumb(msg.getThumb());
        chatMsg.setType(msg.getType());
        chatMsg.setStatus(msg.getStatus());
        chatMsg.setMoney(msg.getMoney());
        chatMsg.setMins(msg.getMins());
        chatMsg.setExtras(new Gson().toJson(msg.getExtra()));
        chatMsg.setComMeg(msg.getisComMeg());
        chatMsg.setSize(msg.getSize());
        chatMsg.setContent(msg.getContnet());
        if (!TextUtils.isEmpty(msg.getPlatformId())) {
            chatMsg.setPlatformId(msg.getPlatformId());
        }
        // insertMsg both saves the row and tells the cache listener the new msgStatus. The
        // following upMessage with "0" resets the chat's unread count to "0".
        insertMsg(chatMsg);
        upMessage(msg, String.valueOf(msg.getChat_no()), "0");
    }

    private static boolean findMsgById(ChatMsg chatMsg,String chatNo,String id) {
        // Only the first row with the same uid, type and chat_no is examined. The result is true
        // only when that row is SYSTEM, its content equals chatNo and its chatMsgId equals id. A
        // null content on that row throws.
        ChatMsg unique = getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.type, chatMsg.getType()).equal(ChatMsg_.chat_no, chatMsg.getChat_no()).build().findFirst();
        if(unique==null){
            return false;
        }
        if(unique.getContent().equals(chatNo)&&unique.getType().equals("SYSTEM")){
            return unique.getChatMsgId().equals(id);
        }
        return false;
    }

    /**
     * 查找发送失败的消息
     */
    public static List<ChatMsg> findSendChat() {
        // Returns null, not an empty list, when no chat is open. A non-numeric chat number throws.
        if (TextUtils.isEmpty(HheClient.getChatNo())) {
            return null;
        }
        return getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.msgStatus, 1001L).equal(ChatMsg_.chat_no, Integer.parseInt(HheClient.getChatNo()))
                .build().find();
    }

    /**
     * 查找消息
     */
    public static ChatMsg findMsgById(int chat_no, String chat_msg_id) {
        // If several rows share the id, the one with the greatest date is returned. date is a
        // String, so the order is by text rather than by number.
        List<ChatMsg> list = getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.chat_no, chat_no).equal(ChatMsg_.chatMsgId, chat_msg_id)
                .orderDesc(ChatMsg_.date).build().find();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * The id alone already picks at most one row; the uid and sender filters turn a mismatch into
     * null.
     */
    public static ChatMsg findMsgById(long id, String user) {
        return getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.sender, user).equal(ChatMsg_.id, id).build().findFirst();
    }

    /**
     * 查找消息
     */
    public static ChatMsg findMsgAndId(long id, String mId) {
        // Returns null unless the row with this id also belongs to the current user and carries
        // chat message id mId.
        return getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.id, id).equal(ChatMsg_.chatMsgId, mId).build().findFirst();
    }
    /**
     * 删除单条消息
     */
    public static void remove(ChatMsg chatMsgs) {
         // Removes by the entity's id, with no uid check.
         getBox().remove(chatMsgs);
    }
    /**
     * 清空聊天记录
     *
     * @param chat_no
     */
    public static void remove(int chat_no) {
        // Loads the current user's rows for the chat, then removes them.
        List<ChatMsg> list = getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.chat_no, chat_no).build().find();
        if (list.size() > 0) {
            getBox().remove(list);
        }
    }
    /**
     * Removes only ENVELOPE rows in this chat that have status 1001 and isComMeg false.
     */
    public static void removeEnvelopsDb(int chat_no) {
        List<ChatMsg> list = getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.chat_no, chat_no)
                .equal(ChatMsg_.type,"ENVELOPE")//查红包
                .equal(ChatMsg_.msgStatus, 1001L)
                .equal(ChatMsg_.isComMeg,false)
                .build().find();
        if (list.size() > 0) {
            getBox().remove(list);
        }
    }

    /**
     * Deletes directly through the query without loading rows first. A non-numeric chat_no throws
     * NumberFormatException.
     */
    public static void findAllAndRemove(String chat_no) {
        getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.chat_no, Integer.valueOf(chat_no))
                .orderDesc(ChatMsg_.id).build().remove();
    }

    /**
     * 更新消息状态
     *
     * @param chatMsg
     */
    public static void upMsgStatus(ChatMsg chatMsg) {
        // Unlike insertMsg, this saves the changed row without notifying any listener.
        getBox().put(chatMsg);
    }

    /**
     * 插入一条抢包消息
     *
     * @param getBonusMsg
     */
    public static void insertGetBonus(GetBonusMsg getBonusMsg) {
        // Stores the notice as a SYSTEM row from the current user with status 1002; insertMsg
        // passes it to the cache listener if there is one.
        GetBonusMsg.DataBean data = getBonusMsg.getData();
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        chatMsg.setComMeg(true);
        chatMsg.setSender(HheClient.getUID());
        chatMsg.setChat_no(data.getChat_no());
        chatMsg.setType("SYSTEM");
        chatMsg.setContent(data.getContent());
        chatMsg.setReceiver("");
        chatMsg.setMins("");
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setMsgStatus(1002);
        chatMsg.setPlatformId(data.getPlatformId());
        insertMsg(chatMsg);

        ChatMsgEntity message = new ChatMsgEntity();
        message.setType("SYSTEM");
        message.setChat_no(data.getChat_no());
        message.setContnet(data.getContent());
        message.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        // The plain listener is only used when there is no cache listener, so at most one listener
        // hears of the notice.
        if (HheClient.getInstance().getMessageListener() != null && HheClient.getInstance().getMsgListener() == null) {
            HheClient.getInstance().getMessageListener().onMessageReceived(message);
        }
    }

    /**
     * 插入一条领取转账消息
     *
     * @param transferMsg
     */
    public static void insertGetTransfer(GetTransferMsg transferMsg) {
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setUid(HheClient.getUID());
        // The row counts as outgoing (isComMeg false) only when the current user sent the
        // transfer. The sender id is made a String by appending "".
        if (HheClient.getUID().equals(transferMsg.getData().getSender() + "")) {
            chatMsg.setComMeg(false);
        } else {
            chatMsg.setComMeg(true);
        }
        chatMsg.setBounState("1");
        chatMsg.setSender(transferMsg.getData().getSender() + "");
        chatMsg.setAvatar(transferMsg.getData().getSender_avatar());
        chatMsg.setSenderName(transferMsg.getData().getSender_name());
        chatMsg.setChat_no(transferMsg.getData().getChat_no());
        chatMsg.setType("TRANSFER");
        chatMsg.setStatus("1");
        chatMsg.setMoney(String.valueOf(transferMsg.getData().getMoney()));
        // Empty strings, unlike nulls, are written by the cursor, so these fields are stored as
        // blank values rather than left out.
        chatMsg.setContent("");
        chatMsg.setReceiver("");
        chatMsg.setMins("");
        chatMsg.setChatMsgId("");
        chatMsg.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        chatMsg.setMsgStatus(1002);
        chatMsg.setPlatformId("");
        insertMsg(chatMsg);
    }

    public static ChatMsg updateInfo(int chat_no, String sysId, String content) {
        // Only the first match is changed. It is turned into a SYSTEM row with the new content and
        // returned; without a match the result is null.
        List<ChatMsg> list = getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.chat_no, chat_no).equal(ChatMsg_.chatMsgId, sysId).build().find();
        if (list.size() > 0) {
            list.get(0).setContent(content);
            list.get(0).setType("SYSTEM");
            getBox().put(list.get(0));
            return list.get(0);
        }
        return null;
    }

    /**
     * 删除单条消息
     */
    public static void remove(int chat_no, long id) {
        // Removes the row only if it has this id and also belongs to the current user and this
        // chat.
        List<ChatMsg> list = getBox().query().equal(ChatMsg_.uid, HheClient.getUID()).equal(ChatMsg_.chat_no, chat_no).equal(ChatMsg_.id, id)
                .build().find();
        if (list.size() > 0) {
            getBox().remove(list);
        }
    }

    /**
     * 拼接消息，用来显示在消息列表
     */
    public static String upContent(ChatMsgEntity cmEntity) {
        // Builds the one-line summary for the conversation list: "IMAGES" gives the photo label,
        // "ENVELOPE" gives the red-envelope label followed by the content, and an unknown type
        // such as "TEXT" returns the content unchanged. A null type throws NullPointerException in
        // the switch.
        String content = "";
        switch (cmEntity.getType()) {
            case "MIC":
                content = HheClient.app.getString(R.string.voice_);
                break;
            case "IMAGES":
                content = HheClient.app.getString(R.string.photo);
                break;
            case "VIDEO":
                content = HheClient.app.getString(R.string.video_);
                break;
            case "ENVELOPE":
                content = HheClient.app.getString(R.string.red_envelope) + cmEntity.getContnet();
                break;
            case "GIFT":
                content = HheClient.app.getString(R.string.gift_);
                break;
            case "LOCATION":
                content = HheClient.app.getString(R.string.location_);
                break;
            case "DYNAMIC"://动态
                content = HheClient.app.getString(R.string.dynamic_);
                // A DYNAMIC cover containing "recovery" shows the purchase label instead. A null
                // extra or cover throws.
                if (cmEntity.getExtra().getCover().contains("recovery")) {
                    content = HheClient.app.getString(R.string.purchase);
                }
                break;
            case "LINK":
                content = HheClient.app.getString(R.string.link_);
                break;
            case "TRANSFER":
                content = HheClient.app.getString(R.string.transfer_);
                break;
            case "EMOIMAGE":
                content = HheClient.app.getString(R.string.emoji_picture);
                break;
            default:
                content = cmEntity.getContnet();
                break;
        }
        return content;
    }
}
