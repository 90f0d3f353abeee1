package com.dlong.rep.dlsimpleweathermanager.utils;

import com.dlong.rep.dlsimpleweathermanager.model.DLPlaceInfo;

/** Stand-in for DLSimpleWeatherManager's DateUtils (JitPack, not served): the place of the last report. */
public class DateUtils {
    private static DLPlaceInfo placeInfo = new DLPlaceInfo();

    public static DLPlaceInfo getPlaceInfo() {
        return placeInfo;
    }
}
