package com.alribex.dawn.ui.mine.bracelet.deviceopt.model;

/**
 * Outcome of a read or a setting operation; UNKONW covers neither case.
 */
public enum OptStatus {
    // 读取失败
    READ_FAIL,
    // 读取成功
    READ_SUCCESS,
    // 设置失败
    SETTING_FAIL,
    // 设置成功
    SETTING_SUCCESS,
    // 未知原因
    UNKONW
}
