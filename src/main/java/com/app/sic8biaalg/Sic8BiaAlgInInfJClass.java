/*
 * Mutable holder for one subject's profile and a set of impedance readings. It is passed as the
 * only argument to Sic8BiaAlgJCLinker.Sic8BiaAlgJCLink, which returns a Sic8BiaAlgOutInfJClass.
 * Every field has a plain getter and setter with no checks or conversion, so whatever the caller
 * stores reaches the native call unchanged. No constructor is declared, so any field left unset
 * before the call stays at zero.
 */
package com.app.sic8biaalg;

public class Sic8BiaAlgInInfJClass {



    //用户信息
    private byte Sex;
    /**
     * Age, Height and Weight are shorts, so they hold at most 32767, and a larger int cast to
     * short wraps: (short) 40000 becomes -25536.
     */
    private short Age;
    private short Height;
    private short Weight;

    //测量信息
    private int IMP_LA_RA;
    private int IMP_LA_LL;
    private int IMP_LA_RL;
    private int IMP_RA_LL;
    private int IMP_RA_RL;
    private int IMP_LL_RL;
    private int HeartRate;
    /**
     * Location is stored as a byte, and nothing in this class gives its values a meaning.
     */
    private byte Location;

    /**
     * The Rcd group repeats the six pair names alongside time, weight and BFR fields. Nothing here
     * ties them to the fields above, so each must be set on its own.
     */
    private int RcdTimeMin;
    private int RcdWeight;
    private int RcdBFR;
    private int RCD_IMP_LA_RA;
    private int RCD_IMP_LA_LL;
    private int RCD_IMP_LA_RL;
    private int RCD_IMP_RA_LL;
    private int RCD_IMP_RA_RL;
    private int RCD_IMP_LL_RL;


    public byte getSex() {
        return Sex;
    }
    /**
     * Like every setter here, this assigns directly with no range check, so out-of-range values
     * pass through to the native call.
     */
    public void setSex(byte _Sex) {
        this.Sex = _Sex;
    }

    public short getAge() {
        return Age;
    }
    public void setAge(short _Age) {
        this.Age = _Age;
    }

    public short getHeight() {
        return Height;
    }
    public void setHeight(short _Height) {
        this.Height = _Height;
    }

    public short getWeight() {
        return Weight;
    }
    public void setWeight(short _Weight) {
        this.Weight = _Weight;
    }



    public int getIMP_LA_RA() {
        return IMP_LA_RA;
    }
    public void setIMP_LA_RA(int IMP_LA_RA) {
        this.IMP_LA_RA = IMP_LA_RA;
    }

    public int getIMP_LA_LL() {
        return IMP_LA_LL;
    }
    public void setIMP_LA_LL(int IMP_LA_LL) {
        this.IMP_LA_LL = IMP_LA_LL;
    }

    public int getIMP_LA_RL() {
        return IMP_LA_RL;
    }
    public void setIMP_LA_RL(int IMP_LA_RL) {
        this.IMP_LA_RL = IMP_LA_RL;
    }

    public int getIMP_RA_LL() {
        return IMP_RA_LL;
    }
    public void setIMP_RA_LL(int IMP_RA_LL) {
        this.IMP_RA_LL = IMP_RA_LL;
    }

    public int getIMP_RA_RL() {
        return IMP_RA_RL;
    }
    public void setIMP_RA_RL(int IMP_RA_RL) {
        this.IMP_RA_RL = IMP_RA_RL;
    }

    public int getIMP_LL_RL() {
        return IMP_LL_RL;
    }
    public void setIMP_LL_RL(int IMP_LL_RL) {
        this.IMP_LL_RL = IMP_LL_RL;
    }

    public int getHeartRate() {
        return HeartRate;
    }
    public void setHeartRate(int HeartRate) {
        this.HeartRate = HeartRate;
    }

    public byte getLocation() {
        return Location;
    }
    public void setLocation(byte _Location) {
        this.Location = _Location;
    }

    public int getRcdTimeMin() {
        return RcdTimeMin;
    }
    public void setRcdTimeMin(int RcdTimeMin) {
        this.RcdTimeMin = RcdTimeMin;
    }

    public int getRcdWeight() {
        return RcdWeight;
    }
    public void setRcdWeight(int RcdWeight) {
        this.RcdWeight = RcdWeight;
    }

    public int getRcdBFR() {
        return RcdBFR;
    }
    public void setRcdBFR(int RcdBFR) {
        this.RcdBFR = RcdBFR;
    }

    public int getRCD_IMP_LA_RA() {
        return RCD_IMP_LA_RA;
    }
    public void setRCD_IMP_LA_RA(int RCD_IMP_LA_RA) {
        this.RCD_IMP_LA_RA = RCD_IMP_LA_RA;
    }

    public int getRCD_IMP_LA_LL() {
        return RCD_IMP_LA_LL;
    }
    public void setRCD_IMP_LA_LL(int RCD_IMP_LA_LL) {
        this.RCD_IMP_LA_LL = RCD_IMP_LA_LL;
    }

    public int getRCD_IMP_LA_RL() {
        return RCD_IMP_LA_RL;
    }
    public void setRCD_IMP_LA_RL(int RCD_IMP_LA_RL) {
        this.RCD_IMP_LA_RL = RCD_IMP_LA_RL;
    }

    public int getRCD_IMP_RA_LL() {
        return RCD_IMP_RA_LL;
    }
    public void setRCD_IMP_RA_LL(int RCD_IMP_RA_LL) {
        this.RCD_IMP_RA_LL = RCD_IMP_RA_LL;
    }

    public int getRCD_IMP_RA_RL() {
        return RCD_IMP_RA_RL;
    }
    public void setRCD_IMP_RA_RL(int RCD_IMP_RA_RL) {
        this.RCD_IMP_RA_RL = RCD_IMP_RA_RL;
    }

    public int getRCD_IMP_LL_RL() {
        return RCD_IMP_LL_RL;
    }
    public void setRCD_IMP_LL_RL(int RCD_IMP_LL_RL) {
        this.RCD_IMP_LL_RL = RCD_IMP_LL_RL;
    }

    @Override
    public String toString() {
        // Prints every field, the Rcd ones included, in declaration order. A new field shows up
        // here only if it is added by hand.
        return "Sic8BiaAlgInInfJClass{" +
                "Sex=" + Sex + ", Age=" + Age + ", Height=" + Height + ", Weight=" + Weight +
                ", IMP_LA_RA=" + IMP_LA_RA + ", IMP_LA_LL=" + IMP_LA_LL + ", IMP_LA_RL=" + IMP_LA_RL +
                ", IMP_RA_LL=" + IMP_RA_LL + ", IMP_RA_RL=" + IMP_RA_RL + ", IMP_LL_RL=" + IMP_LL_RL +
                ", HeartRate=" + HeartRate + ", Location=" + Location +
                ", RcdTimeMin=" + RcdTimeMin + ", RcdWeight=" + RcdWeight + ", RcdBFR=" + RcdBFR +
                ", RCD_IMP_LA_RA=" + RCD_IMP_LA_RA + ", RCD_IMP_LA_LL=" + RCD_IMP_LA_LL + ", RCD_IMP_LA_RL=" + RCD_IMP_LA_RL +
                ", RCD_IMP_RA_LL=" + RCD_IMP_RA_LL + ", RCD_IMP_RA_RL=" + RCD_IMP_RA_RL + ", RCD_IMP_LL_RL=" + RCD_IMP_LL_RL +
        '}';
    }

}
