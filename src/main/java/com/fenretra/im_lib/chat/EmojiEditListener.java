/*
 * Callback that receives edited content as a plain string.
 */
package com.fenretra.im_lib.chat;

public interface EmojiEditListener {

    void onEditContent(String content);

}
