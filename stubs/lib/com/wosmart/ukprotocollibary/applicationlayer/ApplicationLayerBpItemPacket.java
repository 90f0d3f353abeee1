// Stand-in for the wosmart watch SDK (not served by any registry): one blood-pressure reading the watch measured.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerBpItemPacket {
    private final int mLowValue, mHighValue;

    public ApplicationLayerBpItemPacket(int lowValue, int highValue) {
        mLowValue = lowValue;
        mHighValue = highValue;
    }

    public int getmLowValue() { return mLowValue; }
    public int getmHighValue() { return mHighValue; }
}
