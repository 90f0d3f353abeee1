/*
 * Describes the Message entity to ObjectBox: its name, entity id, cursor factory, id getter and
 * one Property per stored field. MessageDao builds its queries from the static Property fields
 * here, such as Message_.chatno and Message_.uid, and the Box uses the getters to read and write
 * rows. Each field's ordinal, property id and type must match the entity and the stored model, so
 * changing a field of Message means changing the matching entry and the __ALL_PROPERTIES array
 * together.
 */
package com.fenretra.im_lib.box.message;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("all")
public final class Message_ implements EntityInfo<Message> {

    /**
     * Internal DB name "Message"
     */
    public static final String __DB_NAME = "Message";

    /**
     * Internal ID of the entity "Message".
     */
    public static final int __ENTITY_ID = 7;

    /**
     * Internal entity name "Message"
     */
    public static final String __ENTITY_NAME = "Message";

    /**
     * Entity class.
     */
    public static final Class<Message> __ENTITY_CLASS = Message.class;

    /**
     * Cursor factory class.
     */
    public static final CursorFactory<Message> __CURSOR_FACTORY = new MessageCursor.Factory();

    /**
     * Entity ID getter.
     */
    static final MessageIdGetter __ID_GETTER = new MessageIdGetter();

    /**
     * Static fields are set up in textual order, so this instance must be created before the
     * Property fields that take it as their owner, or they would receive null.
     */
    public static final Message_ __INSTANCE = new Message_();
    /**
     * The arguments are the owner, the ordinal (0 to 21), the property id (1 to 22), the Java type
     * and the name; the extra true and "id" mark this one as the primary key with its database
     * name.
     */
    public static final Property<Message> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Message> msgId = new Property<>(__INSTANCE, 1, 2, String.class, "msgId");
    public static final Property<Message> uid = new Property<>(__INSTANCE, 2, 3, String.class, "uid");
    public static final Property<Message> userId = new Property<>(__INSTANCE, 3, 4, String.class, "userId");
    public static final Property<Message> chatno = new Property<>(__INSTANCE, 4, 5, String.class, "chatno");
    public static final Property<Message> title = new Property<>(__INSTANCE, 5, 6, String.class, "title");
    public static final Property<Message> content = new Property<>(__INSTANCE, 6, 7, String.class, "content");
    public static final Property<Message> createTime = new Property<>(__INSTANCE, 7, 8, String.class, "createTime");
    public static final Property<Message> cover = new Property<>(__INSTANCE, 8, 9, String.class, "cover");
    public static final Property<Message> level = new Property<>(__INSTANCE, 9, 10, String.class, "level");
    public static final Property<Message> chatType = new Property<>(__INSTANCE, 10, 11, String.class, "chatType");
    public static final Property<Message> noreads = new Property<>(__INSTANCE, 11, 12, String.class, "noreads");
    /**
     * showing, isAutoAudio and isDisturb are the only boolean properties; all the others except id
     * are strings, including times and counts, which is why callers compare them as text.
     */
    public static final Property<Message> showing = new Property<>(__INSTANCE, 12, 13, boolean.class, "showing");
    public static final Property<Message> isFriend = new Property<>(__INSTANCE, 13, 14, String.class, "isFriend");
    public static final Property<Message> arg0 = new Property<>(__INSTANCE, 14, 15, String.class, "arg0");
    public static final Property<Message> arg1 = new Property<>(__INSTANCE, 15, 16, String.class, "arg1");
    public static final Property<Message> arg2 = new Property<>(__INSTANCE, 16, 17, String.class, "arg2");
    public static final Property<Message> bgImage = new Property<>(__INSTANCE, 17, 18, String.class, "bgImage");
    public static final Property<Message> platformId = new Property<>(__INSTANCE, 18, 19, String.class, "platformId");
    public static final Property<Message> topTime = new Property<>(__INSTANCE, 19, 20, String.class, "topTime");
    public static final Property<Message> isAutoAudio = new Property<>(__INSTANCE, 20, 21, boolean.class, "isAutoAudio");
    public static final Property<Message> isDisturb = new Property<>(__INSTANCE, 21, 22, boolean.class, "isDisturb");
    /**
     * The array order follows the ordinals, index 0 being id and index 21 isDisturb, so a new
     * property belongs at the end with the next ordinal.
     */
    public static final Property<Message>[] __ALL_PROPERTIES = new Property[]{
            id,
            msgId,
            uid,
            userId,
            chatno,
            title,
            content,
            createTime,
            cover,
            level,
            chatType,
            noreads,
            showing,
            isFriend,
            arg0,
            arg1,
            arg2,
            bgImage,
            platformId,
            topTime,
            isAutoAudio,
            isDisturb
    };
    /**
     * Declared after id so the field it copies is already set when this line runs.
     */
    public static final Property<Message> __ID_PROPERTY = id;

    @Override
    public Class<Message> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Message>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Message> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Message> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Message> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class MessageIdGetter implements IdGetter<Message> {
        /**
         * Returns the entity's id so the Box can tell an existing row from a new one when putting
         * and removing objects.
         */
        public long getId(Message object) {
            return object.getId();
        }
    }

}
