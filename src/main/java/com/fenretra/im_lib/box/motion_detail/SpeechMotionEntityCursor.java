/*
 * Writes SpeechMotionEntity objects into the store and is reached through the factory held by the
 * entity-info class. put splits the row over two native calls: the four string fields first, then
 * the two int fields with the key. The returned key is written back into the entity.
 */
package com.fenretra.im_lib.box.motion_detail;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SpeechMotionEntityCursor extends Cursor<SpeechMotionEntity> {
    private static final SpeechMotionEntity_.SpeechMotionEntityIdGetter ID_GETTER = SpeechMotionEntity_.__ID_GETTER;


    private final static int __ID_motionId = SpeechMotionEntity_.motionId.id;
    private final static int __ID_userId = SpeechMotionEntity_.userId.id;
    private final static int __ID_speech = SpeechMotionEntity_.speech.id;
    private final static int __ID_distance = SpeechMotionEntity_.distance.id;
    private final static int __ID_second = SpeechMotionEntity_.second.id;
    private final static int __ID_date = SpeechMotionEntity_.date.id;

    public SpeechMotionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpeechMotionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SpeechMotionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SpeechMotionEntity entity) {
        String userId = entity.getUserId();
        // Each string left null is passed with property id 0, so the call skips it.
        int __id2 = userId != null ? __ID_userId : 0;
        String speech = entity.getSpeech();
        int __id3 = speech != null ? __ID_speech : 0;
        String distance = entity.getDistance();
        int __id4 = distance != null ? __ID_distance : 0;
        String date = entity.getDate();
        int __id11 = date != null ? __ID_date : 0;

        // The first call, with flag 1, passes key 0 and fills the four string slots.
        collect400000(this.cursor, 0, 1, __id2, userId, __id3, speech, __id4, distance, __id11, date);
        // The second call, with flag 2, closes the put with the entity's key (0 makes the store
        // assign one) and carries the motion id and second in long slots; the unused slots stay 0.
        long id = collect004000(this.cursor, entity.getId(), 2, __ID_motionId, entity.getMotionId(), __ID_second, entity.getSecond(), 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<SpeechMotionEntity> {
        public Factory() {
        }

        @Override
        public Cursor<SpeechMotionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SpeechMotionEntityCursor(tx, cursor, boxStore);
        }
    }

}
