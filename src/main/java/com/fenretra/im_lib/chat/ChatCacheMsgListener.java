/*
 * Callback that is told of an inserted ChatMsg together with its chat number.
 */
package com.fenretra.im_lib.chat;

import com.fenretra.im_lib.box.chat_msg.ChatMsg;

public interface ChatCacheMsgListener {

    void onMessageInsert(ChatMsg chatMsg,int chat_no);
}
