/*
 * Writes Conversation objects into ObjectBox through two native collect calls, one for four
 * strings and one mixed batch, using property ids taken from Conversation_.
 */
package com.fenretra.im_lib.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ConversationCursor extends Cursor<Conversation> {
    private static final Conversation_.ConversationIdGetter ID_GETTER = Conversation_.__ID_GETTER;


    private static final int __ID_uid = Conversation_.uid.id;
    private static final int __ID_chatNo = Conversation_.chatNo.id;
    private static final int __ID_title = Conversation_.title.id;
    private static final int __ID_content = Conversation_.content.id;
    private static final int __ID_chatType = Conversation_.chatType.id;
    private static final int __ID_type = Conversation_.type.id;
    private static final int __ID_unread = Conversation_.unread.id;
    private static final int __ID_updateTime = Conversation_.updateTime.id;
    private static final int __ID_showing = Conversation_.showing.id;

    public ConversationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Conversation_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Conversation entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Conversation entity) {
        String uid = entity.getUid();
        // A null string gets property id 0, which leaves its slot unwritten.
        int __id1 = uid != null ? __ID_uid : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String content = entity.getContent();
        int __id4 = content != null ? __ID_content : 0;
        String chatType = entity.getChatType();
        int __id6 = chatType != null ? __ID_chatType : 0;

        // Flag 1 starts the put with uid, title, content and chatType. type, the fifth string, has
        // to wait for the closing call.
        collect400000(cursor, 0, 1,
                __id1, uid, __id3, title, __id4, content, __id6, chatType);

        String type = entity.getType();
        int __id7 = type != null ? __ID_type : 0;


        // Flag 2 completes the put. updateTime, chatNo and unread fill the three long slots, and
        // showing is written as 1 or 0 in the first int slot. An id of 0 from getId makes
        // ObjectBox assign a new one.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id7, type, 0, null, 0, null, 0, null,
                __ID_updateTime, entity.getUpdateTime(), __ID_chatNo, entity.getChatNo(), __ID_unread, entity.getUnread(), __ID_showing, entity.isShowing() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        // The assigned id is stored back, so later puts of the same object update its row instead
        // of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Conversation> {
        @Override
        public Cursor<Conversation> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ConversationCursor(tx, cursor, boxStore);
        }
    }
}
