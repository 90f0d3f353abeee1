/*
 * Carries one set of measurements (id, chest, waist, hip, upper_arm, thigh, curs_surrounds), all
 * as Strings, and implements Parcelable so an instance can be put into a Bundle or an Intent. The
 * Parcel constructor and writeToParcel must handle the fields in the same order, because a Parcel
 * stores values by position, not by name.
 */
package com.alribex.dawn.ui.mine.bodyfat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyFatAddBean implements Parcelable {
    private String id;
    private String chest;
    private String waist;
    private String hip;
    private String upper_arm;
    private String thigh;
    private String curs_surrounds;

    /**
     * Builds an empty bean to be filled through setters; every field stays null until it is set.
     */
    public BodyFatAddBean() {
    }

    public BodyFatAddBean(String id, String chest, String waist, String hip, String upper_arm, String thigh, String curs_surrounds) {
        this.id = id;
        this.chest = chest;
        this.waist = waist;
        this.hip = hip;
        this.upper_arm = upper_arm;
        this.thigh = thigh;
        this.curs_surrounds = curs_surrounds;
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel wrote them. A new field must be
     * added at the same position in both methods, or every value after it lands in the wrong
     * field. A null written by writeString comes back as null.
     */
    protected BodyFatAddBean(Parcel in) {
        id = in.readString();
        chest = in.readString();
        waist = in.readString();
        hip = in.readString();
        upper_arm = in.readString();
        thigh = in.readString();
        curs_surrounds = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray serves parcels that hold arrays of this type.
     */
    public static final Creator<BodyFatAddBean> CREATOR = new Creator<BodyFatAddBean>() {
        @Override
        public BodyFatAddBean createFromParcel(Parcel in) {
            return new BodyFatAddBean(in);
        }

        @Override
        public BodyFatAddBean[] newArray(int size) {
            return new BodyFatAddBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChest() {
        return chest;
    }

    public void setChest(String chest) {
        this.chest = chest;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getHip() {
        return hip;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public String getUpper_arm() {
        return upper_arm;
    }

    public void setUpper_arm(String upper_arm) {
        this.upper_arm = upper_arm;
    }

    public String getThigh() {
        return thigh;
    }

    public void setThigh(String thigh) {
        this.thigh = thigh;
    }

    public String getCurs_surrounds() {
        return curs_surrounds;
    }

    public void setCurs_surrounds(String curs_surrounds) {
        this.curs_surrounds = curs_surrounds;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(chest);
        dest.writeString(waist);
        dest.writeString(hip);
        dest.writeString(upper_arm);
        dest.writeString(thigh);
        dest.writeString(curs_surrounds);
    }
}
