package com.dlong.rep.dlsimpleweathermanager;

/**
 * Stand-in for DLSimpleWeatherManager (JitPack, not served). The weather service is an outside host that this
 * machine lacks: a request reports its coordinates and then an error at the weather step.
 */
public class DLSimpleWeatherUtils {
    public static void checkWeather(double latitude, double longitude, int type, OnGetWeatherListener listener) {
        listener.OnGetLatAndLon(latitude, longitude);
        listener.OnError(type, -1);
    }
}
