package com.fenretra.im_lib.utils;

/**
 * The name some callers use for {@link NetworkUtil}: isNetworkConnected(Context).
 */
public class NetWorkUtils extends NetworkUtil {
}
