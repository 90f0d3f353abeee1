/*
 * Builds the OkHttp client and the Retrofit service proxies used for network calls. Every
 * createApi call builds a fresh Retrofit and a fresh OkHttpClient; they share only the logging
 * interceptor and the disk cache from HttpCache.
 */
package com.alribex.network;

import android.util.Log;

import com.alribex.network.okhttp.CacheInterceptor;
import com.alribex.network.okhttp.HttpCache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 创建帮助类
 */
public class RetrofitCreateHelper {
  /**
   * One logger instance, writing each line under the RetrofitLog tag.
   */
  private static final HttpLoggingInterceptor LOGGING_INTERCEPTOR = new HttpLoggingInterceptor(
      new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
          Log.i("RetrofitLog", "retrofitBack = " + message);
        }
      });

  /**
   * Connection timeout in seconds; TIMEOUT_READ, also in seconds, covers both reads and writes.
   */
  private static final int TIMEOUT_CONNECTION = 10;
  private static final int TIMEOUT_READ = 20;
  private static CacheInterceptor CACHEINTERCEPTOR =new CacheInterceptor();

  /**
   * 创建okHttpClient
   */
  public static OkHttpClient createOkHttpClient() {
    return new OkHttpClient.Builder()
            //配置请求头和缓存
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(LOGGING_INTERCEPTOR.setLevel(HttpLoggingInterceptor.Level.NONE))
            .addNetworkInterceptor(LOGGING_INTERCEPTOR)
            .cache(HttpCache.getCache())
            .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
  }
  /**
   * 创建网络服务接口对象
   */
  public static synchronized <T> T createApi(final Class<T> clazz, String url) {
    final Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(url)
            .client(createOkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ResponseConvertFactory.create())
            // 默认使用gson解析
            .addConverterFactory(GsonConverterFactory.create())
            // 添加RxJava2支持
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(RetrofitSchedulers.NETWORKING));
    return builder.build().create(clazz);
  }
}
