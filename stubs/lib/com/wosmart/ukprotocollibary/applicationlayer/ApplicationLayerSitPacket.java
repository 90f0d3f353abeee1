// Stand-in for the wosmart watch SDK (not served by any registry): the sedentary reminder.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerSitPacket {
    private boolean mEnable;
    private int mThreshold, mNotifyTime, mStartNotifyTime, mStopNotifyTime;
    private byte mDayFlags;

    public boolean getmEnable() { return mEnable; }
    public void setmEnable(boolean mEnable) { this.mEnable = mEnable; }
    public int getmThreshold() { return mThreshold; }
    public void setmThreshold(int mThreshold) { this.mThreshold = mThreshold; }
    public int getmNotifyTime() { return mNotifyTime; }
    public void setmNotifyTime(int mNotifyTime) { this.mNotifyTime = mNotifyTime; }
    public int getmStartNotifyTime() { return mStartNotifyTime; }
    public void setmStartNotifyTime(int mStartNotifyTime) { this.mStartNotifyTime = mStartNotifyTime; }
    public int getmStopNotifyTime() { return mStopNotifyTime; }
    public void setmStopNotifyTime(int mStopNotifyTime) { this.mStopNotifyTime = mStopNotifyTime; }
    public byte getmDayFlags() { return mDayFlags; }
    public void setmDayFlags(byte mDayFlags) { this.mDayFlags = mDayFlags; }

    @Override
    public String toString() {
        return "Sit{enable=" + mEnable + ", threshold=" + mThreshold + ", every " + mNotifyTime + " min, "
                + mStartNotifyTime + "-" + mStopNotifyTime + ", flags=" + mDayFlags + "}";
    }
}
