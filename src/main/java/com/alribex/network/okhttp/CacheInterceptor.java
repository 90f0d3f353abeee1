/*
 * Rewrites cache headers so responses can be stored and served from OkHttp's cache, with a short
 * freshness window online and a long stale allowance offline.
 */
package com.alribex.network.okhttp;

import com.sellano.common_sdk.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在没网的时候，从Cache里取指定的时间缓存的数据
 */
public class CacheInterceptor implements Interceptor {
    /**
     * 在线多少秒页面缓存
     */
    private int onlineCacheTime = 3600;
    /**
     * 离线多少秒页面缓存
     */
    private int offlineCacheTime = 3600*24*28;

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (NetworkUtils.isAvailable()) {
            return chain.proceed(request.newBuilder()
                    .removeHeader("User-Agent")
                    .build()).newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + onlineCacheTime)
                    .build();
        }else{
            // Offline: FORCE_CACHE makes OkHttp answer only from the cache, with a 504 response
            // when nothing is stored; max-stale is 3600*24*28 = 2419200 seconds, 28 days.
            return chain.proceed(request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .removeHeader("User-Agent")
                    .build()).newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                    .build();
        }
    }
}
