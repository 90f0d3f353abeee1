package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.model.DeviceInfoBean;

/**
 * A watch found by the search: the scan's device (name, address, signal strength).
 */
public class BleDevice extends DeviceInfoBean {
}
