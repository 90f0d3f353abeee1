/*
 * Describes the BraceletCardBean entity to ObjectBox: its names, entity id and five persisted
 * properties, plus the objects that create cursors and read ids. The cursor and the DAO read the
 * static Property fields for property ids and query conditions. The EntityInfo methods hand the
 * same static objects to the library.
 */
package com.fenretra.im_lib.box.bracelet_car;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BraceletCardBean_ implements EntityInfo<BraceletCardBean> {
    /** Internal DB name "BraceletCardBean". */
    public static final String __DB_NAME = "BraceletCardBean";

    /** ID of this entity. */
    public static final int __ENTITY_ID = 16;

    /** Entity name "BraceletCardBean". */
    public static final String __ENTITY_NAME = "BraceletCardBean";

    /**
     * The entity class.
     */
    public static final Class<BraceletCardBean> __ENTITY_CLASS = BraceletCardBean.class;

    /** Creates cursors for this entity. */
    public static final CursorFactory<BraceletCardBean> __CURSOR_FACTORY = new BraceletCardBeanCursor.Factory();

    /** Reads the ID of an entity. */
    final static BraceletCardBean_.BraceletCardBeanIdGetter __ID_GETTER = new BraceletCardBean_.BraceletCardBeanIdGetter();

    /**
     * This must stay above the Property fields: statics initialize in text order, and each
     * Property takes this instance, which would still be null if it were declared later.
     */
    public final static BraceletCardBean_ __INSTANCE = new BraceletCardBean_();

    /**
     * The arguments are the entity info, ordinal, property id, type and name; the true flag with
     * the db name marks the id property.
     */
    public final static Property<BraceletCardBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");


    public final static Property<BraceletCardBean> no = new Property(__INSTANCE, 1, 2, int.class, "no");
    /**
     * Ordinal and property id differ here (userId is ordinal 2 but id 5), so code that writes
     * values must use the id field, not the position.
     */
    public final static Property<BraceletCardBean> userId = new Property(__INSTANCE, 2, 5, String.class, "userId");
    public final static Property<BraceletCardBean> name = new Property(__INSTANCE, 3, 3, String.class, "name");
    public final static Property<BraceletCardBean> status = new Property(__INSTANCE, 4, 4, String.class, "status");

    /**
     * The entries are ordered by ordinal. getAllProperties returns this same array, so changing
     * its contents changes it for every caller.
     */
    public final static Property<BraceletCardBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            no,
            userId,
            name,
            status
    };

    public final static Property<BraceletCardBean> __ID_PROPERTY = id;


    @Override
    public Class<BraceletCardBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<BraceletCardBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BraceletCardBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BraceletCardBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BraceletCardBean> getCursorFactory() {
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

    static final class BraceletCardBeanIdGetter implements IdGetter<BraceletCardBean> {
        @Override
        public long getId(BraceletCardBean object) {
            return object.getId();
        }
    }

}
