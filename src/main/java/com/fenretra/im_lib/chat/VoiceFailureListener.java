/*
 * Callback with no arguments, invoked through onResendVoiceInfo.
 */
package com.fenretra.im_lib.chat;

public interface VoiceFailureListener {

    void onResendVoiceInfo();

}
