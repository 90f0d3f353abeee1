package com.alribex.dawn.service.servicecode;

import com.amap.api.maps.model.LatLng;

/**
 * 记录相关
 */
public interface RecordService {

    /**
     * 记录运动数据
     */
    void recordSport(LatLng latLng,String speed);
}
