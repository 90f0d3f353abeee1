// Stand-in for OkGo 3.x request.base.Request: the request a callback's onConnect is told of, by its url; execute
// runs it as a GET on OkHttp and reports to a FileCallback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class Request<T, R extends Request> {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public void execute(FileCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart((Request<File, ? extends Request>) this));
        new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                main.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) throw new java.io.IOException("HTTP " + r.code());
                    File file = callback.save(r.body());
                    main.post(() -> callback.onSuccess(new Response<>(file)));
                } catch (java.io.IOException e) {
                    main.post(() -> callback.onError(new Response<>(null)));
                }
            }
        });
    }
}
