package com.alribex.dawn.ui.mine.bodyfat.status;

public enum MeasureStatus {
    //正在测量
    process,
    //测量结果
    result,
    //正在解析数据
    parsing,
    // 删除数据
    clearData
}
