/*
 * Holds the schema for BluetoothListEntity: its names, entity id 15, a cursor factory, an id
 * reader and one Property per field. BluetoothListDao builds its queries on userId, mac and type
 * from here. BluetoothListEntityCursor reads the property ids to know which slot each value goes
 * into. Every getter returns the same static constant on each call.
 */
package com.fenretra.im_lib.box.bracelet_bluetooth;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for entity {@link BluetoothListEntity}. Can be used for QueryBuilder to filter properties.
 */
public final class BluetoothListEntity_ implements EntityInfo<BluetoothListEntity> {

public static final String __DB_NAME = "BluetoothListEntity";

public static final int __ENTITY_ID = 15;

public static final String __ENTITY_NAME = "BluetoothListEntity";

public static final Class<BluetoothListEntity> __ENTITY_CLASS = BluetoothListEntity.class;

public static final CursorFactory<BluetoothListEntity> __CURSOR_FACTORY = new BluetoothListEntityCursor.Factory();

static final BluetoothListEntityIdGetter __ID_GETTER = new BluetoothListEntityIdGetter();

/**
 * Must stay above the Property fields, which capture __INSTANCE when they initialise in textual
 * order.
 */
public static final BluetoothListEntity_ __INSTANCE = new BluetoothListEntity_();

/**
 * The true flag marks id as the key, the same field that __ID_PROPERTY names and the id getter
 * reads.
 */
public static final Property<BluetoothListEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final Property<BluetoothListEntity> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

public static final Property<BluetoothListEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

public static final Property<BluetoothListEntity> mac = new Property<>(__INSTANCE, 3, 4, String.class, "mac");

/**
 * Ordinal 4 but property id 6, while status below has ordinal 5 and id 5. The ordinal is the
 * position in __ALL_PROPERTIES and the id is what the cursor writes under, so the two need not
 * match.
 */
public static final Property<BluetoothListEntity> rssi = new Property<>(__INSTANCE, 4, 6, int.class, "rssi");

public static final Property<BluetoothListEntity> status = new Property<>(__INSTANCE, 5, 5, String.class, "status");

public static final Property<BluetoothListEntity> type = new Property<>(__INSTANCE, 6, 7, String.class, "type");

@SuppressWarnings("unchecked")
public static final Property<BluetoothListEntity>[] __ALL_PROPERTIES = new Property[] {
    id,
    userId,
    name,
    mac,
    rssi,
    status,
    type
};

public static final Property<BluetoothListEntity> __ID_PROPERTY = id;

@Override
public Class<BluetoothListEntity> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<BluetoothListEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<BluetoothListEntity> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<BluetoothListEntity> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<BluetoothListEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

/**
 * Reads the key through getId; the cursor's own getId delegates to this same getter.
 */
static final class BluetoothListEntityIdGetter implements IdGetter<BluetoothListEntity> {
    @Override
    public long getId(BluetoothListEntity object) {
        return object.getId();
    }
}

}
