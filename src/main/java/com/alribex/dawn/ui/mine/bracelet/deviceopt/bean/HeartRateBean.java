/*
 * Holds one heart rate record, made of an _id, date and time longs, a rate and an uploaded int,
 * and makes it Parcelable so it can be passed between components. Both the Parcel writer and
 * reader follow declaration order, and CREATOR is how Android rebuilds instances.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 心率记录的Bean
 */
public class HeartRateBean implements Parcelable {

    private int _id;
    private long date;
    private long time;
    private int rate;
    private int uploaded;

    public HeartRateBean() {
    }

    public long getDate() {
        return date;
    }

    public int getRate() {
        return rate;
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

    public void setRate(int rate) {
        this.rate = rate;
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

    /**
     * The single quotes around date and time are only text in the output, and the values are still
     * the raw longs.
     */
    @Override
    public String toString() {
        return "HeartRateBean{" +
                "_id=" + _id +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", rate=" + rate +
                ", uploaded=" + uploaded +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The widths must match on both sides: int, long, long, int, int. A mismatch misreads
        // every later field.
        dest.writeInt(this._id);
        dest.writeLong(this.date);
        dest.writeLong(this.time);
        dest.writeInt(this.rate);
        dest.writeInt(this.uploaded);
    }

    /**
     * Reads back in the same order and widths that writeToParcel used.
     */
    protected HeartRateBean(Parcel in) {
        this._id = in.readInt();
        this.date = in.readLong();
        this.time = in.readLong();
        this.rate = in.readInt();
        this.uploaded = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild HeartRateBean from a Parcel and
     * to allocate typed arrays.
     */
    public static final Parcelable.Creator<HeartRateBean> CREATOR = new Parcelable.Creator<HeartRateBean>() {
        @Override
        public HeartRateBean createFromParcel(Parcel source) {
            return new HeartRateBean(source);
        }

        @Override
        public HeartRateBean[] newArray(int size) {
            return new HeartRateBean[size];
        }
    };
}
