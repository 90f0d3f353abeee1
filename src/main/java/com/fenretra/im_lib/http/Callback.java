package com.fenretra.im_lib.http;

import com.lzy.okgo.request.base.Request;

/**
 * 网络请求回调。HttpUtil calls onConnect as it sends, then on the main thread onSuccess or onFailure, then onFinish.
 * Subclasses override the ones they need.
 *
 * @param <T> 响应体类型
 */
public abstract class Callback<T> {

    /** A reply kept from an earlier request, before the fresh one; HttpUtil keeps none. */
    protected void onCache(String response) {
    }

    /**
     * Called on the calling thread just before the request is sent.
     */
    protected void onConnect(Request request) {
    }

    /**
     * @param response 响应体
     * @param tag      the tag the request was sent with
     */
    protected void onSuccess(T response, String tag) {
    }

    /**
     * @param response the response body for an HTTP error status, or null for a transport error
     * @param e        the transport error, or null for an HTTP error status
     */
    protected void onFailure(String response, Exception e) {
    }

    protected void onFinish(String response, Exception e) {
    }
}
