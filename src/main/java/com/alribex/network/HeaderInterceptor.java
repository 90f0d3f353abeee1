/*
 * Adds the stored login token from the default MMKV store as a "token" header on every outgoing
 * request.
 */
package com.alribex.network;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    public HeaderInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Logs only whether a token exists, not its value; a missing token is still sent, as an
        // empty header.
        KLog.d("userToken:" + (TextUtils.isEmpty(MMKV.defaultMMKV().getString("token", "")) ? "empty" : "set"));
        Request request = chain.request();
        Request.Builder tokenBuilder = request.newBuilder().addHeader("token", MMKV.defaultMMKV().getString("token", ""));
        return chain.proceed(tokenBuilder.build());
    }
}
