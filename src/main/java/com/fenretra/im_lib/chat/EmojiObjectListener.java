/*
 * Callback that receives edited content as an EmojiObjectEntity.
 */
package com.fenretra.im_lib.chat;

import com.fenretra.im_lib.entity.EmojiObjectEntity;

public interface EmojiObjectListener {

    void onEditContent(EmojiObjectEntity content);

}
