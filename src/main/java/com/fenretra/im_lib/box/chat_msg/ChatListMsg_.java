/*
 * Describes the ChatListMsg entity to ObjectBox: its database name, entity id 12, its eighteen
 * properties, which property is the key, how to read the key, and which cursor factory stores it.
 * ChatDawnMsgDao builds its queries from the static Property fields here, for example
 * ChatListMsg_.chat_id. ChatListMsgCursor reads the .id of each field as the slot number for
 * writes. The EntityInfo methods only return the prepared statics.
 */
package com.fenretra.im_lib.box.chat_msg;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ChatListMsg_ implements EntityInfo<ChatListMsg> {
    public final static String __DB_NAME = "ChatListMsg";
    public final static int __ENTITY_ID = 12;
    public final static String __ENTITY_NAME = "ChatListMsg";
    public final static Class<ChatListMsg> __ENTITY_CLASS = ChatListMsg.class;
    public final static CursorFactory<ChatListMsg> __CURSOR_FACTORY = new ChatListMsgCursor.Factory();
    final static ChatListMsg_.ChatListMsgIdGetter __ID_GETTER = new ChatListMsg_.ChatListMsgIdGetter();
    /**
     * Static fields initialize in the order they are written, so __INSTANCE must come before the
     * Property fields that pass it in. Otherwise they would receive null.
     */
    public final static ChatListMsg_ __INSTANCE = new ChatListMsg_();

    /**
     * The arguments are entity, ordinal, property id, type and name. The trailing true and "id"
     * mark this property as the key.
     */
    public final static Property<ChatListMsg> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<ChatListMsg> uid = new Property<>(__INSTANCE, 1, 2, String.class, "uid");
    /**
     * Ordinals run without gaps, but property ids do not: noreads is id 3 and chat_id is id 5.
     * Code that writes data must therefore use .id, not the ordinal.
     */
    public final static Property<ChatListMsg> noreads = new Property<>(__INSTANCE, 2, 3, int.class, "noreads");
    public final static Property<ChatListMsg> chat_id = new Property<>(__INSTANCE, 3, 5, String.class, "chat_id");
    public final static Property<ChatListMsg> type = new Property<>(__INSTANCE, 4, 6, String.class, "type");
    public final static Property<ChatListMsg> content = new Property<>(__INSTANCE, 5, 7, String.class, "content");
    public final static Property<ChatListMsg> uri = new Property<>(__INSTANCE, 6, 8, String.class, "uri");
    public final static Property<ChatListMsg> data = new Property<>(__INSTANCE, 7, 9, String.class, "data");
    public final static Property<ChatListMsg> user_id = new Property<>(__INSTANCE, 8, 10, String.class, "user_id");
    public final static Property<ChatListMsg> msg_id = new Property<>(__INSTANCE, 9, 11, String.class, "msg_id");
    /**
     * Typed as String.class, so sorting on create_time in queries uses string order.
     */
    public final static Property<ChatListMsg> create_time = new Property<>(__INSTANCE, 10, 12, String.class, "create_time");
    public final static Property<ChatListMsg> event_user_nickname = new Property<>(__INSTANCE, 11, 13, String.class, "event_user_nickname");
    public final static Property<ChatListMsg> user_nickname = new Property<>(__INSTANCE, 12, 14, String.class, "user_nickname");
    public final static Property<ChatListMsg> user_avatar = new Property<>(__INSTANCE, 13, 15, String.class, "user_avatar");
    public final static Property<ChatListMsg> is_cache = new Property<>(__INSTANCE, 14, 16, String.class, "is_cache");
    public final static Property<ChatListMsg> even_user_id = new Property<>(__INSTANCE, 15, 17, String.class, "even_user_id");
    public final static Property<ChatListMsg> live_msg_tab = new Property<>(__INSTANCE, 16, 18, String.class, "live_msg_tab");
    /**
     * This is the last property, with ordinal 17 and id 19, so there are eighteen properties in
     * all.
     */
    public final static Property<ChatListMsg> mic_undo = new Property<>(__INSTANCE, 17, 19, String.class, "mic_undo");


    /**
     * The array lists properties in ordinal order, and getAllProperties returns this same array
     * instance.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ChatListMsg>[] __ALL_PROPERTIES = new Property[]{
            id,
            uid,
            noreads,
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
     * id is the only property marked as the key, so it is also returned by getIdProperty.
     */
    public final static Property<ChatListMsg> __ID_PROPERTY = id;

    @Override
    public Class<ChatListMsg> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ChatListMsg>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChatListMsg> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatListMsg> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatListMsg> getCursorFactory() {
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

    @Internal
    final static class ChatListMsgIdGetter implements IdGetter<ChatListMsg> {
        public long getId(ChatListMsg object) {
            return object.getId();
        }
    }

}
