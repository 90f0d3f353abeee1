/*
 * Mutable user profile record. It holds personal details, body measures, step, sleep, calorie and
 * weight targets, wake-up time, language, push settings and work fields. It can be copied with
 * clone and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class BleUserInfo implements Cloneable, Parcelable {

    private String name;
    private String skinColor;
    private String gender;
    private String birthday;
    private float height;
    private float weight;
    /**
     * The daily targets are ints, and this class fixes no units or ranges for them.
     */
    private int targetStep;
    private int targetSleep;
    private int targetKcal;
    private int targetSleepPeriod;
    /**
     * Hour and minute are separate ints, and no range is checked here.
     */
    private int wakeUpHour;
    private int wakeUpMinute;
    private int maxRate;
    private float targetWeight;
    /**
     * Stored as a plain int. Nothing here fixes its unit.
     */
    private int timeZone;
    private String langCode;
    /**
     * The push-related strings are only stored, parceled and printed here.
     */
    private String pushService;
    private String umengAppName;
    private String umengDeviceToken;
    private String appName;
    private int deviceNumber;
    private String profilePhoto;
    private String recCountry;
    private String recCity;
    private int likes;
    private String phone;
    private int workType;
    /**
     * The only array field. It is shared by reference through setJobType, getJobType and clone,
     * but parceling produces a new array.
     */
    private int[] jobType;
    private String jobStr;

    /**
     * Shallow copy. Primitives are copied and Strings are shared, which is harmless because they
     * are immutable. The jobType array, however, is the same instance in both objects, so editing
     * its elements in one changes the other.
     */
    @Override
    public Object clone() {
        BleUserInfo o = null;
        try {
            // Object.clone creates a new BleUserInfo with every field copied, without calling a
            // constructor.
            o = (BleUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable. If it did, the error is printed
            // and null is returned.
            System.out.println(e.toString());
        }
        return o;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppName() {
        return appName;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public String getGender() {
        return gender;
    }

    public float getHeight() {
        return height;
    }

    public String getJobStr() {
        return jobStr;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getJobType() {
        return jobType;
    }

    public String getLangCode() {
        return langCode;
    }

    public int getLikes() {
        return likes;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getPushService() {
        return pushService;
    }

    public String getRecCity() {
        return recCity;
    }

    public String getRecCountry() {
        return recCountry;
    }

    public String getSkinColor() {
        return skinColor;
    }

    public int getTargetKcal() {
        return targetKcal;
    }

    public int getTargetSleep() {
        return targetSleep;
    }

    public int getTargetSleepPeriod() {
        return targetSleepPeriod;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public String getUmengAppName() {
        return umengAppName;
    }

    public String getUmengDeviceToken() {
        return umengDeviceToken;
    }

    public int getWakeUpHour() {
        return wakeUpHour;
    }

    public int getWakeUpMinute() {
        return wakeUpMinute;
    }

    public float getWeight() {
        return weight;
    }

    public int getWorkType() {
        return workType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setJobStr(String jobStr) {
        this.jobStr = jobStr;
    }

    public void setJobType(int[] jobType) {
        // Keeps the caller's array without copying it.
        this.jobType = jobType;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setPushService(String pushService) {
        this.pushService = pushService;
    }

    public void setRecCity(String recCity) {
        this.recCity = recCity;
    }

    public void setRecCountry(String recCountry) {
        this.recCountry = recCountry;
    }

    public void setSkinColor(String skinColor) {
        this.skinColor = skinColor;
    }

    public void setTargetKcal(int targetKcal) {
        this.targetKcal = targetKcal;
    }

    public void setTargetSleep(int targetSleep) {
        this.targetSleep = targetSleep;
    }

    public void setTargetSleepPeriod(int targetSleepPeriod) {
        this.targetSleepPeriod = targetSleepPeriod;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setUmengAppName(String umengAppName) {
        this.umengAppName = umengAppName;
    }

    public void setUmengDeviceToken(String umengDeviceToken) {
        this.umengDeviceToken = umengDeviceToken;
    }

    public void setWakeUpHour(int wakeUpHour) {
        this.wakeUpHour = wakeUpHour;
    }

    public void setWakeUpMinute(int wakeUpMinute) {
        this.wakeUpMinute = wakeUpMinute;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    /**
     * Empty constructor for building an instance with setters. It is separate from the Parcel
     * constructor below.
     */
    public BleUserInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset string fields come back as null.
        dest.writeString(this.appName);
        dest.writeString(this.birthday);
        dest.writeInt(this.deviceNumber);
        dest.writeString(this.gender);
        dest.writeFloat(this.height);
        dest.writeString(this.jobStr);
        // A null array is written as length -1 and comes back as null from createIntArray.
        dest.writeIntArray(this.jobType);
        dest.writeString(this.langCode);
        dest.writeInt(this.likes);
        dest.writeInt(this.maxRate);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.profilePhoto);
        dest.writeString(this.pushService);
        dest.writeString(this.recCity);
        dest.writeString(this.recCountry);
        dest.writeString(this.skinColor);
        dest.writeInt(this.targetKcal);
        dest.writeInt(this.targetSleep);
        dest.writeInt(this.targetSleepPeriod);
        dest.writeInt(this.targetStep);
        dest.writeFloat(this.targetWeight);
        dest.writeInt(this.timeZone);
        dest.writeString(this.umengAppName);
        dest.writeString(this.umengDeviceToken);
        dest.writeInt(this.wakeUpHour);
        dest.writeInt(this.wakeUpMinute);
        dest.writeFloat(this.weight);
        dest.writeInt(this.workType);
    }

    /**
     * Mirrors writeToParcel step by step. The read type at each position (string, int, float or
     * int array) must match the written type, or the values are misread.
     */
    protected BleUserInfo(Parcel in) {
        this.appName = in.readString();
        this.birthday = in.readString();
        this.deviceNumber = in.readInt();
        this.gender = in.readString();
        this.height = in.readFloat();
        this.jobStr = in.readString();
        // createIntArray reads the length written by writeIntArray and allocates a new array, so
        // the rebuilt object never shares jobType with the sender.
        this.jobType = in.createIntArray();
        this.langCode = in.readString();
        this.likes = in.readInt();
        this.maxRate = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.profilePhoto = in.readString();
        this.pushService = in.readString();
        this.recCity = in.readString();
        this.recCountry = in.readString();
        this.skinColor = in.readString();
        this.targetKcal = in.readInt();
        this.targetSleep = in.readInt();
        this.targetSleepPeriod = in.readInt();
        this.targetStep = in.readInt();
        this.targetWeight = in.readFloat();
        this.timeZone = in.readInt();
        this.umengAppName = in.readString();
        this.umengDeviceToken = in.readString();
        this.wakeUpHour = in.readInt();
        this.wakeUpMinute = in.readInt();
        this.weight = in.readFloat();
        this.workType = in.readInt();
    }

    /**
     * Required by Parcelable. Android calls createFromParcel to rebuild an instance and newArray
     * to allocate typed arrays.
     */
    public static final Creator<BleUserInfo> CREATOR = new Creator<BleUserInfo>() {
        @Override
        public BleUserInfo createFromParcel(Parcel source) {
            // Delegates all reading to the Parcel constructor above.
            return new BleUserInfo(source);
        }

        @Override
        public BleUserInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new BleUserInfo[size];
        }
    };


    @Override
    public String toString() {
        // The output is labelled "UserInfo" and includes every field. jobType goes through
        // Arrays.toString, so its elements print instead of an array reference.
        return "UserInfo{" +
                "name='" + name + '\'' +
                ", skinColor='" + skinColor + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", targetStep=" + targetStep +
                ", targetSleep=" + targetSleep +
                ", targetKcal=" + targetKcal +
                ", targetSleepPeriod=" + targetSleepPeriod +
                ", wakeUpHour=" + wakeUpHour +
                ", wakeUpMinute=" + wakeUpMinute +
                ", maxRate=" + maxRate +
                ", targetWeight=" + targetWeight +
                ", timeZone=" + timeZone +
                ", langCode='" + langCode + '\'' +
                ", pushService='" + pushService + '\'' +
                ", umengAppName='" + umengAppName + '\'' +
                ", umengDeviceToken='" + umengDeviceToken + '\'' +
                ", appName='" + appName + '\'' +
                ", deviceNumber=" + deviceNumber +
                ", profilePhoto='" + profilePhoto + '\'' +
                ", recCountry='" + recCountry + '\'' +
                ", recCity='" + recCity + '\'' +
                ", likes=" + likes +
                ", phone='" + phone + '\'' +
                ", workType=" + workType +
                ", jobType=" + Arrays.toString(jobType) +
                ", jobStr=" + jobStr +
                '}';
    }
}
