/*
 * Writes MsgCacheEntity objects into ObjectBox, with client_msg_id as the key. put passes nine
 * string properties in three native calls: two batches of four strings, then a closing call with
 * the last string and the numeric fields. The calls must keep this order, since the first starts
 * the put and the last completes it and returns the id.
 */
package com.fenretra.im_lib.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MsgCacheEntityCursor extends Cursor<MsgCacheEntity> {
    private static final MsgCacheEntity_.MsgCacheEntityIdGetter ID_GETTER = MsgCacheEntity_.__ID_GETTER;


    private static final int __ID_uid = MsgCacheEntity_.uid.id;
    private static final int __ID_senderId = MsgCacheEntity_.senderId.id;
    private static final int __ID_type = MsgCacheEntity_.type.id;
    private static final int __ID_avatar = MsgCacheEntity_.avatar.id;
    private static final int __ID_sender_name = MsgCacheEntity_.sender_name.id;
    private static final int __ID_timestamp = MsgCacheEntity_.timestamp.id;
    private static final int __ID_content = MsgCacheEntity_.content.id;
    private static final int __ID_mins = MsgCacheEntity_.mins.id;
    private static final int __ID_thumb = MsgCacheEntity_.thumb.id;
    private static final int __ID_status = MsgCacheEntity_.status.id;
    private static final int __ID_chat_no = MsgCacheEntity_.chat_no.id;
    private static final int __ID_extras = MsgCacheEntity_.extras.id;
    private static final int __ID_msg_id = MsgCacheEntity_.msg_id.id;
    private static final int __ID_filePath = MsgCacheEntity_.filePath.id;

    public MsgCacheEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MsgCacheEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MsgCacheEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MsgCacheEntity entity) {
        String uid = entity.getUid();
        int __id1 = uid != null ? __ID_uid : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;
        String sender_name = entity.getSender_name();
        // Each null string gets property id 0, so its slot is skipped rather than written.
        int __id5 = sender_name != null ? __ID_sender_name : 0;

        // Flag 1 opens the put with uid, type, avatar and sender_name.
        collect400000(cursor, 0, 1,
                __id1, uid, __id3, type, __id4,
                avatar, __id5, sender_name);

        String content = entity.getContent();
        int __id6 = content != null ? __ID_content : 0;
        String thumb = entity.getThumb();
        int __id10 = thumb != null ? __ID_thumb : 0;
        String extras = entity.getExtras();
        int __id12 = extras != null ? __ID_extras : 0;
        String msg_id = entity.getMsg_id();
        int __id13 = msg_id != null ? __ID_msg_id : 0;

        // Flag 0 marks a middle call, which adds content, thumb, extras and msg_id to the open
        // put.
        collect400000(cursor, 0, 0,
                __id6, content,
                __id10, thumb,
                __id12, extras,
                __id13, msg_id);

        String filePath = entity.getFilePath();
        int __id14 = filePath != null ? __ID_filePath : 0;

        // Flag 2 closes the put. timestamp, senderId and mins fill the long slots, and status and
        // chat_no fill the first two int slots. A key of 0 makes ObjectBox assign a new id.
        long __assignedId = collect313311(cursor, entity.getClient_msg_id(), 2,
                __id14, filePath, 0, null, 0, null, 0, null,
                __ID_timestamp, entity.getTimestamp(), __ID_senderId, entity.getSenderId(), __ID_mins, entity.getMins(), __ID_status, entity.getStatus(), __ID_chat_no, entity.getChat_no(),
                0, 0, 0, 0,
                0, 0);
        // Writes the assigned id back into client_msg_id, so the next put of the same object
        // updates its row.
        entity.setClient_msg_id(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MsgCacheEntity> {
        @Override
        public Cursor<MsgCacheEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MsgCacheEntityCursor(tx, cursor, boxStore);
        }
    }
}
