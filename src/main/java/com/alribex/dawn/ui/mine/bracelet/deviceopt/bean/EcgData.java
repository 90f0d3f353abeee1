/*
 * Holds one ECG measurement: metadata such as the data type, date string, time t, frequency and
 * drawFrequency, type, duration and lead sign, four averaged values, and three Integer lists. It
 * implements Parcelable and Cloneable. writeToParcel and the Parcel constructor share a fixed
 * field order that differs from the declaration order, so both must always be edited together.
 * clone is not overridden here, so Object.clone would make a shallow copy that shares the three
 * lists with the original.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EcgData implements Parcelable, Cloneable {

    private String dataType;
    private String datestr;
    private long t;
    private int frequency;
    private int drawFrequency;
    private int type;
    private int duration;
    private int leadSign;
    private int avgHr;
    private int avgResRate;
    private int avgQt;
    private int avgHrv;
    /**
     * The three lists are stored by reference from the setters and returned as they are by the
     * getters. They are null in a default-constructed object. After reading from a Parcel they are
     * never null, because that constructor creates an empty ArrayList before reading each one.
     */
    private List<Integer> originSigns;
    private List<Integer> filterSigns;
    private List<Integer> result8;

    public EcgData() {
    }

    public int getAvgHr() {
        return avgHr;
    }

    public int getAvgHrv() {
        return avgHrv;
    }

    public int getAvgQt() {
        return avgQt;
    }

    public int getAvgResRate() {
        return avgResRate;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * The getter and setter use DateStr casing while the field is datestr. toString still labels
     * it datestr.
     */
    public String getDateStr() {
        return datestr;
    }

    public int getDrawFrequency() {
        return drawFrequency;
    }

    public int getDuration() {
        return duration;
    }

    public List<Integer> getFilterSigns() {
        return filterSigns;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getLeadSign() {
        return leadSign;
    }

    public List<Integer> getOriginSigns() {
        return originSigns;
    }

    public List<Integer> getResult8() {
        return result8;
    }

    public long getT() {
        return t;
    }

    public int getType() {
        return type;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public void setAvgHrv(int avgHrv) {
        this.avgHrv = avgHrv;
    }

    public void setAvgQt(int avgQt) {
        this.avgQt = avgQt;
    }

    public void setAvgResRate(int avgResRate) {
        this.avgResRate = avgResRate;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDateStr(String datestr) {
        this.datestr = datestr;
    }

    public void setDrawFrequency(int drawFrequency) {
        this.drawFrequency = drawFrequency;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilterSigns(List<Integer> filterSigns) {
        this.filterSigns = filterSigns;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setLeadSign(int leadSign) {
        this.leadSign = leadSign;
    }

    public void setOriginSigns(List<Integer> originSigns) {
        this.originSigns = originSigns;
    }

    public void setResult8(List<Integer> result8) {
        this.result8 = result8;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "EcgData{" +
                "dataType='" + dataType + '\'' +
                ", datestr='" + datestr + '\'' +
                ", t=" + t +
                ", frequency=" + frequency +
                ", drawFrequency=" + drawFrequency +
                ", type=" + type +
                ", duration=" + duration +
                ", leadSign=" + leadSign +
                ", avgHr=" + avgHr +
                ", avgResRate=" + avgResRate +
                ", avgQt=" + avgQt +
                ", avgHrv=" + avgHrv +
                ", originSigns=" + originSigns +
                ", filterSigns=" + filterSigns +
                ", result8=" + result8 +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is duration, datestr, drawFrequency, filterSigns, frequency, avgHr,
        // avgHrv, avgQt, avgResRate, dataType, leadSign, originSigns, result8, t, type. The Parcel
        // constructor must read exactly this sequence.
        dest.writeInt(this.duration);
        dest.writeString(this.datestr);
        dest.writeInt(this.drawFrequency);
        // writeList tags each element with its type so the reader can rebuild the Integer values.
        // A null list is written as a marker, and the reader then adds nothing to its pre-created
        // list, so the list comes back empty rather than null.
        dest.writeList(this.filterSigns);
        dest.writeInt(this.frequency);
        dest.writeInt(this.avgHr);
        dest.writeInt(this.avgHrv);
        dest.writeInt(this.avgQt);
        dest.writeInt(this.avgResRate);
        dest.writeString(this.dataType);
        dest.writeInt(this.leadSign);
        dest.writeList(this.originSigns);
        dest.writeList(this.result8);
        dest.writeLong(this.t);
        dest.writeInt(this.type);
    }

    protected EcgData(Parcel in) {
        this.duration = in.readInt();
        this.datestr = in.readString();
        this.drawFrequency = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList must be created first.
        // Integer's class loader is enough because the elements are boxed ints.
        this.filterSigns = new ArrayList<Integer>();
        in.readList(this.filterSigns, Integer.class.getClassLoader());
        this.frequency = in.readInt();
        this.avgHr = in.readInt();
        this.avgHrv = in.readInt();
        this.avgQt = in.readInt();
        this.avgResRate = in.readInt();
        this.dataType = in.readString();
        this.leadSign = in.readInt();
        this.originSigns = new ArrayList<Integer>();
        in.readList(this.originSigns, Integer.class.getClassLoader());
        this.result8 = new ArrayList<Integer>();
        in.readList(this.result8, Integer.class.getClassLoader());
        // t is the only long in the stream and is read with readLong to match writeLong. Reading
        // it as an int would shift the final type field.
        this.t = in.readLong();
        this.type = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild EcgData from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<EcgData> CREATOR = new Creator<EcgData>() {
        @Override
        public EcgData createFromParcel(Parcel source) {
            return new EcgData(source);
        }

        @Override
        public EcgData[] newArray(int size) {
            return new EcgData[size];
        }
    };
}
