/*
 * Callback that receives a ReceiveTextMsg through onChatInfoRecallReceived.
 */
package com.fenretra.im_lib.chat;

import com.fenretra.im_lib.entity.ReceiveTextMsg;

public interface ChatRecallListener {

    void onChatInfoRecallReceived(ReceiveTextMsg textMsg);

}
