/*
 * Describes the Blacklist entity to ObjectBox: each static Property gives a field's ordinal, model
 * ID, type and name, and the EntityInfo methods return these constants to the store.
 * BlacklistCursor reads the id of these properties to label the values it writes. BlacklistDao
 * passes uid, userId and showing to QueryBuilder.equal to filter records.
 */
package com.fenretra.im_lib.box.message;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Blacklist". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Blacklist_ implements EntityInfo<Blacklist> {

    public static final String __DB_NAME = "Blacklist";

    /**
     * Model entity ID 5, distinct from ChatMsg's 2.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "Blacklist";

    public static final Class<Blacklist> __ENTITY_CLASS = Blacklist.class;

    public static final CursorFactory<Blacklist> __CURSOR_FACTORY = new BlacklistCursor.Factory();

    /**
     * Package-private, which lets BlacklistCursor in the same package read it as its ID_GETTER.
     */
    static final BlacklistIdGetter __ID_GETTER = new BlacklistIdGetter();

    /**
     * Declared before the properties because each Property constructor receives it and static
     * fields initialize in textual order.
     */
    public final static Blacklist_ __INSTANCE = new Blacklist_();

    /**
     * The true flag marks the ID property; its long type matches the value BlacklistIdGetter
     * returns.
     */
    public final static io.objectbox.Property<Blacklist> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id",
                    true, "id");

    /**
     * Here every model ID is one above its ordinal; BlacklistCursor writes by ID, and the ordinal
     * gives the slot in __ALL_PROPERTIES.
     */
    public final static io.objectbox.Property<Blacklist> uid =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public final static io.objectbox.Property<Blacklist> userId =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "userId");

    public final static io.objectbox.Property<Blacklist> nickname =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "nickname");

    public final static io.objectbox.Property<Blacklist> avatar =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "avatar");

    public final static io.objectbox.Property<Blacklist> status =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "status");

    /**
     * The only boolean property; BlacklistCursor stores it as 1 or 0, and both
     * BlacklistDao.findAll variants keep only records where it is true.
     */
    public final static io.objectbox.Property<Blacklist> showing =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "showing");

    public final static io.objectbox.Property<Blacklist> arg0 =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "arg0");

    public final static io.objectbox.Property<Blacklist> arg1 =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "arg1");

    public final static io.objectbox.Property<Blacklist> arg2 =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "arg2");

    /**
     * Ordered by ordinal, from id at 0 to arg2 at 9.
     */
    public final static io.objectbox.Property<Blacklist>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            id,
            uid,
            userId,
            nickname,
            avatar,
            status,
            showing,
            arg0,
            arg1,
            arg2
    };

    public final static io.objectbox.Property<Blacklist> __ID_PROPERTY = id;

    @Override
    public Class<Blacklist> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public io.objectbox.Property<Blacklist> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<Blacklist>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<Blacklist> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Blacklist> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's long ID via getId; getIdGetter and BlacklistCursor.getId both rely on
     * it.
     */
    static final class BlacklistIdGetter implements IdGetter<Blacklist> {
        @Override
        public long getId(Blacklist object) {
            return object.getId();
        }
    }

}
