// Stand-in for the wosmart watch SDK (not served by any registry): the readings of one blood-pressure measurement.
package com.wosmart.ukprotocollibary.applicationlayer;

import java.util.List;

public class ApplicationLayerBpPacket {
    private final List<ApplicationLayerBpItemPacket> bpItems;

    public ApplicationLayerBpPacket(List<ApplicationLayerBpItemPacket> bpItems) {
        this.bpItems = bpItems;
    }

    public List<ApplicationLayerBpItemPacket> getBpItems() { return bpItems; }
}
