// Stand-in for DLSimpleWeatherManager (JitPack, not served). Its weather service is an outside host that this machine
// cannot reach, so a lookup reports the network as unavailable, as the library does offline.
package com.dlong.rep.dlsimpleweathermanager;

public class DLSimpleWeatherUtils {

    public static void checkWeather(double latitude, double longitude, int type, OnGetWeatherListener listener) {
        listener.OnNetworkDisable();
    }
}
