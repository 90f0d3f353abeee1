/*
 * Describes the CadenceMotionEntity type to ObjectBox: its names, its numeric entity id, the
 * Property objects used to build queries, the cursor factory and the id getter. Every interface
 * method simply returns one of the static constants, and the cursor class reads the Property ids
 * from here when it saves a row.
 */
package com.fenretra.im_lib.box.motion_detail;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CadenceMotionEntity_ implements EntityInfo<CadenceMotionEntity>{

    public static final String __DB_NAME = "CadenceMotionEntity";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "CadenceMotionEntity";

    public static final Class<CadenceMotionEntity> __ENTITY_CLASS = CadenceMotionEntity.class;

    public static final CursorFactory<CadenceMotionEntity> __CURSOR_FACTORY = new CadenceMotionEntityCursor.Factory();

    @Internal
    static final CadenceMotionEntityIdGetter __ID_GETTER = new CadenceMotionEntityIdGetter();

    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor; if it were moved below them, static initialisation would hand them null.
     */
    public static final CadenceMotionEntity_ __INSTANCE = new CadenceMotionEntity_();

    /**
     * The arguments are ordinal, property id, Java type and name; the true flag marks this as the
     * id property, and its database name comes last.
     */
    public static final Property<CadenceMotionEntity> id = new Property<CadenceMotionEntity>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** cadenceId 成绩ID */
    public static final Property<CadenceMotionEntity> cadenceId = new Property<CadenceMotionEntity>(__INSTANCE, 1, 2, int.class, "cadenceId");

    public static final Property<CadenceMotionEntity> userID = new Property<CadenceMotionEntity>(__INSTANCE, 2, 3, String.class, "userID");

    public static final Property<CadenceMotionEntity> cadence = new Property<CadenceMotionEntity>(__INSTANCE, 3, 4, String.class, "cadence");

    /**
     * Property ids need not follow ordinals: second has id 6 while data, at the next ordinal, has
     * id 5, and the cursor always looks fields up by id.
     */
    public static final Property<CadenceMotionEntity> second = new Property<CadenceMotionEntity>(__INSTANCE, 4, 6, int.class, "second");

    public static final Property<CadenceMotionEntity> data = new Property<CadenceMotionEntity>(__INSTANCE, 5, 5, String.class, "data");

    /**
     * Listed in ordinal order, so the array position of each Property equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CadenceMotionEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        cadenceId,
        userID,
        cadence,
        second,
        data
    };

    public static final Property<CadenceMotionEntity> __ID_PROPERTY = id;

    @Override
    public Class<CadenceMotionEntity> getEntityClass() {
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
    public IdGetter<CadenceMotionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CadenceMotionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CadenceMotionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CadenceMotionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    static final class CadenceMotionEntityIdGetter implements IdGetter<CadenceMotionEntity> {
        @Override
        public long getId(CadenceMotionEntity entity) {
            return entity.getId();
        }
    }

}
