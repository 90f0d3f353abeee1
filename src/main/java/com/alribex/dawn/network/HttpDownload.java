/*
 * Runs downloads and JSON posts through HttpUtil, using the context given at construction.
 */
package com.alribex.dawn.network;

import android.content.Context;

import com.google.gson.Gson;
import com.fenretra.im_lib.http.DownloadCallback;
import com.fenretra.im_lib.http.HttpUtil;

import java.util.Map;

public class HttpDownload {
    private Context mContext;

    public HttpDownload(Context context) {
        mContext = context;
    }

    /**
     * 下载文件
     */
    public void downloadVideo(String url, String savePath, DownloadCallback callback) {
        HttpUtil.download(mContext, url, savePath, null, callback);
    }

    /**
     * The map is serialized to a JSON object body, and the callback is wrapped in HttpCallback, so
     * success depends on that class's dist check.
     */
    public void post(String method, String url, Map<String, String> map, BaseCallback callback) {
        Gson gson = new Gson();
        HttpUtil.post(mContext, method, url, gson.toJson(map), null, new HttpCallback(callback));
    }
}
