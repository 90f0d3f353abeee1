/*
 * Holds one sleep record as 37 mutable fields and lets it be flattened into an Android Parcel and
 * rebuilt from one. Values come in either through setters on an instance made by the no-arg
 * constructor, or through the protected Parcel constructor, which CREATOR calls when a Parcel is
 * unpacked. writeToParcel and that constructor walk the fields in the same alphabetical order and
 * with the same int, long or String calls, so any change to one must be made to the other at the
 * same position. No method checks or derives a value; each stores or returns exactly what it is
 * given.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SleepDataBean implements Parcelable {

    /**
     * _id is the first value written to and read from the parcel, so its position fixes the offset
     * of every later field.
     */
    private int _id;
    private int accurateType;
    /**
     * 总睡眠时间
     */
    private int allSleepTime;
    private int cali_flag;
    /**
     * date, sleepDown and sleepUp are the only long fields; they must stay paired with writeLong
     * and readLong, because reading one with readInt would shift every later read out of step.
     */
    private long date;
    private int deepAndLightMode;
    /**
     * 深睡评分
     */
    private int deepScore;
    /**
     * 深睡时间
     */
    private int deepSleepTime;
    private int exitSleepMode;
    private int exitSleepScore;
    private int fallAsleepScore;
    private int firstDeepDuration;
    private int getUpDuration;
    private int getUpScore;
    private int getUpToDeepAvg;
    private int insomniaDuration;
    private int insomniaLength;
    private int insomniaScore;
    private int insomniaTag;
    private int insomniaTimes;
    /**
     * 浅睡时长
     */
    private int lowSleepTime;
    private int onePointDuration;
    /**
     * oneSleLine, sleepLine, startInsomniaTime and stopInsomniaTime are the only reference fields;
     * they are null on a new instance and can pass through the parcel as null.
     */
    private String oneSleLine;
    private int otherDuration;
    private long sleepDown;
    private int sleepEfficiencyScore;
    private String sleepLine;
    /**
     * 睡眠质量
     */
    private int sleepQulity;
    private int sleepTag;
    private int sleepTimeScore;
    private int sleepType;
    private long sleepUp;
    private int span;
    private String startInsomniaTime;
    private String stopInsomniaTime;
    /**
     * 上传标识
     */
    private int uploaded;
    /**
     * 醒多少次
     */
    private int wakeCount;

    /**
     * Getters return the stored field as is, so an instance built with the no-arg constructor and
     * never set reports 0 for numbers and null for strings.
     */
    public int getAccurateType() {
        return accurateType;
    }

    public int getAllSleepTime() {
        return allSleepTime;
    }

    public int getCali_flag() {
        return cali_flag;
    }

    public long getDate() {
        return date;
    }

    public int getDeepAndLightMode() {
        return deepAndLightMode;
    }

    public int getDeepScore() {
        return deepScore;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public int getExitSleepMode() {
        return exitSleepMode;
    }

    public int getExitSleepScore() {
        return exitSleepScore;
    }

    public int getFallAsleepScore() {
        return fallAsleepScore;
    }

    public int getFirstDeepDuration() {
        return firstDeepDuration;
    }

    public int getGetUpDuration() {
        return getUpDuration;
    }

    public int getGetUpScore() {
        return getUpScore;
    }

    public int getGetUpToDeepAvg() {
        return getUpToDeepAvg;
    }

    public int getInsomniaDuration() {
        return insomniaDuration;
    }

    public int getInsomniaLength() {
        return insomniaLength;
    }

    public int getInsomniaScore() {
        return insomniaScore;
    }

    public int getInsomniaTag() {
        return insomniaTag;
    }

    public int getInsomniaTimes() {
        return insomniaTimes;
    }

    public int getLowSleepTime() {
        return lowSleepTime;
    }

    public int getOnePointDuration() {
        return onePointDuration;
    }

    public String getOneSleLine() {
        return oneSleLine;
    }

    public int getOtherDuration() {
        return otherDuration;
    }

    public long getSleepDown() {
        return sleepDown;
    }

    public int getSleepEfficiencyScore() {
        return sleepEfficiencyScore;
    }

    public String getSleepLine() {
        return sleepLine;
    }

    public int getSleepQulity() {
        return sleepQulity;
    }

    public int getSleepTag() {
        return sleepTag;
    }

    public int getSleepTimeScore() {
        return sleepTimeScore;
    }

    public int getSleepType() {
        return sleepType;
    }

    public long getSleepUp() {
        return sleepUp;
    }

    public int getSpan() {
        return span;
    }

    public String getStartInsomniaTime() {
        return startInsomniaTime;
    }

    public String getStopInsomniaTime() {
        return stopInsomniaTime;
    }

    public int getUploaded() {
        return uploaded;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    public int get_id() {
        return _id;
    }

    /**
     * Setters store the argument unchanged with no range check; negative or out-of-range numbers
     * are kept and passed on through the parcel.
     */
    public void setAccurateType(int accurateType) {
        this.accurateType = accurateType;
    }

    public void setAllSleepTime(int allSleepTime) {
        this.allSleepTime = allSleepTime;
    }

    public void setCali_flag(int cali_flag) {
        this.cali_flag = cali_flag;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDeepAndLightMode(int deepAndLightMode) {
        this.deepAndLightMode = deepAndLightMode;
    }

    public void setDeepScore(int deepScore) {
        this.deepScore = deepScore;
    }

    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public void setExitSleepMode(int exitSleepMode) {
        this.exitSleepMode = exitSleepMode;
    }

    public void setExitSleepScore(int exitSleepScore) {
        this.exitSleepScore = exitSleepScore;
    }

    public void setFallAsleepScore(int fallAsleepScore) {
        this.fallAsleepScore = fallAsleepScore;
    }

    public void setFirstDeepDuration(int firstDeepDuration) {
        this.firstDeepDuration = firstDeepDuration;
    }

    public void setGetUpDuration(int getUpDuration) {
        this.getUpDuration = getUpDuration;
    }

    public void setGetUpScore(int getUpScore) {
        this.getUpScore = getUpScore;
    }

    public void setGetUpToDeepAvg(int getUpToDeepAvg) {
        this.getUpToDeepAvg = getUpToDeepAvg;
    }

    public void setInsomniaDuration(int insomniaDuration) {
        this.insomniaDuration = insomniaDuration;
    }

    public void setInsomniaLength(int insomniaLength) {
        this.insomniaLength = insomniaLength;
    }

    public void setInsomniaScore(int insomniaScore) {
        this.insomniaScore = insomniaScore;
    }

    public void setInsomniaTag(int insomniaTag) {
        this.insomniaTag = insomniaTag;
    }

    public void setInsomniaTimes(int insomniaTimes) {
        this.insomniaTimes = insomniaTimes;
    }

    public void setLowSleepTime(int lowSleepTime) {
        this.lowSleepTime = lowSleepTime;
    }

    public void setOnePointDuration(int onePointDuration) {
        this.onePointDuration = onePointDuration;
    }

    public void setOneSleLine(String oneSleLine) {
        this.oneSleLine = oneSleLine;
    }

    public void setOtherDuration(int otherDuration) {
        this.otherDuration = otherDuration;
    }

    public void setSleepDown(long sleepDown) {
        this.sleepDown = sleepDown;
    }

    public void setSleepEfficiencyScore(int sleepEfficiencyScore) {
        this.sleepEfficiencyScore = sleepEfficiencyScore;
    }

    public void setSleepLine(String sleepLine) {
        this.sleepLine = sleepLine;
    }

    public void setSleepQulity(int sleepQulity) {
        this.sleepQulity = sleepQulity;
    }

    public void setSleepTag(int sleepTag) {
        this.sleepTag = sleepTag;
    }

    public void setSleepTimeScore(int sleepTimeScore) {
        this.sleepTimeScore = sleepTimeScore;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public void setSleepUp(long sleepUp) {
        this.sleepUp = sleepUp;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setStartInsomniaTime(String startInsomniaTime) {
        this.startInsomniaTime = startInsomniaTime;
    }

    public void setStopInsomniaTime(String stopInsomniaTime) {
        this.stopInsomniaTime = stopInsomniaTime;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public void setWakeCount(int wakeCount) {
        this.wakeCount = wakeCount;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Prints all 37 fields, but in its own order rather than the parcel order; string fields
        // are wrapped in single quotes, so an unset one shows as 'null'.
        return "SleepDataBean{" +
                "_id=" + _id +
                ", date=" + date +
                ", cali_flag=" + cali_flag +
                ", sleepQulity=" + sleepQulity +
                ", wakeCount=" + wakeCount +
                ", deepSleepTime=" + deepSleepTime +
                ", lowSleepTime=" + lowSleepTime +
                ", allSleepTime=" + allSleepTime +
                ", sleepLine='" + sleepLine + '\'' +
                ", sleepDown=" + sleepDown +
                ", sleepUp=" + sleepUp +
                ", uploaded=" + uploaded +
                ", oneSleLine='" + oneSleLine + '\'' +
                ", span=" + span +
                ", sleepType=" + sleepType +
                ", sleepTag=" + sleepTag +
                ", getUpScore=" + getUpScore +
                ", deepScore=" + deepScore +
                ", sleepEfficiencyScore=" + sleepEfficiencyScore +
                ", fallAsleepScore=" + fallAsleepScore +
                ", sleepTimeScore=" + sleepTimeScore +
                ", exitSleepScore=" + exitSleepScore +
                ", exitSleepMode=" + exitSleepMode +
                ", deepAndLightMode=" + deepAndLightMode +
                ", getUpDuration=" + getUpDuration +
                ", otherDuration=" + otherDuration +
                ", firstDeepDuration=" + firstDeepDuration +
                ", getUpToDeepAvg=" + getUpToDeepAvg +
                ", onePointDuration=" + onePointDuration +
                ", accurateType=" + accurateType +
                ", insomniaTag=" + insomniaTag +
                ", insomniaScore=" + insomniaScore +
                ", insomniaTimes=" + insomniaTimes +
                ", insomniaLength=" + insomniaLength +
                ", startInsomniaTime='" + startInsomniaTime + '\'' +
                ", stopInsomniaTime='" + stopInsomniaTime + '\'' +
                ", insomniaDuration=" + insomniaDuration +
                '}';
    }

    /**
     * Leaves every numeric field at 0 and every string at null; callers fill the record through
     * the setters.
     */
    public SleepDataBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because only ints, longs and strings are written, with no file descriptors or
        // other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor exactly; if deepScore and deepSleepTime
        // were swapped on one side only, a record with deepScore 80 and deepSleepTime 120 would
        // come back as deepScore 120 and deepSleepTime 80, with no error raised since both are
        // ints.
        dest.writeInt(this._id);
        dest.writeInt(this.accurateType);
        dest.writeInt(this.allSleepTime);
        dest.writeInt(this.cali_flag);
        dest.writeLong(this.date);
        dest.writeInt(this.deepAndLightMode);
        dest.writeInt(this.deepScore);
        dest.writeInt(this.deepSleepTime);
        dest.writeInt(this.exitSleepMode);
        dest.writeInt(this.exitSleepScore);
        dest.writeInt(this.fallAsleepScore);
        dest.writeInt(this.firstDeepDuration);
        dest.writeInt(this.getUpDuration);
        dest.writeInt(this.getUpScore);
        dest.writeInt(this.getUpToDeepAvg);
        dest.writeInt(this.insomniaDuration);
        dest.writeInt(this.insomniaLength);
        dest.writeInt(this.insomniaScore);
        dest.writeInt(this.insomniaTag);
        dest.writeInt(this.insomniaTimes);
        dest.writeInt(this.lowSleepTime);
        dest.writeInt(this.onePointDuration);
        // writeString accepts null, and readString on the other side returns null for it, so unset
        // strings survive the round trip.
        dest.writeString(this.oneSleLine);
        dest.writeInt(this.otherDuration);
        dest.writeLong(this.sleepDown);
        dest.writeInt(this.sleepEfficiencyScore);
        dest.writeString(this.sleepLine);
        dest.writeInt(this.sleepQulity);
        dest.writeInt(this.sleepTag);
        dest.writeInt(this.sleepTimeScore);
        dest.writeInt(this.sleepType);
        dest.writeLong(this.sleepUp);
        dest.writeInt(this.span);
        dest.writeString(this.startInsomniaTime);
        dest.writeString(this.stopInsomniaTime);
        dest.writeInt(this.uploaded);
        dest.writeInt(this.wakeCount);
    }

    /**
     * Reads the fields back in the same sequence and with the same types as writeToParcel; it is
     * protected and is reached here through CREATOR.
     */
    protected SleepDataBean(Parcel in) {
        this._id = in.readInt();
        this.accurateType = in.readInt();
        this.allSleepTime = in.readInt();
        this.cali_flag = in.readInt();
        // Must be readLong to match the writeLong for date; the same holds for sleepDown and
        // sleepUp further down.
        this.date = in.readLong();
        this.deepAndLightMode = in.readInt();
        this.deepScore = in.readInt();
        this.deepSleepTime = in.readInt();
        this.exitSleepMode = in.readInt();
        this.exitSleepScore = in.readInt();
        this.fallAsleepScore = in.readInt();
        this.firstDeepDuration = in.readInt();
        this.getUpDuration = in.readInt();
        this.getUpScore = in.readInt();
        this.getUpToDeepAvg = in.readInt();
        this.insomniaDuration = in.readInt();
        this.insomniaLength = in.readInt();
        this.insomniaScore = in.readInt();
        this.insomniaTag = in.readInt();
        this.insomniaTimes = in.readInt();
        this.lowSleepTime = in.readInt();
        this.onePointDuration = in.readInt();
        this.oneSleLine = in.readString();
        this.otherDuration = in.readInt();
        this.sleepDown = in.readLong();
        this.sleepEfficiencyScore = in.readInt();
        this.sleepLine = in.readString();
        this.sleepQulity = in.readInt();
        this.sleepTag = in.readInt();
        this.sleepTimeScore = in.readInt();
        this.sleepType = in.readInt();
        this.sleepUp = in.readLong();
        this.span = in.readInt();
        this.startInsomniaTime = in.readString();
        this.stopInsomniaTime = in.readString();
        this.uploaded = in.readInt();
        this.wakeCount = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and modifiers or instances cannot be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<SleepDataBean> CREATOR = new Parcelable.Creator<SleepDataBean>() {
        @Override
        public SleepDataBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the 37 values from the source's
            // current position.
            return new SleepDataBean(source);
        }

        @Override
        public SleepDataBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; a size of 0 gives an empty
            // array.
            return new SleepDataBean[size];
        }
    };
}
