// Stand-in for the wosmart watch SDK (not served by any registry): the blood-pressure records a sync sends.
package com.wosmart.ukprotocollibary.applicationlayer;

import java.util.List;

public class ApplicationLayerBpListPacket {
    private final List<ApplicationLayerBpListItemPacket> items;

    public ApplicationLayerBpListPacket(List<ApplicationLayerBpListItemPacket> items) {
        this.items = items;
    }

    public List<ApplicationLayerBpListItemPacket> getBpListItemPackets() { return items; }
}
