/*
 * Uploads one local file over HTTP, sending it as the "file" part with a "type" form parameter,
 * and reports the result through an UploadCallback. On success it passes on the uri and cover;
 * otherwise it reports a failure. Every upload is tagged with TAG, so cancelAllUpload can cancel
 * them together.
 */
package com.fenretra.im_lib.chat;

import com.google.gson.Gson;
import com.fenretra.im_lib.constant.UrlConst;
import com.fenretra.im_lib.entity.FileUpBean;
import com.fenretra.im_lib.http.Callback;
import com.fenretra.im_lib.http.HttpUtil;
import com.fenretra.im_lib.utils.JsonUtil;

import java.io.File;
import java.util.HashMap;

public class MediaFileManager {

    /**
     * Request tag shared by upload and cancelAllUpload; changing it in one place but not the other
     * breaks cancellation.
     */
    private static final String TAG = "MediaFileManager";

    public static void upload(String filePath, String type, UploadCallback uploadCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);

        HashMap<String, File> files = new HashMap<>();
        File file = new File(filePath);
        files.put("file", file);

        HttpUtil.postFile(null, TAG, UrlConst.uploads, params, files, new Callback<String>() {
            @Override
            protected void onSuccess(String response, String tag) {
                super.onSuccess(response, tag);
                // Only a reply that JsonUtil.is200 accepts is parsed into FileUpBean; any other
                // reply ends in fail(), the same as a transport failure.
                if (JsonUtil.is200(response)) {
                    FileUpBean fileUpBean = new Gson().fromJson(response, FileUpBean.class);
                    uploadCallback.success(fileUpBean.getData().getUri(), fileUpBean.getData().getCover());
                } else {
                    uploadCallback.fail();
                }
            }

            @Override
            protected void onFailure(String response, Exception e) {
                super.onFailure(response, e);
                uploadCallback.fail();
            }
        });
    }


    public static void cancelAllUpload() {
        // Cancels by the same TAG that upload attaches, so it reaches only this class's requests.
        HttpUtil.cancel(TAG);
    }


    public interface UploadCallback {
        void success(String uri, String cover);

        void fail();
    }


}
