/*
 * Writes a LikeApply entity into ObjectBox in three native calls. Two collect400000 calls carry
 * eight String properties, and one collect313311 call carries sign, index and showing, finishes
 * the put and returns the ID. Null values go with property ID 0 so that they are skipped, and
 * Factory creates the cursor for a transaction.
 */
package com.fenretra.im_lib.box.message;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "LikeApply".
 *
 * @see Cursor
 */
public final class LikeApplyCursor extends Cursor<LikeApply> {

    private final static LikeApply_.LikeApplyIdGetter ID_GETTER = LikeApply_.__ID_GETTER;

    /**
     * Property model IDs from LikeApply_; each value passed to the collect calls is tagged with
     * one of them.
     */
    private final static int __ID_user_id = LikeApply_.user_id.id;
    private final static int __ID_avatar = LikeApply_.avatar.id;
    private final static int __ID_nickname = LikeApply_.nickname.id;
    private final static int __ID_remark = LikeApply_.remark.id;
    private final static int __ID_status = LikeApply_.status.id;
    private final static int __ID_auser_id = LikeApply_.auser_id.id;
    private final static int __ID_level = LikeApply_.level.id;
    private final static int __ID_label = LikeApply_.label.id;
    private final static int __ID_sign = LikeApply_.sign.id;
    private final static int __ID_showing = LikeApply_.showing.id;
    private final static int __ID_index = LikeApply_.index.id;

    public LikeApplyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LikeApply_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LikeApply entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(LikeApply entity) {
        String user_id = entity.getUser_id();
        int __id1 = user_id != null ? __ID_user_id : 0;
        String avatar = entity.getAvatar();
        int __id2 = avatar != null ? __ID_avatar : 0;
        String nickname = entity.getNickname();
        int __id3 = nickname != null ? __ID_nickname : 0;
        String remark = entity.getRemark();
        int __id4 = remark != null ? __ID_remark : 0;

        // PUT_FLAG_FIRST starts the put; the calls before the last pass key 0, and only the
        // completing call carries the entity ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, user_id, __id2, avatar, __id3, nickname, __id4, remark);

        String status = entity.getStatus();
        int __id5 = status != null ? __ID_status : 0;
        String auser_id = entity.getAuser_id();
        int __id6 = auser_id != null ? __ID_auser_id : 0;
        String level = entity.getLevel();
        int __id7 = level != null ? __ID_level : 0;
        String label = entity.getLabel();
        int __id8 = label != null ? __ID_label : 0;

        collect400000(cursor, 0, 0,
                __id5, status, __id6, auser_id, __id7, level, __id8, label);

        String sign = entity.getSign();
        int __id9 = sign != null ? __ID_sign : 0;

        // collect313311 has slots for three Strings, one byte array, three longs, three ints, one
        // float and one double, in that order. sign fills the first String slot, and index and
        // showing fill the first two long slots, with showing sent as 1 or 0. Every other slot
        // gets ID 0, and an entity ID of 0 makes ObjectBox assign a new ID.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id9, sign, 0, null, 0, null,
                0, null, __ID_index, entity.getIndex(),
                __ID_showing, entity.isShowing() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        // The returned ID is written back so that a later put of the same object updates the
        // record instead of adding another.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<LikeApply> {
        @Override
        public Cursor<LikeApply> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LikeApplyCursor(tx, cursor, boxStore);
        }
    }
}
