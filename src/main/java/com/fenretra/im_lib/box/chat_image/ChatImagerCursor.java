/*
 * Writes ChatImager entities into the ObjectBox store through the native cursor, using property
 * ids copied from ChatImager_ at class load. Its seven string properties do not fit in one native
 * call, so put splits them over two calls made in a fixed order on the same cursor. The Factory
 * lets ChatImager_ create this cursor for a transaction.
 */
package com.fenretra.im_lib.box.chat_image;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ChatImagerCursor extends Cursor<ChatImager> {
    private final static ChatImager_.ChatImagerIdGetter ID_GETTER = ChatImager_.__ID_GETTER;

    private final static int __ID_uid = ChatImager_.uid.id;
    private final static int __ID_chatNo = ChatImager_.chatNo.id;
    private final static int __ID_path = ChatImager_.path.id;
    private final static int __ID_time = ChatImager_.time.id;
    private final static int __ID_arg0 = ChatImager_.arg0.id;
    private final static int __ID_arg1 = ChatImager_.arg1.id;
    private final static int __ID_arg2 = ChatImager_.arg2.id;


    public ChatImagerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatImager_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ChatImager entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 将ChatImager的属性分两次存入db，并将分配的id写回实体。
     */
    @Override
    public final long put(ChatImager entity) {
        String uid = entity.getUid();
        // A zero property id leaves that slot unwritten, so null strings are skipped rather than
        // stored.
        int __id2 = uid != null ? __ID_uid : 0;
        String chatNo = entity.getChatNo();
        int __id3 = chatNo != null ? __ID_chatNo : 0;
        String path = entity.getPath();
        int __id4 = path != null ? __ID_path : 0;
        String time = entity.getTime();
        int __id5 = time != null ? __ID_time : 0;

        // Flag 1 opens the put with the first four strings. The id argument is 0 here; the closing
        // call passes the entity id and returns the assigned one.
        collect400000(this.cursor, 0L, 1, __id2, uid, __id3, chatNo,
                __id4, path, __id5, time);

        String arg0 = entity.getArg0();
        int __id6 = arg0 != null ? __ID_arg0 : 0;
        String arg1 = entity.getArg1();
        int __id7 = arg1 != null ? __ID_arg1 : 0;
        String arg2 = entity.getArg2();
        int __id8 = arg2 != null ? __ID_arg2 : 0;

        // The three string slots of collect313311 hold arg0 to arg2, and flag 2 completes the put
        // opened above. Every other slot is zero and unused.
        long __assignedId = collect313311(this.cursor, entity.getId(), 2,
                __id6, arg0,
                __id7, arg1,
                __id8, arg2,
                0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);

        // On the first put of a new image with id 0, the store assigns a fresh id. It is set here
        // so that the next put updates the same record.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<ChatImager> {
        @Override
        public Cursor<ChatImager> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChatImagerCursor(tx, cursor, boxStore);
        }
    }
}
