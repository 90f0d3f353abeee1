// Stand-in for DLSimpleWeatherManager's place reply (JitPack, not served): the getters the app reads.
package com.dlong.rep.dlsimpleweathermanager.model;

public class DLPlaceInfo {
    private String city;
    private String info;

    public String getCity() {
        return city;
    }

    public String getInfo() {
        return info;
    }
}
