// Stand-in for the wosmart watch SDK (not served by any registry): one temperature or heart-rate reading.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerHrpItemPacket {
    private final float temperature, tempOriginValue;
    private final boolean wearStatus, adjustStatus, animationStatus;

    public ApplicationLayerHrpItemPacket(float temperature, float tempOriginValue, boolean wearStatus,
                                         boolean adjustStatus, boolean animationStatus) {
        this.temperature = temperature;
        this.tempOriginValue = tempOriginValue;
        this.wearStatus = wearStatus;
        this.adjustStatus = adjustStatus;
        this.animationStatus = animationStatus;
    }

    public float getTemperature() { return temperature; }
    public float getTempOriginValue() { return tempOriginValue; }
    public boolean isWearStatus() { return wearStatus; }
    public boolean isAdjustStatus() { return adjustStatus; }
    public boolean isAnimationStatus() { return animationStatus; }
}
