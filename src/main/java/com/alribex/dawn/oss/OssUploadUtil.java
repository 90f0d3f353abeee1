package com.alribex.dawn.oss;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Uploads to the bucket under a folder chosen by the source code. Results reach the caller only
 * through UploadCallback.
 */
public class OssUploadUtil {

    /**
     * mFile is both the local file that is read and the source of the object key's extension.
     */
    public static void upLoadFile(String mFile, int source, final UploadCallback callback) {
        String submitPath = setPath(source, mFile);
        // An unmapped source gives a null key. The method then returns without calling either
        // callback method, so the caller hears nothing.
        if (TextUtils.isEmpty(submitPath)) return;
        PutObjectRequest request = new PutObjectRequest(Constants.bucketname, submitPath, mFile);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

            }
        });
        OSS oss = DawnApp.getInstance().getOss();
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.e("上传成功");
                // The caller receives the object key, not a URL, e.g.
                // "user/avatar/1700000000000.jpg".
                callback.onUploadFileSuccess(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    callback.onUploadFileFail(clientException.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("ErrorCode" + serviceException.getErrorCode());
                    LogUtil.e("RequestId" + serviceException.getRequestId());
                    LogUtil.e("HostId" + serviceException.getHostId());
                    LogUtil.e("RawMessage" + serviceException.getRawMessage());
                    callback.onUploadFileFail(serviceException.getRawMessage());
                    LogUtil.e("上传失败");
                }
            }
        });
    }

    public static void beginupload(Bitmap bitmap, int source, final UploadCallback callback) {
        // setPath is given ".png", so the key ends in ".png" for every source.
        String submitPath = setPath(source, ".png");
        if (TextUtils.isEmpty(submitPath)) return;
        OSS oss = DawnApp.getInstance().getOss();
        // 构造上传请求
        PutObjectRequest request = new PutObjectRequest(Constants.bucketname, submitPath, getBitmapByte(bitmap));
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onUploadFileSuccess(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    callback.onUploadFileFail(clientException.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("ErrorCode" + serviceException.getErrorCode());
                    LogUtil.e("RequestId" + serviceException.getRequestId());
                    LogUtil.e("HostId" + serviceException.getHostId());
                    LogUtil.e("RawMessage" + serviceException.getRawMessage());
                    callback.onUploadFileFail(serviceException.getRawMessage());
                    LogUtil.e("上传失败");
                }
            }
        });
    }

    /**
     * Encodes the whole bitmap at quality 100 into memory. Closing a ByteArrayOutputStream has no
     * effect, so toByteArray still returns the data.
     */
    private static byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //压缩图片
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    private static long lastStamp;

    /** The current epoch millis, or one past the last stamp given when the clock has not moved on. */
    private static synchronized long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    /**
     * Builds "<prefix><epoch millis><extension>". For example, source 1 with "/sdcard/a.jpg" at
     * 1700000000000 gives "user/avatar/1700000000000.jpg". The extension is whatever follows the
     * last "." in the whole path. Only sources 15 and 22 fall back to ".png" when there is no dot.
     * For the others, lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
     * The millis come from stamp(), so two calls in the same millisecond for the same folder still
     * give two keys. Sources outside 1–24 return null.
     */
    public static String setPath(int source, String mFile) {
        String submitPath = null;
        switch (source) {
            case 1://用户上传头像
                submitPath = Constants.user_avatar + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 2://封面
                submitPath = Constants.cover + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 3://认证
                submitPath = Constants.auth + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 4: //商家
                submitPath = Constants.mauth + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 5://聊天图片
                submitPath = Constants.im_image + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 6://聊天声音
                submitPath = Constants.im_voice + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 7://聊天视频
                submitPath = Constants.im_video + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 8://社交
                submitPath = Constants.social + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 9://直播封面
                submitPath = Constants.live_cover + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 10://动态视频
                submitPath = Constants.dynamic_video + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 11://动态视频封面
                submitPath = Constants.dynamic_video_cover + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 12://动态图片
                submitPath = Constants.image + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 13://动态视频
                submitPath = Constants.video2 + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;

            case 14://动态视频封面
                submitPath = Constants.video_cover + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 15:// 问答图片
                // A path without a dot becomes ".png" so that substring gets a valid index.
                if (!mFile.contains(".")) {
                    mFile = ".png";
                }
                submitPath = Constants.problem_image + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 16:// 问答视频
                submitPath = Constants.problem_video + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 17:// 问答视频封面
                submitPath = Constants.problem_video_cover + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;

            case 18:// 产品评论
                submitPath = Constants.goods_evaluation + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;

            case 19://产品售后
                submitPath = Constants.goods_after_sale + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 20://身份证
                submitPath = Constants.id_card + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 21://人脸
                submitPath = Constants.face + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            // Writes to the same id_card folder as case 20 and differs only in the ".png"
            // fallback.
            case 22://身份证
                if (!mFile.contains(".")) {
                    mFile = ".png";
                }
                submitPath = Constants.id_card + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 23://音乐封面
                submitPath = Constants.music_group_cover + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
            case 24://举报照片
                submitPath = Constants.report + stamp() + mFile.substring(mFile.lastIndexOf("."));
                break;
        }
        return submitPath;
    }

}
