/*
 * Parcelable triple of a long date, a step count and a step target, which StepTotal writes and
 * reads as its list elements through CREATOR. All fields are plain accessors, and the Parcel
 * constructor must read them in the same long, int, int order that writeToParcel writes them.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StepTotalInfo implements Parcelable {
    private long date;
    private int stepCount;
    private int target;

    public long getDate() {
        return date;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getTarget() {
        return target;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "StepTotalInfo{" +
                "date=" + date +
                ", stepCount=" + stepCount +
                ", target=" + target +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The long, int, int order must match the Parcel constructor below; a mismatch would also
     * misread every later element and field inside a StepTotal parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.date);
        dest.writeInt(this.stepCount);
        dest.writeInt(this.target);
    }

    public StepTotalInfo() {
    }

    protected StepTotalInfo(Parcel in) {
        this.date = in.readLong();
        this.stepCount = in.readInt();
        this.target = in.readInt();
    }

    /**
     * StepTotal passes this creator to createTypedArrayList, so each list element is rebuilt
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StepTotalInfo> CREATOR = new Parcelable.Creator<StepTotalInfo>() {
        @Override
        public StepTotalInfo createFromParcel(Parcel source) {
            return new StepTotalInfo(source);
        }

        @Override
        public StepTotalInfo[] newArray(int size) {
            return new StepTotalInfo[size];
        }
    };
}
