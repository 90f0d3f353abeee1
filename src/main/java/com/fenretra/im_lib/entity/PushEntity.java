package com.fenretra.im_lib.entity;

/**
 * A push message as the IM library hands it to a PushListener.
 */
public class PushEntity {
}
