/*
 * Writes ChatMsg entities into the ObjectBox store by turning their properties into a fixed series
 * of native collect calls. The numeric property ids are read once from the ChatMsg_ metadata into
 * static fields. put streams the 32 String properties four at a time, then sends the three numeric
 * and boolean properties along with the entity id, and writes the id the store returns back onto
 * the entity. The nested Factory lets the store build this cursor for a transaction and native
 * cursor handle.
 */
package com.fenretra.im_lib.box.chat_msg;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ChatMsgCursor extends Cursor<ChatMsg> {
    /**
     * Reads the id property of a ChatMsg for getId, so the base Cursor can tell stored entities
     * from new ones without knowing the entity class.
     */
    private final static ChatMsg_.ChatMsgIdGetter ID_GETTER = ChatMsg_.__ID_GETTER;

    /**
     * Each constant is the property id the store knows the field by. put passes these ids, not
     * names, to the native collect calls, so they must match the ChatMsg_ model the Box was opened
     * with.
     */
    private final static int __ID_chatMsgId = ChatMsg_.chatMsgId.id;
    private final static int __ID_sender = ChatMsg_.sender.id;
    private final static int __ID_avatar = ChatMsg_.avatar.id;
    private final static int __ID_uid = ChatMsg_.uid.id;
    private final static int __ID_date = ChatMsg_.date.id;
    private final static int __ID_mins = ChatMsg_.mins.id;
    private final static int __ID_size = ChatMsg_.size.id;
    private final static int __ID_thumb = ChatMsg_.thumb.id;
    private final static int __ID_isComMeg = ChatMsg_.isComMeg.id;
    private final static int __ID_status = ChatMsg_.status.id;
    private final static int __ID_chat_no = ChatMsg_.chat_no.id;
    private final static int __ID_extras = ChatMsg_.extras.id;
    private final static int __ID_senderName = ChatMsg_.senderName.id;
    private final static int __ID_money = ChatMsg_.money.id;
    private final static int __ID_receiver = ChatMsg_.receiver.id;
    private final static int __ID_bounState = ChatMsg_.bounState.id;
    private final static int __ID_chat_type = ChatMsg_.chat_type.id;
    private final static int __ID_msgStatus = ChatMsg_.msgStatus.id;
    private final static int __ID_platformId = ChatMsg_.platformId.id;
    private final static int __ID_token = ChatMsg_.token.id;
    private final static int __ID_chat_id = ChatMsg_.chat_id.id;
    private final static int __ID_type = ChatMsg_.type.id;
    private final static int __ID_content = ChatMsg_.content.id;
    private final static int __ID_uri = ChatMsg_.uri.id;
    private final static int __ID_data = ChatMsg_.data.id;
    private final static int __ID_user_id = ChatMsg_.user_id.id;
    private final static int __ID_msg_id = ChatMsg_.msg_id.id;
    private final static int __ID_create_time = ChatMsg_.create_time.id;
    private final static int __ID_event_user_nickname = ChatMsg_.event_user_nickname.id;
    private final static int __ID_user_nickname = ChatMsg_.user_nickname.id;
    private final static int __ID_user_avatar = ChatMsg_.user_avatar.id;
    private final static int __ID_is_cache = ChatMsg_.is_cache.id;
    private final static int __ID_even_user_id = ChatMsg_.even_user_id.id;
    private final static int __ID_live_msg_tab = ChatMsg_.live_msg_tab.id;
    private final static int __ID_mic_undo = ChatMsg_.mic_undo.id;

    /**
     * Called by Factory with the transaction and native cursor handle the store hands out;
     * ChatMsg_.__INSTANCE supplies the entity metadata the base class needs.
     */
    public ChatMsgCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatMsg_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to ChatMsg_'s getter, so the value is whatever the entity currently holds: 0
     * before a first put, the assigned id after.
     */
    @Override
    public final long getId(ChatMsg entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ChatMsg entity) {
        // A property id of 0 marks its slot as empty, so a null String is left out of the write
        // instead of being stored. For example, a message with a null thumb sends (0, null) in
        // that slot and the row keeps no thumb value.
        String chatMsgId = entity.getChatMsgId();
        int __id1 = chatMsgId != null ? __ID_chatMsgId : 0;
        String sender = entity.getSender();
        int __id2 = sender != null ? __ID_sender : 0;
        String avatar = entity.getAvatar();
        int __id3 = avatar != null ? __ID_avatar : 0;
        String uid = entity.getUid();
        int __id4 = uid != null ? __ID_uid : 0;

        // PUT_FLAG_FIRST opens the multi-call write and must be on the first call only. The id
        // argument stays 0 in the batch calls; the real id travels in the final call.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id1, chatMsgId, __id2, sender, __id3, avatar, __id4, uid);

        String date = entity.getDate();
        int __id5 = date != null ? __ID_date : 0;
        String mins = entity.getMins();
        int __id6 = mins != null ? __ID_mins : 0;
        String size = entity.getSize();
        int __id7 = size != null ? __ID_size : 0;
        String thumb = entity.getThumb();
        int __id8 = thumb != null ? __ID_thumb : 0;

        // Middle batches carry no flag; they only add values to the write that the first call
        // opened and the last call completes.
        collect400000(cursor, 0, 0,
                __id5, date, __id6, mins, __id7, size, __id8, thumb);

        String status = entity.getStatus();
        int __id9 = status != null ? __ID_status : 0;
        String extras = entity.getExtras();
        int __id10 = extras != null ? __ID_extras : 0;
        String senderName = entity.getSenderName();
        int __id11 = senderName != null ? __ID_senderName : 0;
        String money = entity.getMoney();
        int __id12 = money != null ? __ID_money : 0;

        collect400000(cursor, 0, 0,
                __id9, status, __id10, extras, __id11, senderName, __id12, money);

        String receiver = entity.getReceiver();
        int __id13 = receiver != null ? __ID_receiver : 0;
        String bounState = entity.getBounState();
        int __id14 = bounState != null ? __ID_bounState : 0;
        String chat_type = entity.getChat_type();
        int __id15 = chat_type != null ? __ID_chat_type : 0;
        String platformId = entity.getPlatformId();
        int __id16 = platformId != null ? __ID_platformId : 0;

        collect400000(cursor, 0, 0,
                __id13, receiver, __id14, bounState, __id15, chat_type, __id16, platformId);

        String token = entity.getToken();
        int __id17 = token != null ? __ID_token : 0;
        String chat_id = entity.getChat_id();
        int __id18 = chat_id != null ? __ID_chat_id : 0;
        String type = entity.getType();
        int __id19 = type != null ? __ID_type : 0;
        String content = entity.getContent();
        int __id20 = content != null ? __ID_content : 0;

        collect400000(cursor, 0, 0,
                __id17, token, __id18, chat_id, __id19, type, __id20, content);

        String uri = entity.getUri();
        int __id21 = uri != null ? __ID_uri : 0;
        String data = entity.getData();
        int __id22 = data != null ? __ID_data : 0;
        String user_id = entity.getUser_id();
        int __id23 = user_id != null ? __ID_user_id : 0;
        String msg_id = entity.getMsg_id();
        int __id24 = msg_id != null ? __ID_msg_id : 0;

        collect400000(cursor, 0, 0,
                __id21, uri, __id22, data, __id23, user_id, __id24, msg_id);

        String create_time = entity.getCreate_time();
        int __id25 = create_time != null ? __ID_create_time : 0;
        String event_user_nickname = entity.getEvent_user_nickname();
        int __id26 = event_user_nickname != null ? __ID_event_user_nickname : 0;
        String user_nickname = entity.getUser_nickname();
        int __id27 = user_nickname != null ? __ID_user_nickname : 0;
        String user_avatar = entity.getUser_avatar();
        int __id28 = user_avatar != null ? __ID_user_avatar : 0;

        collect400000(cursor, 0, 0,
                __id25, create_time, __id26, event_user_nickname, __id27, user_nickname, __id28, user_avatar);

        String is_cache = entity.getIs_cache();
        int __id29 = is_cache != null ? __ID_is_cache : 0;
        String even_user_id = entity.getEven_user_id();
        int __id30 = even_user_id != null ? __ID_even_user_id : 0;
        String live_msg_tab = entity.getLive_msg_tab();
        int __id31 = live_msg_tab != null ? __ID_live_msg_tab : 0;
        String mic_undo = entity.getMic_undo();
        int __id32 = mic_undo != null ? __ID_mic_undo : 0;

        // The last String batch. Its eight calls cover all 32 String properties four at a time, so
        // adding a String property means adding it to some batch here.
        collect400000(cursor, 0, 0,
                __id29, is_cache, __id30, even_user_id, __id31, live_msg_tab, __id32, mic_undo);

        // PUT_FLAG_COMPLETE finishes the write and returns the row id. An entity id of 0 asks the
        // store for a new id, and a non-zero id overwrites that row. The boolean is stored as 1 or
        // 0. The unused last slot is padded with id 0.
        long __assignedId = collect004000(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE,
                __ID_chat_no, entity.getChat_no(),
                __ID_msgStatus, entity.getMsgStatus(),
                __ID_isComMeg, entity.isComMeg() ? 1 : 0,
                0, 0);
        // Writing the id back is what lets callers such as ChatMsgDao.insertMsg read
        // chatMsg.getId() right after box.put.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * The store calls createCursor whenever it needs a ChatMsg cursor inside a transaction; the
     * class holds no state of its own.
     */
    static final class Factory implements CursorFactory<ChatMsg> {
        @Override
        public Cursor<ChatMsg> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChatMsgCursor(tx, cursor, boxStore);
        }
    }
}
