package com.alribex.dawn.download;

import com.alribex.dawn.app.DawnApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's download folder (named after the URL's last segment), reporting
 * its progress to the observer on the main thread. A finished file is not fetched again.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient mClient = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, DownLoadObserver observer) {
        File dir = new File(DawnApp.getInstance().getFilesDir(), "download");
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        Observable.<DownloadInfo>create(emitter -> {
            DownloadInfo info = new DownloadInfo(url, file.getAbsolutePath());
            if (file.exists()) {
                info.setTotal(file.length());
                info.setProgress(file.length());
                emitter.onNext(info);
                emitter.onComplete();
                return;
            }
            dir.mkdirs();
            File part = new File(dir, file.getName() + ".part");
            try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                info.setTotal(Math.max(0, response.body().contentLength()));
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        info.setProgress(done);
                        emitter.onNext(info);
                    }
                }
            }
            if (!part.renameTo(file)) throw new java.io.IOException("cannot write " + file);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
