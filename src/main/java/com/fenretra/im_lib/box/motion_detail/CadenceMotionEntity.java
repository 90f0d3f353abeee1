/*
 * Describes one stored cadence row as an ObjectBox entity: a numeric cadence id, a user id,
 * cadence and data values kept as text, and a whole-second count. The cursor class reads every
 * field through the getters when saving and writes the store-assigned key back through setId, so
 * the no-argument constructor and all accessors need to stay.
 */
package com.fenretra.im_lib.box.motion_detail;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class CadenceMotionEntity {
    @Id
    private long id;
    private int cadenceId;
    private String userID;
    private String cadence;
    private int second;
    private String data;

    public CadenceMotionEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCadenceId() {
        return cadenceId;
    }

    public void setCadenceId(int cadenceId) {
        this.cadenceId = cadenceId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCadence() {
        return cadence;
    }

    public void setCadence(String cadence) {
        this.cadence = cadence;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
