/*
 * Defines two action keys, each holding the same string as its own name.
 */
package com.fenretra.im_lib.constant;

public class Action {

    public static final String refreshchatlist = "refreshchatlist";
    public static final String refreshqundetail = "refreshqundetail";
}
