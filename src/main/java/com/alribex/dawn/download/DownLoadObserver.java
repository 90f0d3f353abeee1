package com.alribex.dawn.download;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives a download's progress on the main thread; downloadInfo holds the latest, and stays null
 * when nothing arrived, which onComplete reads as a failed download.
 */
public abstract class DownLoadObserver extends DisposableObserver<DownloadInfo> {
    protected DownloadInfo downloadInfo;

    @Override
    public void onNext(DownloadInfo value) {
        downloadInfo = value;
    }

    /** A failed download completes with no file: downloadInfo is dropped. */
    @Override
    public void onError(Throwable e) {
        downloadInfo = null;
        onComplete();
    }
}
