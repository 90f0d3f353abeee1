package com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity;

import java.io.Serializable;

public class WeightEntity implements Serializable {

    private int id;
    private int sex;
    private int age;
    private String height;
    private byte errFlag;
    private DataBean data;
    private DataLevel dataLevel;
    private DatePoint datePoint;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public byte getErrFlag() {
        return errFlag;
    }

    public void setErrFlag(byte errFlag) {
        this.errFlag = errFlag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataLevel getDataLevel() {
        return dataLevel;
    }

    public void setDataLevel(DataLevel dataLevel) {
        this.dataLevel = dataLevel;
    }

    public DatePoint getDatePoint() {
        return datePoint;
    }

    public void setDatePoint(DatePoint datePoint) {
        this.datePoint = datePoint;
    }

    public static class DataBean implements Serializable {

        private String wc;
        private String wcLv;
        private String weight;
        private String bfp;
        private String fatWeight;
        private String muscleWeight;
        private String vfg;
        private String mq;
        private String protein;
        private String boneMass;
        private String obesity;
        private String muscleRatio;
        private String bmi;
        private String ffbWeight;
        private int age;
        private int bfsUid;

        public String getWc() {
            return wc;
        }

        public void setWc(String wc) {
            this.wc = wc;
        }

        public String getWcLv() {
            return wcLv;
        }

        public void setWcLv(String wcLv) {
            this.wcLv = wcLv;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBfp() {
            return bfp;
        }

        public void setBfp(String bfp) {
            this.bfp = bfp;
        }

        public String getFatWeight() {
            return fatWeight;
        }

        public void setFatWeight(String fatWeight) {
            this.fatWeight = fatWeight;
        }

        public String getMuscleWeight() {
            return muscleWeight;
        }

        public void setMuscleWeight(String muscleWeight) {
            this.muscleWeight = muscleWeight;
        }

        public String getVfg() {
            return vfg;
        }

        public void setVfg(String vfg) {
            this.vfg = vfg;
        }

        public String getMq() {
            return mq;
        }

        public void setMq(String mq) {
            this.mq = mq;
        }

        public String getProtein() {
            return protein;
        }

        public void setProtein(String protein) {
            this.protein = protein;
        }

        public String getBoneMass() {
            return boneMass;
        }

        public void setBoneMass(String boneMass) {
            this.boneMass = boneMass;
        }

        public String getObesity() {
            return obesity;
        }

        public void setObesity(String obesity) {
            this.obesity = obesity;
        }

        public String getMuscleRatio() {
            return muscleRatio;
        }

        public void setMuscleRatio(String muscleRatio) {
            this.muscleRatio = muscleRatio;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getFfbWeight() {
            return ffbWeight;
        }

        public void setFfbWeight(String ffbWeight) {
            this.ffbWeight = ffbWeight;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getBfsUid() {
            return bfsUid;
        }

        public void setBfsUid(int bfsUid) {
            this.bfsUid = bfsUid;
        }
    }

    public static class DataLevel implements Serializable {

        private byte bfw_l;
        private byte bfr_l;
        private byte bfc_la_l;
        private byte bfc_ra_l;
        private byte bfc_ll_l;
        private byte bfc_rl_l;
        private byte bfc_bt_l;
        private byte slm_l;
        private byte bmc_l;
        private byte bwr_l;
        private byte bpr_l;
        private byte vfr_l;
        private byte smc_l;
        private byte smc_la_l;
        private byte smc_ra_l;
        private byte smc_ll_l;
        private byte smc_rl_l;
        private byte smc_bt_l;
        private byte bmi_l;
        private byte bmr_l;
        private byte bodyType;
        private byte bod_l;
        private byte whr_l;
        private byte fscmi_l;

        public byte getBfw_l() {
            return bfw_l;
        }

        public void setBfw_l(byte bfw_l) {
            this.bfw_l = bfw_l;
        }

        public byte getBfr_l() {
            return bfr_l;
        }

        public void setBfr_l(byte bfr_l) {
            this.bfr_l = bfr_l;
        }

        public byte getBfc_la_l() {
            return bfc_la_l;
        }

        public void setBfc_la_l(byte bfc_la_l) {
            this.bfc_la_l = bfc_la_l;
        }

        public byte getBfc_ra_l() {
            return bfc_ra_l;
        }

        public void setBfc_ra_l(byte bfc_ra_l) {
            this.bfc_ra_l = bfc_ra_l;
        }

        public byte getBfc_ll_l() {
            return bfc_ll_l;
        }

        public void setBfc_ll_l(byte bfc_ll_l) {
            this.bfc_ll_l = bfc_ll_l;
        }

        public byte getBfc_rl_l() {
            return bfc_rl_l;
        }

        public void setBfc_rl_l(byte bfc_rl_l) {
            this.bfc_rl_l = bfc_rl_l;
        }

        public byte getBfc_bt_l() {
            return bfc_bt_l;
        }

        public void setBfc_bt_l(byte bfc_bt_l) {
            this.bfc_bt_l = bfc_bt_l;
        }

        public byte getSlm_l() {
            return slm_l;
        }

        public void setSlm_l(byte slm_l) {
            this.slm_l = slm_l;
        }

        public byte getBmc_l() {
            return bmc_l;
        }

        public void setBmc_l(byte bmc_l) {
            this.bmc_l = bmc_l;
        }

        public byte getBwr_l() {
            return bwr_l;
        }

        public void setBwr_l(byte bwr_l) {
            this.bwr_l = bwr_l;
        }

        public byte getBpr_l() {
            return bpr_l;
        }

        public void setBpr_l(byte bpr_l) {
            this.bpr_l = bpr_l;
        }

        public byte getVfr_l() {
            return vfr_l;
        }

        public void setVfr_l(byte vfr_l) {
            this.vfr_l = vfr_l;
        }

        public byte getSmc_l() {
            return smc_l;
        }

        public void setSmc_l(byte smc_l) {
            this.smc_l = smc_l;
        }

        public byte getSmc_la_l() {
            return smc_la_l;
        }

        public void setSmc_la_l(byte smc_la_l) {
            this.smc_la_l = smc_la_l;
        }

        public byte getSmc_ra_l() {
            return smc_ra_l;
        }

        public void setSmc_ra_l(byte smc_ra_l) {
            this.smc_ra_l = smc_ra_l;
        }

        public byte getSmc_ll_l() {
            return smc_ll_l;
        }

        public void setSmc_ll_l(byte smc_ll_l) {
            this.smc_ll_l = smc_ll_l;
        }

        public byte getSmc_rl_l() {
            return smc_rl_l;
        }

        public void setSmc_rl_l(byte smc_rl_l) {
            this.smc_rl_l = smc_rl_l;
        }

        public byte getSmc_bt_l() {
            return smc_bt_l;
        }

        public void setSmc_bt_l(byte smc_bt_l) {
            this.smc_bt_l = smc_bt_l;
        }

        public byte getBmi_l() {
            return bmi_l;
        }

        public void setBmi_l(byte bmi_l) {
            this.bmi_l = bmi_l;
        }

        public byte getBmr_l() {
            return bmr_l;
        }

        public void setBmr_l(byte bmr_l) {
            this.bmr_l = bmr_l;
        }

        public byte getBodyType() {
            return bodyType;
        }

        public void setBodyType(byte bodyType) {
            this.bodyType = bodyType;
        }

        public byte getBod_l() {
            return bod_l;
        }

        public void setBod_l(byte bod_l) {
            this.bod_l = bod_l;
        }

        public byte getWhr_l() {
            return whr_l;
        }

        public void setWhr_l(byte whr_l) {
            this.whr_l = whr_l;
        }

        public byte getFscmi_l() {
            return fscmi_l;
        }

        public void setFscmi_l(byte fscmi_l) {
            this.fscmi_l = fscmi_l;
        }
    }

    public static class DatePoint implements Serializable {

        private short[] bfw_l_dp;
        private short[] bod_l_dp;
        private short[] bfr_l_dp;
        private short[] slm_l_dp;
        private short[] bmc_l_dp;
        private short[] bwr_l_dp;
        private short[] bpr_l_dp;
        private short[] vfr_l_dp;
        private short[] smc_l_dp;
        private short[] bmi_l_dp;
        private short[] bmr_l_dp;
        private short[] whr_l_dp;
        private short[] fscmi_l_dp;
        private int IMP_LA_RA;
        private int IMP_LA_LL;
        private int IMP_LA_RL;
        private int IMP_RA_LL;
        private int IMP_RA_RL;
        private int IMP_LL_RL;

        public short[] getBfw_l_dp() {
            return bfw_l_dp;
        }

        public void setBfw_l_dp(short[] bfw_l_dp) {
            this.bfw_l_dp = bfw_l_dp;
        }

        public short[] getBod_l_dp() {
            return bod_l_dp;
        }

        public void setBod_l_dp(short[] bod_l_dp) {
            this.bod_l_dp = bod_l_dp;
        }

        public short[] getBfr_l_dp() {
            return bfr_l_dp;
        }

        public void setBfr_l_dp(short[] bfr_l_dp) {
            this.bfr_l_dp = bfr_l_dp;
        }

        public short[] getSlm_l_dp() {
            return slm_l_dp;
        }

        public void setSlm_l_dp(short[] slm_l_dp) {
            this.slm_l_dp = slm_l_dp;
        }

        public short[] getBmc_l_dp() {
            return bmc_l_dp;
        }

        public void setBmc_l_dp(short[] bmc_l_dp) {
            this.bmc_l_dp = bmc_l_dp;
        }

        public short[] getBwr_l_dp() {
            return bwr_l_dp;
        }

        public void setBwr_l_dp(short[] bwr_l_dp) {
            this.bwr_l_dp = bwr_l_dp;
        }

        public short[] getBpr_l_dp() {
            return bpr_l_dp;
        }

        public void setBpr_l_dp(short[] bpr_l_dp) {
            this.bpr_l_dp = bpr_l_dp;
        }

        public short[] getVfr_l_dp() {
            return vfr_l_dp;
        }

        public void setVfr_l_dp(short[] vfr_l_dp) {
            this.vfr_l_dp = vfr_l_dp;
        }

        public short[] getSmc_l_dp() {
            return smc_l_dp;
        }

        public void setSmc_l_dp(short[] smc_l_dp) {
            this.smc_l_dp = smc_l_dp;
        }

        public short[] getBmi_l_dp() {
            return bmi_l_dp;
        }

        public void setBmi_l_dp(short[] bmi_l_dp) {
            this.bmi_l_dp = bmi_l_dp;
        }

        public short[] getBmr_l_dp() {
            return bmr_l_dp;
        }

        public void setBmr_l_dp(short[] bmr_l_dp) {
            this.bmr_l_dp = bmr_l_dp;
        }

        public short[] getWhr_l_dp() {
            return whr_l_dp;
        }

        public void setWhr_l_dp(short[] whr_l_dp) {
            this.whr_l_dp = whr_l_dp;
        }

        public short[] getFscmi_l_dp() {
            return fscmi_l_dp;
        }

        public void setFscmi_l_dp(short[] fscmi_l_dp) {
            this.fscmi_l_dp = fscmi_l_dp;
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
    }
}
