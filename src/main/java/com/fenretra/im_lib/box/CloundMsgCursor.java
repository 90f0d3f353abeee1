/*
 * Writes CloundMsg objects into ObjectBox. put hands each property to the native cursor in a fixed
 * sequence of collect calls, keyed by the property ids read from CloundMsg_.
 */
package com.fenretra.im_lib.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CloundMsgCursor extends Cursor<CloundMsg> {
    private static final CloundMsg_.CloundMsgIdGetter ID_GETTER = CloundMsg_.__ID_GETTER;


    private static final int __ID_clientId = CloundMsg_.clientId.id;
    private static final int __ID_fileName = CloundMsg_.fileName.id;
    private static final int __ID_type = CloundMsg_.type.id;
    private static final int __ID_m3u8 = CloundMsg_.m3u8.id;
    private static final int __ID_index = CloundMsg_.index.id;
    private static final int __ID_storageType = CloundMsg_.storageType.id;

    public CloundMsgCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CloundMsg_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CloundMsg entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CloundMsg entity) {
        String clientId = entity.getClientId();
        // A property id of 0 leaves that slot empty, so a null string is not written.
        int __id1 = clientId != null ? __ID_clientId : 0;
        String fileName = entity.getFileName();
        int __id2 = fileName != null ? __ID_fileName : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String m3u8 = entity.getM3u8();
        int __id4 = m3u8 != null ? __ID_m3u8 : 0;

        // Flag 1 starts the multi-call put, and the later collect313311 call with flag 2 completes
        // it, so these calls must keep their order.
        collect400000(cursor, 0, 1,
                __id1, clientId, __id2, fileName, __id3, type, __id4, m3u8);

        String storageType = entity.getStorageType();
        int __id5 = storageType != null ? __ID_storageType : 0;


        // Passes the entity's id as the key, where 0 makes ObjectBox assign a new one. index, an
        // int, goes into the first long slot, and every unused slot carries id 0.
        long __assignedId = collect313311(cursor, entity.id, 2,
                __id5, storageType, 0, null, 0, null, 0, null,
                __ID_index, entity.getIndex(), 0, 0, 0, 0, 0, 0, 0,
                0, 0,
                0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CloundMsg> {
        @Override
        public Cursor<CloundMsg> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CloundMsgCursor(tx, cursor, boxStore);
        }
    }
}
