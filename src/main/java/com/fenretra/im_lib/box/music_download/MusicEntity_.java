/*
 * Describes MusicEntity to ObjectBox: its name, entity id, fourteen properties and which is the
 * id, plus the id getter and the cursor factory the store writes objects with. Its Property fields
 * are what MusicDao's queries filter on, such as userId, groupId and musicId, and where
 * MusicEntityCursor reads property ids. Static fields are set in the order written, so __INSTANCE
 * exists before any Property that refers to it.
 */
package com.fenretra.im_lib.box.music_download;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "MusicEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MusicEntity_ implements EntityInfo<MusicEntity> {

    public static final String __DB_NAME = "MusicEntity";

    /**
     * Entity id 13 ties this class to its entry in the store's model; MusicGroupEntity_ uses 14.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "MusicEntity";

    public static final Class<MusicEntity> __ENTITY_CLASS = MusicEntity.class;

    /**
     * getCursorFactory returns this, so the store can make a MusicEntityCursor for each
     * transaction.
     */
    public static final io.objectbox.internal.CursorFactory<MusicEntity> __CURSOR_FACTORY = new MusicEntityCursor.Factory();
    static final MusicEntityIdGetter __ID_GETTER = new MusicEntityIdGetter();

    /**
     * Must stay above the Property fields, which pass it as their owner; moved below them, they
     * would be built with null.
     */
    public final static MusicEntity_ __INSTANCE = new MusicEntity_();

    /**
     * Ordinal 0, property id 1; true marks it as the id property, also named "id" in the database.
     */
    public final static io.objectbox.Property<MusicEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    /**
     * Ordinal 1 but property id 14: the ordinal is the place in __ALL_PROPERTIES, while the id is
     * what the cursor writes as __ID_musicId. Every other property here has equal ordinal and id,
     * except id itself.
     */
    public final static io.objectbox.Property<MusicEntity> musicId = new io.objectbox.Property<>(__INSTANCE, 1, 14, int.class, "musicId");
    public final static io.objectbox.Property<MusicEntity> userId = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "userId");

    public final static io.objectbox.Property<MusicEntity> groupId = new io.objectbox.Property<>(__INSTANCE, 3, 3, int.class, "groupId");

    public final static io.objectbox.Property<MusicEntity> name = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "name");
    public final static io.objectbox.Property<MusicEntity> singer = new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "singer");
    public final static io.objectbox.Property<MusicEntity> createTime = new io.objectbox.Property<>(__INSTANCE, 6, 6, String.class, "createTime");
    public final static io.objectbox.Property<MusicEntity> url = new io.objectbox.Property<>(__INSTANCE, 7, 7, String.class, "url");
    public final static io.objectbox.Property<MusicEntity> musicTime = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "musicTime");
    public final static io.objectbox.Property<MusicEntity> arg0 = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "arg0");
    public final static io.objectbox.Property<MusicEntity> arg1 = new io.objectbox.Property<>(__INSTANCE, 10, 10, String.class, "arg1");
    public final static io.objectbox.Property<MusicEntity> arg2 = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "arg2");
    public final static io.objectbox.Property<MusicEntity> arg3 = new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "arg3");
    public final static io.objectbox.Property<MusicEntity> arg4 = new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "arg4");


    /**
     * Order follows the ordinals 0 to 13.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<MusicEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            musicId,
            userId,
            groupId,
            name,
            singer,
            createTime,
            url,
            musicTime,
            arg0,
            arg1,
            arg2,
            arg3,
            arg4
    };

    public final static io.objectbox.Property<MusicEntity> __ID_PROPERTY = id;

    @Override
    public Class<MusicEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<MusicEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    @Override
    public io.objectbox.Property<MusicEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.internal.IdGetter<MusicEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MusicEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Backs getIdGetter and MusicEntityCursor.getId, reading the id through the entity's getId().
     */
    static final class MusicEntityIdGetter implements io.objectbox.internal.IdGetter<MusicEntity> {
        @Override
        public long getId(MusicEntity object) {
            return object.getId();
        }
    }

}
