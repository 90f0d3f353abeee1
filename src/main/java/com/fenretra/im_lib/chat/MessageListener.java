/*
 * Callback that receives a ChatMsgEntity through onMessageReceived.
 */
package com.fenretra.im_lib.chat;

import com.fenretra.im_lib.entity.ChatMsgEntity;

public interface MessageListener {


    void onMessageReceived(ChatMsgEntity chatMsgEntity);

}
