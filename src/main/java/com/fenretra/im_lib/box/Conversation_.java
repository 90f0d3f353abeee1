/*
 * Describes the Conversation entity to ObjectBox: entity id 4, its names, its ten properties, the
 * id getter and the cursor factory. ConversationDao builds its queries from these Property
 * constants, and ConversationCursor copies their ids into the slots it writes.
 */
package com.fenretra.im_lib.box;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;

public final class Conversation_ implements EntityInfo<Conversation> {

    public static final String __DB_NAME = "Conversation";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "Conversation";

    public static final Class<Conversation> __ENTITY_CLASS = Conversation.class;

    public static final CursorFactory<Conversation> __CURSOR_FACTORY = new ConversationCursor.Factory();


    static final ConversationIdGetter __ID_GETTER = new ConversationIdGetter();

    /**
     * Must stay above the Property fields. Static initialisers run in textual order and each
     * Property takes this instance, so a lower declaration would hand them null.
     */
    public static final Conversation_ __INSTANCE = new Conversation_();

    /**
     * The arguments are the ordinal, the property id, the Java type and the name. true marks this
     * as the key, which is read and set through getId and setId on the entity.
     */
    public static final io.objectbox.Property<Conversation> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Every ConversationDao query filters on this against HheClient.getUID().
     */
    public static final io.objectbox.Property<Conversation> uid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

    /**
     * findByChatNo uses this to find one conversation per user.
     */
    public static final io.objectbox.Property<Conversation> chatNo = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "chatNo");

    public static final io.objectbox.Property<Conversation> title = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final io.objectbox.Property<Conversation> content = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "content");

    public static final io.objectbox.Property<Conversation> chatType = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "chatType");

    public static final io.objectbox.Property<Conversation> type = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "type");

    public static final io.objectbox.Property<Conversation> unread = new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "unread");

    /**
     * ConversationDao.update stores seconds here, and findAll sorts on it with the newest first.
     */
    public static final io.objectbox.Property<Conversation> updateTime = new io.objectbox.Property<>(__INSTANCE, 8, 9, long.class, "updateTime");

    /**
     * false hides a row from findAll without deleting it.
     */
    public static final io.objectbox.Property<Conversation> showing = new io.objectbox.Property<>(__INSTANCE, 9, 10, boolean.class, "showing");

    /**
     * Must follow the Property fields so that every entry is set, and is listed in ordinal order.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Conversation>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            id,
            uid,
            chatNo,
            title,
            content,
            chatType,
            type,
            unread,
            updateTime,
            showing
    };

    public static final io.objectbox.Property<Conversation> __ID_PROPERTY = id;

    @Override
    public Class<Conversation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "Conversation";
    }

    @Override
    public io.objectbox.Property<Conversation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Conversation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<Conversation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<Conversation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "Conversation";
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    /**
     * Returns the entity's own id via getId, which ConversationCursor uses as the put key.
     */
    static final class ConversationIdGetter implements io.objectbox.internal.IdGetter<Conversation> {
        @Override
        public long getId(Conversation object) {
            return object.getId();
        }
    }
}
