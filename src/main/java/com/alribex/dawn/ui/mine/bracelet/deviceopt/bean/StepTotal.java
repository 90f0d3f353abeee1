/*
 * Parcelable summary of step-goal history: a list of StepTotalInfo entries plus counts of reached
 * days and the largest step count. writeToParcel and the Parcel constructor move four ints and the
 * list in one fixed order, with the list written as a typed list and rebuilt through
 * StepTotalInfo.CREATOR, so StepTotalInfo has to stay Parcelable for this to work. The accessors
 * store and return the list reference itself, so changes made through getDatas affect this object.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StepTotal implements Parcelable {
    private int curReachDay;
    private List<StepTotalInfo> datas;//步数总单位的集合
    private int maxReachDay;//最长连续达标天数
    private int maxStepCount;//最大步数达标
    private int sumReachDay;//总达标天数

    public int getCurReachDay() {
        return curReachDay;
    }

    public List<StepTotalInfo> getDatas() {
        return datas;
    }

    public int getMaxReachDay() {
        return maxReachDay;
    }

    public int getMaxStepCount() {
        return maxStepCount;
    }

    public int getSumReachDay() {
        return sumReachDay;
    }

    public void setCurReachDay(int curReachDay) {
        this.curReachDay = curReachDay;
    }

    public void setDatas(List<StepTotalInfo> datas) {
        this.datas = datas;
    }

    public void setMaxReachDay(int maxReachDay) {
        this.maxReachDay = maxReachDay;
    }

    public void setMaxStepCount(int maxStepCount) {
        this.maxStepCount = maxStepCount;
    }

    public void setSumReachDay(int sumReachDay) {
        this.sumReachDay = sumReachDay;
    }

    /**
     * The datas list is printed through List.toString, which calls StepTotalInfo.toString on each
     * element.
     */
    @Override
    public String toString() {
        return "StepTotal{" +
                "maxStepCount=" + maxStepCount +
                ", sumReachDay=" + sumReachDay +
                ", curReachDay=" + curReachDay +
                ", maxReachDay=" + maxReachDay +
                ", datas=" + datas +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.curReachDay);
        // writeTypedList writes a length, -1 for a null list, and then each element through its
        // own writeToParcel, so the list sits between curReachDay and maxReachDay in the stream.
        dest.writeTypedList(this.datas);
        dest.writeInt(this.maxReachDay);
        dest.writeInt(this.maxStepCount);
        dest.writeInt(this.sumReachDay);
    }

    public StepTotal() {
    }

    protected StepTotal(Parcel in) {
        this.curReachDay = in.readInt();
        // createTypedArrayList returns null for a -1 length and otherwise builds a new ArrayList,
        // even when a different List type was set before writing.
        this.datas = in.createTypedArrayList(StepTotalInfo.CREATOR);
        this.maxReachDay = in.readInt();
        this.maxStepCount = in.readInt();
        this.sumReachDay = in.readInt();
    }

    public static final Parcelable.Creator<StepTotal> CREATOR = new Parcelable.Creator<StepTotal>() {
        @Override
        public StepTotal createFromParcel(Parcel source) {
            return new StepTotal(source);
        }

        @Override
        public StepTotal[] newArray(int size) {
            return new StepTotal[size];
        }
    };
}
