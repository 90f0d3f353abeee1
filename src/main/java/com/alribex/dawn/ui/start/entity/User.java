package com.alribex.dawn.ui.start.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user as the login and register replies return it. Parcelable, as UserManager
 * keeps it in MMKV under "user".
 */
public class User implements Parcelable {

    private int id;
    private String token;
    private String nickname;
    private String avatar;
    private String mobile;
    private String inviteCode;
    private String deviceNumber;
    private String sex;
    private String birthday;
    private String height;
    private String weight;
    private String sign;
    private String location;
    private String step;
    private String blood;
    private String sugar;
    private String heart;
    private String level;
    private String lat;
    private String lng;
    private String integral;
    private String de_money;
    private String money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getBlood() {
        return blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public String getSugar() {
        return sugar;
    }

    public void setSugar(String sugar) {
        this.sugar = sugar;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getDe_money() {
        return de_money;
    }

    public void setDe_money(String de_money) {
        this.de_money = de_money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public User() {
    }

    protected User(Parcel in) {
        id = in.readInt();
        token = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        mobile = in.readString();
        inviteCode = in.readString();
        deviceNumber = in.readString();
        sex = in.readString();
        birthday = in.readString();
        height = in.readString();
        weight = in.readString();
        sign = in.readString();
        location = in.readString();
        step = in.readString();
        blood = in.readString();
        sugar = in.readString();
        heart = in.readString();
        level = in.readString();
        lat = in.readString();
        lng = in.readString();
        integral = in.readString();
        de_money = in.readString();
        money = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(token);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(mobile);
        dest.writeString(inviteCode);
        dest.writeString(deviceNumber);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(sign);
        dest.writeString(location);
        dest.writeString(step);
        dest.writeString(blood);
        dest.writeString(sugar);
        dest.writeString(heart);
        dest.writeString(level);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(integral);
        dest.writeString(de_money);
        dest.writeString(money);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
