/*
 * Callback that delivers one ChatListMsg to its implementer through chatList.
 */
package com.fenretra.im_lib.chat;

import com.fenretra.im_lib.box.chat_msg.ChatListMsg;

public interface ChatCacheListListener {

    void chatList(ChatListMsg chatListMsg);

}
