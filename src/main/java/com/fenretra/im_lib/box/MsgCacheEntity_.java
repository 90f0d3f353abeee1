/*
 * Describes the MsgCacheEntity schema to ObjectBox through one shared instance. That instance
 * holds the entity's names, its numeric entity id, a cursor factory, an id reader and one Property
 * handle per stored field. MsgDao builds its query conditions from these static handles (uid,
 * type, status, chat_no, timestamp, msg_id, client_msg_id). The getters below are how the store
 * learns to read and write rows. Every getter returns a static constant, so all callers share the
 * same objects.
 */
package com.fenretra.im_lib.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MsgCacheEntity_ implements EntityInfo<MsgCacheEntity> {
public static final String __DB_NAME = "MsgCacheEntity";

public static final int __ENTITY_ID = 8;

public static final String __ENTITY_NAME = "MsgCacheEntity";

public static final Class<MsgCacheEntity> __ENTITY_CLASS = MsgCacheEntity.class;

public static final CursorFactory<MsgCacheEntity> __CURSOR_FACTORY = new MsgCacheEntityCursor.Factory();

static final MsgCacheEntityIdGetter __ID_GETTER = new MsgCacheEntityIdGetter();

/**
 * Declared before the Property fields because each of them is constructed with __INSTANCE. Static
 * fields initialise in textual order, so moving this line below them would give every Property a
 * null entity.
 */
public static final MsgCacheEntity_ __INSTANCE = new MsgCacheEntity_();

/**
 * The arguments are ordinal, property id, Java type, name, an id flag and the database name. Here
 * that is ordinal 0, id 1 and a long, and true marks client_msg_id as the key that __ID_PROPERTY
 * and the id getter also use.
 */
public static final Property<MsgCacheEntity> client_msg_id = new Property<>(__INSTANCE, 0, 1, long.class, "client_msg_id", true, "client_msg_id");

public static final Property<MsgCacheEntity> uid = new Property<>(__INSTANCE, 1, 2, String.class, "uid");

public static final Property<MsgCacheEntity> senderId = new Property<>(__INSTANCE, 2, 3, int.class, "senderId");

public static final Property<MsgCacheEntity> type = new Property<>(__INSTANCE, 3, 4, String.class, "type");

public static final Property<MsgCacheEntity> avatar = new Property<>(__INSTANCE, 4, 5, String.class, "avatar");

public static final Property<MsgCacheEntity> sender_name = new Property<>(__INSTANCE, 5, 6, String.class, "sender_name");

public static final Property<MsgCacheEntity> timestamp = new Property<>(__INSTANCE, 6, 7, long.class, "timestamp");

public static final Property<MsgCacheEntity> content = new Property<>(__INSTANCE, 7, 8, String.class, "content");

public static final Property<MsgCacheEntity> mins = new Property<>(__INSTANCE, 8, 9, int.class, "mins");

public static final Property<MsgCacheEntity> thumb = new Property<>(__INSTANCE, 9, 10, String.class, "thumb");

public static final Property<MsgCacheEntity> status = new Property<>(__INSTANCE, 10, 11, int.class, "status");

public static final Property<MsgCacheEntity> chat_no = new Property<>(__INSTANCE, 11, 12, int.class, "chat_no");

public static final Property<MsgCacheEntity> extras = new Property<>(__INSTANCE, 12, 13, String.class, "extras");

public static final Property<MsgCacheEntity> msg_id = new Property<>(__INSTANCE, 13, 14, String.class, "msg_id");

public static final Property<MsgCacheEntity> filePath = new Property<>(__INSTANCE, 14, 15, String.class, "filePath");

/**
 * The ordinals above match positions in this array: client_msg_id at 0 through filePath at 14,
 * fifteen entries in all.
 */
@SuppressWarnings("unchecked")
public static final Property<MsgCacheEntity>[] __ALL_PROPERTIES = new Property[] {
    client_msg_id,
    uid,
    senderId,
    type,
    avatar,
    sender_name,
    timestamp,
    content,
    mins,
    thumb,
    status,
    chat_no,
    extras,
    msg_id,
    filePath
};

public static final Property<MsgCacheEntity> __ID_PROPERTY = client_msg_id;

@Override
public Class<MsgCacheEntity> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<MsgCacheEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<MsgCacheEntity> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<MsgCacheEntity> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<MsgCacheEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

/**
 * Reads an object's key through getClient_msg_id, the same field flagged as id at ordinal 0.
 */
static final class MsgCacheEntityIdGetter implements IdGetter<MsgCacheEntity> {
    @Override
    public long getId(MsgCacheEntity object) {
        return object.getClient_msg_id();
    }
}

}
