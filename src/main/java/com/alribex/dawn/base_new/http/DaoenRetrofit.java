/*
 * Lazily builds one Retrofit instance on first use and hands out the API service from it. The
 * OkHttp client combines a logging interceptor, a shared disk cache, a header interceptor and
 * 12-second connect, write and read timeouts. Responses are parsed by Gson and returned as RxJava
 * 2 types.
 */
package com.alribex.dawn.base_new.http;

import com.alribex.dawn.network.DaoenApi;
import com.alribex.network.okhttp.HttpCache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DaoenRetrofit {
    /**
     * volatile makes the double-checked lock in getInstance safe, so other threads see a fully
     * built instance.
     */
    private static volatile DaoenRetrofit sInstance;

    private final Retrofit mRetrofit;


    private DaoenRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // NONE level keeps request and response headers and bodies out of the device log.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The client built here is not kept. Retrofit receives builder.build() below, after all
        // settings are applied.
        builder.addInterceptor(logging).build();

        builder.cache(HttpCache.getCache());

        builder.addInterceptor(new BaseHeaderInterceptor());

        //设置网络超时
        builder.connectTimeout(12, TimeUnit.SECONDS);
        builder.writeTimeout(12, TimeUnit.SECONDS);
        builder.readTimeout(12, TimeUnit.SECONDS);

        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://api.vendor.example/")
                .build();
    }

    public static DaoenRetrofit getInstance() {
        if (sInstance == null) {
            synchronized (DaoenRetrofit.class) {
                // This second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (sInstance == null) {
                    sInstance = new DaoenRetrofit();
                }
            }
        }
        return sInstance;
    }


    public DaoenApi getService() {
        // Retrofit.create returns a new proxy on each call, so callers can hold on to the result.
        return mRetrofit.create(DaoenApi.class);
    }
}
