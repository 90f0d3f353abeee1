// Stand-in for OkGo 3.x request.base.Request: the request a callback's onConnect is told of, by its url.
package com.lzy.okgo.request.base;

public class Request<T, R extends Request> {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
