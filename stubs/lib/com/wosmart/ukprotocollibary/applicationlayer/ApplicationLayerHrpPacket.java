// Stand-in for the wosmart watch SDK (not served by any registry): readings the watch sends together.
package com.wosmart.ukprotocollibary.applicationlayer;

import java.util.List;

public class ApplicationLayerHrpPacket {
    private final List<ApplicationLayerHrpItemPacket> hrpItems;

    public ApplicationLayerHrpPacket(List<ApplicationLayerHrpItemPacket> hrpItems) {
        this.hrpItems = hrpItems;
    }

    public List<ApplicationLayerHrpItemPacket> getHrpItems() { return hrpItems; }
}
