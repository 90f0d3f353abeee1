/*
 * Writes a Blacklist entity into ObjectBox field by field. put sends the eight String properties
 * four at a time through collect400000, then sends the boolean through collect004000, which
 * completes the put and returns the stored ID. Property IDs are cached from Blacklist_, and
 * Factory builds the cursor for a transaction when the store requests one.
 */
package com.fenretra.im_lib.box.message;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "Blacklist".
 *
 * @see Cursor
 */
public final class BlacklistCursor extends Cursor<Blacklist> {

    /**
     * Shared getter from Blacklist_, so getId returns the same value as the entity's own getId.
     */
    private final static Blacklist_.BlacklistIdGetter ID_GETTER = Blacklist_.__ID_GETTER;

    /**
     * Model IDs cached from Blacklist_; the collect calls use them to say which property each
     * value fills.
     */
    private final static int __ID_uid = Blacklist_.uid.id;
    private final static int __ID_userId = Blacklist_.userId.id;
    private final static int __ID_nickname = Blacklist_.nickname.id;
    private final static int __ID_avatar = Blacklist_.avatar.id;
    private final static int __ID_status = Blacklist_.status.id;
    private final static int __ID_showing = Blacklist_.showing.id;
    private final static int __ID_arg0 = Blacklist_.arg0.id;
    private final static int __ID_arg1 = Blacklist_.arg1.id;
    private final static int __ID_arg2 = Blacklist_.arg2.id;

    public BlacklistCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Blacklist_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Blacklist entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Blacklist entity) {
        String uid = entity.getUid();
        // A null String is sent with property ID 0, which makes ObjectBox skip that property
        // instead of storing a value.
        int __id1 = uid != null ? __ID_uid : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        String nickname = entity.getNickname();
        int __id3 = nickname != null ? __ID_nickname : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;

        // PUT_FLAG_FIRST opens the put; the key argument is 0 here because only the final call
        // carries the entity's ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uid, __id2, userId, __id3, nickname, __id4, avatar);

        String status = entity.getStatus();
        int __id5 = status != null ? __ID_status : 0;
        String arg0 = entity.getArg0();
        int __id7 = arg0 != null ? __ID_arg0 : 0;
        String arg1 = entity.getArg1();
        int __id8 = arg1 != null ? __ID_arg1 : 0;
        String arg2 = entity.getArg2();
        int __id9 = arg2 != null ? __ID_arg2 : 0;

        collect400000(cursor, 0, 0,
                __id5, status, __id7, arg0, __id8, arg1, __id9, arg2);

        // Closing call: showing travels as 1 or 0 in a long slot, and unused slots get ID 0. An
        // entity ID of 0 makes ObjectBox assign a new one, and the returned ID is written back so
        // later puts update the same record.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_showing, entity.isShowing() ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Blacklist> {
        @Override
        public Cursor<Blacklist> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BlacklistCursor(tx, cursor, boxStore);
        }
    }
}
