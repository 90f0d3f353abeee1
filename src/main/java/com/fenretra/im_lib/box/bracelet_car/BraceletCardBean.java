package com.fenretra.im_lib.box.bracelet_car;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored by ObjectBox. The cursor and BraceletCardBean_ classes read and write these fields, so
 * renaming or retyping one must be matched in both.
 */
@Entity
public class BraceletCardBean {
    @Id
    private long id;
    private int no;
    private String userId;
    private String name;
    private String status;

    public BraceletCardBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
