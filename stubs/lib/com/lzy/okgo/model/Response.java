// Stand-in for OkGo 3.x Response: the body a callback gets (null after an error).
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
