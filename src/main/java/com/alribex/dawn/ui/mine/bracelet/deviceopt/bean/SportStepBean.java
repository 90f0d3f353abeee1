/*
 * Parcelable record of one step-count sample: step count, sport mode, step and calorie targets,
 * distance, computed calories, an upload marker and a cadence value. The Parcel constructor and
 * writeToParcel move all eleven fields in one fixed order, mixing two longs among ints and floats,
 * so both must be kept in step with each other. Everything else is plain field access, and
 * toString lists every field for logging.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SportStepBean implements Parcelable {
    private int _id;  //id
    private long date;//本次运动数据的时间 从凌晨零点开始计的时间戳 秒
    private long time;//本次运动数据的时间（毫秒）从凌晨零点开始计的时间戳
    private int step;//步数
    private int sport;//运动模式
    private int target;//目标步数
    private int targetKcal;//目标卡路里
    private float distanceValue;//距离值
    private float calcValue;//计算的卡路里
    private int uploaded;//是否上传过 默认为0当值为1时代表已上传
    private int span;//运动步频

    /**
     * Reads fields in the same order writeToParcel writes them; date and time are read as longs,
     * so reading either as an int would misalign every value that follows.
     */
    protected SportStepBean(Parcel in) {
        _id = in.readInt();
        date = in.readLong();
        time = in.readLong();
        step = in.readInt();
        sport = in.readInt();
        target = in.readInt();
        targetKcal = in.readInt();
        distanceValue = in.readFloat();
        calcValue = in.readFloat();
        uploaded = in.readInt();
        span = in.readInt();
    }

    /**
     * Creates beans through the Parcel constructor when a Parcel holding this type is read back,
     * and supplies empty typed arrays of the requested size.
     */
    public static final Creator<SportStepBean> CREATOR = new Creator<SportStepBean>() {
        @Override
        public SportStepBean createFromParcel(Parcel in) {
            return new SportStepBean(in);
        }

        @Override
        public SportStepBean[] newArray(int size) {
            return new SportStepBean[size];
        }
    };

    public float getCalcValue() {
        return calcValue;
    }

    public long getDate() {
        return date;
    }

    public float getDistanceValue() {
        return distanceValue;
    }

    public int getSpan() {
        return span;
    }

    public int getSport() {
        return sport;
    }

    public int getStep() {
        return step;
    }

    public int getTarget() {
        return target;
    }

    public int getTargetKcal() {
        return targetKcal;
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

    public void setCalcValue(float calcValue) {
        this.calcValue = calcValue;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDistanceValue(float distanceValue) {
        this.distanceValue = distanceValue;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTargetKcal(int targetKcal) {
        this.targetKcal = targetKcal;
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
     * Leaves every field at 0 until setters fill it, which is the state a freshly built sample
     * starts from before it is stored or sent.
     */
    public SportStepBean(){}

    @Override
    public String toString() {
        return "SportStepBean{" +
                "_id=" + _id +
                ", date=" + date +
                ", time=" + time +
                ", step=" + step +
                ", sport=" + sport +
                ", target=" + target +
                ", targetKcal=" + targetKcal +
                ", distanceValue=" + distanceValue +
                ", calcValue=" + calcValue +
                ", uploaded=" + uploaded +
                ", span=" + span +
                '}';
    }

    /**
     * Zero means the parcel carries no file descriptors; only numbers are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is int, two longs, four ints, two floats, two ints; it must mirror the Parcel
     * constructor exactly, and the flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeLong(date);
        dest.writeLong(time);
        dest.writeInt(step);
        dest.writeInt(sport);
        dest.writeInt(target);
        dest.writeInt(targetKcal);
        dest.writeFloat(distanceValue);
        dest.writeFloat(calcValue);
        dest.writeInt(uploaded);
        dest.writeInt(span);
    }
}
