// Stand-in for the wosmart watch SDK (not served by any registry): the watch's blood-pressure measuring switch.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerBp2ControlPacket {
    private boolean open;

    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }

    @Override
    public String toString() {
        return "Bp2Control{open=" + open + "}";
    }
}
