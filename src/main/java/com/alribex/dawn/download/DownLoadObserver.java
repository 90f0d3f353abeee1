package com.alribex.dawn.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes one download of DownloadManager: onNext keeps the finished download in downloadInfo, which stays null
 * when the download fails, and onComplete follows either way.
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }
}
