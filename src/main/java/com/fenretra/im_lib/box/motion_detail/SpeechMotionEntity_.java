/*
 * Describes SpeechMotionEntity to ObjectBox: its names, entity id, the Property objects that
 * queries and the cursor use, the cursor factory and the id getter. Each interface method returns
 * one of the static constants without computing anything.
 */
package com.fenretra.im_lib.box.motion_detail;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SpeechMotionEntity_ implements EntityInfo<SpeechMotionEntity>{

    public static final String __DB_NAME = "SpeechMotionEntity";

    /**
     * Distinct from the ids of the cadence and stride entity-info classes in this package, which
     * are 17 and 19.
     */
    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "SpeechMotionEntity";

    public static final Class<SpeechMotionEntity> __ENTITY_CLASS = SpeechMotionEntity.class;

    public static final CursorFactory<SpeechMotionEntity> __CURSOR_FACTORY = new SpeechMotionEntityCursor.Factory();

    @Internal
    static final SpeechMotionEntityIdGetter __ID_GETTER = new SpeechMotionEntityIdGetter();

    /**
     * Must stay above the Property fields, which pass it to their constructors during static
     * initialisation; if it were declared later, it would still be null there.
     */
    public static final SpeechMotionEntity_ __INSTANCE = new SpeechMotionEntity_();

    /**
     * Ordinal 0, property id 1 and long type, with the true flag marking it as the id property.
     */
    public static final Property<SpeechMotionEntity> id = new Property<SpeechMotionEntity>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** motionId 成绩ID */
    public static final Property<SpeechMotionEntity> motionId = new Property<SpeechMotionEntity>(__INSTANCE, 1, 2, int.class, "motionId");

    public static final Property<SpeechMotionEntity> userId = new Property<SpeechMotionEntity>(__INSTANCE, 2, 3, String.class, "userId");

    public static final Property<SpeechMotionEntity> speech = new Property<SpeechMotionEntity>(__INSTANCE, 3, 4, String.class, "speech");

    public static final Property<SpeechMotionEntity> distance = new Property<SpeechMotionEntity>(__INSTANCE, 4, 5, String.class, "distance");

    /**
     * second keeps property id 7 while date, at the next ordinal, has id 6; the cursor maps fields
     * by id, so the ordering of ids does not affect put.
     */
    public static final Property<SpeechMotionEntity> second = new Property<SpeechMotionEntity>(__INSTANCE, 5, 7, int.class, "second");

    public static final Property<SpeechMotionEntity> date = new Property<SpeechMotionEntity>(__INSTANCE, 6, 6, String.class, "date");

    /**
     * Array order follows the ordinals 0 to 6.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SpeechMotionEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        motionId,
        userId,
        speech,
        distance,
        second,
        date
    };

    public static final Property<SpeechMotionEntity> __ID_PROPERTY = id;

    @Override
    public Class<SpeechMotionEntity> getEntityClass() {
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
    public IdGetter<SpeechMotionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpeechMotionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SpeechMotionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SpeechMotionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    static final class SpeechMotionEntityIdGetter implements IdGetter<SpeechMotionEntity> {
        @Override
        public long getId(SpeechMotionEntity entity) {
            return entity.getId();
        }
    }

}
