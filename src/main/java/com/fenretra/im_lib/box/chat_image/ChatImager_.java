/*
 * Describes the ChatImager entity to ObjectBox: its names, entity id, the id property and seven
 * string properties, plus the objects that create cursors and read ids. ChatImagerCursor reads the
 * property ids from these static fields when it writes, and ChatImagerDao uses them as query
 * conditions. The EntityInfo methods return the same static objects to the library.
 */
package com.fenretra.im_lib.box.chat_image;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ChatImager_ implements EntityInfo<ChatImager> {
    /**
     * Internal DB name "ChatImager".
     */
    public static final String __DB_NAME = "ChatImager";

    /**
     * ID of this entity.
     */
    public static final int __ENTITY_ID = 1;

    /**
     * Entity name "ChatImager".
     */
    public static final String __ENTITY_NAME = "ChatImager";

    /**
     * The entity class.
     */
    public static final Class<ChatImager> __ENTITY_CLASS = ChatImager.class;

    /** Creates cursors for this entity. */
    public static final CursorFactory<ChatImager> __CURSOR_FACTORY = new ChatImagerCursor.Factory();

    /** Reads the ID of an entity. */
    final static ChatImager_.ChatImagerIdGetter __ID_GETTER = new ChatImager_.ChatImagerIdGetter();

    /**
     * This must stay above the Property fields, which initialize in text order and take this
     * instance; if it were declared later, it would still be null there.
     */
    public final static ChatImager_ __INSTANCE = new ChatImager_();
    /**
     * The arguments are the entity info, ordinal, property id, type and name; the true flag and db
     * name mark this as the id property.
     */
    public final static Property<ChatImager> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Here each property id is its ordinal plus one, running from id 1 at ordinal 0 to arg2 at id
     * 8.
     */
    public final static Property<ChatImager> uid = new Property(__INSTANCE, 1, 2, String.class, "uid");
    public final static Property<ChatImager> chatNo = new Property(__INSTANCE, 2, 3, String.class, "chatNo");
    public final static Property<ChatImager> path = new Property(__INSTANCE, 3, 4, String.class, "path");
    public final static Property<ChatImager> time = new Property(__INSTANCE, 4, 5, String.class, "time");
    public final static Property<ChatImager> arg0 = new Property(__INSTANCE, 5, 6, String.class, "arg0");
    public final static Property<ChatImager> arg1 = new Property(__INSTANCE, 6, 7, String.class, "arg1");
    public final static Property<ChatImager> arg2 = new Property(__INSTANCE, 7, 8, String.class, "arg2");

    /**
     * The entries are ordered by ordinal. getAllProperties returns this array itself, so writing
     * into it affects every caller.
     */
    public final static Property<ChatImager>[] __ALL_PROPERTIES = new Property[]{
            id,
            uid,
            chatNo,
            path,
            time,
            arg0,
            arg1,
            arg2
    };

    public final static Property<ChatImager> __ID_PROPERTY = id;

    @Override
    public Class<ChatImager> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ChatImager>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChatImager> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatImager> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatImager> getCursorFactory() {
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
     * Reads the id straight from the entity; ChatImagerCursor.getId goes through this getter.
     */
    static final class ChatImagerIdGetter implements IdGetter<ChatImager> {
        @Override
        public long getId(ChatImager object) {
            return object.getId();
        }
    }
}
