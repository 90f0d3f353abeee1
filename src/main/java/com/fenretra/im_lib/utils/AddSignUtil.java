/*
 * Signs a string-keyed parameter map: entries are copied into a TreeMap so they are ordered by
 * key, then passed with HheClient's app key and UTF-8 to CreateSignUtil.
 */
package com.fenretra.im_lib.utils;

import com.fenretra.im_lib.HheClient;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 为请求参数生成签名
 */
public class AddSignUtil {

    /**
     * 按键排序参数并用 appKey 生成签名
     * @param param 参数
     * @return 签名
     */
    public static String addSign(HashMap<String,String> param){
        // The TreeMap fixes key order, so the signature does not depend on HashMap iteration
        // order.
        SortedMap<Object, Object> ms = new TreeMap<>();
        for(Map.Entry<String,String> entry : param.entrySet()) {
            ms.put(entry.getKey(), entry.getValue());
        }
        return CreateSignUtil.createSign("UTF-8", ms, HheClient.getInstance().getAppKey());
    }

}
