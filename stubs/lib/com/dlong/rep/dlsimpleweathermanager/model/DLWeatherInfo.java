// Stand-in for DLSimpleWeatherManager's weather reply (JitPack, not served): the getters the app reads.
package com.dlong.rep.dlsimpleweathermanager.model;

public class DLWeatherInfo {
    private String city;
    private String currentTemperature;
    private String statusText;

    public String getCity() {
        return city;
    }

    public String getCurrentTemperature() {
        return currentTemperature;
    }

    public String getStatusText() {
        return statusText;
    }
}
