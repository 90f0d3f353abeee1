/*
 * Holds one sign-in record as an ObjectBox entity: a record id, user and time strings, seven day
 * values each paired with a step string, a reward, a this_day marker and five arg strings.
 * SignInEntityCursor reads every field through these getters and writes the stored id back with
 * setId, so renaming or removing a getter breaks that cursor. The class is Serializable, so the
 * whole object can also be passed along outside the store.
 */
package com.fenretra.im_lib.box.sign_in;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SignInEntity implements Serializable {
    /**
     * Zero means not yet stored: a put with id 0 inserts a row, and the cursor then sets the new
     * id here.
     */
    @Id
    private long id;
    private String singId;
    private String createTime;
    private String userId;

    private String one;
    /**
     * Each step string starts as "0" rather than null, so it is written even when never set; the
     * cursor skips only null strings, and setting one to null stores null.
     */
    private String oneStep = "0";
    private String two;
    private String twoStep = "0";
    private String three;
    private String threeStep = "0";
    private String four;
    private String fourStep = "0";
    private String five;
    private String fiveStep = "0";
    private String six;
    private String sixStep = "0";
    private String seven;
    private String sevenStep = "0";

    private String reward;
    /**
     * Like the step fields, this_day starts as "0", so the fresh object findAll returns on an
     * empty box already reads "0".
     */
    private String this_day="0";
    private String arg1;
    private String arg2;
    private String arg3;
    private String arg4;
    private String arg5;

    public long getId() {
        return id;
    }

    /**
     * Called by SignInEntityCursor.put with the id ObjectBox returns, so the same object can be
     * put again to update its row.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * The getter keeps the singId spelling of the field, which SignInEntity_ also uses as the
     * property name.
     */
    public String getSingId() {
        return singId;
    }

    public void setSingId(String singId) {
        this.singId = singId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getOneStep() {
        return oneStep;
    }

    public void setOneStep(String oneStep) {
        this.oneStep = oneStep;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getTwoStep() {
        return twoStep;
    }

    public void setTwoStep(String twoStep) {
        this.twoStep = twoStep;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getThreeStep() {
        return threeStep;
    }

    public void setThreeStep(String threeStep) {
        this.threeStep = threeStep;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getFourStep() {
        return fourStep;
    }

    public void setFourStep(String fourStep) {
        this.fourStep = fourStep;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getFiveStep() {
        return fiveStep;
    }

    public void setFiveStep(String fiveStep) {
        this.fiveStep = fiveStep;
    }

    public String getSix() {
        return six;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public String getSixStep() {
        return sixStep;
    }

    public void setSixStep(String sixStep) {
        this.sixStep = sixStep;
    }

    public String getSeven() {
        return seven;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    public String getSevenStep() {
        return sevenStep;
    }

    public void setSevenStep(String sevenStep) {
        this.sevenStep = sevenStep;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * Getter and setter keep the underscore of this_day, matching the property name in
     * SignInEntity_.
     */
    public String getThis_day() {
        return this_day;
    }

    public void setThis_day(String this_day) {
        this.this_day = this_day;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public String getArg4() {
        return arg4;
    }

    public void setArg4(String arg4) {
        this.arg4 = arg4;
    }

    public String getArg5() {
        return arg5;
    }

    public void setArg5(String arg5) {
        this.arg5 = arg5;
    }
}
