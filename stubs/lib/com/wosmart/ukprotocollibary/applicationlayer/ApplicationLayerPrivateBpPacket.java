// Stand-in for the wosmart watch SDK (not served by any registry): the private blood-pressure reference values.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerPrivateBpPacket {
    private int lowValue, highValue;
    private boolean open;

    public int getLowValue() { return lowValue; }
    public void setLowValue(int lowValue) { this.lowValue = lowValue; }
    public int getHighValue() { return highValue; }
    public void setHighValue(int highValue) { this.highValue = highValue; }
    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
