package com.alribex.dawn.ui.mine.bodyfat.status;

/**
 * 测量结果状态
 */
public enum  ResultStatus {
    //测量成功
    success,
    //测量失败
    fair

}
