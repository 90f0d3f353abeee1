/*
 * Keeps a local chat history in two ObjectBox boxes: single messages (ChatMsg) and one
 * conversation row per chat (ChatListMsg). Every lookup is scoped by the pair chat_id and uid, and
 * messages also by msg_id. init must run first, because it fetches the BoxStore from the HheClient
 * singleton and caches both boxes in static fields that every method shares. Conversation rows are
 * upserted: the newest row for a chat is found and its content, time and unread count are
 * overwritten. Messages are insert-once per chat_id, uid and msg_id. findAllMsg and insertMsg
 * return early when the message box was never set.
 */
package com.fenretra.im_lib.box.chat_msg;

import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天数据操作类
 */
public class ChatDawnMsgDao {
    // 获取聊天消息表的boxStore
    private static Box<ChatMsg> chatMsgBox;
    /**
     * Shared by every conversation-row method, and set only by init.
     */
    private static Box<ChatListMsg> chatListMsgBox;
    private static BoxStore boxStore;

    /**
     * Calling init again re-reads the store and replaces all three statics.
     */
    public static void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        chatMsgBox = boxStore.boxFor(ChatMsg.class);
        chatListMsgBox = boxStore.boxFor(ChatListMsg.class);
    }

    /**
     * 通过聊天列表ID查询数据
     *
     * @param chat_id 聊天ID
     * @param uid     用户id
     */
    public static List<ChatListMsg> findChatList(String chat_id, String uid) {
        // create_time is a String property, so orderDesc sorts by string order rather than by
        // numeric time. For example, "9" comes before "10" in this descending list.
        Query<ChatListMsg> query = chatListMsgBox.query().equal(ChatListMsg_.chat_id, chat_id)
                .equal(ChatListMsg_.uid, uid).orderDesc(ChatListMsg_.create_time).build();
        return query.find();
    }

    /**
     * 查询所有聊天列表数据
     *
     * @param uid 用户id
     */
    public static List<ChatListMsg> findAllChatList(String uid) {
        Query<ChatListMsg> query = chatListMsgBox.query()
                .equal(ChatListMsg_.uid, uid).orderDesc(ChatListMsg_.create_time).build();
        return query.find();
    }

    /**
     * 查询某个聊天记录
     *
     * @param chat_id 聊天ID id
     * @param uid     用户id
     */
    private static ChatListMsg findChatListMsg(String chat_id, String uid) {
        // Because findChatList sorts newest first, this returns the most recent matching row, or
        // null when there is none.
        List<ChatListMsg> files = findChatList(chat_id, uid);
        if (files != null && files.size() > 0) {
            return files.get(0);
        }
        return null;
    }

    //    插入聊天信息列表
    public static void insertChatList(ChatListMsg chatListMsg) {
        // 如果已经存在了该聊天id就不用重新添加
        ChatListMsg dat = findChatListMsg(chatListMsg.getChat_id(), chatListMsg.getUid());
        // With no row yet, put inserts the whole incoming object, and the cursor writes the new id
        // back into it.
        if (dat == null) {
            chatListMsgBox.put(chatListMsg);
        } else {
            // Only content, create_time and noreads are copied onto the stored row. Other incoming
            // fields, such as type or uri, are dropped, and the existing id makes put overwrite
            // that row.
            dat.setContent(chatListMsg.getContent());
            dat.setCreate_time(chatListMsg.getCreate_time());
            dat.setNoreads(chatListMsg.getNoreads());
            chatListMsgBox.put(dat);
        }
    }

    /**
     * 清空会话的未读数量
     *
     * @param chat_id 聊天ID
     * @param uid     用户id
     */
    public static void updateNoreads(String chat_id, String uid) {
        // Only the newest row for the pair is reset to 0. If several rows share this chat_id and
        // uid, the older ones keep their counts.
        ChatListMsg chatListMsg = findChatListMsg(chat_id, uid);
        if (chatListMsg != null) {
            chatListMsg.setNoreads(0);
            chatListMsgBox.put(chatListMsg);
        }
    }

    /**
     * 删除聊天会话
     *
     * @param uid     用户id
     */
    public static void remove(String chat_id, String uid) {
        // 先删除聊天信息
        Query<ChatMsg> queryMsg = chatMsgBox.query().equal(ChatMsg_.uid, uid)
                .equal(ChatMsg_.chat_id, chat_id).build();
        // Query.remove deletes every matching message, not just one. The conversation rows are
        // removed after the messages.
        queryMsg.remove();
        // 再删除聊天列表
        Query<ChatListMsg> query = chatListMsgBox.query()
                .equal(ChatListMsg_.uid, uid)
                .equal(ChatListMsg_.chat_id, chat_id).build();
        query.remove();
    }


    /**
     * 删除单个消息
     */
    public static void removeMsg(String chat_id, String msg_id, String uid) {
        // 先删除聊天信息
        Query<ChatMsg> query = chatMsgBox.query().equal(ChatMsg_.uid, uid)
                .equal(ChatMsg_.chat_id, chat_id).equal(ChatMsg_.msg_id, msg_id).build();
        // This deletes all messages matching the three keys, so duplicates with the same msg_id
        // also go.
        query.remove();
    }

    /**
     * 查询某个会话下的所有消息
     *
     * @param chat_id 聊天ID
     * @param uid     用户id
     */
    public static List<ChatMsg> findAllMsg(String chat_id, String uid) {
        // Without the store (ObjectBox loads on x86-64 only) there is no history kept here.
        if (chatMsgBox == null) return new ArrayList<>();
        // This sorts ascending, oldest first, which is the opposite of the conversation list. It
        // uses the same string order on create_time.
        Query<ChatMsg> query = chatMsgBox.query().equal(ChatMsg_.chat_id, chat_id)
                .equal(ChatMsg_.uid, uid).order(ChatMsg_.create_time).build();
        return query.find();
    }

    /**
     * 插入消息到数据库
     */
    public static void insertMsg(ChatMsg chatMsg) {
        if (chatMsgBox == null) return;
        // 查询消息数据库中是否已经存在这条聊天数据
        ChatMsg msg = findMsgId(chatMsg.getChat_id(), chatMsg.getUid(), chatMsg.getMsg_id());
        // If a message with the same three keys already exists, the incoming one is ignored and
        // the stored copy stays unchanged.
        if (msg == null) {
            chatMsgBox.put(chatMsg);
        }
    }

    /**
     * 查询某条消息是否已经存在了
     */
    private static ChatMsg findMsgId(String chat_id, String uid, String msg_id) {
        // findMsgId returns the first match or null, and it serves both the duplicate check and
        // message withdrawal.
        Query<ChatMsg> query = chatMsgBox.query().equal(ChatMsg_.chat_id, chat_id)
                .equal(ChatMsg_.uid, uid).equal(ChatMsg_.msg_id, msg_id).build();
        List<ChatMsg> files = query.find();
        if (files != null && files.size() > 0) {
            return files.get(0);
        }
        return null;
    }

    /**
     * 根据会话id返回对应会话id下最新的一条消息数据
     */
    public static ChatMsg findListChat(String list_id, String uid) {
        // list_id is matched against the message chat_id. Sorting descending makes the first
        // element the latest message, and an empty result gives null.
        Query<ChatMsg> query = chatMsgBox.query().equal(ChatMsg_.chat_id, list_id)
                .equal(ChatMsg_.uid, uid).orderDesc(ChatMsg_.create_time).build();
        List<ChatMsg> files = query.find();
        if (files.size() > 0) {
            return files.get(0);
        }
        return null;
    }

    /**
     * 根据会话ID对消息进行撤回
     */
    public static void updateNoreads(String list_id, String uid, String msg_id) {
        // This overload shares its name with the unread reset, but it edits a ChatMsg. It sets
        // mic_undo to "1" on the first match, and nothing happens when the message is absent.
        ChatMsg chatListMsg = findMsgId(list_id, uid, msg_id);
        if (chatListMsg != null) {
            chatListMsg.setMic_undo("1");
            chatMsgBox.put(chatListMsg);
        }
    }
}
