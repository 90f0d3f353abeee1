/*
 * Callback through which a received push arrives as one PushEntity.
 */
package com.fenretra.im_lib.push;

import com.fenretra.im_lib.entity.PushEntity;

public interface PushListener {

    void onPushMsg(PushEntity msg);
}
