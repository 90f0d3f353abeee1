/*
 * Writes a ChatListMsg into ObjectBox's native storage. put sends the entity in five collect
 * calls: four calls carry up to four strings each, and the last one carries the int noreads and
 * the id. The native side returns the row id, which put copies back onto the entity. Property ids
 * are read once from the ChatListMsg_ metadata into static fields. The nested Factory is what
 * ChatListMsg_ registers, so ObjectBox can create one cursor per transaction.
 */
package com.fenretra.im_lib.box.chat_msg;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ChatListMsgCursor extends Cursor<ChatListMsg> {
    /**
     * Reads the id through the getter that ChatListMsg_ also exposes, so both paths agree on which
     * field is the key.
     */
    private final static ChatListMsg_.ChatListMsgIdGetter ID_GETTER = ChatListMsg_.__ID_GETTER;


    /**
     * These are property ids, not ordinals. For example, uid has id 2 and chat_id has id 5, as set
     * in ChatListMsg_.
     */
    private final static int __ID_uid = ChatListMsg_.uid.id;
    private final static int __ID_noreads = ChatListMsg_.noreads.id;
    private final static int __ID_chat_id = ChatListMsg_.chat_id.id;
    private final static int __ID_type = ChatListMsg_.type.id;
    private final static int __ID_content = ChatListMsg_.content.id;
    private final static int __ID_uri = ChatListMsg_.uri.id;
    private final static int __ID_data = ChatListMsg_.data.id;
    private final static int __ID_user_id = ChatListMsg_.user_id.id;
    private final static int __ID_msg_id = ChatListMsg_.msg_id.id;
    private final static int __ID_create_time = ChatListMsg_.create_time.id;
    private final static int __ID_event_user_nickname = ChatListMsg_.event_user_nickname.id;
    private final static int __ID_user_nickname = ChatListMsg_.user_nickname.id;
    private final static int __ID_user_avatar = ChatListMsg_.user_avatar.id;
    private final static int __ID_is_cache = ChatListMsg_.is_cache.id;
    private final static int __ID_even_user_id = ChatListMsg_.even_user_id.id;
    private final static int __ID_live_msg_tab = ChatListMsg_.live_msg_tab.id;
    private final static int __ID_mic_undo = ChatListMsg_.mic_undo.id;

    @Override
    public final long getId(ChatListMsg entity) {
        return ID_GETTER.getId(entity);
    }

    public ChatListMsgCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatListMsg_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(ChatListMsg entity) {
        String uid = entity.getUid();
        // A null string passes slot id 0 so that property is skipped. A non-null uid passes id 2.
        int __id1 = uid != null ? __ID_uid : 0;

        String chat_id = entity.getChat_id();
        int __id3 = chat_id != null ? __ID_chat_id : 0;

        String type = entity.getType();
        int __id4 = type != null ? __ID_type : 0;

        String content = entity.getContent();
        int __id5 = content != null ? __ID_content : 0;

        // PUT_FLAG_FIRST opens the multi-call put, and the 0 in the second argument means no key
        // is sent yet. The calls must run in this order, with this one first.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, uid,
                __id3, chat_id, __id4, type, __id5, content);


        String uri = entity.getUri();
        int __id7 = uri != null ? __ID_uri : 0;
        String data = entity.getData();
        int __id8 = data != null ? __ID_data : 0;
        String user_id = entity.getUser_id();
        int __id9 = user_id != null ? __ID_user_id : 0;
        String msg_id = entity.getMsg_id();
        int __id10 = msg_id != null ? __ID_msg_id : 0;
        // Continuation calls use flags 0, so the native side keeps adding fields to the same
        // pending put.
        collect400000(cursor, 0, 0, __id7, uri,
                __id8, data,
                __id9, user_id,
                __id10, msg_id);


        String create_time = entity.getCreate_time();
        int __id26 = create_time != null ? __ID_create_time : 0;
        String event_user_nickname = entity.getEvent_user_nickname();
        int __id30 = event_user_nickname != null ? __ID_event_user_nickname : 0;
        String user_nickname = entity.getUser_nickname();
        int __id31 = user_nickname != null ? __ID_user_nickname : 0;
        String user_avatar = entity.getUser_avatar();
        int __id32 = user_avatar != null ? __ID_user_avatar : 0;
        // create_time is stored as a string, which is why the DAO's ordering on it is string
        // order.
        collect400000(cursor, 0, 0, __id26, create_time,
                __id30, event_user_nickname,
                __id31, user_nickname,
                __id32, user_avatar);

        String is_cache = entity.getIs_cache();
        int __id33 = is_cache != null ? __ID_is_cache : 0;
        String even_user_id = entity.getEven_user_id();
        int __id34 = even_user_id != null ? __ID_even_user_id : 0;
        String live_msg_tab = entity.getLive_msg_tab();
        int __id35 = live_msg_tab != null ? __ID_live_msg_tab : 0;
        String mic_undo = entity.getMic_undo();
        int __id36 = mic_undo != null ? __ID_mic_undo : 0;

        // This is the fourth batch of four strings. With it, all sixteen string properties have
        // been sent.
        collect400000(cursor, 0, 0,
                __id33, is_cache,
                __id34, even_user_id,
                __id35, live_msg_tab,
                __id36, mic_undo);

        // This call closes the put with PUT_FLAG_COMPLETE. If entity.getId() is 0, a new row is
        // created; otherwise the stored row is replaced. noreads travels as an int under id 3, and
        // the unused int slots are passed as 0.
        long id = collect004000(cursor, entity.getId(),
                PUT_FLAG_COMPLETE, __ID_noreads, entity.getNoreads(),
                0, 0,
                0, 0,
                0, 0);

        // Writing the id back means a later put of the same object updates that row.
        // ChatDawnMsgDao's upsert depends on this.
        entity.setId(id);
        return id;

    }

    @Internal
    static final class Factory implements CursorFactory<ChatListMsg> {
        @Override
        public Cursor<ChatListMsg> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChatListMsgCursor(tx, cursor, boxStore);
        }
    }
}
