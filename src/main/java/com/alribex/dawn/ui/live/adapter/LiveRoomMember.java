package com.alribex.dawn.ui.live.adapter;

/**
 * A viewer shown in the room's member row: the user and the avatar.
 */
public class LiveRoomMember {
    private String userId;
    private String avatar;

    public LiveRoomMember(String userId, String avatar) {
        this.userId = userId;
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }
}
