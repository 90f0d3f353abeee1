/*
 * Holds shared string constants, each equal to its field's own name except F_Position, whose value
 * is f_position.
 */
package com.alribex.dawn.ui.mine.shop_order.entity;

public class PreConst {

    /**
     * The fields in this first group are static but not final, so any code can reassign them at
     * runtime. The group after F_Position is final.
     */
    public static String data = "data";
    public static String nickname = "nickname";
    public static String user_id = "user_id";
    public static String pic = "pic";
    public static String avatar = "avatar";
    public static String type = "type";
    public static String chat_no = "chat_no";
    public static String index = "index";
    public static String price = "price";
    public static String both = "both";
    public static String video = "video";
    public static String chat_type = "chat_type";
    public static String toMain = "toMain";
    public static final String F_Position = "f_position";

    public static final String position = "position";
    public static final String order_no = "order_no";
    public static final String mIndex = "mIndex";
    public static final String Ybi = "Ybi";
}
