package com.alribex.dawn.base_new.http;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored user token in the "token" header, as com.alribex.network.HeaderInterceptor
 * does for the other client.
 */
public class BaseHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .addHeader("token", MMKV.defaultMMKV().getString("token", ""))
                .build();
        return chain.proceed(request);
    }
}
