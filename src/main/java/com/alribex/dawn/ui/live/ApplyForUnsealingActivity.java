/*
 * Lets a user appeal a ban by sending a written reason, a required photo and an optional video of
 * up to 30 seconds. The photo and video are picked from the gallery and kept as local paths in
 * picUri and videoUrl. On confirm the photo uploads first; without a video the report goes
 * straight to the presenter, otherwise the video is uploaded, after FFmpeg compression when larger
 * than 11 MB, and the report carries its remote path and a cover URL built from it. The presenter
 * answers through succeed, which deletes any compressed copy and closes the screen, or through
 * onLoadFail.
 */
package com.alribex.dawn.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.live_new.AnchorLiveReportPresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.index.chat.entity.FileSizeUtil;
import com.alribex.dawn.ui.live.dialog.RemindDialog;
import com.alribex.dawn.utils.AppInfo;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.VideoRxFFmpegUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.List;

public class ApplyForUnsealingActivity extends BaseMvpActivity implements SucceedHandle {
    @InjectPresenter
    AnchorLiveReportPresenter anchorLiveReportPresenter;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.card_pic)
    CardView cardPic;
    @BindView(R.id.img_media_video_bofang)
    ImageView imgMediaVideoBofang;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.card_video)
    CardView cardVideo;
    /**
     * picUri is the local photo path and picPath its remote path once uploaded; picUri being
     * non-empty is what makes confirm proceed.
     */
    private String picUri;
    /**
     * Local video path, resolved to a file path when the picker returned a content URI; empty or
     * null means no video is sent.
     */
    private String videoUrl;
    /**
     * Remote path returned by the video upload, also the base of the cover URL.
     */
    private String videoPath;
    private String picPath;
    /**
     * Request code for the video picker, distinct from PictureConfig.CHOOSE_REQUEST so
     * onActivityResult can tell the two picks apart.
     */
    public static final int REQUEST_VIDEO = 1006;
    /**
     * Path of the compressed video written by compressVideo, empty when no compression ran;
     * succeed deletes this file.
     */
    private String outPath;
    RemindDialog remindDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyForUnsealingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_unsealing;
    }

    @Override
    protected void createView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onLoadFail(String message) {
        dismissLoadingProgress();
        // A failure message containing this fixed phrase opens the reminder dialog instead of a
        // toast; other messages are shown as they are.
        if (message.contains("您已申请过解封")) {
            showRemindDialog();
        } else {
            HToastUtil.showShort(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.card_pic, R.id.card_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Repeated quick taps on confirm are dropped, so one tap starts one upload chain.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    HToastUtil.showShort("请描述解封理由");
                    return;
                }
                // Only the reason and photo are required; the video is optional and checked later
                // in upCover.
                if (TextUtils.isEmpty(picUri)) {
                    HToastUtil.showShort("必须上传照片");
                    return;
                }
                // The progress dialog stays up through every upload step and is closed in succeed,
                // onLoadFail or a failure callback.
                showProgressDialog();
                upCover();

                break;
            case R.id.card_pic:
                chooseImage();
                break;
            case R.id.card_video:
                chooseVideo();
                break;
        }
    }

    private void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void chooseVideo() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE) // 单选
                .previewVideo(true)// 是否可预览视频
                .previewImage(true) // 是否可预览图片
                .isCamera(true) // 是否显示拍照按钮 ture or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .glideOverride(160, 160)// 载入大小
                .openClickSound(false)// 是否开启点击声音
                .videoQuality(1)// 视频录制质量 0 or 1
                .compress(true)// 是否压缩
                .minimumCompressSize(100)
                .videoMaxSecond(30)// 显示多少秒以内的视频
                .videoMinSecond(1)// 显示多少秒以上的视频
                .isCamera(false)// 列表是否显示拍照按钮
                .recordVideoSecond(30)// 视频录制秒数
                .forResult(REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null or empty selection list ends handling without changing
        // stored paths.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0)
                return;
            LocalMedia localMedia = selectList.get(0);
            if (localMedia.isCompressed()) {
                picUri = localMedia.getCompressPath();
            } else {
                picUri = localMedia.getRealPath();
            }
            // Preview only when a path was obtained; ImageLoader.loadImageError is used for this
            // slot.
            if (picUri != null) {
                ImageLoader.loadImageError(this, picUri, ivPic);
            }
        } else if (requestCode == REQUEST_VIDEO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0)
                return;
            // The play icon appears only after a video has been chosen.
            imgMediaVideoBofang.setVisibility(View.VISIBLE);
            LocalMedia localMedia = selectList.get(0);
            videoUrl = localMedia.getRealPath();
            // Content URIs are turned into file paths because the size check and the FFmpeg
            // command below take videoUrl as a file path.
            if (videoUrl.contains("content://")) {
                videoUrl = AppInfo.getRealPathFromUri(this, videoUrl);
            }


            // The thumbnail is loaded from the picker's own path rather than from the resolved
            // videoUrl.
            ImageLoader.loadImage(this, selectList.get(0).getPath(), ivVideo);

        }
    }

    private void upCover() {
        OssUploadUtil.upLoadFile(picUri, 24, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String path) {
                super.onUploadFileSuccess(path);
                picPath = path;
                // Without a video the report is sent with empty strings for the video and cover.
                if (TextUtils.isEmpty(videoUrl)) {
                    anchorLiveReportPresenter.anchorLiveReport(etContent.getText().toString(), picPath, "", "");
                } else {
                    // size in MB; larger videos are compressed before upload
                    if (FileSizeUtil.getFileOrFilesSize(videoUrl, 3) > 11) {
                        // exit is called on the shared FFmpeg instance before starting a new
                        // command, so an earlier run does not continue alongside this one.
                        RxFFmpegInvoke.getInstance().exit();
                        compressVideo(videoUrl);
                    } else {
                        upVideo(videoUrl);
                    }
                }

            }

            @Override
            public void onUploadFileFail(String error) {
                super.onUploadFileFail(error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HToastUtil.showShort("发布失败");
                        dismissLoadingProgress();
                    }
                });
            }
        });
    }

    private void upVideo(String path) {
        OssUploadUtil.upLoadFile(path, 24, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String path) {
                super.onUploadFileSuccess(path);
                videoPath = path;
                // The query string asks OSS's video snapshot processing for a JPEG frame of the
                // uploaded video, so no separate cover file is uploaded.
                String videoCover = videoPath + "?x-oss-process=video/snapshot,t_500,f_jpg,m_fast,ar_auto";
                anchorLiveReportPresenter.anchorLiveReport(etContent.getText().toString(), picPath, videoPath, videoCover);
            }

            @Override
            public void onUploadFileFail(String error) {
                super.onUploadFileFail(error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HToastUtil.showShort("上传失败");
                        dismissLoadingProgress();
                    }
                });
            }
        });
    }

    private void compressVideo(String videoUrl) {
        outPath = "";
        // Compressed copies are written under the public Movies directory; the directory is
        // created on first use.
        File zoomOutFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/hhe/dawn/videos");
        if (!zoomOutFileDir.exists()) {
            zoomOutFileDir.mkdirs();
        }
        // The substring keeps the leading slash: for ".../DCIM/clip.mp4" fileName is "/clip.mp4",
        // so outputPath becomes ".../videos/clip.mp4".
        String fileName = videoUrl.substring((videoUrl.lastIndexOf("/")));
        String outputPath = zoomOutFileDir.getPath() + fileName;
        outPath = outputPath;
        String[] commands = VideoRxFFmpegUtil.getCommand(videoUrl, outputPath);
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                // The compressed file, not the original, is uploaded; outPath keeps its location
                // for deletion in succeed.
                upVideo(outPath);

            }

            @Override
            public void onProgress(int progress, long progressTime) {
                System.out.println("onProgress" + progress);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message) {
                // On failure the chain stops with the photo already uploaded; tapping confirm
                // again restarts from the photo upload.
                HToastUtil.showShort("视频压缩失败");
                dismissLoadingProgress();
            }
        });
    }



    @Override
    public void succeed() {
        dismissLoadingProgress();
        HToastUtil.showShort("申诉成功");

        // Only the compressed copy is deleted; outPath is empty when the video was uploaded
        // unchanged or none was chosen.
        if (!TextUtils.isEmpty(outPath)) {
            File file = new File(outPath);
            if (file.exists()) {
                file.delete();
            }
        }
        finish();
    }

    public void showRemindDialog() {
        // A new dialog is created on each call, so the isShowing check below always sees a fresh
        // instance.
        remindDialog = new RemindDialog(this);
        if (!remindDialog.isShowing()) {
            remindDialog.show();
        }
    }
}
