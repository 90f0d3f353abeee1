/*
 * Holds one blood pressure record as plain fields with getters and setters, and passes it between
 * Android components through Parcelable. A Parcel is read back by position, so writeToParcel and
 * the Parcel constructor must handle the seven fields in the same order and with the same int or
 * long widths. CREATOR is the entry point the platform uses to rebuild single instances and
 * arrays.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 血压历史记录Bean
 */
public class BloodPressureBean implements Parcelable {

    /**
     * _id, isManual and uploaded are plain ints. The class gives them no range or meaning and
     * stores whatever the setters pass, including zero or negatives.
     */
    private int _id;
    /**
     * date and time are separate longs, and nothing here derives one from the other, so callers
     * must keep them consistent.
     */
    private long date;
    private long time;
    private int lowPressure;
    private int highPressure;
    private int isManual;
    private int uploaded;

    public BloodPressureBean() {
    }

    public long getDate() {
        return date;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public int getIsManual() {
        return isManual;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public long getTime() {
        return time;
    }

    public int getUploaded() {
        return uploaded;
    }

    public int get_id() {
        return _id;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    public void setIsManual(int isManual) {
        this.isManual = isManual;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "BloodPressureBean{" +
                "_id=" + _id +
                ", date=" + date +
                ", time=" + time +
                ", lowPressure=" + lowPressure +
                ", highPressure=" + highPressure +
                ", isManual=" + isManual +
                ", uploaded=" + uploaded +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: _id, date, time, lowPressure, highPressure, isManual,
        // uploaded. Reordering one side without the other shifts every later read.
        dest.writeInt(this._id);
        dest.writeLong(this.date);
        dest.writeLong(this.time);
        dest.writeInt(this.lowPressure);
        dest.writeInt(this.highPressure);
        dest.writeInt(this.isManual);
        dest.writeInt(this.uploaded);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reading an int where a long was
     * written would misalign every field after it.
     */
    protected BloodPressureBean(Parcel in) {
        this._id = in.readInt();
        this.date = in.readLong();
        this.time = in.readLong();
        this.lowPressure = in.readInt();
        this.highPressure = in.readInt();
        this.isManual = in.readInt();
        this.uploaded = in.readInt();
    }

    /**
     * Android finds this public static field by name to recreate BloodPressureBean objects from a
     * Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<BloodPressureBean> CREATOR = new Parcelable.Creator<BloodPressureBean>() {
        @Override
        public BloodPressureBean createFromParcel(Parcel source) {
            return new BloodPressureBean(source);
        }

        @Override
        public BloodPressureBean[] newArray(int size) {
            return new BloodPressureBean[size];
        }
    };
}
