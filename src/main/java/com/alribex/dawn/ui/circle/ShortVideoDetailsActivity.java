/*
 * Plays one short video taken from a favorites entry in the launching intent and lets the user
 * like, favorite, share and comment on it. createView builds the player from the intent's entity,
 * and loadData fills the counts and icons from that same entity. Each tap calls a presenter, and
 * the matching callback (zan, succeed, addForward, comment, commentDynamicList, commentReplyList
 * or onLoadFail) updates the views. Comments live in a bottom sheet that is built on first open
 * and then reused, with pages fetched by offset. Changes to the like and share counts are posted
 * on EventBus together with the list position the screen was opened with.
 */
package com.alribex.dawn.ui.circle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.alribex.dawn.ui.circle.adapter.AnswerCommentAdapter;
import com.alribex.dawn.ui.circle.dialog.CommentEditDialog;
import com.alribex.dawn.ui.circle.dialog.LoadingDialog;
import com.alribex.dawn.ui.circle.dialog.ShareWechatDialog;
import com.alribex.dawn.ui.circle.entity.CommentDynamicListEntity;
import com.alribex.dawn.ui.circle.entity.CommentReplyListEntity;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.view.PortraitLayoutVideo;
import com.fenretra.im_lib.http.DownloadCallback;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;
import com.sellano.common_sdk.utils.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for six presenter handle interfaces and as the refresh and load-more listener
 * of the comment list. One onLoadFail serves every presenter, so a failure of any request lands
 * there.
 */
public class ShortVideoDetailsActivity extends BaseMvpActivity implements ZanHandle, SucceedHandle, VideoAddForwardHandle, CommentHandle, CommentDynamicListHandle, CommentReplyListHandle, OnRefreshLoadMoreListener {

    @BindView(R.id.detail_player)
    PortraitLayoutVideo detailPlayer;
    /**
     * isPlay turns true only after the player reports onPrepared, so onDestroy releases only a
     * player that actually got prepared.
     */
    protected boolean isPause;
    protected boolean isPlay;
    private Context context = this;
    private TextView txtTitle;

    /**
     * The entity must be Serializable, since initVideo reads it back with getSerializableExtra. If
     * no position is given it reads as -1, and that value is echoed back in every MyFavoriteEvent.
     */
    public static void start(Context activity, MyFavoriteEntity entity, int position) {
        Intent intent = new Intent(activity, ShortVideoDetailsActivity.class);
        intent.putExtra("data", entity);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * galleryPath and name are set on each share tap and then read by the existence check, by the
     * download target and by the media scan URI.
     */
    String galleryPath;
    String name;
    Dialog bottomDialog;
    /**
     * These four views, together with txtTitle, are only assigned in showDialog, so the comment
     * callbacks need the sheet to have been opened first.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView rvComment;
    LinearLayout llEmpty;
    ShareWechatDialog dialog;
    /**
     * Created lazily on the first download and then reused for every later one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_details;
    }

    /**
     * entity is only assigned inside initVideo, and loadData() reads it, so this setup has to run
     * before the data is shown.
     */
    @Override
    protected void createView() {

        ImmersionBar.with(this).titleBar(toolbar).init();
        // setShowType is a static GSY setting, so full-screen scaling applies to every GSY player
        // in the process, not only this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        detailPlayer = findViewById(R.id.detail_player);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        initVideo();
        // The back button is hidden, but if it is shown again it routes through
        // onBackPressedSupport, so a full-screen player is closed before the activity.
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    private void initVideo() {
        entity = (MyFavoriteEntity) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        // Integer.parseInt needs the comment count to be a plain decimal string, or it throws
        // NumberFormatException.
        commentNum = Integer.parseInt(entity.getComment());
        // The video, the cover and the avatar are all built by putting the same storage host in
        // front of a relative path taken from the entity.
        url = "http://video-storage.example/" + entity.getContent();
        ImageView thumbImage = new ImageView(this);
        loadCover(thumbImage, url);
        detailPlayer.setThumbImageView(thumbImage);
        detailPlayer.setIsTouchWiget(false);
        detailPlayer.setAutoFullWithSize(false);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setIsTouchWigetFull(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedShowWifiTip(false);
        detailPlayer.setNeedLockFull(false);
        // The player controls hide again 2000 ms after they were last shown.
        detailPlayer.setDismissControlTime(2000);
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                isPlay = true;
            }
        });
        // The title is empty because the title view was hidden above.
        detailPlayer.setUp(url, true, null, null, "");
    }

    /**
     * The image comes from the entity's cover path, so the url argument does not change what is
     * loaded.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide's frame option is given in microseconds, so 3000000 asks for the frame at 3 s. It
        // only has an effect when the loaded source is a video.
        RequestOptions requestOptions = new RequestOptions()
                .frame(3000000)
                .centerCrop();

        // Using the application context ties the request to the app's lifetime instead of this
        // activity's.
        Glide.with(this.getApplicationContext())
                .load("http://video-storage.example/" + entity.getCover())
                .apply(requestOptions)
                .into(imageView);
    }

    private String url;
    @InjectPresenter
    CommentDynamicListPresenter commentDynamicListPresenter;
    private AnswerCommentAdapter mAnswerCommentAdapter;
    private boolean isRefresh;
    private int start = 0;
    private int previousStart = 0;
    private boolean isMore;
    MyFavoriteEntity entity;

    /**
     * This is the base-class hook with no arguments, which is separate from the paged
     * loadData(boolean) below. If is_zan is null, is_click is used as the liked flag. A gid of 0
     * hides the shop block.
     */
    @Override
    protected void loadData() {
        ImageLoader.loadImageError(context, "http://video-storage.example/" + entity.getAvatar(),
                R.drawable.def_avatar, cvAvatar);
        txtLike.setText(entity.getZan());
        txtShare.setText(entity.getForward());
        isFavorite = entity.getIs_collection();
        isLike = entity.getIs_zan();
        if (isLike == null) {
            isLike = entity.getIs_click();
        }
        initCollect();
        initZan();
        if (entity.getGid() == 0) {
            llShopInfo.setVisibility(View.GONE);
        }
        txtShopLink.setText(entity.getTitle());
    }

    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_favorite)
    ImageView imgFavorite;
    @BindView(R.id.txt_favorite)
    TextView txtFavorite;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.txt_shop_link)
    TextView txtShopLink;
    @BindView(R.id.txt_shop_info)
    TextView txtShopInfo;
    @InjectPresenter
    ZanPresenter zanPresenter;
    @InjectPresenter
    VideoAddForwardPresenter addForwardPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * For both flags "1" means on, and any other value, null included, means off.
     */
    private String isLike;
    private String isFavorite;
    @InjectPresenter
    CollectionAddPresenter collectionAddPresenter;
    int position;
    @InjectPresenter
    CommentDynamicPresenter commentDynamicPresenter;
    /**
     * Starts from the entity's comment count and goes up by one after each successful comment.
     */
    int commentNum;

    @OnClick({R.id.img_back, R.id.rl_comment, R.id.rl_like, R.id.rl_share, R.id.rl_favorite, R.id.txt_shop_link})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressedSupport();
                break;
            case R.id.rl_comment:
                // The first tap builds the sheet and loads page 0. Later taps show it again
                // without reloading.
                if (bottomDialog == null) {
                    showDialog();
                } else {
                    bottomDialog.show();
                }
                break;
            case R.id.rl_like:
                // The empty comment id marks a like on the video itself. isZanItem stays false, so
                // zan() updates the video counter.
                zanPresenter.zan(entity.getId() + "", "", "3");
                break;
            case R.id.rl_share:
                // The file name is the last path segment of the content, for example
                // "a/b/clip.mp4" becomes "clip.mp4". With no slash, lastIndexOf gives -1, so the
                // whole string is used.
                galleryPath = Environment.getExternalStorageDirectory() + File.separator
                        + Environment.DIRECTORY_DCIM
                        + File.separator + "Camera" + File.separator;
                String content = entity.getContent();
                name = content.substring(content.lastIndexOf("/") + 1);
                // Reuse an already downloaded copy in the camera folder
                if (new File(galleryPath + "/" + name).exists()) {
                    showShareDialog();
                } else {
                    download();
                }
                break;
            case R.id.rl_favorite:
                // succeed() flips the favorite flag locally and does not read the server's state
                // back.
                collectionAddPresenter.collectionAdd(1, entity.getId());
                break;
        }
    }

    /**
     * A new share dialog is made on every call. It cannot be cancelled by tapping outside or by
     * pressing back, so closing it is left to the dialog's own views. Its size is 270 by 185 dp,
     * converted to pixels.
     */
    private void showShareDialog() {
        dialog = new ShareWechatDialog(ShortVideoDetailsActivity.this);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = SizeUtils.dp2px(ShortVideoDetailsActivity.this, 270);
        p.height = SizeUtils.dp2px(ShortVideoDetailsActivity.this, 185);
        dialog.getWindow().setAttributes(p);
    }

    private void download() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The DownloadCallback is built with galleryPath and name, so the file lands where the
        // share tap's existence check looks for it.
        new HttpDownload(context).downloadVideo("Dawn", url, new DownloadCallback(galleryPath, name) {

            @Override
            protected void onConnect(Request request) {
                super.onConnect(request);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            protected void onFailure(String msg, Exception e) {
                super.onFailure(msg, e);
                HToastUtil.showShort(msg);
            }

            @Override
            protected void onSuccess(File file, String msg) {
                super.onSuccess(file, msg);
                // The media scanner broadcast makes the saved video show up in the gallery before
                // the share dialog opens.
                Uri contentUri = Uri.parse("file://" + galleryPath + "/" + name);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(contentUri);
                context.sendBroadcast(intent);
                showShareDialog();
            }

            @Override
            protected void onProgress(long currentSize, long totalSize, float Progress, long networkSpeed) {
                super.onProgress(currentSize, totalSize, Progress, networkSpeed);
                // The fraction is truncated to a whole percent, for example 0.456 becomes "45%".
                int progress = (int) (Progress * 100);
                if (null != loadingDialog) {
                    loadingDialog.setProgress(progress + "%");
                }
            }

            @Override
            protected void onFinish(File file, Exception e) {
                super.onFinish(file, e);
                // onFinish closes the loading dialog whether the download succeeded or failed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                dismissLoadingProgress();
            }
        });
    }

    /**
     * Builds the comment sheet once and keeps it in bottomDialog for reuse.
     */
    private void showDialog() {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_comment_dialog, null);
        mRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.common_srl);
        rvComment = (RecyclerView) contentView.findViewById(R.id.common_rv);
        llEmpty = contentView.findViewById(R.id.ll_empty);
        txtTitle = contentView.findViewById(R.id.txt_title);
        ImageView imgClose = contentView.findViewById(R.id.img_close);
        LinearLayout llBottom = contentView.findViewById(R.id.ll_bottom);

        bottomDialog.setContentView(contentView);
        // getLayoutParams is read only after setContentView, because a view inflated with a null
        // root has no LayoutParams until the dialog attaches it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // The first title uses the entity's count string, and comment() later rewrites it from
        // commentNum.
        txtTitle.setText(entity.getComment() + "条评论");
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // The bottom bar opens the editor for a top-level comment with an empty reply target.
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentEditDialog dialog = new CommentEditDialog();
                dialog.setOnCommentListener(new OnComment());
                dialog.setData(entity.getId(), "");
                dialog.show(getSupportFragmentManager(), "comment");
            }
        });
        initRv();
        // Passing false resets the offset to 0, so every new sheet starts from the first page.
        loadData(false);
    }

    /**
     * isMore, set by the last loadData call, decides whether a page is appended or replaces the
     * list. setNoMoreData(false) on a refresh turns load-more back on after an earlier page ran
     * out.
     */
    @Override
    public void commentDynamicList(List<CommentDynamicListEntity> entity) {
        // A null or empty result hides the list and shows the empty view. On a load-more page it
        // only ends the load and marks that there is no more data.
        if (entity != null && entity.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            if (isMore) {
                mAnswerCommentAdapter.addData(entity);
                if (entity.size() == 0) {
                    mRefreshLayout.setNoMoreData(true);
                }
                mRefreshLayout.finishLoadMore();
            } else {
                if (entity == null || entity.size() == 0) {
                    HToastUtil.showShort(getString(R.string.empty_no_data));
                    mRefreshLayout.finishRefresh();
                } else {
                    mAnswerCommentAdapter.setNewData(entity);
                    mRefreshLayout.finishRefresh();
                }
                mRefreshLayout.setNoMoreData(false);
            }
        } else if (isMore) {
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.finishLoadMore();
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter position of the comment tapped last. Both zan() and commentReplyList() read it when
     * their response arrives, so a newer tap in between retargets that response.
     */
    int mPos;

    @Override
    public void commentReplyList(List<CommentReplyListEntity> entity) {
        // Fills in or expands the replies under the comment at mPos. Passing null, as the
        // ll_no_more tap does, collapses them.
        mAnswerCommentAdapter.setApply(entity, mPos);
    }

    /**
     * After a comment is posted, the first page is reloaded and the title count goes up locally
     * instead of being fetched.
     */
    @Override
    public void comment() {
        dismissLoadingProgress();
        HToastUtil.showShort("评论成功");
        loadData(false);
        commentNum++;
        txtTitle.setText(commentNum + "条评论");
    }

    /**
     * Every editor gets its own instance. Empty text is dropped before the progress dialog is
     * shown.
     */
    class OnComment implements CommentEditDialog.OnCommentListener {

        @Override
        public void onComment(int annaId, String text, String toUid, String sign) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            showProgressDialog();
            commentDynamicPresenter.comment(annaId + "", toUid, text, toUid, "3");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = !isRefresh;
        loadData(false);
    }

    // Comments are paged by an offset that advances by 10 per load
    private void loadData(boolean isMore) {
        // previousStart keeps the last offset so onLoadFail can roll it back. For example, after
        // pages 0 and 10, a load-more sets start to 20 and previousStart to 10. If that load
        // fails, start goes back to 10, so the next load-more asks for 20 again.
        this.isMore = isMore;
        previousStart = start;
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        commentDynamicListPresenter.commentDynamicList(entity.getId() + "", "3", start + "");
    }

    /**
     * Child taps on a row do different things. ll opens a reply editor, ll_like likes that
     * comment, ll_more fetches its replies from offset "0", and ll_no_more collapses them. Each
     * tap first records its position in mPos.
     */
    private void initRv() {
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAnswerCommentAdapter = new AnswerCommentAdapter();
        rvComment.setAdapter(mAnswerCommentAdapter);
        mAnswerCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                mPos = pos;
                if (view.getId() == R.id.ll) {
                    CommentEditDialog dialog = new CommentEditDialog();
                    dialog.setOnCommentListener(new OnComment());
                    dialog.setData(entity.getId(), mAnswerCommentAdapter.getItem(pos).getNickname(),
                            String.valueOf(mAnswerCommentAdapter.getItem(pos).getId()),
                            String.valueOf(mAnswerCommentAdapter.getItem(pos).getId()));
                    dialog.show(getSupportFragmentManager(), "comment");
                } else if (view.getId() == R.id.ll_like) {
                    // Set just before the request so zan() applies the response to the comment at
                    // mPos rather than to the video.
                    isZanItem = true;
                    zanPresenter.zan(entity.getId() + "", mAnswerCommentAdapter.getItem(pos).getId() + "", "3");
                } else if (view.getId() == R.id.ll_more) {
                    commentReplyListPresenter.commentReplyList(entity.getId() + "", mAnswerCommentAdapter.getItem(pos).getId() + "", "3", "0");
                } else if (view.getId() == R.id.ll_no_more) {
                    mAnswerCommentAdapter.setApply(null, pos);
                }
            }
        });
        // Replies to a nested reply go to the parent comment at pos, using its nickname and id.
        mAnswerCommentAdapter.setOnCommentListener(new AnswerCommentAdapter.OnCommentListener() {
            @Override
            public void onComment(int pos, int pId) {
                mPos = pos;
                CommentEditDialog dialog = new CommentEditDialog();
                dialog.setOnCommentListener(new OnComment());
                dialog.setData(entity.getId(), mAnswerCommentAdapter.getItem(pos).getNickname(),
                        String.valueOf(mAnswerCommentAdapter.getItem(pos).getId()));
                dialog.show(getSupportFragmentManager(), "comment");
            }
        });
    }

    @InjectPresenter
    CommentReplyListPresenter commentReplyListPresenter;

    /**
     * Builds a full-width bottom sheet with a WeChat button. Tapping the button reports a forward
     * of type "2", and addForward() then raises the count. The local bottomDialog shadows the
     * comment-sheet field, so the comment sheet is left alone.
     */
    private void share() {

        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_wechat_share, null);

        ImageView imgWechat = contentView.findViewById(R.id.img_wechat);
        TextView txtCancel = contentView.findViewById(R.id.txt_cancel);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        imgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addForwardPresenter.videoAddForward(entity.getId() + "", "2");
            }
        });
    }

    /**
     * Resetting isZanItem makes sure a later like on the video is not mistaken for a like on a
     * comment.
     */
    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
        isZanItem = false;
        dismissLoadingProgress();
        if (mRefreshLayout != null) {
            // Only a refresh or load-more still running puts its offset back, to match the pages
            // still shown.
            if (mRefreshLayout.getState().isOpening) {
                start = previousStart;
            }
            // Both finishes are called because it is not known which kind of request failed.
            // Finishing an operation that is not running has no effect here.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressedSupport() {
        // If the player is in window full-screen mode, back only leaves that mode.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming follow the activity's lifecycle, so playback stops while the screen
        // is hidden.
        detailPlayer.onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // A player that never got prepared is not released.
        if (isPlay) {
            detailPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Picks the favorite icon from isFavorite, where "1" gives the selected icon and anything
     * else, null included, gives the plain one.
     */
    private void initCollect() {
        if (isFavorite != null && isFavorite.equals("1")) {
            imgFavorite.setImageResource(R.drawable.video_favorite_select);
        } else {
            imgFavorite.setImageResource(R.drawable.video_favorite);
        }
    }

    private void initZan() {
        if (isLike != null && isLike.equals("1")) {
            imgLike.setImageResource(R.drawable.likes);
        } else {
            imgLike.setImageResource(R.drawable.like_white);
        }
    }

    // True while a like request targets a comment rather than the video itself
    boolean isZanItem;

    /**
     * For a comment, is_click and clicks are flipped locally, for example 4 clicks with "0" become
     * 5 with "1". For the video, zan "12" with isLike "1" becomes "11" with "0". Only the video
     * branch posts a MyFavoriteEvent. isZanItem is always cleared at the end.
     */
    @Override
    public void zan(int flag) {
        if (isZanItem) {
            int clickNum = mAnswerCommentAdapter.getItem(mPos).getClicks();
            if (mAnswerCommentAdapter.getItem(mPos).getIs_click().equals("0")) {
                mAnswerCommentAdapter.getItem(mPos).setClicks(clickNum + 1);
                mAnswerCommentAdapter.getItem(mPos).setIs_click("1");
            } else {
                mAnswerCommentAdapter.getItem(mPos).setClicks(clickNum - 1);
                mAnswerCommentAdapter.getItem(mPos).setIs_click("0");
            }
            mAnswerCommentAdapter.notifyItemChanged(mPos);
        } else {
            // The video's like count is read back from the entity, so the entity has to be kept in
            // step with txtLike.
            int likeNum = Integer.parseInt(entity.getZan());
            if (isLike.equals("1")) {
                isLike = "0";
                txtLike.setText((likeNum - 1) + "");
                entity.setZan((likeNum - 1) + "");
                entity.setIs_zan("0");
            } else {
                isLike = "1";
                txtLike.setText((likeNum + 1) + "");
                entity.setZan((likeNum + 1) + "");
                entity.setIs_zan("1");
            }
            initZan();
            EventBus.getDefault().post(new MyFavoriteEvent(entity, position));
        }
        isZanItem = false;
    }

    /**
     * Flips the favorite flag locally after a successful add. It does not post an event, so the
     * list that opened this screen is not told.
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


    @Override
    public void addForward() {
        HToastUtil.showShort("已分享");
        // The forward count goes up by one, for example "7" becomes "8", and the change is posted
        // with the original position.
        int num = Integer.parseInt(entity.getForward());
        entity.setForward((num + 1) + "");
        txtShare.setText((num + 1) + "");
        EventBus.getDefault().post(new MyFavoriteEvent(entity, position));
    }

}
