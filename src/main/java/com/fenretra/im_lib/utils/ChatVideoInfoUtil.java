/*
 * Lazily created process-wide holder for three independent ChatInfoChangeListener slots, each with
 * its own getter and setter. Any code that obtains the instance through getInstance reads back
 * whatever listener was last stored in a slot.
 */
package com.fenretra.im_lib.utils;

import com.fenretra.im_lib.chat.ChatInfoChangeListener;

public class ChatVideoInfoUtil {

    /**
     * 监听变化
     */
    private ChatInfoChangeListener chatInfoChangeListener;
    private ChatInfoChangeListener chatInfoChangeListener2;
    private ChatInfoChangeListener chatInfoChangeListener3;
    private static ChatVideoInfoUtil mInstance;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static ChatVideoInfoUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ChatVideoInfoUtil();
        }
        return mInstance;
    }

    public ChatInfoChangeListener getChatInfoChangeListener() {
        return chatInfoChangeListener;
    }

    /**
     * Replaces any earlier listener in this slot; passing null clears it, and the matching getter
     * then returns null.
     */
    public void setChatInfoChangeListener(ChatInfoChangeListener chatInfoChangeListener) {
        this.chatInfoChangeListener = chatInfoChangeListener;
    }

    public ChatInfoChangeListener getChatInfoChangeListener2() {
        return chatInfoChangeListener2;
    }

    public void setChatInfoChangeListener2(ChatInfoChangeListener chatInfoChangeListener2) {
        this.chatInfoChangeListener2 = chatInfoChangeListener2;
    }

    public ChatInfoChangeListener getChatInfoChangeListener3() {
        return chatInfoChangeListener3;
    }

    public void setChatInfoChangeListener3(ChatInfoChangeListener chatInfoChangeListener3) {
        this.chatInfoChangeListener3 = chatInfoChangeListener3;
    }
}
