/*
 * Describes the CourseEntity type to ObjectBox: its name, numeric entity id, Java class, id
 * property, the ordered list of all properties, the cursor factory that writes records and the
 * getter that reads the key. Every interface method returns one of these static constants, so the
 * single __INSTANCE serves all callers. The Property constants are also the field handles used in
 * queries, as VideoDao does with userId and courseId.
 */
package com.fenretra.im_lib.box.video_download;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public
final class CourseEntity_ implements EntityInfo<CourseEntity> {

    // Leading underscores for static constants to avoid possible conflicts with property names
    public static final String __DB_NAME = "CourseEntity";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "CourseEntity";

    public static final Class<CourseEntity> __ENTITY_CLASS = CourseEntity.class;

    /**
     * CourseEntityCursor reads __ID_GETTER and the Property ids back from this class when its own
     * static fields load.
     */
    public static final CursorFactory<CourseEntity> __CURSOR_FACTORY = new CourseEntityCursor.Factory();

    static final CourseEntityIdGetter __ID_GETTER = new CourseEntityIdGetter();

    /**
     * Static fields initialise in textual order, so this must stay above the Property constants,
     * which are each built with it; moved below them, they would be built with null.
     */
    public final static CourseEntity_ __INSTANCE = new CourseEntity_();

    /**
     * Arguments are the owning info, the position in __ALL_PROPERTIES, the property id, the Java
     * type and the name; the trailing true marks this as the primary key, stored under the name
     * "id".
     */
    public final static Property<CourseEntity> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    /**
     * Position and id are separate numbers here (1 and 14), and CourseEntityCursor tags userId
     * values with 14, the id.
     */
    public final static Property<CourseEntity> userId = new Property<>(__INSTANCE, 1, 14,
            String.class, "userId");

    /**
     * courseId is the only int field besides the long key, so the cursor writes it in a numeric
     * slot, not a string slot.
     */
    public final static Property<CourseEntity> courseId = new Property<>(__INSTANCE, 2, 2,
            int.class, "courseId");

    public final static Property<CourseEntity> title = new Property<>(__INSTANCE, 3, 3,
            String.class, "title");

    public final static Property<CourseEntity> cover = new Property<>(__INSTANCE, 4, 4,
            String.class, "cover");

    public final static Property<CourseEntity> size = new Property<>(__INSTANCE, 5, 5,
            String.class, "size");

    public final static Property<CourseEntity> watch = new Property<>(__INSTANCE, 6, 6,
            String.class, "watch");

    public final static Property<CourseEntity> total = new Property<>(__INSTANCE, 7, 7,
            String.class, "total");

    public final static Property<CourseEntity> arg0 = new Property<>(__INSTANCE, 8, 8,
            String.class, "arg0");

    public final static Property<CourseEntity> arg1 = new Property<>(__INSTANCE, 9, 9,
            String.class, "arg1");

    public final static Property<CourseEntity> arg2 = new Property<>(__INSTANCE, 10, 10,
            String.class, "arg2");

    public final static Property<CourseEntity> arg3 = new Property<>(__INSTANCE, 11, 11,
            String.class, "arg3");

    public final static Property<CourseEntity> arg4 = new Property<>(__INSTANCE, 12, 12,
            String.class, "arg4");

    public final static Property<CourseEntity> arg5 = new Property<>(__INSTANCE, 13, 13,
            String.class, "arg5");

    /**
     * Entries are listed in position order, 0 to 13, matching each Property's second constructor
     * argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CourseEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            courseId,
            title,
            cover,
            size,
            watch,
            total,
            arg0,
            arg1,
            arg2,
            arg3,
            arg4,
            arg5
    };

    /**
     * getIdProperty returns this, so it must stay the Property that carries the primary-key flag.
     */
    public final static Property<CourseEntity> __ID_PROPERTY = id;

    @Override
    public Class<CourseEntity> getEntityClass() {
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
    public CursorFactory<CourseEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CourseEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<CourseEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<CourseEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the key straight from the entity, so it reflects whatever the cursor's put last wrote
     * back with setId.
     */
    static final class CourseEntityIdGetter implements IdGetter<CourseEntity> {
        @Override
        public long getId(CourseEntity object) {
            return object.getId();
        }
    }
}
