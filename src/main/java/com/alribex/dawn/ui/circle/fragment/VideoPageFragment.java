/*
 * Shows one short video, taken from the fragment arguments, in a looping portrait player with
 * like, favorite, comment, share, report and product-link actions around it. Each action goes to
 * an injected presenter, whose answer comes back through one of the handle callbacks; those
 * callbacks update counters and icons and post a MyFavoriteEvent carrying the changed entity on
 * EventBus. Sharing needs both storage permissions: it downloads the video next to a fixed ending
 * clip in the camera folder, merges the two, and then opens a share dialog. Comments live in a
 * bottom dialog built on first use and paged by offsets stepping by ten, with start and
 * previousStart kept so that a failed load can roll back.
 */
package com.alribex.dawn.ui.circle.fragment;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.MyFavoriteEvent;
import com.alribex.dawn.mvp.circle.CommentDynamicListHandle;
import com.alribex.dawn.mvp.circle.CommentDynamicListPresenter;
import com.alribex.dawn.mvp.circle.CommentDynamicPresenter;
import com.alribex.dawn.mvp.circle.CommentHandle;
import com.alribex.dawn.mvp.circle.CommentReplyListHandle;
import com.alribex.dawn.mvp.circle.CommentReplyListPresenter;
import com.alribex.dawn.mvp.circle.VideoAddForwardHandle;
import com.alribex.dawn.mvp.circle.VideoAddForwardPresenter;
import com.alribex.dawn.mvp.circle.ZanHandle;
import com.alribex.dawn.mvp.circle.ZanPresenter;
import com.alribex.dawn.mvp.collection.CollectionAddPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpDownload;
import com.alribex.dawn.ui.circle.ReportActivity;
import com.alribex.dawn.ui.circle.adapter.AnswerCommentAdapter;
import com.alribex.dawn.ui.circle.dialog.CommentEditDialog;
import com.alribex.dawn.ui.circle.dialog.LoadingDialog;
import com.alribex.dawn.ui.circle.dialog.ShareWechatDialog;
import com.alribex.dawn.ui.circle.entity.CommentDynamicListEntity;
import com.alribex.dawn.ui.circle.entity.CommentReplyListEntity;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.utils.VideoComposer;
import com.alribex.dawn.view.PortraitLayoutVideo;
import com.fenretra.im_lib.http.DownloadCallback;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;
import com.sellano.common_sdk.utils.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements several presenter callbacks at once. Shared fields such as type, isZanItem and mPos
 * tell which request an incoming answer belongs to.
 */
public class VideoPageFragment extends BaseFragment implements ZanHandle, SucceedHandle, VideoAddForwardHandle, CommentHandle,
        CommentDynamicListHandle, CommentReplyListHandle, OnRefreshLoadMoreListener {

    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.detail_player)
    PortraitLayoutVideo detailPlayer;
    @BindView(R.id.img_favorite)
    ImageView imgFavorite;
    @BindView(R.id.txt_favorite)
    TextView txtFavorite;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.txt_comment)
    TextView txComment;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.txt_shop_info)
    TextView txtShopInfo;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.txt_shop_link)
    TextView txtShopLink;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The video being shown. It is read from the arguments in initVideo, edited in place by the
     * callbacks, and sent with every MyFavoriteEvent.
     */
    private MyFavoriteEntity entity;
    /**
     * Full address of the video: the server prefix joined with entity.getContent(). Both the
     * player and download() use it.
     */
    private String url;
    /**
     * isPlay turns true when the player reports onPrepared, and isPause follows onPause and
     * onResume.
     */
    protected boolean isPlay;
    protected boolean isPause;
    /**
     * Local copies of the collection and like flags, where "1" means set. They flip only when a
     * presenter confirms a toggle.
     */
    private String isFavorite;
    private String isLike;
    /**
     * Comment count as sent in the entity. It is used only for the first label; later counts come
     * from commentNum.
     */
    private String commentCount;
    /**
     * Argument "position", or -1 when the arguments lack it.
     */
    int position;
    @InjectPresenter
    VideoAddForwardPresenter addForwardPresenter;
    @InjectPresenter
    ZanPresenter zanPresenter;
    @InjectPresenter
    CollectionAddPresenter collectionAddPresenter;
    public static final String ENTITY = "ENTITY";

    /**
     * Share dialog from the latest showShareDialog call. A new one is built on every share.
     */
    ShareWechatDialog dialog;

    /**
     * Request code that onRequestPermissionsResult matches to resume a share.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both entries must be granted before a share goes ahead.
     */
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * File name of the ending clip inside galleryPath.
     */
    String videoEndName;
    /**
     * Camera folder path ending in a separator, so file names can be appended directly.
     */
    String galleryPath;
    /**
     * File name of the current video, the part of its content path after the last slash. It is set
     * before each share.
     */
    String name;
    /**
     * Progress dialog for download(), created once and reused. Its text also serves as the
     * completion check.
     */
    private LoadingDialog loadingDialog;
    /**
     * Marks which forward record was sent last: "1" on open, "2" when a share is saved. addForward
     * only reacts to "2".
     */
    private String type;

    /**
     * Sets up the storage paths read by the download and merge code in this class.
     */
    @Override
    protected void initView() {
        // For example, with external storage at /storage/emulated/0 this gives
        // /storage/emulated/0/DCIM/Camera/.
        galleryPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        // The ending clip is stored under a name cut from its download address, so every later
        // existence check looks for that same name.
        videoEndName = "http://video-assets-storage-bucket-cn.example/hello.mp4".substring(46);

        // The extra "/" doubles the separator at the end of galleryPath, and the file system reads
        // the doubled separator as one. The ending clip is downloaded once, or again at a share if
        // it is still missing then, and later shares reuse it.
        if (!new File(galleryPath + "/" + videoEndName).exists()) {
            //下载视频结尾
            downloadVideoEnd();
        }
    }

    /**
     * Fetches the ending clip into galleryPath under videoEndName. Every override only passes
     * through to DownloadCallback, so the download shows no progress and no message on failure.
     */
    private void downloadVideoEnd() {
        new HttpDownload(getActivity()).downloadVideo("Dawn", "http://video-assets-storage-bucket-cn.example/hello.mp4", new DownloadCallback(galleryPath, videoEndName) {

            @Override
            protected void onConnect(Request request) {
                super.onConnect(request);
            }

            @Override
            protected void onFailure(String msg, Exception ex) {
                super.onFailure(msg, ex);
            }

            @Override
            protected void onSuccess(File target, String newSign) {
                super.onSuccess(target, newSign);
            }

            @Override
            protected void onProgress(long total, long transferredBytes, float percent, long speed) {
                super.onProgress(total, transferredBytes, percent, speed);
            }


            @Override
            protected void onFinish(File outputFile, Exception e) {
                super.onFinish(outputFile, e);

            }
        });
    }

    /**
     * Fills the page from the entity. initVideo must run first, because it reads entity from the
     * arguments and every later line uses that field.
     */
    @Override
    protected void loadData() {

        ImmersionBar.with(this).titleBar(toolbar).init();
        // setShowType is static on GSYVideoType, so this display type is global rather than tied
        // to detailPlayer.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        initVideo();

        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageLoader.loadImageError(getActivity(), "http://video-assets-storage-bucket-cn.example/" + entity.getAvatar(),
                R.drawable.def_avatar, cvAvatar);
        txtShare.setText(entity.getForward());
        isFavorite = entity.getIs_collection();
        isLike = entity.getIs_zan();
        commentCount = entity.getComment();
        // When is_zan is absent, is_click stands in for it, so the like icon still has a state.
        if (isLike == null) {
            isLike = entity.getIs_click();
        }
        initCollect();
        initZan();
        // A gid of 0 hides the product panel. Any other value shows it, and a tap on it opens that
        // product.
        if (entity.getGid() == 0) {
            llShopInfo.setVisibility(View.GONE);
        } else {
            llShopInfo.setVisibility(View.VISIBLE);
            txtShopInfo.setText("视频同款商品");
        }
        // Counts above 10000 are shown in units of ten thousand with a "w" suffix: "12345" becomes
        // 12345 / 10000 = 1.2345, shown as "1.2345w", while exactly "10000" is shown as is.
        // Division by 10000 always ends in a finite decimal, so BigDecimal.divide without a scale
        // does not throw here.
        if (TextUtils.isEmpty(entity.getZan()) || entity.getZan().equals("0")) {
            txtLike.setText(getString(R.string.like));
        } else {
            if (Integer.valueOf(entity.getZan()) > 10000) {
                BigDecimal count = new BigDecimal(entity.getZan());
                BigDecimal tenThousand = new BigDecimal(String.valueOf(10000));
                BigDecimal divide = count.divide(tenThousand);
                txtLike.setText(divide.doubleValue() + "w");
            } else {
                txtLike.setText(entity.getZan());
            }
        }
        // Same rule as the like count, so "25000" reads "2.5w". Empty or "0" shows the plain
        // comment label.
        if (TextUtils.isEmpty(commentCount) || commentCount.equals("0")) {
            txComment.setText(getString(R.string.comment));
        } else {
            if (Integer.valueOf(commentCount) > 10000) {
                BigDecimal count = new BigDecimal(commentCount);
                BigDecimal tenThousand = new BigDecimal(String.valueOf(10000));
                BigDecimal divide = count.divide(tenThousand);
                txComment.setText(divide.doubleValue() + "w");
            } else {
                txComment.setText(commentCount);
            }
        }
        txtShopLink.setText(entity.getTitle());
    }

    /**
     * Reads the fragment arguments, sets the player up for looping play without touch controls,
     * starts it, and records an open-type forward.
     */
    private void initVideo() {


        //当前播放视频的位置

        entity = (MyFavoriteEntity) getArguments().getSerializable(ENTITY);
        position = getArguments().getInt("position", -1);
        // The comment count must be a numeric string; null or empty counts as 0, and other text
        // throws NumberFormatException here. This counter is the one later raised in comment().
        commentNum = TextUtils.isEmpty(entity.getComment()) ? 0 : Integer.parseInt(entity.getComment());
        // The same server prefix is used for content, cover and avatar addresses.
        url = "http://video-assets-storage-bucket-cn.example/" + entity.getContent();
        ImageView imageView = new ImageView(getActivity());
        // The cover image is shown as the thumbnail until the video draws its first frame.
        loadCover(imageView, url);

        detailPlayer.setThumbImageView(imageView);

        // Touch gestures are off in both the normal and the full view, and rotation does not
        // switch to landscape, so the page stays a fixed portrait player.
        detailPlayer.setIsTouchWiget(false);
        detailPlayer.setAutoFullWithSize(true);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setIsTouchWigetFull(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedShowWifiTip(false);
        detailPlayer.setNeedLockFull(false);
        // Looping restarts the video at its end, so no completion state needs handling.
        detailPlayer.setLooping(true);
        // The player controls hide after 2000 ms.
        detailPlayer.setDismissControlTime(2000);
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                isPlay = true;

            }
        });

        // setUp only prepares the player. The start-button click begins playback at once. isPlay
        // turns true only once onPrepared fires, and onDestroy releases the player either way.
        detailPlayer.setUp(url, true, null, null, "");
        detailPlayer.getStartButton().performClick();

        // type is set before the request, so addForward can tell this open record ("1") from a
        // share ("2") and stays silent for it.
        type = "1";
        addForwardPresenter.videoAddForward(String.valueOf(entity.getId()), "1");

    }

    /**
     * Glide's frame option is in microseconds, so 3000000 picks the frame at 3 seconds when the
     * cover address points to a video. Center crop fills the thumbnail.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext())
                .load("http://video-assets-storage-bucket-cn.example/" + entity.getCover())
                .apply(new RequestOptions().frame(3000000).
                        centerCrop())
                .into(imageView);
    }


    /**
     * Every case except back and add-buddy calls ButtonUtils.isFastDoubleClick with the view id
     * and 2500, and returns without acting when that call returns true. This keeps fast repeated
     * taps from sending duplicate requests.
     */
    @OnClick({R.id.img_back, R.id.rl_like, R.id.rl_favorite, R.id.rl_comment,
            R.id.ll_shop_info, R.id.rl_share, R.id.img_report, R.id.rl_add_buddy})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_add_buddy:
                ButtonUtils.isFastDoubleClick(view.getId(), 2500);
                break;
            case R.id.rl_comment:          //评论
                if (ButtonUtils.isFastDoubleClick(view.getId(), 2500)) {
                    return;
                }
                // The comment dialog is built once and afterwards only shown again, so its list
                // and paging state carry over between openings.
                if (bottomDialog == null) {
                    showDialog();
                } else {
                    bottomDialog.show();
                }
                break;
            case R.id.ll_shop_info:             //查看视频对应链接商品
                if (ButtonUtils.isFastDoubleClick(view.getId(), 2500)) {
                    return;
                }
                NavigationUtils.productDetail(context, entity.getGid());
                break;
            case R.id.rl_share:                 //分享
                if (ButtonUtils.isFastDoubleClick(view.getId(), 2500)) {
                    return;
                }
                verifyStoragePermissions(getActivity());
                break;
            case R.id.rl_like:                  //点赞
                if (ButtonUtils.isFastDoubleClick(view.getId(), 2500)) {
                    return;
                }
                // The empty comment id marks this as a like of the video itself. isZanItem stays
                // false, so zan() updates the video counter.
                zanPresenter.zan(entity.getId() + "", "", "3");
                break;
            case R.id.rl_favorite:                //收藏
                if (ButtonUtils.isFastDoubleClick(view.getId(), 2500)) {
                    return;
                }
                // succeed() flips isFavorite once the presenter confirms.
                collectionAddPresenter.collectionAdd(1, entity.getId());
                break;
            case R.id.img_report:
                if (ButtonUtils.isFastDoubleClick(view.getId(), 2500)) {
                    return;
                }
                // The "3" matches the type string sent with the like, comment and comment-list
                // requests in this class.
                ReportActivity.start(context, "3", String.valueOf(entity.getId()));
                break;
        }
    }


    /**
     * Starts a share once both storage permissions are held. Otherwise it asks for them, and
     * onRequestPermissionsResult repeats the same steps after the answer.
     */
    public void verifyStoragePermissions(Activity activity) {

        // Check if we have read and write storage permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Each permission is checked on its own, and the request goes out if either one is
            // missing.
            int permission = ContextCompat.checkSelfPermission(activity, PERMISSIONS_STORAGE[0]);
            int permissionW = ContextCompat.checkSelfPermission(activity, PERMISSIONS_STORAGE[1]);
            if (permission != PackageManager.PERMISSION_GRANTED || permissionW != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                // This keeps the part after the last "/". For "a/b/c.mp4" that is "c.mp4"; with no
                // slash, lastIndexOf returns -1, so the whole string is kept. If the file is
                // already in galleryPath, the download is skipped. An ending clip that initView
                // could not save without the permission is fetched now.
                if (!new File(galleryPath + "/" + videoEndName).exists()) {
                    downloadVideoEnd();
                }
                name = entity.getContent().substring(entity.getContent().lastIndexOf("/") + 1);
                // A video already saved under its name is merged at once. Otherwise download()
                // fetches it first, and the merge runs after a full download.
                if (new File(galleryPath + "/" + name).exists()) {
                    coderMp4();
                } else {
                    download();
                }
            }
        }
    }

    /**
     * Repeats the granted branch of verifyStoragePermissions once the user answers the prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!new File(galleryPath + "/" + videoEndName).exists()) {
                    downloadVideoEnd();
                }
                name = entity.getContent().substring(entity.getContent().lastIndexOf("/") + 1);
                if (new File(galleryPath + "/" + name).exists()) {
                    coderMp4();
                } else {
                    download();
                }
            }
        }
    }

    /**
     * Shows a new share dialog that cannot be closed by back or by an outside tap. Its window is
     * sized to 270 by 185 dp after show().
     */
    private void showShareDialog() {
        dialog = new ShareWechatDialog(getActivity());
        if (!dialog.isShowing()){
            dialog.show();
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = SizeUtils.dp2px(getActivity(), 270);
        params.height = SizeUtils.dp2px(getActivity(), 185);
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Downloads the video into galleryPath under name, shows percent progress in loadingDialog,
     * and calls coderMp4 only after a complete download.
     */
    private void download() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        new HttpDownload(getActivity()).downloadVideo("Dawn", url, new DownloadCallback(galleryPath, name) {

            @Override
            protected void onConnect(Request request) {
                super.onConnect(request);
                // The dialog is shown on connect and stays open through the progress updates.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            protected void onFailure(String msg, Exception ex) {
                super.onFailure(msg, ex);
                HToastUtil.showShort(msg);
                if (loadingDialog != null) {
                    // Resetting the text to "0%" keeps a stale "100%" from passing the checks in
                    // the next download.
                    loadingDialog.setProgress("0%");
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            protected void onSuccess(File target, String newSign) {
                super.onSuccess(target, newSign);
                // The progress text gates the merge: only when the last progress update set "100%"
                // does coderMp4 start.
                if (loadingDialog != null && loadingDialog.getProgress().equals("100%")) {
                    coderMp4();
                }

            }

            @Override
            protected void onProgress(long total, long transferredBytes, float percent, long speed) {
                super.onProgress(total, transferredBytes, percent, speed);
                // Multiplying by 100 treats percent as a fraction, and the cast truncates: 0.256
                // gives 25 and 0.999 gives 99, so only a full 1.0 yields "100%".
                int progress = (int) (percent * 100);
                if (loadingDialog != null) {
                    loadingDialog.setProgress(progress + "%");
                }

            }


            @Override
            protected void onFinish(File outputFile, Exception e) {
                super.onFinish(outputFile, e);
                // The dialog is closed here only after a complete download. After a failure it is
                // closed in onFailure.
                if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getProgress().equals("100%")) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Concatenates the downloaded video with the ending clip saved by downloadVideoEnd into
     * galleryPath + "out.mp4". That file is overwritten on every share. Both inputs are read from
     * galleryPath, so the ending clip and the video must already be there.
     */
    private void coderMp4() {
        // Setting type before the request makes its answer count as a share in addForward.
        type = "2";
        addForwardPresenter.videoAddForward(entity.getId() + "", "2");
        // The progress dialog stays up until the merge callback dismisses it, on success or on
        // failure.
        showProgressDialog("正在保存到本地");
        //要拼接的视频地址集
        String videoPath = galleryPath + name;
        String videoEndPath = galleryPath + videoEndName;
        // The list order sets the play order: the video first, then the ending clip.
        final ArrayList<EpVideo> epVideos = new ArrayList<>();
        epVideos.add(new EpVideo(videoPath));
        epVideos.add(new EpVideo(videoEndPath));
        final String outPath = galleryPath + "out.mp4";
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
        // The output settings are the same for every share.
        outputOption.frameRate = 60;
        outputOption.bitRate = 30;
        EpEditor.merge(epVideos, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The muxing runs on the merge callback thread. The dialog and toast calls below
                // touch views, so they are routed through runOnUiThread.
                // The current time in the name gives every saved share its own file,
                // so earlier results are not overwritten the way out.mp4 is.
                final String targetPath = galleryPath + System.currentTimeMillis() + ".mp4";
                // muxed records whether muxing finished without an exception, and saved carries
                // that into the UI runnable, which needs an effectively final value.
                boolean muxed = false;
                try {
                    VideoComposer.muxingAudioAndVideo(outPath, videoPath, targetPath);
                    muxed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean saved = muxed;
                // By the time the merge ends, the fragment may be detached and getActivity() null.
                // In that case the files stay on disk with no dialog or toast.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismissLoadingProgress();
                            if (!saved) {
                                HToastUtil.showShort("分享失败");
                                return;
                            }
                            // The media scanner broadcast with a file URI lets the gallery list
                            // the new file.
                            Uri localUri = Uri.parse("file://" + targetPath);
                            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            localIntent.setData(localUri);
                            activity.sendBroadcast(localIntent);
                            // The share dialog opens only after the saved file has been announced.
                            showShareDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onFailure() {
                // Same detached check as in onSuccess, so a late failure does nothing once the
                // fragment has left its activity.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingProgress();
                        HToastUtil.showShort("分享失败");
                    }
                });
            }

            // Merge progress is not shown; the progress dialog keeps its fixed message.
            @Override
            public void onProgress(float v) {
            }
        });
    }

    /**
     * Bottom dialog for comments, null until the first tap on the comment button.
     */
    Dialog bottomDialog;

    /**
     * Builds the comment dialog, binds the list views that later callbacks use, and loads the
     * first page.
     */
    private void showDialog() {
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_comment_dialog, null);
        mRefreshLayout = contentView.findViewById(R.id.common_srl);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        rvComment = contentView.findViewById(R.id.common_rv);
        llEmpty = contentView.findViewById(R.id.ll_empty);
        txtTitle = contentView.findViewById(R.id.txt_title);
        ImageView imgClose = contentView.findViewById(R.id.img_close);
        LinearLayout llBottom = contentView.findViewById(R.id.ll_bottom);

        bottomDialog.setContentView(contentView);
        // setContentView has already given the view its layout params, so they can be read here
        // and widened to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // The window is pinned to the bottom of the screen with the dialog's animation style.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // The title reads the entity's comment string, which comment() keeps current.
        txtTitle.setText(entity.getComment() + "条评论");
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty second argument starts a comment on the video itself rather than a
                // reply.
                CommentEditDialog dialog = new CommentEditDialog();
                dialog.setOnCommentListener(new OnComment());
                dialog.setData(entity.getId(), "");
                dialog.show(getFragmentManager(), "comment");

            }
        });
        // initRv must run before loadData(false), because commentDynamicList writes into the
        // adapter that initRv creates.
        initRv();
        loadData(false);
    }

    /**
     * These presenters load a comment page, post a comment and load replies. Their answers arrive
     * in commentDynamicList, comment and commentReplyList.
     */
    @InjectPresenter
    CommentDynamicListPresenter commentDynamicListPresenter;
    @InjectPresenter
    CommentDynamicPresenter commentDynamicPresenter;
    @InjectPresenter
    CommentReplyListPresenter commentReplyListPresenter;
    /**
     * Views of the comment dialog, null until showDialog runs.
     */
    RecyclerView rvComment;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout llEmpty;
    private AnswerCommentAdapter mAnswerCommentAdapter;
    private boolean isRefresh;
    /**
     * True while the latest request is a load-more page, false for a first page.
     */
    private boolean isMore;
    private TextView txtTitle;
    /**
     * Running comment count, seeded in initVideo and raised by one for each posted comment.
     */
    int commentNum;

    /**
     * Receives the text from CommentEditDialog for comments and replies alike. Blank text is
     * dropped before any request.
     */
    class OnComment implements CommentEditDialog.OnCommentListener {

        @Override
        public void onComment(int id, String content, String nickname, String commentId) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            showProgressDialog();
            // Success comes back in comment() and failure in onLoadFail, and both close the
            // progress dialog.
            commentDynamicPresenter.comment(id + "", nickname, content, commentId, "3");
        }
    }

    /**
     * Applies a page of comments: a first page replaces the adapter data, a later page appends to
     * it.
     */
    @Override
    public void commentDynamicList(List<CommentDynamicListEntity> list) {
        // An empty first page swaps the list for the empty view and returns right away.
        if (!isMore && list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            return;
        }
        if (list != null && list.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        if (!isMore) {
            if (list == null || list.size() == 0) {
                HToastUtil.showShort(getString(R.string.empty_no_data));
                mRefreshLayout.finishRefresh();
            } else {
                mAnswerCommentAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            }
            // A fresh first page clears any earlier no-more-data flag, so paging can continue.
            mRefreshLayout.setNoMoreData(false);
        } else {
            mAnswerCommentAdapter.addData(list);
            // An empty later page marks the end, which stops further load-more calls.
            if (list.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Replies are attached to the row at mPos, the comment row that was tapped last.
     */
    @Override
    public void commentReplyList(List<CommentReplyListEntity> list) {
        mAnswerCommentAdapter.setApply(list, mPos);
    }

    /**
     * Runs after a comment is posted. It reloads the first page, updates the title count at once
     * and the main label 500 ms later through handler, and sends the new count with the entity on
     * EventBus.
     */
    @Override
    public void comment() {
        dismissLoadingProgress();
        HToastUtil.showShort("评论成功");
        loadData(false);
        commentNum += 1;
        txtTitle.setText(commentNum + "条评论");
        handler.sendEmptyMessageDelayed(273, 500);
        MyFavoriteEvent myEvent = new MyFavoriteEvent(100);
        entity.setComment(String.valueOf(commentNum));
        myEvent.setEntity(entity);
        EventBus.getDefault().post(myEvent);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is reloaded from offset 0 on every pull to refresh.
        isRefresh = !isRefresh;
        loadData(false);
    }

    /**
     * start is the offset of the last requested page, and previousStart holds the one before it so
     * a failure can roll back.
     */
    private int start = 0;
    private int previousStart = 0;

    /**
     * Sets the offset and requests a page. From start 10, loadData(true) asks for 20 and
     * loadData(false) resets to 0; if that request fails while still loading, start goes back to
     * 10 in both cases.
     */
    private void loadData(boolean more) {
        isMore = more;
        previousStart = start;
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        commentDynamicListPresenter.commentDynamicList(entity.getId() + "", "3", String.valueOf(start));
    }

    /**
     * Wires the adapter's child clicks. mPos is set before any branch runs, so the answer to the
     * request lands on the tapped row.
     */
    private void initRv() {
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAnswerCommentAdapter = new AnswerCommentAdapter();
        rvComment.setAdapter(mAnswerCommentAdapter);
        mAnswerCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPos = position;
                // A tap on a comment opens a reply to it, with the comment's id passed both as the
                // reply target and as the parent.
                if (view.getId() == R.id.ll) {
                    CommentEditDialog dialog = new CommentEditDialog();
                    dialog.setOnCommentListener(new OnComment());
                    dialog.setData(entity.getId(), mAnswerCommentAdapter.getItem(position).getNickname(), String.valueOf(mAnswerCommentAdapter.getItem(position).getId()), String.valueOf(mAnswerCommentAdapter.getItem(position).getId()));
                    dialog.show(getFragmentManager(), "comment");
                } else if (view.getId() == R.id.ll_like) {
                    // isZanItem sends the next zan() answer to this row instead of the video
                    // counter.
                    isZanItem = true;
                    zanPresenter.zan(entity.getId() + "", mAnswerCommentAdapter.getItem(position).getId() + "", "3");
                } else if (view.getId() == R.id.ll_more) {
                    // Replies load from offset "0", and commentReplyList places them under mPos.
                    commentReplyListPresenter.commentReplyList(entity.getId() + "", mAnswerCommentAdapter.getItem(position).getId() + "", "3", "0");
                } else if (view.getId() == R.id.ll_no_more) {
                    mAnswerCommentAdapter.setApply(null, position);
                }
            }
        });
        // A reply to a reply: the target is the nested reply's nickname and id, and the parent is
        // the top comment at position.
        mAnswerCommentAdapter.setOnCommentListener(new AnswerCommentAdapter.OnCommentListener() {
            @Override
            public void onComment(int position, int secondPosition) {
                mPos = position;
                CommentEditDialog dialog = new CommentEditDialog();
                dialog.setOnCommentListener(new OnComment());
                dialog.setData(entity.getId(), mAnswerCommentAdapter.getItem(position).getCommentReplyListEntity().get(secondPosition).getNickname(), String.valueOf(mAnswerCommentAdapter.getItem(position).getCommentReplyListEntity().get(secondPosition).getId()), String.valueOf(mAnswerCommentAdapter.getItem(position).getId()));
                dialog.show(getFragmentManager(), "comment");
            }
        });
    }

    /**
     * Row of the comment list touched by the last action. commentReplyList and zan read it.
     */
    int mPos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video_details;
    }

    /**
     * Shared failure path for every presenter in this class: shows the message, closes any
     * progress dialog, and ends both the refresh and the load-more indicators.
     */
    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
        dismissLoadingProgress();
        if (mRefreshLayout != null) {
            // Only a refresh or load-more still running puts its offset back, to match the pages
            // still shown.
            if (mRefreshLayout.getState().isOpening) {
                start = previousStart;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * backFromWindowFull returns true when it has left a full-window player. Only when it returns
     * false is the activity finished.
     */
    @Override
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        getActivity().finish();
        return super.onBackPressed();
    }

    /**
     * Playback pauses with the fragment and resumes in onResume when the user returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        detailPlayer.onVideoPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
        isPause = false;
    }

    /**
     * The player is released before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (detailPlayer != null) {
            detailPlayer.release();
        }
        super.onDestroy();

    }

    /**
     * Sets the favorite icon from isFavorite and posts the entity so other screens see the state.
     * It also runs on first load, so an event is sent even when nothing has changed.
     */
    private void initCollect() {
        if (isFavorite != null && isFavorite.equals("1")) {
            imgFavorite.setImageResource(R.drawable.video_favorite_select);
        } else {
            imgFavorite.setImageResource(R.drawable.video_favorite);
        }
        MyFavoriteEvent myEvent = new MyFavoriteEvent(100);
        entity.setIs_collection(isFavorite);
        myEvent.setEntity(entity);
        EventBus.getDefault().post(myEvent);
    }

    /**
     * Only "1" shows the liked icon; null or any other value shows the plain one.
     */
    private void initZan() {
        if (isLike != null && isLike.equals("1")) {
            imgLike.setImageResource(R.drawable.likes);
        } else {
            imgLike.setImageResource(R.drawable.like_white);
        }
    }

    /**
     * True only between a like tap on a comment row and its answer, after which zan() resets it.
     */
    boolean isZanItem;

    /**
     * Answer to a like toggle, for a comment row or for the video, depending on isZanItem.
     */
    @Override
    public void zan(int type) {
        if (isZanItem) {
            int clicks = mAnswerCommentAdapter.getItem(mPos).getClicks();
            // The row flips on the server answer. With 5 clicks and is_click "0" the row shows 6
            // and "1"; a second toggle brings it back to 5 and "0".
            if (mAnswerCommentAdapter.getItem(mPos).getIs_click().equals("0")) {
                mAnswerCommentAdapter.getItem(mPos).setClicks(++clicks);
                mAnswerCommentAdapter.getItem(mPos).setIs_click("1");
            } else {
                mAnswerCommentAdapter.getItem(mPos).setClicks(--clicks);
                mAnswerCommentAdapter.getItem(mPos).setIs_click("0");
            }
            mAnswerCommentAdapter.notifyItemChanged(mPos);
        } else {
            // The video count is read from the entity, changed by one, and written back with
            // is_zan, so the next toggle starts from the new value.
            int number = Integer.parseInt(entity.getZan());
            if (isLike.equals("1")) {
                isLike = "0";
                number -= 1;
                String zan = number + "";
                // Formatting follows loadData: unliking at 1 leaves 0, which shows the plain like
                // label.
                if (TextUtils.isEmpty(zan) || zan.equals("0")) {
                    txtLike.setText(getString(R.string.like));
                } else {
                    if (Integer.valueOf(zan) > 10000) {
                        BigDecimal count = new BigDecimal(zan);
                        BigDecimal tenThousand = new BigDecimal(String.valueOf(10000));
                        BigDecimal divide = count.divide(tenThousand);
                        txtLike.setText(divide.doubleValue() + "w");
                    } else {
                        txtLike.setText(zan);
                    }
                }
                entity.setZan(number + "");
                entity.setIs_zan("0");
            } else {
                isLike = "1";
                number += 1;
                String zan = number + "";
                if (TextUtils.isEmpty(zan) || zan.equals("0")) {
                    txtLike.setText(getString(R.string.like));
                } else {
                    // Liking at 10000 gives 10001, which shows as "1.0001w".
                    if (Integer.valueOf(zan) > 10000) {
                        BigDecimal count = new BigDecimal(zan);
                        BigDecimal tenThousand = new BigDecimal(String.valueOf(10000));
                        BigDecimal divide = count.divide(tenThousand);
                        txtLike.setText(divide.doubleValue() + "w");
                    } else {
                        txtLike.setText(zan);
                    }
                }
                entity.setZan(number + "");
                entity.setIs_zan("1");
            }
            initZan();
            // The event carries the changed entity so other screens can update.
            MyFavoriteEvent myEvent = new MyFavoriteEvent(100);
            myEvent.setEntity(entity);
            EventBus.getDefault().post(myEvent);
        }
        // Reset here so that a later video like is not taken for a row like.
        isZanItem = false;
    }

    /**
     * Confirms a favorite toggle. null counts as not favorite, so the first confirmation sets "1".
     */
    @Override
    public void succeed() {
        if (isFavorite != null && isFavorite.equals("1")) {
            isFavorite = "0";
        } else {
            isFavorite = "1";
        }
        initCollect();
    }

    /**
     * Only a share record with type "2" changes the UI; the open record sent from initVideo passes
     * silently. A forward count of "7" becomes 8 on both the entity and the label.
     */
    @Override
    public void addForward() {
        if (type.equals("2")) {
            HToastUtil.showShort("已分享");
            String forward = entity.getForward();
            int number = Integer.parseInt(forward);
            number += 1;
            entity.setForward(number + "");
            txtShare.setText(number + "");
            MyFavoriteEvent myEvent = new MyFavoriteEvent(100);
            entity.setForward(number + "");
            myEvent.setEntity(entity);
            EventBus.getDefault().post(myEvent);
        }
    }

    // Refreshes the comment counter shortly after a comment was posted
    private Handler handler = new Handler() {
        // new Handler() binds to the looper of the thread that creates the fragment, and
        // handleMessage runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // This is the message comment() sends. A commentNum of 15000 shows as "1.5w" and
                // 9999 as "9999".
                case 273 + 0: {
                    if (commentNum > 10000) {
                        BigDecimal count = new BigDecimal(commentNum);
                        BigDecimal tenThousand = new BigDecimal(String.valueOf(10000));
                        BigDecimal divide = count.divide(tenThousand);
                        txComment.setText(divide.doubleValue() + "w");
                    } else {
                        txComment.setText(commentNum + "");
                    }
                    break;
                }
            }


        }
    };

}
