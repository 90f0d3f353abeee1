package com.alribex.dawn.ui.live.contact;

/**
 * Keys of the extras and arguments the live screens pass on.
 */
public class PreConst {
    public static final String room_id = "room_id";
    public static final String room_no = "room_no";
    public static final String is_anchor = "is_anchor";
    public static final String type = "type";
}
