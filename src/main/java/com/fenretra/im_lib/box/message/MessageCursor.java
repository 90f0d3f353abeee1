/*
 * Writes a Message into an ObjectBox store. put reads each getter and passes the values to the
 * native cursor in five collect calls. The first four carry four strings each, and the last
 * carries two strings and three booleans. The first call opens the record with PUT_FLAG_FIRST and
 * the middle calls pass 0. Only the last call passes the entity's id with PUT_FLAG_COMPLETE and
 * returns the stored id. Property ids are read once from Message_ into static fields, and Factory
 * builds a cursor for each transaction.
 */
package com.fenretra.im_lib.box.message;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MessageCursor extends Cursor<Message> {
    private static final Message_.MessageIdGetter ID_GETTER = Message_.__ID_GETTER;

    /**
     * Read once at class load. put passes these property ids so the store knows which property
     * each value fills.
     */
    private static final int __ID_msgId = Message_.msgId.id;
    private static final int __ID_uid = Message_.uid.id;
    private static final int __ID_userId = Message_.userId.id;
    private static final int __ID_chatno = Message_.chatno.id;
    private static final int __ID_title = Message_.title.id;
    private static final int __ID_content = Message_.content.id;
    private static final int __ID_createTime = Message_.createTime.id;
    private static final int __ID_cover = Message_.cover.id;
    private static final int __ID_level = Message_.level.id;
    private static final int __ID_chatType = Message_.chatType.id;
    private static final int __ID_noreads = Message_.noreads.id;
    private static final int __ID_showing = Message_.showing.id;
    private static final int __ID_isFriend = Message_.isFriend.id;
    private static final int __ID_arg0 = Message_.arg0.id;
    private static final int __ID_arg1 = Message_.arg1.id;
    private static final int __ID_arg2 = Message_.arg2.id;
    private static final int __ID_bgImage = Message_.bgImage.id;
    private static final int __ID_platformId = Message_.platformId.id;
    private static final int __ID_topTime = Message_.topTime.id;
    private static final int __ID_isAutoAudio = Message_.isAutoAudio.id;
    private static final int __ID_isDisturb = Message_.isDisturb.id;

    public MessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Message_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Message entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Message entity) {
        String msgId = entity.getMsgId();
        // A null value gets id 0, which marks its slot as unused, so that property is not written.
        // For example, msgId null with uid "u1" sends (0, null, uid's id, "u1").
        int __id1 = msgId != null ? __ID_msgId : 0;
        String uid = entity.getUid();
        int __id2 = uid != null ? __ID_uid : 0;
        String userId = entity.getUserId();
        int __id3 = userId != null ? __ID_userId : 0;
        String chatno = entity.getChatno();
        int __id4 = chatno != null ? __ID_chatno : 0;

        // Must be the first collect call, because PUT_FLAG_FIRST starts a new record. The key
        // argument stays 0 until the final call.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, msgId, __id2, uid,
                __id3, userId, __id4, chatno);

        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String content = entity.getContent();
        int __id6 = content != null ? __ID_content : 0;
        String createTime = entity.getCreateTime();
        int __id7 = createTime != null ? __ID_createTime : 0;
        String cover = entity.getCover();
        int __id8 = cover != null ? __ID_cover : 0;

        collect400000(this.cursor, 0, 0,
                __id5, title, __id6, content,
                __id7, createTime, __id8, cover);

        String level = entity.getLevel();
        int __id9 = level != null ? __ID_level : 0;
        String chatType = entity.getChatType();
        int __id10 = chatType != null ? __ID_chatType : 0;
        String noreads = entity.getNoreads();
        int __id11 = noreads != null ? __ID_noreads : 0;
        String isFriend = entity.getIsFriend();
        int __id13 = isFriend != null ? __ID_isFriend : 0;

        collect400000(this.cursor, 0, 0,
                __id9, level, __id10, chatType,
                __id11, noreads, __id13, isFriend);

        String arg0 = entity.getArg0();
        int __id14 = arg0 != null ? __ID_arg0 : 0;
        String arg1 = entity.getArg1();
        int __id15 = arg1 != null ? __ID_arg1 : 0;
        String arg2 = entity.getArg2();
        int __id16 = arg2 != null ? __ID_arg2 : 0;
        String bgImage = entity.getBgImage();
        int __id17 = bgImage != null ? __ID_bgImage : 0;

        collect400000(this.cursor, 0, 0,
                __id14, arg0, __id15, arg1,
                __id16, arg2, __id17, bgImage);

        String platformId = entity.getPlatformId();
        int __id18 = platformId != null ? __ID_platformId : 0;
        String topTime = entity.getTopTime();
        int __id19 = topTime != null ? __ID_topTime : 0;

        // Closes the record, with the entity's current id as the key. A key of 0 makes the store
        // assign a new id, and a non-zero key overwrites that record. Unused string, byte-array,
        // int, float and double slots are passed with id 0. Each boolean becomes a long, with true
        // as 1L and false as 0L.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id18, platformId, __id19, topTime,
                0, null, 0, null,
                __ID_showing, entity.isShowing() ? 1L : 0L,
                __ID_isAutoAudio, entity.isAutoAudio() ? 1L : 0L,
                __ID_isDisturb, entity.isDisturb() ? 1L : 0L,
                0, 0, 0, 0,
                0, 0, 0, 0.0F,
                0, 0.0);
        // Writing the returned id back means that a second put of the same object updates its
        // record instead of adding another one.
        entity.setId(id);
        return id;
    }

    /**
     * Takes the transaction and the native cursor handle and builds a MessageCursor bound to
     * Message_.__INSTANCE.
     */
    static final class Factory implements CursorFactory<Message> {
        @Override
        public Cursor<Message> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MessageCursor(tx, cursor, boxStore);
        }
    }
}
