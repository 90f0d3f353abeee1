package com.alribex.dawn.ui.mine.bodyfat.entity;

import java.io.Serializable;
import java.util.List;

public class StatisticalBean implements Serializable {

    private List<DateListBean> dateList;
    private CompareBean compare;
    private DataBean data;

    public List<DateListBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<DateListBean> dateList) {
        this.dateList = dateList;
    }

    public CompareBean getCompare() {
        return compare;
    }

    public void setCompare(CompareBean compare) {
        this.compare = compare;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DateListBean implements Serializable {

        private String date;
        private String weight;
        private String bfp;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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
    }

    public static class CompareBean implements Serializable {

        private String fatWeight;
        private String muscleMass;
        private String waterRate;

        public String getFatWeight() {
            return fatWeight;
        }

        public void setFatWeight(String fatWeight) {
            this.fatWeight = fatWeight;
        }

        public String getMuscleMass() {
            return muscleMass;
        }

        public void setMuscleMass(String muscleMass) {
            this.muscleMass = muscleMass;
        }

        public String getWaterRate() {
            return waterRate;
        }

        public void setWaterRate(String waterRate) {
            this.waterRate = waterRate;
        }
    }

    public static class DataBean implements Serializable {

        private List<String> weight;
        private List<String> bfp;
        private List<String> muscleMass;
        private List<String> waterRate;
        private List<String> mq;
        private List<String> vfg;
        private List<String> sm;
        private List<String> boneMass;
        private List<String> protein;
        private List<String> wc;
        private List<String> wcLv;
        private List<String> fatWeight;
        private List<String> muscleWeight;
        private List<String> obesity;
        private List<String> muscleRatio;
        private List<String> bmi;
        private List<String> ffbWeight;

        public List<String> getWeight() {
            return weight;
        }

        public void setWeight(List<String> weight) {
            this.weight = weight;
        }

        public List<String> getBfp() {
            return bfp;
        }

        public void setBfp(List<String> bfp) {
            this.bfp = bfp;
        }

        public List<String> getMuscleMass() {
            return muscleMass;
        }

        public void setMuscleMass(List<String> muscleMass) {
            this.muscleMass = muscleMass;
        }

        public List<String> getWaterRate() {
            return waterRate;
        }

        public void setWaterRate(List<String> waterRate) {
            this.waterRate = waterRate;
        }

        public List<String> getMq() {
            return mq;
        }

        public void setMq(List<String> mq) {
            this.mq = mq;
        }

        public List<String> getVfg() {
            return vfg;
        }

        public void setVfg(List<String> vfg) {
            this.vfg = vfg;
        }

        public List<String> getSm() {
            return sm;
        }

        public void setSm(List<String> sm) {
            this.sm = sm;
        }

        public List<String> getBoneMass() {
            return boneMass;
        }

        public void setBoneMass(List<String> boneMass) {
            this.boneMass = boneMass;
        }

        public List<String> getProtein() {
            return protein;
        }

        public void setProtein(List<String> protein) {
            this.protein = protein;
        }

        public List<String> getWc() {
            return wc;
        }

        public void setWc(List<String> wc) {
            this.wc = wc;
        }

        public List<String> getWcLv() {
            return wcLv;
        }

        public void setWcLv(List<String> wcLv) {
            this.wcLv = wcLv;
        }

        public List<String> getFatWeight() {
            return fatWeight;
        }

        public void setFatWeight(List<String> fatWeight) {
            this.fatWeight = fatWeight;
        }

        public List<String> getMuscleWeight() {
            return muscleWeight;
        }

        public void setMuscleWeight(List<String> muscleWeight) {
            this.muscleWeight = muscleWeight;
        }

        public List<String> getObesity() {
            return obesity;
        }

        public void setObesity(List<String> obesity) {
            this.obesity = obesity;
        }

        public List<String> getMuscleRatio() {
            return muscleRatio;
        }

        public void setMuscleRatio(List<String> muscleRatio) {
            this.muscleRatio = muscleRatio;
        }

        public List<String> getBmi() {
            return bmi;
        }

        public void setBmi(List<String> bmi) {
            this.bmi = bmi;
        }

        public List<String> getFfbWeight() {
            return ffbWeight;
        }

        public void setFfbWeight(List<String> ffbWeight) {
            this.ffbWeight = ffbWeight;
        }
    }
}
