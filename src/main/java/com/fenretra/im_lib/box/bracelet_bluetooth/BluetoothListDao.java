/*
 * Keeps a per-user list of Bluetooth devices in ObjectBox, matched by user, MAC address and type.
 * updateBluetooth inserts a device the first time it is seen and afterwards only refreshes its
 * status. findAll lists the devices of one user and type, and the delete methods remove one entity
 * or the whole box.
 */
package com.fenretra.im_lib.box.bracelet_bluetooth;

import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * init() runs when the store loads; where it does not (ObjectBox has no native library on Arm) nothing is
 * stored and nothing is found.
 */
public class BluetoothListDao {


    private static Box<BluetoothListEntity> mBox;
    private static BoxStore boxStore;

    /**
     * Must run before the other methods; until then mBox stays null and each guarded method
     * returns an empty list or does nothing.
     */
    public static void init(){
        boxStore = HheClient.getInstance().getBoxStore();
        mBox = boxStore.boxFor(BluetoothListEntity.class);

    }

    public static List<BluetoothListEntity> findAll(String userId, String type){
        if (mBox == null) return new ArrayList<>();
        Query<BluetoothListEntity> query = mBox.query().equal(BluetoothListEntity_.type, type)
                .equal(BluetoothListEntity_.userId, userId).build();
        return query.find();
    }

    /**
     * Unlike the other methods, this one reads mBox without a null check; in this class it is
     * reached only through updateBluetooth, which checks first. Returns the first of any duplicate
     * matches.
     */
    public static BluetoothListEntity findEntity(BluetoothListEntity send){
        Query<BluetoothListEntity> query = mBox.query().equal(BluetoothListEntity_.userId, send.getUserId())
                .equal(BluetoothListEntity_.mac, send.getMac())
                .equal(BluetoothListEntity_.type, send.getType())
                .build();
        List<BluetoothListEntity> list = query.find();

        if(list.size() > 0){
            return list.get(0);
        }
        return null;
    }

    public static void updateBluetooth(BluetoothListEntity entity){
        if (mBox == null) return;

        BluetoothListEntity result = findEntity(entity);
        if(result == null){

            mBox.put(entity);
        }else {

            // Only status is copied onto the stored row, so a changed name or rssi in the argument
            // is not saved. Example: stored {mac A, status off} plus incoming {mac A, status on,
            // new name} keeps the old name with status on.
            result.setStatus(entity.getStatus());
            mBox.put(result);
        }

    }


    /**
     * Clears the whole box, removing every user's devices, not only the current user's.
     */
    public static void deleteAll(){
        if (mBox == null) return;
        mBox.removeAll();
    }

    public static void delete(BluetoothListEntity entity){
        if (mBox == null) return;
        mBox.remove(entity);
    }
}
