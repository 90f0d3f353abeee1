/*
 * Describes MusicGroupEntity to ObjectBox: its name, entity id, fourteen properties with their
 * ordinals and ids, the id property, the id getter and the cursor factory. MusicDao's queries
 * filter on its Property fields, such as userId, musicGroupId and state, and
 * MusicGroupEntityCursor reads property ids from them. Static fields are set in the order written,
 * so __INSTANCE is built before the Property fields that refer to it.
 */
package com.fenretra.im_lib.box.music_download;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "MusicGroupEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MusicGroupEntity_ implements EntityInfo<MusicGroupEntity> {

    public static final String __DB_NAME = "MusicGroupEntity";

    /**
     * Entity id 14 ties this class to its entry in the store's model, apart from MusicEntity_'s
     * 13.
     */
    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "MusicGroupEntity";

    public static final Class<MusicGroupEntity> __ENTITY_CLASS = MusicGroupEntity.class;

    /**
     * getCursorFactory returns this, so the store can make a MusicGroupEntityCursor per
     * transaction.
     */
    public static final io.objectbox.internal.CursorFactory<MusicGroupEntity> __CURSOR_FACTORY = new MusicGroupEntityCursor.Factory();
    static final MusicGroupEntityIdGetter __ID_GETTER = new MusicGroupEntityIdGetter();

    /**
     * Keep it above the Property fields, which take it as their owner; placed after them, they
     * would get null.
     */
    public final static MusicGroupEntity_ __INSTANCE = new MusicGroupEntity_();

    /**
     * Ordinal 0, property id 1; true marks the id property, also named "id" in the database.
     */
    public final static io.objectbox.Property<MusicGroupEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    /**
     * Ordinal 1 but property id 14: the ordinal is the place in __ALL_PROPERTIES, the id is what
     * the cursor writes as __ID_musicGroupId.
     */
    public final static io.objectbox.Property<MusicGroupEntity> musicGroupId = new io.objectbox.Property<>(__INSTANCE, 1, 14, int.class, "musicGroupId");
    public final static io.objectbox.Property<MusicGroupEntity> userId = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "userId");

    public final static io.objectbox.Property<MusicGroupEntity> name = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "name");
    public final static io.objectbox.Property<MusicGroupEntity> cover = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "cover");
    public final static io.objectbox.Property<MusicGroupEntity> total = new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "total");
    public final static io.objectbox.Property<MusicGroupEntity> createTime = new io.objectbox.Property<>(__INSTANCE, 6, 6, String.class, "createTime");

    /**
     * num is the one int besides musicGroupId, so the cursor writes it in the integer slots of its
     * last batch, not with the strings.
     */
    public final static io.objectbox.Property<MusicGroupEntity> num = new io.objectbox.Property<>(__INSTANCE, 7, 7, int.class, "num");
    /**
     * A String; MusicDao treats "1" as the group in use and "0" as every other group.
     */
    public final static io.objectbox.Property<MusicGroupEntity> state = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "state");
    public final static io.objectbox.Property<MusicGroupEntity> arg0 = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "arg0");
    public final static io.objectbox.Property<MusicGroupEntity> arg1 = new io.objectbox.Property<>(__INSTANCE, 10, 10, String.class, "arg1");
    public final static io.objectbox.Property<MusicGroupEntity> arg2 = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "arg2");
    public final static io.objectbox.Property<MusicGroupEntity> arg3 = new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "arg3");
    public final static io.objectbox.Property<MusicGroupEntity> arg4 = new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "arg4");


    /**
     * Listed in ordinal order, 0 to 13.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<MusicGroupEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            musicGroupId,
            userId,
            name,
            cover,
            total,
            createTime,
            num,
            state,
            arg0,
            arg1,
            arg2,
            arg3,
            arg4
    };

    public final static io.objectbox.Property<MusicGroupEntity> __ID_PROPERTY = id;

    @Override
    public Class<MusicGroupEntity> getEntityClass() {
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
    public io.objectbox.Property<MusicGroupEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    @Override
    public io.objectbox.Property<MusicGroupEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.internal.IdGetter<MusicGroupEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MusicGroupEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Backs getIdGetter and MusicGroupEntityCursor.getId, reading the id through the entity's
     * getId().
     */
    static final class MusicGroupEntityIdGetter implements io.objectbox.internal.IdGetter<MusicGroupEntity> {
        @Override
        public long getId(MusicGroupEntity object) {
            return object.getId();
        }
    }

}
