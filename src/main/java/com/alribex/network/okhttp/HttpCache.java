/*
 * Supplies one lazily created OkHttp disk cache of 50 MiB (52428800 bytes) under data/NetCache in
 * the app's cache directory.
 */
package com.alribex.network.okhttp;

import com.sellano.common_sdk.app.BaseApp;

import java.io.File;

import okhttp3.Cache;

/**
 * Description: 网络请求中缓存有关
 */
public class HttpCache {
    /**
     * HTTP响应磁盘缓存大小 50M
     */
    private static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 50 * 1024 * 1024;

    private static Cache sCache;

    /**
     * 获取OKHttp的缓存路径，在应用缓存目录的data/NetCache下
     */
    public static synchronized Cache getCache() {
        // synchronized stops concurrent first calls from creating two Cache objects; BaseApp's
        // context must be ready before the first call.
        if (sCache == null) {
            sCache = new Cache(new File(BaseApp.getContext().getCacheDir().getAbsolutePath() + File.separator + "data/NetCache"), HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
        }
        return sCache;
    }
}
