package com.fenretra.im_lib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP 请求工具（OkHttp）。Every request carries a tag so that cancel(tag) can stop the whole group.
 */
public class HttpUtil {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    /**
     * Posts a multipart form: each entry of params as a text field, each entry of files as a file
     * part under its key. The body of a 2xx reply goes to onSuccess, anything else to onFailure.
     * context may be null.
     */
    public static void postFile(Context context, String tag, String url, Map<String, String> params,
                                Map<String, File> files, Callback<String> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(STREAM, file));
            }
        }
        enqueue(new Request.Builder().url(url).tag(tag).post(builder.build()).build(), tag, callback);
    }

    private static void enqueue(Request request, String tag, Callback<String> callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    deliverSuccess(callback, body, tag);
                } else {
                    deliverFailure(callback, body, null);
                }
            }
        });
    }

    /**
     * Gets url with params (may be null) added to its query. The body of a 2xx reply goes to onSuccess,
     * anything else to onFailure. context may be null.
     */
    public static void get(Context context, String tag, String url, Map<String, String> params, Callback<String> callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        callback.onConnect(new com.lzy.okgo.request.base.Request<>(url));
        enqueue(new Request.Builder().url(builder.build()).tag(tag).get().build(), tag, callback);
    }

    /**
     * Cancels every queued or running request sent with this tag.
     */
    public static void cancel(String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static void deliverSuccess(Callback<String> callback, String body, String tag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(body, tag);
                callback.onFinish(body, null);
            }
        });
    }

    private static void deliverFailure(Callback<String> callback, String body, Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(body, e);
                callback.onFinish(body, e);
            }
        });
    }
}
