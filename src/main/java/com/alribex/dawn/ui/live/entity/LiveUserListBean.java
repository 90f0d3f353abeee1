package com.alribex.dawn.ui.live.entity;

/**
 * A viewer of a live room, as the room's user list gives it.
 */
public class LiveUserListBean {
}
