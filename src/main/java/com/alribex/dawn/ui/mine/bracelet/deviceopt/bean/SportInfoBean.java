/*
 * Carries one workout record between Android components as a Parcelable: summary numbers,
 * per-minute series, per-kilometre and per-mile split arrays, weather and display flags. The
 * Parcel constructor reads every field back in the same order and with the same type that
 * writeToParcel writes them, so the two must be changed together; a field added to one and not the
 * other shifts every later read and corrupts the rest of the record. The remaining accessors are
 * plain getters and setters with no checks, and toString prints every field, with array contents,
 * for logging.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class SportInfoBean implements Parcelable {
    private String sportType;//运动类型
    private String datestr;//时间
    /**
     * Exposed through getT and setT rather than through timestamp-named accessors, and printed as
     * t by toString.
     */
    private long timestamp;//10位时间戳 为整点整分 UTC
    private float length;//距离  米
    private int duration;//运动时长（分钟Min）
    private int speed;//步/自行车（获取运动配置信息时填写）//计算配速    运动速度 （km/h)
    private float energy;//消耗热量
    private int avgHB;//平均心率
    private double[] path;//路径
    private String picture;//存放图片的位置
    private String extension;//其他信息
    private int steps;//步数
    private int pauses;//暂停累计时间（秒）
    private int durAe;//与主界面同步的累计运动时间（秒 S）
    private int durPause;//比durAe短，表示实际运行的累计时间（秒）
    private int joule;//运动功率值
    private int[] arrSteps;//每分钟的步数列表 由点运动统计的步数值
    private float[] arrLen;//每分钟运动距离列表
    private float[] arrCal;//每分钟运动的热量消耗
    private int[] arrHB;//每分钟心率的平均值
    private int[] arrJo;//每分钟的运动功率值
    private String dmKey;//计步与附加数据之间的hashMap索引
    //0：手表探测到新的运动数据（默认）
    //1：已上传到服务器（注：不代表服务器保存成功）
    //2：服务器已保存的相应数据
    private int uploadFlag;   //	是否上传过。
    /**
     * Read through isShow but written through setShow, so the setter name drops the is prefix.
     */
    private boolean isShow;// 			在录入数据时判断其是否需要显示
    private boolean showSign;//		判断当前是否是需要显示的界面
    private int badgeID;//	跑步记录，是否有勋章  勋章ID
    private int sportModel;//运动模式
    private int stepsPerKm[];//公里的步频数(如果有配速及步频的话)
    private int secondsPerKm[];//公里的配速
    private int stepsPerMi[];//英里的步频数
    private int secondsPerMi[];//英里的配速
    private int altitudePerKm[];//公里的海拔(现在是相对海拔)
    private int altitudePerMi[];//英里的海拔
    private String city;//城市
    private int weatherTemp;//天气温度
    private int weatherType;//天气类型
    //1：晴
    //2：晴间多云
    //3：晴间阴
    //4：多云
    //5：多云间晴
    //6：多云间阴
    //7：阴
    //8：阴间多云
    //9：阴间晴
    //10：雨
    //11：阵雨
    //12：雪
    //16：雪间雨
    //17：雨间雪
    //18：大风
    private int rateArrayType;//值是：1 时   arrHB 为"2分钟平均心率"  的数组（时间起始点从运动开始时开始计算）
    //值是：2 时   arrHB 为"5分钟平均心率"  的数组（时间起始点从运动开始时开始计算）
    //值是：3 时   arrHB 为"10分钟平均心率" 的数组（时间起始点从运动开始时开始计算）
    //值是：4 时   arrHB 为"整点平均心率"  的数组（时间起始点从运动开始时开始计算）

    public static final Creator<SportInfoBean> CREATOR = new Creator<SportInfoBean>() {
        // Builds the bean by handing the Parcel to the protected constructor, which has to consume
        // the values in exactly the order writeToParcel produced them.
        @Override
        public SportInfoBean createFromParcel(Parcel in) {
            return new SportInfoBean(in);
        }

        @Override
        public SportInfoBean[] newArray(int size) {
            return new SportInfoBean[size];
        }
    };


    /**
     * Reads fields in writeToParcel order: strings with readString, numbers with the matching
     * primitive read, arrays with the create methods and flags as single bytes. Reading one value
     * with the wrong type or width shifts the offset for every later field.
     */
    protected SportInfoBean(Parcel in) {
        sportType = in.readString();
        datestr = in.readString();
        timestamp = in.readLong();
        length = in.readFloat();
        duration = in.readInt();
        speed = in.readInt();
        energy = in.readFloat();
        avgHB = in.readInt();
        // createDoubleArray returns null when the writer stored a null array, whose length is
        // marked as -1, so path and every other array field can come back null and callers must
        // check before indexing.
        path = in.createDoubleArray();
        picture = in.readString();
        extension = in.readString();
        steps = in.readInt();
        pauses = in.readInt();
        durAe = in.readInt();
        durPause = in.readInt();
        joule = in.readInt();
        arrSteps = in.createIntArray();
        arrLen = in.createFloatArray();
        arrCal = in.createFloatArray();
        arrHB = in.createIntArray();
        arrJo = in.createIntArray();
        dmKey = in.readString();
        uploadFlag = in.readInt();
        // Each boolean travels as one byte: writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        isShow = in.readByte() != 0;
        showSign = in.readByte() != 0;
        badgeID = in.readInt();
        sportModel = in.readInt();
        stepsPerKm = in.createIntArray();
        secondsPerKm = in.createIntArray();
        stepsPerMi = in.createIntArray();
        secondsPerMi = in.createIntArray();
        altitudePerKm = in.createIntArray();
        altitudePerMi = in.createIntArray();
        city = in.readString();
        weatherTemp = in.readInt();
        weatherType = in.readInt();
        rateArrayType = in.readInt();
    }

    /**
     * Leaves every number at 0, both flags false and every string and array null until setters
     * fill them.
     */
    public SportInfoBean(){}

    /**
     * Array getters such as this one return the stored array itself, not a copy, so writing into
     * the result changes this bean directly.
     */
    public int[] getAltitudePerKm() {
        return altitudePerKm;
    }

    public int[] getAltitudePerMi() {
        return altitudePerMi;
    }

    public float[] getArrCal() {
        return arrCal;
    }

    public int[] getArrHB() {
        return arrHB;
    }

    public int[] getArrJo() {
        return arrJo;
    }

    public float[] getArrLen() {
        return arrLen;
    }

    public int[] getArrSteps() {
        return arrSteps;
    }

    public int getAvgHB() {
        return avgHB;
    }

    public int getBadgeID() {
        return badgeID;
    }

    public String getCity() {
        return city;
    }

    public String getDatestr() {
        return datestr;
    }

    public String getDmKey() {
        return dmKey;
    }

    public int getDurAe() {
        return durAe;
    }

    public int getDurPause() {
        return durPause;
    }

    public int getDuration() {
        return duration;
    }

    public float getEnergy() {
        return energy;
    }

    public String getExtension() {
        return extension;
    }

    public int getJoule() {
        return joule;
    }

    public float getLength() {
        return length;
    }

    public double[] getPath() {
        return path;
    }

    public int getPauses() {
        return pauses;
    }

    public String getPicture() {
        return picture;
    }

    public int getRateArrayType() {
        return rateArrayType;
    }

    public int[] getSecondsPerKm() {
        return secondsPerKm;
    }

    public int[] getSecondsPerMi() {
        return secondsPerMi;
    }

    public int getSpeed() {
        return speed;
    }

    public int getSportModel() {
        return sportModel;
    }

    public String getSportType() {
        return sportType;
    }

    public int getSteps() {
        return steps;
    }

    public int[] getStepsPerKm() {
        return stepsPerKm;
    }

    public int[] getStepsPerMi() {
        return stepsPerMi;
    }

    /**
     * Returns the timestamp field, which per its field comment holds seconds (10 digits) rather
     * than milliseconds.
     */
    public long getT() {
        return timestamp;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    public int getWeatherTemp() {
        return weatherTemp;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowSign() {
        return showSign;
    }

    /**
     * Array setters keep the caller's reference, so later changes to that array show through here,
     * and null is stored as given.
     */
    public void setAltitudePerKm(int[] altitudePerKm) {
        this.altitudePerKm = altitudePerKm;
    }

    public void setAltitudePerMi(int[] altitudePerMi) {
        this.altitudePerMi = altitudePerMi;
    }

    public void setArrCal(float[] arrCal) {
        this.arrCal = arrCal;
    }

    public void setArrHB(int[] arrHB) {
        this.arrHB = arrHB;
    }

    public void setArrJo(int[] arrJo) {
        this.arrJo = arrJo;
    }

    public void setArrLen(float[] arrLen) {
        this.arrLen = arrLen;
    }

    public void setArrSteps(int[] arrSteps) {
        this.arrSteps = arrSteps;
    }

    public void setAvgHB(int avgHB) {
        this.avgHB = avgHB;
    }

    public void setBadgeID(int badgeID) {
        this.badgeID = badgeID;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public void setDmKey(String dmKey) {
        this.dmKey = dmKey;
    }

    public void setDurAe(int durAe) {
        this.durAe = durAe;
    }

    public void setDurPause(int durPause) {
        this.durPause = durPause;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setJoule(int joule) {
        this.joule = joule;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setPath(double[] path) {
        this.path = path;
    }

    public void setPauses(int pauses) {
        this.pauses = pauses;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRateArrayType(int rateArrayType) {
        this.rateArrayType = rateArrayType;
    }

    public void setSecondsPerKm(int[] secondsPerKm) {
        this.secondsPerKm = secondsPerKm;
    }

    public void setSecondsPerMi(int[] secondsPerMi) {
        this.secondsPerMi = secondsPerMi;
    }

    /**
     * Sets the isShow field; the parameter name drops the is prefix used by the field and getter.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowSign(boolean showSign) {
        this.showSign = showSign;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSportModel(int sportModel) {
        this.sportModel = sportModel;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setStepsPerKm(int[] stepsPerKm) {
        this.stepsPerKm = stepsPerKm;
    }

    public void setStepsPerMi(int[] stepsPerMi) {
        this.stepsPerMi = stepsPerMi;
    }

    /**
     * Writes the timestamp field; no check is made that the value is whole minutes in seconds.
     */
    public void setT(long t) {
        this.timestamp = t;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public void setWeatherTemp(int weatherTemp) {
        this.weatherTemp = weatherTemp;
    }

    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
    }

    /**
     * Arrays.toString prints element lists, or null for a null array; for example an arrHB of {90,
     * 95} appears as arrHB=[90, 95], while a plain array field without it would print only a type
     * and hash.
     */
    @Override
    public String toString() {
        return "SportInfoBean{" +
                "sportType='" + sportType + '\'' +
                ", datestr='" + datestr + '\'' +
                ", t=" + timestamp +
                ", length=" + length +
                ", duration=" + duration +
                ", speed=" + speed +
                ", energy=" + energy +
                ", avgHB=" + avgHB +
                ", path=" + Arrays.toString(path) +
                ", picture='" + picture + '\'' +
                ", extension='" + extension + '\'' +
                ", steps=" + steps +
                ", pauses=" + pauses +
                ", durAe=" + durAe +
                ", durPause=" + durPause +
                ", joule=" + joule +
                ", arrSteps=" + Arrays.toString(arrSteps) +
                ", arrLen=" + Arrays.toString(arrLen) +
                ", arrCal=" + Arrays.toString(arrCal) +
                ", arrHB=" + Arrays.toString(arrHB) +
                ", arrJo=" + Arrays.toString(arrJo) +
                ", dmKey='" + dmKey + '\'' +
                ", uploadFlag=" + uploadFlag +
                ", isShow=" + isShow +
                ", showSign=" + showSign +
                ", badgeID=" + badgeID +
                ", sportModel=" + sportModel +
                ", stepsPerKm=" + Arrays.toString(stepsPerKm) +
                ", secondsPerKm=" + Arrays.toString(secondsPerKm) +
                ", stepsPerMi=" + Arrays.toString(stepsPerMi) +
                ", secondsPerMi=" + Arrays.toString(secondsPerMi) +
                ", altitudePerKm=" + Arrays.toString(altitudePerKm) +
                ", altitudePerMi=" + Arrays.toString(altitudePerMi) +
                ", city='" + city + '\'' +
                ", weatherTemp=" + weatherTemp +
                ", weatherType=" + weatherType +
                ", rateArrayType=" + rateArrayType +
                '}';
    }

    /**
     * Zero means the parcel carries no file descriptors; only primitives, strings and primitive
     * arrays are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the exact order the Parcel constructor reads it back; the flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sportType);
        dest.writeString(datestr);
        dest.writeLong(timestamp);
        dest.writeFloat(length);
        dest.writeInt(duration);
        dest.writeInt(speed);
        dest.writeFloat(energy);
        dest.writeInt(avgHB);
        // A null path is written with a length of -1, so the reader rebuilds null rather than an
        // empty array.
        dest.writeDoubleArray(path);
        dest.writeString(picture);
        dest.writeString(extension);
        dest.writeInt(steps);
        dest.writeInt(pauses);
        dest.writeInt(durAe);
        dest.writeInt(durPause);
        dest.writeInt(joule);
        dest.writeIntArray(arrSteps);
        dest.writeFloatArray(arrLen);
        dest.writeFloatArray(arrCal);
        dest.writeIntArray(arrHB);
        dest.writeIntArray(arrJo);
        dest.writeString(dmKey);
        dest.writeInt(uploadFlag);
        // Booleans are packed as one byte, 1 for true and 0 for false, matching the readByte
        // checks in the constructor.
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeByte((byte) (showSign ? 1 : 0));
        dest.writeInt(badgeID);
        dest.writeInt(sportModel);
        dest.writeIntArray(stepsPerKm);
        dest.writeIntArray(secondsPerKm);
        dest.writeIntArray(stepsPerMi);
        dest.writeIntArray(secondsPerMi);
        dest.writeIntArray(altitudePerKm);
        dest.writeIntArray(altitudePerMi);
        dest.writeString(city);
        dest.writeInt(weatherTemp);
        dest.writeInt(weatherType);
        dest.writeInt(rateArrayType);
    }
}
