/*
 * Listener that HttpCallback drives through a request's start, result, cache and finish events.
 */
package com.alribex.dawn.network;

public interface BaseCallback {
    void start();

    void finish();

    void fail(String msg);

    void success(String result);

    void onCache(String result);

}
