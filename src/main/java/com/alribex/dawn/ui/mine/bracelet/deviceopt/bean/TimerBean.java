/*
 * Parcelable list item holding hour, minute and second values, an id and a tag. getItemType lets a
 * multi-type adapter from BaseRecyclerViewAdapterHelper tell the special add item, any bean whose
 * tag equals ADD_TIME, from ordinary time entries, and getTime formats the stored time for
 * display. The Parcel constructor and writeToParcel move the five fields in one matching order.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TimerBean implements Parcelable, MultiItemEntity {

    /**
     * hour : 10
     * id : 0
     * min : 9
     * sec : 0
     * tag : LEFT
     */

    public static String ADD_TIME="#id_tag11";
    private int hour;
    private int id;
    private int min;
    private int sec;
    private String tag;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int getItemType() {
        // Returns 1 for the add item and 0 for every other entry; the comparison calls equals on
        // tag, so tag must be set before the adapter asks for the type.
        return tag.equals(ADD_TIME)?1:0;
    }

    /**
     * Pads values below 10 with a leading zero and joins them with colons, dropping the hour part
     * when hour is 0; for example hour 10, min 9, sec 0 gives 10:09:00, while hour 0, min 5, sec 7
     * gives 05:07.
     */
    public String getTime(){
        String text="";
        if(this.hour==0){
            // no hour part when hour is zero
        }else if(this.hour>9){
            text+=this.hour+":";
        }else {
            text+="0"+this.hour+":";
        }
        if(this.min>9){
            text+=this.min+":";
        }else {
            text+="0"+this.min+":";
        }
        if(this.sec>9){
            text+=this.sec;
        }else {
            text+="0"+this.sec;
        }
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hour);
        dest.writeInt(this.id);
        dest.writeInt(this.min);
        dest.writeInt(this.sec);
        dest.writeString(this.tag);
    }

    /**
     * Leaves the numbers at 0 and tag null, so getItemType needs a tag set before it can be
     * called.
     */
    public TimerBean() {
    }

    // the argument is ignored; this always creates the "add time" item
    public TimerBean(String addTime){
        this.tag=ADD_TIME;
    }

    /**
     * Reads hour, id, min, sec and tag in the same order writeToParcel writes them.
     */
    protected TimerBean(Parcel in) {
        this.hour = in.readInt();
        this.id = in.readInt();
        this.min = in.readInt();
        this.sec = in.readInt();
        this.tag = in.readString();
    }

    public static final Creator<TimerBean> CREATOR = new Creator<TimerBean>() {
        @Override
        public TimerBean createFromParcel(Parcel source) {
            return new TimerBean(source);
        }

        @Override
        public TimerBean[] newArray(int size) {
            return new TimerBean[size];
        }
    };
}
