package com.alribex.dawn.ui.index.entity;

import java.io.Serializable;

/**
 * One choice of a filter popup (sort, label, status) or a stored shop label.
 */
public class LivePopupWindowEntity implements Serializable {

    private int id;
    private String name;
    private String status;

    public LivePopupWindowEntity(int id, String name, String status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
