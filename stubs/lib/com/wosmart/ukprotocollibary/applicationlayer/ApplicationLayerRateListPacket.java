// Stand-in for the wosmart watch SDK (not served by any registry): the temperature records a sync sends.
package com.wosmart.ukprotocollibary.applicationlayer;

import java.util.List;

public class ApplicationLayerRateListPacket {
    private final List<ApplicationLayerRateItemPacket> rateList;

    public ApplicationLayerRateListPacket(List<ApplicationLayerRateItemPacket> rateList) {
        this.rateList = rateList;
    }

    public List<ApplicationLayerRateItemPacket> getRateList() { return rateList; }
}
