/*
 * Callback that receives a status string and a chat number for a chat-info change.
 */
package com.fenretra.im_lib.chat;

public interface ChatInfoChangeListener {

    void onChatInfoChangeReceived(String status, String chat_no);

}
