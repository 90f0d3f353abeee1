/*
 * Holds the currently selected bracelet's device info in one lazily created shared instance, so
 * one screen can set it with setBraceletBean and others can later read it or its name.
 */
package com.alribex.dawn.manager;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.model.DeviceInfoBean;

public class BraceletManager {
    private DeviceInfoBean braceletBean;
    private BraceletManager(){

    }
    private static BraceletManager mBraceletManager;


    public static BraceletManager getInstance(){
        if (mBraceletManager==null){
            mBraceletManager=new BraceletManager();
        }
        return mBraceletManager;
    }

    public  DeviceInfoBean getCurrentBracelet(){
        return braceletBean;
    }
    public String getBraceletName(){
        // Returns an empty string rather than null when no bracelet has been set.
        if (braceletBean==null){
            return "";
        }
        return braceletBean.getName();
    }

    public void  setBraceletBean(DeviceInfoBean bracelet){
        this.braceletBean=bracelet;
    }
}
