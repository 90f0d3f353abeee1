package com.fenretra.im_lib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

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
        mainHandler.post(() -> callback.onConnect(new com.lzy.okgo.request.base.Request(url)));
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
     * Posts json as the body, with the given headers (may be null). The body of a 2xx reply goes to
     * onSuccess, anything else to onFailure.
     */
    public static void post(Context context, String tag, String url, String json, Map<String, String> headers,
                            Callback<String> callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(RequestBody.create(JSON, json));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) builder.header(entry.getKey(), entry.getValue());
        }
        mainHandler.post(() -> callback.onConnect(new com.lzy.okgo.request.base.Request(url)));
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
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
     * Saves the file at url into the callback's folder under its file name, telling the progress as it
     * arrives (params, may be null, go as the query). context may be null.
     */
    public static void download(Context context, String tag, String url, Map<String, String> params, DownloadCallback callback) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) query.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(query.build()).tag(tag).build();
        mainHandler.post(() -> callback.onConnect(new com.lzy.okgo.request.base.Request(url)));
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadFailed(callback, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    downloadFailed(callback, "下载失败 " + response.code(), null);
                    return;
                }
                File target = new File(callback.folder, callback.fileName);
                long total = response.body().contentLength();
                long start = System.currentTimeMillis();
                target.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        final long received = done;
                        final long speed = received * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        mainHandler.post(() -> callback.onProgress(total, received, total > 0 ? (float) received / total : 0f, speed));
                    }
                } catch (IOException e) {
                    downloadFailed(callback, e.getMessage(), e);
                    return;
                }
                mainHandler.post(() -> {
                    if (total <= 0) callback.onProgress(target.length(), target.length(), 1f, 0);
                    callback.onSuccess(target, tag);
                    callback.onFinish(target, null);
                });
            }
        });
    }

    private static void downloadFailed(DownloadCallback callback, String msg, Exception e) {
        mainHandler.post(() -> {
            callback.onFailure(msg, e);
            callback.onFinish(null, e);
        });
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
