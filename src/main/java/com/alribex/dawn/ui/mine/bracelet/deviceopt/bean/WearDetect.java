/*
 * Pairs a wear-detection on/off flag with the OptStatus of the operation that set or read it; both
 * are plain mutable fields with no checks.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.model.OptStatus;

public class WearDetect {
    private OptStatus optStatus;
    /**
     * Defaults to false until setOpen is called.
     */
    private boolean isOpen;

    public OptStatus getOptStatus() {
        return optStatus;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOptStatus(OptStatus optStatus) {
        this.optStatus = optStatus;
    }

    @Override
    public String toString() {
        return "WearDetect{" +
                "optStatus=" + optStatus +
                ", isOpen=" + isOpen +
                '}';
    }
}
