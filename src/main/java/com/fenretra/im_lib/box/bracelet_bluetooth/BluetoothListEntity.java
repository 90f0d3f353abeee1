package com.fenretra.im_lib.box.bracelet_bluetooth;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored by ObjectBox. The cursor and BluetoothListEntity_ classes read and write these fields, so
 * renaming or retyping one must be matched in both.
 */
@Entity
public class BluetoothListEntity {
    @Id
    private long id;
    private String userId;
    private String name;
    private String mac;
    private int rssi;
    private String status;
    private String type;

    public BluetoothListEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
