package com.dlong.rep.dlsimpleweathermanager;

import com.dlong.rep.dlsimpleweathermanager.model.DLPlaceInfo;
import com.dlong.rep.dlsimpleweathermanager.model.DLWeatherInfo;

/** Stand-in for DLSimpleWeatherManager's listener (JitPack, not served): the callbacks the app implements. */
public interface OnGetWeatherListener {
    void OnNetworkDisable();

    void OnError(int step, int code);

    void OnGetWeather(DLWeatherInfo weatherInfo);

    void OnGetLatAndLon(double latitude, double longitude);

    void OnGetRealAddress(DLPlaceInfo placeInfo);
}
