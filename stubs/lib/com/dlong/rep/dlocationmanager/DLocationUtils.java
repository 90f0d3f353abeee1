// Stand-in for DLocationManager (JitPack, not served). This machine has no GPS: a registered listener is kept and
// gets no fix, as on a phone indoors.
package com.dlong.rep.dlocationmanager;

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
