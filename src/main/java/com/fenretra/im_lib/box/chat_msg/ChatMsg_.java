/*
 * Describes the ChatMsg entity to ObjectBox. Static Property objects give each field's ordinal,
 * model ID, Java type and name. The EntityInfo methods hand the store the entity name, the ID
 * property, the full property list, the ID getter and the cursor factory it uses to read and write
 * ChatMsg records. Query code passes these Property constants to QueryBuilder methods such as
 * equal and order, as BlacklistDao and LikeApplyDao do with their own entities. All members are
 * static constants built once when the class initializes, so every caller shares the same objects.
 */
package com.fenretra.im_lib.box.chat_msg;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChatMsg". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChatMsg_ implements EntityInfo<ChatMsg> {

    /**
     * Name under which the entity is stored; getDbName returns it, and here it is the same text
     * that getEntityName returns.
     */
    public static final String __DB_NAME = "ChatMsg";

    /**
     * Numeric entity ID in the ObjectBox model, returned by getEntityId; each entity has its own,
     * for example 5 for Blacklist.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "ChatMsg";

    public static final Class<ChatMsg> __ENTITY_CLASS = ChatMsg.class;

    /**
     * Builds the cursor that does low-level reads and writes of ChatMsg inside a transaction;
     * getCursorFactory hands it out.
     */
    public static final CursorFactory<ChatMsg> __CURSOR_FACTORY = new ChatMsgCursor.Factory();

    /**
     * Package-private, so code in this package can read it directly; code outside goes through
     * getIdGetter.
     */
    static final ChatMsgIdGetter __ID_GETTER = new ChatMsgIdGetter();

    /**
     * Must stay above the Property fields: static fields initialize in textual order, and each
     * Property constructor receives __INSTANCE, which would still be null if this line came later.
     */
    public final static ChatMsg_ __INSTANCE = new ChatMsg_();

    /**
     * Constructor arguments are owner, ordinal, model property ID, Java type and name; the extra
     * true marks this as the ID property, and the last string is its database name. The long type
     * matches what ChatMsgIdGetter returns.
     */
    public final static io.objectbox.Property<ChatMsg> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id",
                    true, "id");

    public final static io.objectbox.Property<ChatMsg> chatMsgId =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "chatMsgId");

    public final static io.objectbox.Property<ChatMsg> sender =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "sender");

    public final static io.objectbox.Property<ChatMsg> avatar =
            new io.objectbox.Property<>(__INSTANCE, 3, 5, String.class, "avatar");

    public final static io.objectbox.Property<ChatMsg> uid =
            new io.objectbox.Property<>(__INSTANCE, 4, 6, String.class, "uid");

    public final static io.objectbox.Property<ChatMsg> date =
            new io.objectbox.Property<>(__INSTANCE, 5, 7, String.class, "date");

    public final static io.objectbox.Property<ChatMsg> mins =
            new io.objectbox.Property<>(__INSTANCE, 6, 9, String.class, "mins");

    public final static io.objectbox.Property<ChatMsg> size =
            new io.objectbox.Property<>(__INSTANCE, 7, 10, String.class, "size");

    public final static io.objectbox.Property<ChatMsg> thumb =
            new io.objectbox.Property<>(__INSTANCE, 8, 11, String.class, "thumb");

    /**
     * Apart from id, only this boolean and the int properties chat_no and msgStatus are not
     * Strings, so queries on these three compare booleans or numbers rather than text.
     */
    public final static io.objectbox.Property<ChatMsg> isComMeg =
            new io.objectbox.Property<>(__INSTANCE, 9, 12, boolean.class, "isComMeg");

    public final static io.objectbox.Property<ChatMsg> status =
            new io.objectbox.Property<>(__INSTANCE, 10, 13, String.class, "status");

    public final static io.objectbox.Property<ChatMsg> chat_no =
            new io.objectbox.Property<>(__INSTANCE, 11, 14, int.class, "chat_no");

    public final static io.objectbox.Property<ChatMsg> extras =
            new io.objectbox.Property<>(__INSTANCE, 12, 15, String.class, "extras");

    public final static io.objectbox.Property<ChatMsg> senderName =
            new io.objectbox.Property<>(__INSTANCE, 13, 16, String.class, "senderName");

    public final static io.objectbox.Property<ChatMsg> money =
            new io.objectbox.Property<>(__INSTANCE, 14, 17, String.class, "money");

    public final static io.objectbox.Property<ChatMsg> receiver =
            new io.objectbox.Property<>(__INSTANCE, 15, 18, String.class, "receiver");

    public final static io.objectbox.Property<ChatMsg> bounState =
            new io.objectbox.Property<>(__INSTANCE, 16, 19, String.class, "bounState");

    public final static io.objectbox.Property<ChatMsg> chat_type =
            new io.objectbox.Property<>(__INSTANCE, 17, 20, String.class, "chat_type");

    public final static io.objectbox.Property<ChatMsg> msgStatus =
            new io.objectbox.Property<>(__INSTANCE, 18, 21, int.class, "msgStatus");

    public final static io.objectbox.Property<ChatMsg> platformId =
            new io.objectbox.Property<>(__INSTANCE, 19, 22, String.class, "platformId");

    public final static io.objectbox.Property<ChatMsg> token =
            new io.objectbox.Property<>(__INSTANCE, 20, 23, String.class, "token");

    public final static io.objectbox.Property<ChatMsg> chat_id =
            new io.objectbox.Property<>(__INSTANCE, 21, 26, String.class, "chat_id");

    /**
     * Ordinal and model ID do not follow each other: type sits at position 22 but carries ID 4,
     * content at 23 carries ID 8, msg_id carries 25, and no property here uses ID 24. The ordinal
     * must match the property's slot in __ALL_PROPERTIES, while the ID identifies the property in
     * the model.
     */
    public final static io.objectbox.Property<ChatMsg> type =
            new io.objectbox.Property<>(__INSTANCE, 22, 4, String.class, "type");

    public final static io.objectbox.Property<ChatMsg> content =
            new io.objectbox.Property<>(__INSTANCE, 23, 8, String.class, "content");

    public final static io.objectbox.Property<ChatMsg> uri =
            new io.objectbox.Property<>(__INSTANCE, 24, 27, String.class, "uri");

    public final static io.objectbox.Property<ChatMsg> data =
            new io.objectbox.Property<>(__INSTANCE, 25, 28, String.class, "data");

    public final static io.objectbox.Property<ChatMsg> user_id =
            new io.objectbox.Property<>(__INSTANCE, 26, 29, String.class, "user_id");

    public final static io.objectbox.Property<ChatMsg> msg_id =
            new io.objectbox.Property<>(__INSTANCE, 27, 25, String.class, "msg_id");

    public final static io.objectbox.Property<ChatMsg> create_time =
            new io.objectbox.Property<>(__INSTANCE, 28, 30, String.class, "create_time");

    public final static io.objectbox.Property<ChatMsg> event_user_nickname =
            new io.objectbox.Property<>(__INSTANCE, 29, 31, String.class, "event_user_nickname");

    public final static io.objectbox.Property<ChatMsg> user_nickname =
            new io.objectbox.Property<>(__INSTANCE, 30, 32, String.class, "user_nickname");

    public final static io.objectbox.Property<ChatMsg> user_avatar =
            new io.objectbox.Property<>(__INSTANCE, 31, 33, String.class, "user_avatar");

    public final static io.objectbox.Property<ChatMsg> is_cache =
            new io.objectbox.Property<>(__INSTANCE, 32, 34, String.class, "is_cache");

    public final static io.objectbox.Property<ChatMsg> even_user_id =
            new io.objectbox.Property<>(__INSTANCE, 33, 35, String.class, "even_user_id");

    public final static io.objectbox.Property<ChatMsg> live_msg_tab =
            new io.objectbox.Property<>(__INSTANCE, 34, 36, String.class, "live_msg_tab");

    public final static io.objectbox.Property<ChatMsg> mic_undo =
            new io.objectbox.Property<>(__INSTANCE, 35, 37, String.class, "mic_undo");

    /**
     * Listed in ordinal order, so __ALL_PROPERTIES[n] is the property built with ordinal n, from
     * id at 0 to mic_undo at 35; a new property goes at the end with the next ordinal.
     */
    public final static io.objectbox.Property<ChatMsg>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            id,
            chatMsgId,
            sender,
            avatar,
            uid,
            date,
            mins,
            size,
            thumb,
            isComMeg,
            status,
            chat_no,
            extras,
            senderName,
            money,
            receiver,
            bounState,
            chat_type,
            msgStatus,
            platformId,
            token,
            chat_id,
            type,
            content,
            uri,
            data,
            user_id,
            msg_id,
            create_time,
            event_user_nickname,
            user_nickname,
            user_avatar,
            is_cache,
            even_user_id,
            live_msg_tab,
            mic_undo
    };

    /**
     * Alias for id, returned by getIdProperty so the store knows which property holds the object
     * ID.
     */
    public final static io.objectbox.Property<ChatMsg> __ID_PROPERTY = id;

    /**
     * Each EntityInfo method below returns one of the static constants above, so repeated calls
     * return the same objects.
     */
    @Override
    public Class<ChatMsg> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public io.objectbox.Property<ChatMsg> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<ChatMsg>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ChatMsg> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatMsg> getCursorFactory() {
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
     * Gives ObjectBox an entity's long ID by calling getId on it; getIdGetter returns the shared
     * instance.
     */
    static final class ChatMsgIdGetter implements IdGetter<ChatMsg> {
        @Override
        public long getId(ChatMsg object) {
            return object.getId();
        }
    }

}
