// Stand-in for the wosmart watch SDK (not served by any registry): the temperature measuring settings.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerTemperatureControlPacket {
    private boolean show, adjust, celsiusUnit;

    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
    public boolean isAdjust() { return adjust; }
    public void setAdjust(boolean adjust) { this.adjust = adjust; }
    public boolean isCelsiusUnit() { return celsiusUnit; }
    public void setCelsiusUnit(boolean celsiusUnit) { this.celsiusUnit = celsiusUnit; }
}
