/*
 * Pairs an int code fixed at construction with an optional WeDuDataEntity; getWeDuDataEntity
 * returns null until setWeDuDataEntity is called.
 */
package com.alribex.dawn.entity;

import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeDuDataEntity;

public class WeDuEvent {

    private int code;

    public WeDuEvent(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }


    private WeDuDataEntity mWeDuDataEntity;

    public void setWeDuDataEntity(WeDuDataEntity mWeDuDataEntity) {
        this.mWeDuDataEntity = mWeDuDataEntity;
    }

    public WeDuDataEntity getWeDuDataEntity() {
        return mWeDuDataEntity;
    }

}
