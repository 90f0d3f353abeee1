/*
 * Bottom sheet with four buttons that share through JShare to WeChat Moments, WeChat, Sina Weibo
 * or QQ. shareType picks the route. Type 1 sends a fixed text plus the title; type 2 loads the
 * image at messageOrPath through ImageLoader2, obtains storage permission, saves it as a JPEG in
 * the app's files directory and shares that file path; any other type sends the fixed text alone.
 * Each share ends in a toast for success, error or cancel, and the sheet does not dismiss itself.
 */
package com.alribex.dawn.device.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alribex.dawn.R;
import com.alribex.dawn.network.ImageLoader2;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;

public class ShareDialog extends BottomPopupView {
    private TextView tv_wechat_friends_circle;
    private TextView tv_wechat_friends;
    private TextView tv_weibo;
    private TextView tv_qq;

    private int shareType;
    /**
     * Kept for the image loader and for resolving the files directory when saving.
     */
    private Context context;
    private String title;
    private String messageOrPath;

    public ShareDialog(@NonNull Context context, int shareType, String title, String messageOrPath) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.messageOrPath = messageOrPath;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_wechat_friends_circle = findViewById(R.id.tv_wechat_friends_circle);
        tv_wechat_friends = findViewById(R.id.tv_wechat_friends);
        tv_weibo = findViewById(R.id.tv_weibo);
        tv_qq = findViewById(R.id.tv_qq);

        tv_wechat_friends_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(WechatMoments.Name);
            }
        });
        tv_wechat_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(Wechat.Name);
            }
        });
        tv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SinaWeibo.Name);
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(QQ.Name);
            }
        });
    }

    private void share(String platform) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(shareType);
        shareParams.setText("道恩健康分享");
        // Type 1 adds the title to the text share; type 2 leaves this method for the asynchronous
        // image route.
        if (shareType == 1) {
            shareParams.setTitle(title);
        } else if (shareType == 2) {
            // The params built above are abandoned; the image route builds its own once the bitmap
            // is ready.
            getImageBitmap(platform, messageOrPath);
            return;
        }
        JShareInterface.share(platform, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> data) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(Platform sharePlatform, int action, int errorCode, Throwable error) {
                ToastUtils.showShort(sharePlatform.getName() + "分享失败 " + error.getMessage());
            }

            @Override
            public void onCancel(Platform sharePlatform, int action) {
                ToastUtils.showShort(sharePlatform.getName() + "分享取消");
            }
        });
    }

    private void getImageBitmap(String platform, String imgPath) {
        ImageLoader2.with(context, imgPath, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The title is passed on as the file name for the saved image.
                getDownloadPermissions(platform, resource, title);
            }

        });
    }

    private void getDownloadPermissions(String platform, Bitmap bitmap, String fileName) {
        // When storage is already granted the image is shared at once; otherwise it is shared
        // after the user grants access, and a denial ends the flow with no message.
        if (PermissionUtils.isGranted("STORAGE")) {
            shareImage(platform, bitmap, fileName);
        } else {
            PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    shareImage(platform, bitmap, fileName);
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {

                }
            }).request();
        }
    }

    private void shareImage(String platform, Bitmap bitmap, String fileName) {
        // Because the file name passed in is the title, the title appears twice: title "Report"
        // gives files-dir + "/ReportReport".
        String saveImgPath = context.getFilesDir().getAbsolutePath() + "/" + title + fileName;
        // ImageUtils.save returns false when writing fails, which leads to the retry toast instead
        // of a share.
        boolean isSuccess = ImageUtils.save(bitmap, saveImgPath, Bitmap.CompressFormat.JPEG);
        if (isSuccess) {
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(shareType);
            // The image share carries only the type and the saved file path, with no text or
            // title.
            shareParams.setImagePath(saveImgPath);
            JShareInterface.share(platform, shareParams, new PlatActionListener() {
                @Override
                public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> data) {
                    ToastUtils.showShort("分享成功");
                }

                @Override
                public void onError(Platform sharePlatform, int action, int errorCode, Throwable error) {
                    ToastUtils.showShort(sharePlatform.getName() + "分享失败 " + error.getMessage());
                }

                @Override
                public void onCancel(Platform sharePlatform, int action) {
                    ToastUtils.showShort(sharePlatform.getName() + "分享取消");
                }
            });

        } else {
            ToastUtils.showShort("图片保存失败，请重试");
        }
    }
}
