package com.fenretra.im_lib.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored by ObjectBox. The cursor and CloundMsg_ classes read and write these fields, so
 * renaming or retyping one must be matched in both.
 */
@Entity
public class CloundMsg {
    @Id
    public long id;
    private String clientId;
    private String fileName;
    private String type;
    private String m3u8;
    private int index;
    private String storageType;

    public CloundMsg() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getM3u8() {
        return m3u8;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }
}
