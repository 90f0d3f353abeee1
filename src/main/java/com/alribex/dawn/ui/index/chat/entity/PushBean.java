package com.alribex.dawn.ui.index.chat.entity;

/**
 * The extras of a JPush notification: type picks the screen it opens (see PushReceiver), with the
 * order, after-sale, live status or notice it names.
 */
public class PushBean {
    public int type;
    public String status;
    public String order_no;
    public String order_id;
    public String sh_no;
    public String id;
}
