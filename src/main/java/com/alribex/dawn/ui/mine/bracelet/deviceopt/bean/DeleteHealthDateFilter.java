/*
 * Describes which health records to delete: a pair of t bounds held in a DeleteHealthT, a date
 * string, and a set of data type strings held in a DeleteHealthIn.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class DeleteHealthDateFilter {

    /**
     * Null until setT is called, and toString then prints null for it.
     */
    private DeleteHealthT t;

    private String datestr;
    private DeleteHealthIn dataType;

    public DeleteHealthIn getDataType() {
        return dataType;
    }

    public String getDatestr() {
        return datestr;
    }

    public DeleteHealthT getT() {
        return t;
    }

    public void setDataType(DeleteHealthIn dataType) {
        this.dataType = dataType;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public void setT(DeleteHealthT t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "DeleteHealthDateFilter{" +
                "t=" + t +
                ", datestr='" + datestr + '\'' +
                ", dataType=" + dataType +
                '}';
    }

}
