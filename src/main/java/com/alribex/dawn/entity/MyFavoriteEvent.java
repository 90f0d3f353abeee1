/*
 * Carries either a code or a favorite entity with its list position, depending on which
 * constructor builds it.
 */
package com.alribex.dawn.entity;

import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;

public class MyFavoriteEvent {

    int code;
    int position;
    MyFavoriteEntity entity;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MyFavoriteEntity getEntity() {
        return entity;
    }

    public void setEntity(MyFavoriteEntity entity) {
        this.entity = entity;
    }

    /**
     * Leaves code at 0, so getCode cannot tell this event from one built with code 0.
     */
    public MyFavoriteEvent(MyFavoriteEntity entity,int position){
        this.entity = entity;
        this.position = position;
    }

    public MyFavoriteEvent(int code){
        this.code =code;
    }

    public int getCode() {
        return code;
    }

}
