/*
 * Describes StrideMotionEntity to ObjectBox: its names, entity id, one Property per field, the
 * cursor factory and the id getter. MotionDao builds its user and date queries from the userId and
 * date constants here, and the cursor reads each property id from them when saving. Every
 * interface method only returns a static constant.
 */
package com.fenretra.im_lib.box.motion_detail;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StrideMotionEntity_ implements EntityInfo<StrideMotionEntity>{

    public static final String __DB_NAME = "StrideMotionEntity";

    /**
     * Differs from the 17 and 18 used by the cadence and speech entity-info classes.
     */
    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "StrideMotionEntity";

    public static final Class<StrideMotionEntity> __ENTITY_CLASS = StrideMotionEntity.class;

    public static final CursorFactory<StrideMotionEntity> __CURSOR_FACTORY = new StrideMotionEntityCursor.Factory();

    @Internal
    static final StrideMotionEntityIdGetter __ID_GETTER = new StrideMotionEntityIdGetter();

    /**
     * Declared ahead of the Property fields because their constructors receive it; during static
     * initialisation, a later declaration would give them null.
     */
    public static final StrideMotionEntity_ __INSTANCE = new StrideMotionEntity_();

    /**
     * Ordinal 0 and property id 1; the true flag marks the key property, whose database name is
     * the last argument.
     */
    public static final Property<StrideMotionEntity> id = new Property<StrideMotionEntity>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** motionId */
    public static final Property<StrideMotionEntity> motionId = new Property<StrideMotionEntity>(__INSTANCE, 1, 2, int.class, "motionId");

    public static final Property<StrideMotionEntity> userId = new Property<StrideMotionEntity>(__INSTANCE, 2, 3, String.class, "userId");

    public static final Property<StrideMotionEntity> Stride = new Property<StrideMotionEntity>(__INSTANCE, 3, 4, String.class, "Stride");

    public static final Property<StrideMotionEntity> step = new Property<StrideMotionEntity>(__INSTANCE, 4, 5, int.class, "step");

    /**
     * From here the ids drift from the ordinals: distance is 8, calories 9, second 7 and date 6.
     * Queries and the cursor go by these ids, not by position.
     */
    public static final Property<StrideMotionEntity> distance = new Property<StrideMotionEntity>(__INSTANCE, 5, 8, String.class, "distance");

    public static final Property<StrideMotionEntity> calories = new Property<StrideMotionEntity>(__INSTANCE, 6, 9, String.class, "calories");

    public static final Property<StrideMotionEntity> second = new Property<StrideMotionEntity>(__INSTANCE, 7, 7, int.class, "second");

    public static final Property<StrideMotionEntity> date = new Property<StrideMotionEntity>(__INSTANCE, 8, 6, String.class, "date");

    /**
     * Array order matches the ordinals 0 to 8.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StrideMotionEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        motionId,
        userId,
        Stride,
        step,
        distance,
        calories,
        second,
        date
    };

    public static final Property<StrideMotionEntity> __ID_PROPERTY = id;

    @Override
    public Class<StrideMotionEntity> getEntityClass() {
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
    public IdGetter<StrideMotionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StrideMotionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<StrideMotionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StrideMotionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    static final class StrideMotionEntityIdGetter implements IdGetter<StrideMotionEntity> {
        @Override
        public long getId(StrideMotionEntity entity) {
            return entity.getId();
        }
    }

}
