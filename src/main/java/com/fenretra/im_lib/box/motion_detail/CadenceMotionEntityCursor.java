/*
 * Writes CadenceMotionEntity objects into the store by mapping each field to its property id and
 * passing them all to one native collect call. The entity-info class hands the store this cursor
 * through the nested factory. put reads the fields through the entity getters and then stores the
 * returned key in the entity.
 */
package com.fenretra.im_lib.box.motion_detail;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CadenceMotionEntityCursor extends Cursor<CadenceMotionEntity> {
    private static final CadenceMotionEntity_.CadenceMotionEntityIdGetter ID_GETTER = CadenceMotionEntity_.__ID_GETTER;


    /**
     * Property ids are read once from the entity-info class; collect calls identify fields by
     * these ids, not by position.
     */
    private final static int __ID_cadenceId = CadenceMotionEntity_.cadenceId.id;
    private final static int __ID_userID = CadenceMotionEntity_.userID.id;
    private final static int __ID_cadence = CadenceMotionEntity_.cadence.id;
    private final static int __ID_second = CadenceMotionEntity_.second.id;
    private final static int __ID_data = CadenceMotionEntity_.data.id;

    public CadenceMotionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CadenceMotionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CadenceMotionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CadenceMotionEntity entity) {
        String userID = entity.getUserID();
        // A null string is sent with id 0, which marks the slot as unused, so that field is left
        // unset.
        int __id1 = userID != null ? __ID_userID : 0;
        String cadence = entity.getCadence();
        int __id2 = cadence != null ? __ID_cadence : 0;
        String data = entity.getData();
        int __id3 = data != null ? __ID_data : 0;

        // All six fields fit one call, so flag 3 marks it as both first and complete. The two int
        // fields go in long slots and every spare slot is 0. A key of 0 from getId makes the store
        // assign a new one.
        long id = collect313311(this.cursor, entity.getId(), 3, __id1, userID, __id2, cadence, __id3, data, 0, null, __ID_cadenceId, entity.getCadenceId(), __ID_second, entity.getSecond(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<CadenceMotionEntity> {
        public Factory() {
        }

        @Override
        public Cursor<CadenceMotionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CadenceMotionEntityCursor(tx, cursor, boxStore);
        }
    }

}
