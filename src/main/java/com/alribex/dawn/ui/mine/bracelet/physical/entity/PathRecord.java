package com.alribex.dawn.ui.mine.bracelet.physical.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * An outdoor workout's route: its location fixes in order and its pace in seconds per kilometre. It is handed to the
 * share screen in the intent.
 */
public class PathRecord implements Parcelable {
    private final List<LatLng> pathline = new ArrayList<>();
    private double distribution;

    public PathRecord() {
    }

    protected PathRecord(Parcel in) {
        in.readTypedList(pathline, LatLng.CREATOR);
        distribution = in.readDouble();
    }

    public void addpoint(LatLng point) {
        pathline.add(point);
    }

    public List<LatLng> getPathline() {
        return pathline;
    }

    public void setDistribution(double distribution) {
        this.distribution = distribution;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(pathline);
        dest.writeDouble(distribution);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PathRecord> CREATOR = new Creator<PathRecord>() {
        @Override
        public PathRecord createFromParcel(Parcel in) {
            return new PathRecord(in);
        }

        @Override
        public PathRecord[] newArray(int size) {
            return new PathRecord[size];
        }
    };
}
