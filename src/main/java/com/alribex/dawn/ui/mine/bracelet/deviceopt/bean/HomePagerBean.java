/*
 * Collects the values a home page shows for one date: calories, sleep hours, steps, two target
 * ints, and six flags for which measurements are supported. It is Parcelable, so a filled instance
 * can be passed between components. writeToParcel and the Parcel constructor both follow
 * declaration order. Nothing here compares step or kcal with the targets, so callers derive any
 * progress from the getters.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePagerBean implements Parcelable {

    private String date;
    private int kcal;
    /**
     * sleepHour is a float, so fractional values such as 7.5 survive. It is written with
     * writeFloat and must be read back with readFloat.
     */
    private float sleepHour;
    private int step;
    /**
     * All six support flags default to false in a new instance, and each is carried as a single
     * byte in the Parcel.
     */
    private boolean supportBp;
    private boolean supportEcg;
    private boolean supportFullSpo2;
    private boolean supportHrv;
    private boolean supportPrecisionSleep;
    private boolean supportSpo2;
    /**
     * target and targetKcal are plain ints with no range check, so zero or negative values pass
     * through unchanged.
     */
    private int target;
    private int targetKcal;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public float getSleepHour() {
        return sleepHour;
    }

    public void setSleepHour(float sleepHour) {
        this.sleepHour = sleepHour;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean isSupportBp() {
        return supportBp;
    }

    public void setSupportBp(boolean supportBp) {
        this.supportBp = supportBp;
    }

    public boolean isSupportEcg() {
        return supportEcg;
    }

    public void setSupportEcg(boolean supportEcg) {
        this.supportEcg = supportEcg;
    }

    public boolean isSupportFullSpo2() {
        return supportFullSpo2;
    }

    public void setSupportFullSpo2(boolean supportFullSpo2) {
        this.supportFullSpo2 = supportFullSpo2;
    }

    public boolean isSupportHrv() {
        return supportHrv;
    }

    public void setSupportHrv(boolean supportHrv) {
        this.supportHrv = supportHrv;
    }

    public boolean isSupportPrecisionSleep() {
        return supportPrecisionSleep;
    }

    public void setSupportPrecisionSleep(boolean supportPrecisionSleep) {
        this.supportPrecisionSleep = supportPrecisionSleep;
    }

    public boolean isSupportSpo2() {
        return supportSpo2;
    }

    public void setSupportSpo2(boolean supportSpo2) {
        this.supportSpo2 = supportSpo2;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getTargetKcal() {
        return targetKcal;
    }

    public void setTargetKcal(int targetKcal) {
        this.targetKcal = targetKcal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // date may be null. writeString accepts null, and readString returns null for it on the
        // other side.
        dest.writeString(this.date);
        dest.writeInt(this.kcal);
        dest.writeFloat(this.sleepHour);
        dest.writeInt(this.step);
        // Each boolean becomes byte 1 or 0, in the order Bp, Ecg, FullSpo2, Hrv, PrecisionSleep,
        // Spo2. The reader must take the six bytes in this same order, or the flags get swapped.
        dest.writeByte(this.supportBp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportEcg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportFullSpo2 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportHrv ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportPrecisionSleep ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportSpo2 ? (byte) 1 : (byte) 0);
        dest.writeInt(this.target);
        dest.writeInt(this.targetKcal);
    }

    /**
     * Leaves every field at its Java default: date null, numbers zero and flags false.
     */
    public HomePagerBean() {
    }

    /**
     * Mirrors writeToParcel field for field. A nonzero byte reads as true.
     */
    protected HomePagerBean(Parcel in) {
        this.date = in.readString();
        this.kcal = in.readInt();
        this.sleepHour = in.readFloat();
        this.step = in.readInt();
        this.supportBp = in.readByte() != 0;
        this.supportEcg = in.readByte() != 0;
        this.supportFullSpo2 = in.readByte() != 0;
        this.supportHrv = in.readByte() != 0;
        this.supportPrecisionSleep = in.readByte() != 0;
        this.supportSpo2 = in.readByte() != 0;
        this.target = in.readInt();
        this.targetKcal = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild HomePagerBean from a Parcel and
     * to allocate typed arrays.
     */
    public static final Parcelable.Creator<HomePagerBean> CREATOR = new Parcelable.Creator<HomePagerBean>() {
        @Override
        public HomePagerBean createFromParcel(Parcel source) {
            return new HomePagerBean(source);
        }

        @Override
        public HomePagerBean[] newArray(int size) {
            return new HomePagerBean[size];
        }
    };
}
