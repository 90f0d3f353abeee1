/*
 * Describes one body-fat metric for display: id, title, evaluation, trend, data, unit, standard,
 * tip and solve as Strings, plus bg as an int. It implements Parcelable, writing the ten fields in
 * a fixed order that the Parcel constructor reads back in the same order.
 */
package com.alribex.dawn.ui.mine.bodyfat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyFatDataBean  implements Parcelable {
    private String id;
    private String title;
    private String evaluation;
    private String trend;
    private String data;
    /**
     * The only field that is not a String. It is written with writeInt and read with readInt, so
     * it can never be null, and it is 0 in a bean built by the empty constructor.
     */
    private int bg;
    private String unit;
    private String standard;

    public BodyFatDataBean() {
    }

    /**
     * The arguments follow the parcel order, with tip and solve last.
     */
    public BodyFatDataBean(String id, String title, String evaluation, String trend, String data, int bg, String unit, String standard, String tip, String solve) {
        this.id = id;
        this.title = title;
        this.evaluation = evaluation;
        this.trend = trend;
        this.data = data;
        this.bg = bg;
        this.unit = unit;
        this.standard = standard;
        this.tip = tip;
        this.solve = solve;
    }

    /**
     * Declared after the constructors, but still part of the parcel: these two are written and
     * read last, after standard.
     */
    private String tip;
    private String solve;

    /**
     * The read order must match writeToParcel exactly. For example, bg is the sixth value and is
     * read as an int; reading it with readString would shift unit, standard, tip and solve into
     * the wrong fields.
     */
    protected BodyFatDataBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        evaluation = in.readString();
        trend = in.readString();
        data = in.readString();
        bg = in.readInt();
        unit = in.readString();
        standard = in.readString();
        tip = in.readString();
        solve = in.readString();
    }

    public static final Creator<BodyFatDataBean> CREATOR = new Creator<BodyFatDataBean>() {
        @Override
        public BodyFatDataBean createFromParcel(Parcel in) {
            return new BodyFatDataBean(in);
        }

        @Override
        public BodyFatDataBean[] newArray(int size) {
            return new BodyFatDataBean[size];
        }
    };

    /**
     * id has no getter or setter, so it can be set only through the constructor or the parcel.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getSolve() {
        return solve;
    }

    public void setSolve(String solve) {
        this.solve = solve;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(evaluation);
        dest.writeString(trend);
        dest.writeString(data);
        dest.writeInt(bg);
        dest.writeString(unit);
        dest.writeString(standard);
        dest.writeString(tip);
        dest.writeString(solve);
    }
}
