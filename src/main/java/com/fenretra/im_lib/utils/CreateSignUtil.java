package com.fenretra.im_lib.utils;

import java.util.Map;
import java.util.SortedMap;

/**
 * Signs request parameters: the non-empty ones as k=v joined by "&" in key order, then "key=" and
 * the app key, hashed with MD5 in the given charset and upper-cased.
 */
public class CreateSignUtil {

    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            Object v = entry.getValue();
            if (v != null && !"".equals(v) && !"sign".equals(entry.getKey())) {
                sb.append(entry.getKey()).append('=').append(v).append('&');
            }
        }
        sb.append("key=").append(key);
        return MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
    }
}
