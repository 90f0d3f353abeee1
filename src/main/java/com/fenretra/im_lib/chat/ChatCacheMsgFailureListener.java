/*
 * Callback that reports a failed message by its message id string.
 */
package com.fenretra.im_lib.chat;

public interface ChatCacheMsgFailureListener {

    void onMessageFailure(String msgId);

}
