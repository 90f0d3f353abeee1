/*
 * Maps one JSON record into fields through Gson's SerializedName, which ties each snake_case key
 * to a camelCase field. Besides id, user and start date, it has seven numbered slots, each an int
 * paired with a step string. A reward int and a this_day string follow. The class only stores
 * values, and the getters and setters pass them through unchanged.
 */
package com.alribex.dawn.ui.mine.bracelet.entity;

import com.google.gson.annotations.SerializedName;

public class DaKaDataBean {

    /**
     * The annotation string, not the Java field name, decides the JSON key. A field can be renamed
     * freely, but editing the quoted name stops that key from being read.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("user_id")
    private int userId;
    /**
     * Slots one through seven share one pattern: an int under the number key and a string under
     * the number_step key. A key absent from the JSON leaves the int at 0 and the string null.
     */
    @SerializedName("one")
    private int one;
    @SerializedName("one_step")
    private String oneStep;
    @SerializedName("two")
    private int two;
    @SerializedName("two_step")
    private String twoStep;
    @SerializedName("three")
    private int three;
    @SerializedName("three_step")
    private String threeStep;
    @SerializedName("four")
    private int four;
    @SerializedName("four_step")
    private String fourStep;
    @SerializedName("five")
    private int five;
    @SerializedName("five_step")
    private String fiveStep;
    @SerializedName("six")
    private int six;
    @SerializedName("six_step")
    private String sixStep;
    @SerializedName("seven")
    private int seven;
    @SerializedName("seven_step")
    private String sevenStep;
    /**
     * There is one reward int for the whole record rather than one per slot.
     */
    @SerializedName("reward")
    private int reward;
    @SerializedName("this_day")
    private String thisDay;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOne() {
        return one;
    }

    public void setOne(int one) {
        this.one = one;
    }

    public String getOneStep() {
        return oneStep;
    }

    public void setOneStep(String oneStep) {
        this.oneStep = oneStep;
    }

    public int getTwo() {
        return two;
    }

    public void setTwo(int two) {
        this.two = two;
    }

    public String getTwoStep() {
        return twoStep;
    }

    public void setTwoStep(String twoStep) {
        this.twoStep = twoStep;
    }

    public int getThree() {
        return three;
    }

    public void setThree(int three) {
        this.three = three;
    }

    public String getThreeStep() {
        return threeStep;
    }

    public void setThreeStep(String threeStep) {
        this.threeStep = threeStep;
    }

    public int getFour() {
        return four;
    }

    public void setFour(int four) {
        this.four = four;
    }

    public String getFourStep() {
        return fourStep;
    }

    public void setFourStep(String fourStep) {
        this.fourStep = fourStep;
    }

    public int getFive() {
        return five;
    }

    public void setFive(int five) {
        this.five = five;
    }

    public String getFiveStep() {
        return fiveStep;
    }

    public void setFiveStep(String fiveStep) {
        this.fiveStep = fiveStep;
    }

    public int getSix() {
        return six;
    }

    public void setSix(int six) {
        this.six = six;
    }

    public String getSixStep() {
        return sixStep;
    }

    public void setSixStep(String sixStep) {
        this.sixStep = sixStep;
    }

    public int getSeven() {
        return seven;
    }

    public void setSeven(int seven) {
        this.seven = seven;
    }

    public String getSevenStep() {
        return sevenStep;
    }

    public void setSevenStep(String sevenStep) {
        this.sevenStep = sevenStep;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getThisDay() {
        return thisDay;
    }

    public void setThisDay(String thisDay) {
        this.thisDay = thisDay;
    }
}
