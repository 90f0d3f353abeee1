// Stand-in for OkGo 3.x: OkGo.<T>get(url).execute(callback) fetches the URL on a worker thread and hands the
// result to the callback on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

public class OkGo {

    public static <T> Request<T, ? extends Request> get(String url) {
        return new Request<>(url);
    }
}
