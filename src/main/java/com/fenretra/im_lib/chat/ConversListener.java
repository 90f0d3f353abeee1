/*
 * Callback that receives a ChatMsgEntity passed to onMessageReceived.
 */
package com.fenretra.im_lib.chat;

import com.fenretra.im_lib.entity.ChatMsgEntity;

public interface ConversListener {


    void onMessageReceived(ChatMsgEntity chatMsgEntity);

}
