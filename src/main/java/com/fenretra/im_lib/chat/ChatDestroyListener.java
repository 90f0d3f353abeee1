/*
 * Callback with no arguments, invoked through onDestroy by whoever holds it.
 */
package com.fenretra.im_lib.chat;

public interface ChatDestroyListener {

    void onDestroy();

}
