/*
 * Describes the CloundMsg entity to ObjectBox: its entity id, its names, its seven properties, its
 * id getter and its cursor factory. CloundDao builds queries from the Property constants, and
 * CloundMsgCursor reads their ids when writing.
 */
package com.fenretra.im_lib.box;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;

public final class CloundMsg_ implements EntityInfo<CloundMsg> {

    /**
     * The entity name and the database name are the same string, which getEntityName and getDbName
     * also return.
     */
    public static final String __DB_NAME = "CloundMsg";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "CloundMsg";

    public static final Class<CloundMsg> __ENTITY_CLASS = CloundMsg.class;

    public static final CursorFactory<CloundMsg> __CURSOR_FACTORY = new CloundMsgCursor.Factory();


    static final CloundMsgIdGetter __ID_GETTER = new CloundMsgIdGetter();

    /**
     * Declared before the properties because static fields initialise in textual order and each
     * Property constructor takes this instance. Moving it lower would pass null.
     */
    public static final CloundMsg_ __INSTANCE = new CloundMsg_();

    /**
     * The arguments are the ordinal, the property id used by CloundMsgCursor, the Java type and
     * the name. true marks id as the key property.
     */
    public static final io.objectbox.Property<CloundMsg> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<CloundMsg> clientId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "clientId");

    public static final io.objectbox.Property<CloundMsg> fileName = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "fileName");

    public static final io.objectbox.Property<CloundMsg> type = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "type");

    public static final io.objectbox.Property<CloundMsg> m3u8 = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "m3u8");

    /**
     * Stored as an int. queryOrder sorts on it, and CloundMsgCursor writes it through a long slot.
     */
    public static final io.objectbox.Property<CloundMsg> index = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "index");

    public static final io.objectbox.Property<CloundMsg> storageType = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "storageType");

    /**
     * Listed in ordinal order, and placed after the Property fields so that none of the entries is
     * null.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<CloundMsg>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            id,
            clientId,
            fileName,
            type,
            m3u8,
            index,
            storageType
    };

    public static final io.objectbox.Property<CloundMsg> __ID_PROPERTY = id;

    @Override
    public Class<CloundMsg> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CloundMsg";
    }

    @Override
    public io.objectbox.Property<CloundMsg>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CloundMsg> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<CloundMsg> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<CloundMsg> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "CloundMsg";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    /**
     * Reads the public id field directly, and CloundMsgCursor uses it for getId.
     */
    static final class CloundMsgIdGetter implements io.objectbox.internal.IdGetter<CloundMsg> {
        @Override
        public long getId(CloundMsg object) {
            return object.id;
        }
    }
}
