// Stand-in for OkGo 3.x Request: a GET of one URL, run by execute.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

public class Request<T, R extends Request> {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Only file downloads are made through OkGo here. */
    @SuppressWarnings("unchecked")
    public void execute(FileCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart((Request<java.io.File, ? extends Request>) (Request) this);
        new Thread(() -> {
            Response<java.io.File> response = callback.fetch(url, progress -> main.post(() -> callback.downloadProgress(progress)));
            main.post(() -> {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
            });
        }).start();
    }
}
