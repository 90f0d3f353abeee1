/*
 * Declares a single callback, clearDbox, which receives a time string.
 */
package com.fenretra.im_lib.box.listener;

/**
 * 清空数据库回调
 */
public interface ClearDBoxListener {

    void clearDbox(String time);
}
