/*
 * Writes BluetoothListEntity objects into the store in two native collect calls and hands the
 * resulting id back to the object. The property ids are read from BluetoothListEntity_, so both
 * classes must agree on that numbering. The Factory lets the store create this cursor for a given
 * transaction.
 */
package com.fenretra.im_lib.box.bracelet_bluetooth;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BluetoothListEntityCursor extends Cursor<BluetoothListEntity> {
private static final BluetoothListEntity_.BluetoothListEntityIdGetter ID_GETTER = BluetoothListEntity_.__ID_GETTER;

/**
 * Cached at class load from the Property handles. rssi resolves to id 6 and status to id 5,
 * matching the ids declared there rather than the order of the fields.
 */
private static final int __ID_userId = BluetoothListEntity_.userId.id;
private static final int __ID_name = BluetoothListEntity_.name.id;
private static final int __ID_mac = BluetoothListEntity_.mac.id;
private static final int __ID_rssi = BluetoothListEntity_.rssi.id;
private static final int __ID_status = BluetoothListEntity_.status.id;
private static final int __ID_type = BluetoothListEntity_.type.id;

public BluetoothListEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BluetoothListEntity_.__INSTANCE, boxStore);
}

@Override
public final long getId(BluetoothListEntity entity) {
    return ID_GETTER.getId(entity);
}

@Override
public final long put(BluetoothListEntity entity) {
    String userId = entity.getUserId();
    // A property id of 0 tells the collect call to skip that slot, so a null string is left unset
    // instead of being written.
    int __id2 = userId != null ? __ID_userId : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;
    String mac = entity.getMac();
    int __id4 = mac != null ? __ID_mac : 0;
    String status = entity.getStatus();
    int __id6 = status != null ? __ID_status : 0;

    // PUT_FLAG_FIRST opens the put with the four string fields, and the second call below finishes
    // it with PUT_FLAG_COMPLETE.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, userId, __id3, name, __id4, mac, __id6, status);

    String type = entity.getType();
    int __id7 = type != null ? __ID_type : 0;

    // Passes the current id, the type string and the int rssi, with zeros filling the unused
    // slots. When the entity's id is 0 the store picks a new one, which is written back so that
    // later puts update the same row.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id7, type, 0, null, 0, null, 0, null, __ID_rssi, entity.getRssi(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
}

static final class Factory implements CursorFactory<BluetoothListEntity> {
    @Override
    public Cursor<BluetoothListEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new BluetoothListEntityCursor(tx, cursor, boxStore);
    }
}
}
