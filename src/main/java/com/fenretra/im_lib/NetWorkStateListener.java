/*
 * Callback that receives a network state as a single boolean.
 */
package com.fenretra.im_lib;

public interface NetWorkStateListener {
    void change(boolean status);
}
