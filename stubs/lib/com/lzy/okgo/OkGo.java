// Stand-in for OkGo 3.x (JCenter, not served): OkGo.get makes a GET request that OkHttp runs.
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

public class OkGo {

    public static <T> Request<T, ? extends Request> get(String url) {
        return new Request<>(url);
    }
}
