package com.dlong.rep.dlocationmanager;

/**
 * Stand-in for DLocationManager's DLocationUtils (JitPack, not served). The GPS is a device these machines lack:
 * it keeps the registered listener, which no fix reaches.
 */
public class DLocationUtils {
    private static final DLocationUtils INSTANCE = new DLocationUtils();
    private OnLocationChangeListener listener;

    public static DLocationUtils getInstance() {
        return INSTANCE;
    }

    public void register(OnLocationChangeListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        listener = null;
    }
}
