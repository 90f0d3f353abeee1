/*
 * One callback with no arguments, for the find-phone action named in its Javadoc.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.listener;

public interface FindPhoneListener {
    /**
     * 找到手机
     */
    public void onFindPhone();

}
