/*
 * Holds one body-composition result read from JSON. Gson maps each annotated key onto a camelCase
 * field; for example, fat_weight goes to fatWeight and wc_lv goes to wcLv. Every value is kept as
 * a String, so callers must parse numbers themselves and handle null for any key the JSON leaves
 * out. The getters and setters only read and write the fields, with no conversion.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so Gson can create an instance and then fill the
 * fields by reflection.
 */
public class DataTipEntity {

    /**
     * Gson matches on the annotated name, so a field can be renamed freely but the string must
     * still match the JSON key. A JSON number under any of these keys is read as its text form,
     * for example 22.5 becomes "22.5".
     */
    @SerializedName("bmi")
    private String bmi;
    @SerializedName("obesity")
    private String obesity;
    @SerializedName("fat_weight")
    private String fatWeight;
    @SerializedName("muscle_weight")
    private String muscleWeight;
    @SerializedName("bfp")
    private String bfp;
    @SerializedName("muscle_mass")
    private String muscleMass;
    @SerializedName("muscle_ratio")
    private String muscleRatio;
    @SerializedName("water_rate")
    private String waterRate;
    @SerializedName("mq")
    private String mq;
    @SerializedName("bone_mass")
    private String boneMass;
    @SerializedName("protein")
    private String protein;
    @SerializedName("sm")
    private String sm;
    @SerializedName("vfg")
    private String vfg;
    @SerializedName("wc")
    private String wc;
    @SerializedName("wc_lv")
    private String wcLv;
    @SerializedName("ffb_weight")
    private String ffbWeight;
    /**
     * Listed last, but field order has no effect on how Gson maps keys.
     */
    @SerializedName("weight")
    private String weight;

    /**
     * The getter and setter pairs come in a different order from the fields, but each pair reads
     * and writes only its own field.
     */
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

    public String getMq() {
        return mq;
    }

    public void setMq(String mq) {
        this.mq = mq;
    }

    public String getVfg() {
        return vfg;
    }

    public void setVfg(String vfg) {
        this.vfg = vfg;
    }

    public String getSm() {
        return sm;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public String getBoneMass() {
        return boneMass;
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = boneMass;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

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
}
