/*
 * Implements RecordService by writing each point's latitude, longitude and speed to the debug log;
 * the stored context is kept but nothing is saved.
 */
package com.alribex.dawn.service.servicecode.impl;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.alribex.dawn.service.servicecode.RecordService;
import com.alribex.dawn.utils.LogUtil;

public class RecordServiceImpl implements RecordService {


    private Context mContext;

    public RecordServiceImpl(Context context){
        mContext = context;
    }

    @Override
    public void recordSport(LatLng point,String speed) {
        LogUtil.d("保存定位数据 = " + point.latitude +":" + point.longitude + "   "  + speed);
    }
}
