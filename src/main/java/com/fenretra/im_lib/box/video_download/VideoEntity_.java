/*
 * Describes VideoEntity to ObjectBox: its name and numeric entity id, its Java class, the long id
 * property, all nineteen properties in position order, the cursor factory that writes records and
 * the getter that reads the key. Each interface method returns a static constant, so the single
 * __INSTANCE serves every caller. The Property constants are also the handles that VideoDao passes
 * to query conditions and to orderDesc.
 */
package com.fenretra.im_lib.box.video_download;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VideoEntity_ implements EntityInfo<VideoEntity> {

    // Leading underscores for static constants to avoid possible conflicts with property names
    public static final String __DB_NAME = "VideoEntity";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "VideoEntity";

    public static final Class<VideoEntity> __ENTITY_CLASS = VideoEntity.class;

    /**
     * VideoEntityCursor reads __ID_GETTER and the Property ids from this class when its own static
     * fields load.
     */
    public static final CursorFactory<VideoEntity> __CURSOR_FACTORY = new VideoEntityCursor.Factory();

    static final VideoEntityIdGetter __ID_GETTER = new VideoEntityIdGetter();

    /**
     * Static fields initialise in textual order, so this must stay above the Property constants,
     * which are each built with it; moved below them, they would be built with null.
     */
    public final static VideoEntity_ __INSTANCE = new VideoEntity_();

    /**
     * Arguments are the owning info, the position in __ALL_PROPERTIES, the property id, the Java
     * type and the name; true flags the primary key, stored as "id". The cursor tags values with
     * the property id, so changing an id sends values to a different stored property.
     */
    public final static Property<VideoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    /**
     * userId has position 1 but id 19; position and property id are separate numbers.
     */
    public final static Property<VideoEntity> userId = new Property<>(__INSTANCE, 1, 19,
            String.class, "userId");

    public final static Property<VideoEntity> courseId = new Property<>(__INSTANCE, 2, 2,
            int.class, "courseId");

    public final static Property<VideoEntity> videoId = new Property<>(__INSTANCE, 3, 3,
            int.class, "videoId");

    public final static Property<VideoEntity> title = new Property<>(__INSTANCE, 4, 4,
            String.class, "title");

    public final static Property<VideoEntity> video = new Property<>(__INSTANCE, 5, 5,
            String.class, "video");

    public final static Property<VideoEntity> cover = new Property<>(__INSTANCE, 6, 6,
            String.class, "cover");

    public final static Property<VideoEntity> status = new Property<>(__INSTANCE, 7, 7,
            String.class, "status");

    public final static Property<VideoEntity> watchSize = new Property<>(__INSTANCE, 8, 8,
            String.class, "watchSize");

    public final static Property<VideoEntity> length = new Property<>(__INSTANCE, 9, 9,
            String.class, "length");

    public final static Property<VideoEntity> finished = new Property<>(__INSTANCE, 10, 10,
            String.class, "finished");

    /**
     * The cursor writes this and isDownLoading as 1 or 0.
     */
    public final static Property<VideoEntity> isStop = new Property<>(__INSTANCE, 11, 11,
            boolean.class, "isStop");

    public final static Property<VideoEntity> isDownLoading = new Property<>(__INSTANCE, 12, 12,
            boolean.class, "isDownLoading");

    /**
     * Unlike the other arg fields here, which are strings, arg0 is a long. VideoDao stores
     * System.currentTimeMillis in it and sorts by it in findWatchStatus.
     */
    public final static Property<VideoEntity> arg0 = new Property<>(__INSTANCE, 13, 13,
            long.class, "arg0");

    public final static Property<VideoEntity> arg1 = new Property<>(__INSTANCE, 14, 14,
            String.class, "arg1");

    public final static Property<VideoEntity> arg2 = new Property<>(__INSTANCE, 15, 15,
            String.class, "arg2");

    public final static Property<VideoEntity> arg3 = new Property<>(__INSTANCE, 16, 16,
            String.class, "arg3");

    public final static Property<VideoEntity> arg4 = new Property<>(__INSTANCE, 17, 17,
            String.class, "arg4");

    public final static Property<VideoEntity> arg5 = new Property<>(__INSTANCE, 18, 18,
            String.class, "arg5");

    /**
     * Entries are listed in position order, 0 to 18, matching each Property's second constructor
     * argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VideoEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            courseId,
            videoId,
            title,
            video,
            cover,
            status,
            watchSize,
            length,
            finished,
            isStop,
            isDownLoading,
            arg0,
            arg1,
            arg2,
            arg3,
            arg4,
            arg5
    };

    /**
     * getIdProperty returns this, so it must stay the property that carries the primary-key flag.
     */
    public final static Property<VideoEntity> __ID_PROPERTY = id;

    @Override
    public Class<VideoEntity> getEntityClass() {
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
    public CursorFactory<VideoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<VideoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<VideoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<VideoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the key from the entity, so it reflects what the cursor's put last wrote back with
     * setId.
     */
    static final class VideoEntityIdGetter implements IdGetter<VideoEntity> {
        @Override
        public long getId(VideoEntity object) {
            return object.getId();
        }
    }
}
