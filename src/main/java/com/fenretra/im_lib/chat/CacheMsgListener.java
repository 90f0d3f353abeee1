/*
 * Callback that hands over a cached message entity through onMessageChange.
 */
package com.fenretra.im_lib.chat;

import com.fenretra.im_lib.box.MsgCacheEntity;

public interface CacheMsgListener {


    void onMessageChange(MsgCacheEntity cacheEntity);


}
