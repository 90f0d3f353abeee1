/*
 * Writes BraceletCardBean entities into the ObjectBox store through the native cursor, and reads
 * their ids with the getter from BraceletCardBean_. The property ids are copied from
 * BraceletCardBean_ when the class loads, and the Factory lets that metadata class create this
 * cursor for a transaction.
 */
package com.fenretra.im_lib.box.bracelet_car;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BraceletCardBeanCursor extends Cursor<BraceletCardBean> {
    private final static BraceletCardBean_.BraceletCardBeanIdGetter ID_GETTER = BraceletCardBean_.__ID_GETTER;

    private final static int __ID_no = BraceletCardBean_.no.id;
    private final static int __ID_userId = BraceletCardBean_.userId.id;
    private final static int __ID_name = BraceletCardBean_.name.id;
    private final static int __ID_status = BraceletCardBean_.status.id;

    public BraceletCardBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BraceletCardBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BraceletCardBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 将BraceletCardBean的属性存入db，并将分配的id写回实体。
     */
    @Override
    public final long put(BraceletCardBean entity) {
        String userId = entity.getUserId();
        // A zero property id leaves that slot unwritten, so a null userId, name or status is
        // skipped rather than stored.
        int __id2 = userId != null ? __ID_userId : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String status = entity.getStatus();
        int __id4 = status != null ? __ID_status : 0;
        // All five values fit one collect313311 call, which has three string slots, one byte
        // array, three longs, three ints, a float and a double. Flag 3 makes it both the first and
        // the last call of the put, and the int no travels in a long slot.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id2, userId, __id3, name, __id4, status, 0, null, __ID_no, entity.getNo(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // For an entity with id 0 the store assigns a new id, and it is written back so a later
        // put updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BraceletCardBean> {
        @Override
        public Cursor<BraceletCardBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BraceletCardBeanCursor(tx, cursor, boxStore);
        }
    }
}
