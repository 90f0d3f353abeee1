package com.dlong.rep.dlsimpleweathermanager.model;

/** Stand-in for DLSimpleWeatherManager's place (JitPack, not served). */
public class DLPlaceInfo {
    private String city = "";

    public String getCity() {
        return city;
    }

    public String getInfo() {
        return city;
    }
}
