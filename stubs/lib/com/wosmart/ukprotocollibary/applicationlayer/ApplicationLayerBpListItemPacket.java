// Stand-in for the wosmart watch SDK (not served by any registry): one stored blood-pressure record, its year
// counted from 2000 as the watch sends it.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerBpListItemPacket {
    private final int mYear, mMonth, mDay, mItemCount, mMinutes, mSequenceNum, mLowValue, mHighValue;

    public ApplicationLayerBpListItemPacket(int year, int month, int day, int itemCount, int minutes, int sequenceNum,
                                            int lowValue, int highValue) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mItemCount = itemCount;
        mMinutes = minutes;
        mSequenceNum = sequenceNum;
        mLowValue = lowValue;
        mHighValue = highValue;
    }

    public int getmYear() { return mYear; }
    public int getmMonth() { return mMonth; }
    public int getmDay() { return mDay; }
    public int getmItemCount() { return mItemCount; }
    public int getmMinutes() { return mMinutes; }
    public int getmSequenceNum() { return mSequenceNum; }
    public int getmLowValue() { return mLowValue; }
    public int getmHighValue() { return mHighValue; }

    @Override
    public String toString() {
        return "BpListItem{" + mYear + "-" + mMonth + "-" + mDay + " min " + mMinutes + ", " + mHighValue + "/" + mLowValue + "}";
    }
}
