package com.dlong.rep.dlsimpleweathermanager.model;

/** Stand-in for DLSimpleWeatherManager's weather report (JitPack, not served). */
public class DLWeatherInfo {
    private String city = "";
    private String currentTemperature = "";
    private String statusText = "";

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
