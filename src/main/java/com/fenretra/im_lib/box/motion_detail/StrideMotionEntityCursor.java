/*
 * Writes StrideMotionEntity objects into the store through a factory held by the entity-info
 * class. The row has five strings and three ints, which is more than one native call takes, so put
 * uses two calls. It then writes the key returned by the second call back into the entity.
 */
package com.fenretra.im_lib.box.motion_detail;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class StrideMotionEntityCursor extends Cursor<StrideMotionEntity> {
    private static final StrideMotionEntity_.StrideMotionEntityIdGetter ID_GETTER = StrideMotionEntity_.__ID_GETTER;


    private final static int __ID_motionId = StrideMotionEntity_.motionId.id;
    private final static int __ID_userId = StrideMotionEntity_.userId.id;
    private final static int __ID_Stride = StrideMotionEntity_.Stride.id;
    private final static int __ID_step = StrideMotionEntity_.step.id;
    private final static int __ID_distance = StrideMotionEntity_.distance.id;
    private final static int __ID_calories = StrideMotionEntity_.calories.id;
    private final static int __ID_second = StrideMotionEntity_.second.id;
    private final static int __ID_date = StrideMotionEntity_.date.id;

    public StrideMotionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StrideMotionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StrideMotionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StrideMotionEntity entity) {
        String userId = entity.getUserId();
        // A null string goes in with property id 0, so the call leaves that field unset.
        int __id2 = userId != null ? __ID_userId : 0;
        String Stride = entity.getStride();
        int __id3 = Stride != null ? __ID_Stride : 0;
        String distance = entity.getDistance();
        int __id5 = distance != null ? __ID_distance : 0;
        String calories = entity.getCalories();
        int __id6 = calories != null ? __ID_calories : 0;

        // The first call, with flag 1 and key 0, carries four of the five strings.
        collect400000(this.cursor, 0, 1, __id2, userId, __id3, Stride, __id5, distance, __id6, calories);
        // date is the fifth string and has no slot left in the first call, so it fills the first
        // string slot of the second call.
        String date = entity.getDate();
        int __id7 = date != null ? __ID_date : 0;
        // Flag 2 completes the put with the entity's key (0 asks for a new one). motionId, step
        // and second go in long slots, and the remaining slots are 0 or null.
        long id = collect313311(this.cursor, entity.getId(), 2, __id7, date, 0, null, 0, null, 0, null, __ID_motionId, entity.getMotionId(), __ID_step, entity.getStep(), __ID_second, entity.getSecond(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<StrideMotionEntity> {
        public Factory() {
        }

        @Override
        public Cursor<StrideMotionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StrideMotionEntityCursor(tx, cursor, boxStore);
        }
    }

}
