// Stand-in for the wosmart watch SDK (not served by any registry): one alarm as the watch keeps it. An id below 0
// asks the watch to clear it.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerAlarm2Packet {
    private boolean enable;
    private int mYear, mMonth, mDay, mHour, mMinute, mId, curIndex, count;
    private byte mDayFlags;
    private String content;

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public void setmYear(int mYear) { this.mYear = mYear; }
    public void setmMonth(int mMonth) { this.mMonth = mMonth; }
    public void setmDay(int mDay) { this.mDay = mDay; }
    public int getmHour() { return mHour; }
    public void setmHour(int mHour) { this.mHour = mHour; }
    public int getmMinute() { return mMinute; }
    public void setmMinute(int mMinute) { this.mMinute = mMinute; }
    public byte getmDayFlags() { return mDayFlags; }
    public void setmDayFlags(byte mDayFlags) { this.mDayFlags = mDayFlags; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getmId() { return mId; }
    public void setmId(int mId) { this.mId = mId; }
    public void setCurIndex(int curIndex) { this.curIndex = curIndex; }
    public void setCount(int count) { this.count = count; }

    @Override
    public String toString() {
        return "Alarm2{id=" + mId + ", " + mYear + "-" + mMonth + "-" + mDay + " " + mHour + ":" + mMinute
                + ", flags=" + mDayFlags + ", enable=" + enable + ", content=" + content + ", " + curIndex + "/" + count + "}";
    }
}
