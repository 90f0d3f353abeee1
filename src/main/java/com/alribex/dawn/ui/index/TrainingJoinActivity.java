/*
 * Shows one training plan and lets the user play, download and rate its chapters. createView reads
 * the plan id, and loadData sets up both lists and asks the presenters for the plan detail and the
 * related courses. The courseTypeSee callback stores the plan, fills the header, builds the
 * player's playlist and marks each chapter's download state from the local video store. Those
 * playlist and adapter positions come from the same chapter list, so they match index for index.
 * When a video finishes playing, a difficulty sheet opens, and its result opens a recommendation
 * sheet. The playState and playPosition fields carry a related-course tap through to either
 * courseAdd or onLoadFail.
 */
package com.alribex.dawn.ui.index;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.download.CoverTask;
import com.alribex.dawn.download.DownLoadObserver;
import com.alribex.dawn.download.DownloadInfo;
import com.alribex.dawn.download.DownloadManager;
import com.alribex.dawn.download.TaskResult;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.course.CourseAddHandle;
import com.alribex.dawn.mvp.course.CourseAddPresenter;
import com.alribex.dawn.mvp.course.CourseFeedbackHandle;
import com.alribex.dawn.mvp.course.CourseScreenshotHandle;
import com.alribex.dawn.mvp.course.CourseScreenshotPresenter;
import com.alribex.dawn.mvp.course.CourseTypeFeedbackPresenter;
import com.alribex.dawn.mvp.course.CourseTypeSeeHandle;
import com.alribex.dawn.mvp.course.CourseTypeSeePresenter;
import com.alribex.dawn.mvp.course.GetUserIsHandle;
import com.alribex.dawn.mvp.course.GetUserIsPresenter;
import com.alribex.dawn.mvp.course.LiveRelatedHandle;
import com.alribex.dawn.mvp.course.LiveRelatedPresenter;
import com.alribex.dawn.mvp.video.SeeAddCoursePresenter;
import com.alribex.dawn.ui.index.adapter.ActionListAdapter;
import com.alribex.dawn.ui.index.adapter.LiveRelatedAdapter;
import com.alribex.dawn.ui.index.dialog.ScreenshotAgainDialog;
import com.alribex.dawn.ui.index.dialog.ScreenshotDialog;
import com.alribex.dawn.ui.index.entity.CourseTypeSeeEntity;
import com.alribex.dawn.ui.index.entity.FeedBackEntity;
import com.alribex.dawn.ui.index.entity.LiveRelatedEntity;
import com.alribex.dawn.ui.mine.cache.entity.FileCacheEntity;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.LandscapeLayoutVideo;
import com.fenretra.im_lib.box.video_download.VideoDao;
import com.fenretra.im_lib.box.video_download.VideoEntity;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives every presenter result through the implemented handle interfaces, and failures from all
 * of them go through onLoadFail.
 */
public class TrainingJoinActivity extends BaseMvpActivity implements CourseTypeSeeHandle, LiveRelatedHandle, CourseFeedbackHandle, CourseScreenshotHandle, GetUserIsHandle, CourseAddHandle, SucceedHandle {
    private Context mContext = this;
    /**
     * Holds one model per chapter, in the same order as the action list, so an adapter position
     * can be passed straight to the player as a playlist index.
     */
    private List<GSYVideoModel> urls;
    private ActionListAdapter mActionListAdapter;
    private OrientationUtils orientationUtils;
    /**
     * Becomes true only in onPrepared. It decides whether the training button restarts playback,
     * whether onDestroy releases the player and whether rotation changes are forwarded.
     */
    private boolean isPlay;
    /**
     * Set by onPause and cleared by onResume, so onConfigurationChanged skips the player while the
     * screen is in the background.
     */
    private boolean isPause;
    @InjectPresenter
    CourseTypeSeePresenter courseTypeSeePresenter;
    @InjectPresenter
    LiveRelatedPresenter liveRelatedPresenter;
    @InjectPresenter
    CourseScreenshotPresenter screenshotPresenter;
    @InjectPresenter
    CourseTypeFeedbackPresenter courseTypeFeedbackPresenter;
    @InjectPresenter
    GetUserIsPresenter getUserIsPresenter;
    @InjectPresenter
    SeeAddCoursePresenter mSeeAddCoursePresenter;
    @InjectPresenter
    CourseAddPresenter courseAddPresenter;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.img_backs)
    ImageView imgBack;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_difficulty)
    TextView txtDifficulty;
    @BindView(R.id.txt_size)
    TextView txtSize;
    @BindView(R.id.txt_times)
    TextView txtTimes;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.detail_player)
    LandscapeLayoutVideo detailPlayer;
    @BindView(R.id.txt_introduction)
    TextView txtIntroduction;
    @BindView(R.id.rv_action)
    RecyclerView rvAction;
    @BindView(R.id.rv_live_training)
    RecyclerView rvLiveTraining;
    @BindView(R.id.ll_show_all)
    LinearLayout llShowAll;

    private TextView txtTooEasy;
    private TextView txtModerate;
    private TextView txtTooDifficult;
    private TextView txtTemporarilyInconvenient;
    /**
     * Async task for the plan-level cover, started with mode "1" before the plan's first chapter
     * download.
     */
    private CoverTask coverTask;
    /**
     * Async task for a chapter cover, started with mode "2". Its result path is stored with the
     * downloaded video.
     */
    private CoverTask videoTask;
    private LiveRelatedAdapter mRelatedCoursesAdapter;
    CourseTypeSeeEntity entity;
    FeedBackEntity recommendEntity;
    private String status;
    /**
     * Difficulty code sent with the feedback: "1", "2" or "3" for the first three sheet options.
     */
    String difficulty;
    String id;
    /**
     * Last result of courseScreenshot. "1" and "2" choose a warning dialog, and any other value
     * blocks the screen.
     */
    private String screenshotSum;
    /**
     * Dialog shown for screenshot result "2". The plural field below is the blocking dialog built
     * by showDialog.
     */
    ScreenshotAgainDialog mScreenshotAgainDialog;
    ScreenshotDialog screenshotDialog;
    ScreenshotAgainDialog mScreenshotAgainDialogs;
    private boolean playState; //addCourse接口请求时， 用来区分课程播放和章节播放的
    /**
     * Index in the related-course adapter of the last tapped item. courseAdd and onLoadFail read
     * it after the request returns.
     */
    private int playPosition;

    /**
     * Puts the plan id in as a string extra. It must hold an integer, because the play handlers
     * pass it through Integer.valueOf.
     */
    public static void start(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, TrainingJoinActivity.class)
                .putExtra("id", id)
        );
    }

    @Override
    protected int getLayoutId() {
        // Marks the window secure before the layout is returned, so its content is kept out of
        // screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_training_join;
    }

    @Override
    protected void createView() {
        // The id is read once here and used later by loadData, the click handlers and the feedback
        // request.
        id = getIntent().getStringExtra("id");
    }

    /**
     * Needs entity to be set, so it is only called from courseTypeSee. Each URL is the media host
     * prefix followed by the chapter's video path. For example, a chapter video "c/1.mp4" becomes
     * the prefix plus "c/1.mp4".
     */
    private void initVideoData() {
        urls = new ArrayList<>();
        for (int i = 0; i < entity.getList().size(); i++) {
            GSYVideoModel videoModel = new GSYVideoModel("http://media.example/" + entity.getList().get(i).getVideo(), entity.getList().get(i).getTitle());
            urls.add(videoModel);
        }
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        // The player stays hidden behind the cover until a chapter or the training button is
        // tapped, so its own title and back controls are hidden too.
        imgBack.setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.startPlayLogic();
        ImageView thumbImageView = new ImageView(this);
        // The thumbnail is a fresh ImageView that the player takes over, filled from the plan
        // cover.
        loadCover(thumbImageView, entity.getCover());
        detailPlayer.setThumbImageView(thumbImageView);
        detailPlayer.setIsTouchWiget(false);
        detailPlayer.setIsTouchWigetFull(false);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);
        // Player controls hide themselves after 2000 ms of no interaction.
        detailPlayer.setDismissControlTime(2000);
        detailPlayer.setEnlargeImageRes(R.drawable.video_enlarge_detail);
        detailPlayer.setSeekRatio(1);
        // Rotation support is created disabled here. onPrepared enables it, so the screen only
        // follows the device once a video is actually playing.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        initPlayListener();
    }

    /**
     * Shows a local drawable at once, then lets Glide replace it. Glide's frame option takes
     * microseconds, so 1000 * 3000 = 3,000,000 asks for the frame at 3 seconds when the URL is a
     * video.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.merchandise);
        Glide.with(getApplicationContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000 * 3000)
                                .centerCrop()
                                .error(R.drawable.merchandise_video)
                                .placeholder(R.drawable.merchandise_video))
                .into(imageView);
    }


    /**
     * Connects player events to the list icons, the rotation helper and the feedback sheet.
     */
    private void initPlayListener() {
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了之后支持全屏
                mActionListAdapter.selectIco(url, "1");
                // Rotation is allowed only from this point, once a video has prepared.
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                Log.e("123123", "onQuitFullscreen:" + url);
                // The rotation helper exists only after initVideoData, so the null check covers
                // callbacks fired before that.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                Log.e("123123", "onAutoComplete:" + url);
                LogUtil.e("onAutoComplete");
                // Each automatic completion opens a new difficulty sheet.
                feedback();
            }
        });
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the screen is locked, rotation is turned off, and unlocking turns it back
                // on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // Replaces the player's own fullscreen handling. It rotates to landscape first, then
        // enters window fullscreen. The training button triggers this through performClick.
        detailPlayer.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                        detailPlayer.startWindowFullscreen(mContext, true, true);
                    }
                });
    }

    /**
     * initRv has to run before the requests, because the callbacks write into both adapters.
     */
    @Override
    protected void loadData() {
        initRv();
        courseTypeSeePresenter.courseTypeSee(id);
        liveRelatedPresenter.liveRelated(id);
        // The stored value is in seconds and written by getUserIs. The default -1 is below any
        // current time, so nothing is shown until a value is saved. If the saved time is still
        // ahead of now, for example now + 600, the blocking dialog opens and confirming it closes
        // the screen.
        int time = getSharedPreferences("splash", MODE_PRIVATE).getInt("time", -1);
        if ((System.currentTimeMillis() / 1000) < time) {
            showDialog();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Sets up the vertical chapter list and the horizontal related-course list, with their click
     * handlers.
     */
    private void initRv() {
        rvAction.setLayoutManager(new LinearLayoutManager(mContext));
        mActionListAdapter = new ActionListAdapter(mContext, null);
        rvAction.setAdapter(mActionListAdapter);
        mActionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                      @Override
                                                      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                          rlCover.setVisibility(View.GONE);
                                                          detailPlayer.setVisibility(View.VISIBLE);
                                                          imgBack.setVisibility(View.VISIBLE);
                                                          // Starts the playlist at the tapped index. This
                                                          // relies on urls having the same order as the
                                                          // adapter data.
                                                          detailPlayer.setUp(urls, true, position);
                                                          detailPlayer.startPlayLogic();
                                                          // Reports the viewed chapter's section for this
                                                          // plan. Integer.valueOf throws if the id extra is
                                                          // not numeric.
                                                          mSeeAddCoursePresenter.seeAddCourse(Integer.valueOf(id), 0, mActionListAdapter.getItem(position).getSection());
                                                      }
                                                  }
        );
        mActionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                           @Override
                                                           public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                               // Download states: "0" means not downloaded, "1"
                                                               // means downloading, and any other value counts as
                                                               // downloaded. A "1" item shows a toast and still
                                                               // goes through the download path.
                                                               if (view.getId() == R.id.img_down) {
                                                                   if (mActionListAdapter.getData().get(position).getImgState().equals("0")) {
                                                                       CourseTypeSeeEntity.ListBean entity = mActionListAdapter.getItem(position);
                                                                       isDbCatchCoverData(entity, position);
                                                                   } else if (mActionListAdapter.getData().get(position).getImgState().equals("1")) {
                                                                       HToastUtil.showShort("正在下载");
                                                                       CourseTypeSeeEntity.ListBean entity = mActionListAdapter.getItem(position);
                                                                       isDbCatchCoverData(entity, position);
                                                                   } else {
                                                                       HToastUtil.showShort("已下载");
                                                                   }
                                                               }
                                                           }
                                                       }
        );
        // Related courses scroll horizontally under the chapter list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLiveTraining.setLayoutManager(layoutManager);
        mRelatedCoursesAdapter = new LiveRelatedAdapter();
        rvLiveTraining.setAdapter(mRelatedCoursesAdapter);
        mRelatedCoursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and flag are set before the request, so the success or failure
                // callback can tell that it belongs to a related-course tap.
                playPosition = position;
                playState = true;
                courseAddPresenter.courseAdd(mRelatedCoursesAdapter.getItem(position).getCid());
            }
        });
    }

    /**
     * Downloads run in two stages. If the store has no record of this plan for the current user,
     * the plan cover task runs first, and on success the chapter cover task runs, then the video
     * download. If the plan record exists, a stored chapter cover is reused directly, or the
     * chapter cover is fetched first. The entity field here is the plan, and listBean is the
     * chapter.
     */
    private void isDbCatchCoverData(CourseTypeSeeEntity.ListBean listBean, int position) {
        if (VideoDao.findCourse(entity.getId(), UserManager.getInstance().getUserId()) == null) {
            coverTask = new CoverTask(mContext);
            coverTask.execute("1", entity.getId() + "", entity.getTitle(), entity.getCover());
            coverTask.setmTaskResult(new TaskResult() {
                @Override
                public void success(String path) {
                    // Inside the plan-cover callback, the chapter download starts only when the
                    // chapter has no record and a non-empty video path. Otherwise the empty-path
                    // toast is shown.
                    if (VideoDao.findVideo(listBean.getId(), UserManager.getInstance().getUserId()) == null && !TextUtils.isEmpty(listBean.getVideo())) {
                        HToastUtil.showShort("开始下载");
                        videoTask = new CoverTask(mContext);
                        videoTask.execute("2", entity.getId() + "", listBean.getTitle(), listBean.getCover(), listBean.getId() + "");
                        videoTask.setmTaskResult(new TaskResult() {
                            @Override
                            public void success(String cover) {
                                download(listBean, cover);
                            }

                            @Override
                            public void error() {
                                HToastUtil.showShort("下载失败");
                            }
                        });
                    } else {
                        HToastUtil.showShort("下载路径为空，请重选课程下载");
                    }
                }

                @Override
                public void error() {
                    HToastUtil.showShort("下载失败");
                }
            });
        } else {
            // A chapter without a video path cannot be downloaded, so the method returns before
            // any task starts or the icon changes.
            if (TextUtils.isEmpty(listBean.getVideo())) {
                HToastUtil.showShort("下载路径为空，请重选课程下载");
                return;
            }
            videoTask = new CoverTask(mContext);
            VideoEntity bean = VideoDao.findVideo(listBean.getId(), UserManager.getInstance().getUserId());
            // A stored, non-empty chapter cover skips the cover task and goes straight to the
            // download.
            if (bean != null && bean.getCover() != null && !bean.getCover().equals("")) {
                download(listBean, bean.getCover());
            } else {
                videoTask.execute("2", entity.getId() + "", listBean.getTitle(), listBean.getCover(), listBean.getId() + "");
                videoTask.setmTaskResult(new TaskResult() {
                    @Override
                    public void success(String cover) {
                        download(listBean, cover);
                    }

                    @Override
                    public void error() {
                        HToastUtil.showShort("下载失败");
                    }
                });
            }
        }
        // The icon switches to "downloading" right away, without waiting for the async tasks,
        // whenever the chapter has a video path.
        if (!TextUtils.isEmpty(listBean.getVideo())) {
            mActionListAdapter.getData().get(position).setImgState("1");
            mActionListAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Downloads the chapter video from the media host and reports each progress update as an
     * "action.download" broadcast. The broadcast carries a FileCacheEntity with state "2", the
     * total size and the progress. When it completes, it records the file in the local store.
     */
    private void download(CourseTypeSeeEntity.ListBean listBean, String cover) {
        DownloadManager.getInstance().download("http://media.example/" + listBean.getVideo(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo value) {
                super.onNext(value);
                FileCacheEntity fileCacheEntity = new FileCacheEntity();
                fileCacheEntity.setId(listBean.getId());
                fileCacheEntity.setName(listBean.getTitle());
                fileCacheEntity.setCover("http://media.example/" + listBean.getCover());
                fileCacheEntity.setSize(value.getTotal() + "");
                fileCacheEntity.setProgress(value.getProgress() + "");
                fileCacheEntity.setDownloadState("2");
                Intent intent = new Intent();
                intent.setAction("action.download");
                intent.putExtra("entity", fileCacheEntity);
                sendBroadcast(intent);
            }

            @Override
            public void onComplete() {
                // downloadInfo is a field inherited from DownLoadObserver. When it is set, the
                // chapter is marked "3" and a VideoEntity row is inserted with downLoading set to
                // true. That makes isDbCatchData show "2" for it, and isDownloadAll skips it. When
                // downloadInfo is null, the icon goes back to "0".
                if (downloadInfo != null) {
                    // The icon is found by the chapter's video path, not by its position.
                    mActionListAdapter.updateIco(listBean.getVideo(), "3");//3代表已下载
                    VideoEntity bean = new VideoEntity();
                    bean.setCourseId(entity.getId());
                    bean.setVideoId(listBean.getId());
                    bean.setTitle(listBean.getTitle());
                    bean.setVideo(downloadInfo.getFileName());
                    bean.setCover(cover);
                    bean.setStatus("1");
                    bean.setWatchSize("0");
                    bean.setLength(downloadInfo.getTotal() + "");
                    bean.setFinished("100");
                    bean.setStop(true);
                    bean.setDownLoading(true);
                    bean.setUserId(UserManager.getInstance().getUserId());
                    VideoDao.insertVideo(bean);
                } else {
                    mActionListAdapter.updateIco(listBean.getVideo(), "0");//0代表未下载
                }
            }
        });
    }

    /**
     * Both back images close the screen. The training button plays from the first chapter, and the
     * caching button downloads every chapter.
     */
    @OnClick({R.id.img_back, R.id.img_backs, R.id.txt_training, R.id.txt_look_all, R.id.ll_show_all, R.id.txt_all_caching})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_backs:
                finish();
                break;
            case R.id.txt_look_all:
                CurriculumScheduleActivity.startCourse(mContext, "1");
                break;
            case R.id.txt_training:
                // Before the plan detail arrives, urls is null, so the tap does nothing.
                if (urls != null && urls.size() > 0) {
                    // If a video has already prepared, playback is not restarted. The screen only
                    // switches to fullscreen.
                    if (!isPlay) {
                        rlCover.setVisibility(View.GONE);
                        detailPlayer.setVisibility(View.VISIBLE);
                        imgBack.setVisibility(View.VISIBLE);
                        detailPlayer.setUp(urls, true, 0);
                        detailPlayer.startPlayLogic();
                    }
                    // Always reports the first chapter's section, whichever chapter is playing.
                    mSeeAddCoursePresenter.seeAddCourse(Integer.valueOf(id), 0, mActionListAdapter.getItem(0).getSection());

                    // Reuses the fullscreen listener set in initPlayListener, which rotates to
                    // landscape and then enters fullscreen.
                    detailPlayer.getFullscreenButton().performClick();
                }
                break;
            case R.id.txt_all_caching:
                isDownloadAll();
                break;
        }
    }

    /**
     * Starts a download for each chapter that has no store record, or whose record is not yet
     * marked downLoading. Chapters already recorded as downloaded are skipped. An empty list does
     * nothing.
     */
    private void isDownloadAll() {
        List<CourseTypeSeeEntity.ListBean> listBeans = mActionListAdapter.getData();
        if (listBeans != null && listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                VideoEntity bean = VideoDao.isDownload(listBeans.get(i).getId(), UserManager.getInstance().getUserId());
                if (bean == null) {
                    isDbCatchCoverData(listBeans.get(i), i);
                } else {
                    if (!bean.isDownLoading()) {
                        isDbCatchCoverData(listBeans.get(i), i);
                    }
                }
            }
        }
    }

    /**
     * Builds a new bottom sheet each time it is called. The four option views are kept in fields
     * so usually() can reset their styles.
     */
    private void feedback() {
        status = "1";
        Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_training_feedback, null);
        ImageView imgClose = contentView.findViewById(R.id.img_close);
        txtTooEasy = contentView.findViewById(R.id.txt_too_easy);
        txtModerate = contentView.findViewById(R.id.txt_moderate);
        txtTooDifficult = contentView.findViewById(R.id.txt_too_difficult);
        txtTemporarilyInconvenient = contentView.findViewById(R.id.txt_temporarily_inconvenient);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The layout params only exist after setContentView has attached the view, so the width is
        // set after that call. It is set to the full screen width so the sheet spans the screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        txtTooEasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ButtonUtils reports as a repeat on this view within the 2500 window
                // is ignored.
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2500)) {
                    // The progress dialog stays up until courseFeedback or onLoadFail closes it.
                    showProgressDialog();
                    difficulty = "1";
                    // Clears all four options before highlighting the chosen one, so only one
                    // looks selected.
                    usually();
                    txtTooEasy.setTextColor(getResources().getColor(R.color.white));
                    txtTooEasy.setBackgroundResource(R.drawable.shape_9293_19);
                    courseTypeFeedbackPresenter.courseTypeFeedback(id, difficulty);
                    bottomDialog.dismiss();
                }
            }
        });
        txtModerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2500)) {
                    showProgressDialog();
                    difficulty = "2";
                    usually();
                    txtModerate.setTextColor(getResources().getColor(R.color.white));
                    txtModerate.setBackgroundResource(R.drawable.shape_9293_19);
                    courseTypeFeedbackPresenter.courseTypeFeedback(id, difficulty);
                    bottomDialog.dismiss();
                }
            }
        });
        txtTooDifficult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2500)) {
                    showProgressDialog();
                    difficulty = "3";
                    usually();
                    txtTooDifficult.setTextColor(getResources().getColor(R.color.white));
                    txtTooDifficult.setBackgroundResource(R.drawable.shape_9293_19);
                    courseTypeFeedbackPresenter.courseTypeFeedback(id, difficulty);
                    bottomDialog.dismiss();
                }
            }
        });
        // This option sends no feedback and shows no progress. It only restyles the view and
        // closes the sheet.
        txtTemporarilyInconvenient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId(), 2500)) {
                    usually();
                    txtTemporarilyInconvenient.setTextColor(getResources().getColor(R.color.white));
                    txtTemporarilyInconvenient.setBackgroundResource(R.drawable.shape_9293_19);
                    bottomDialog.dismiss();
                }
            }
        });
    }

    /**
     * Gives all four options the unselected text colour and framed background.
     */
    private void usually() {
        txtTooEasy.setTextColor(getResources().getColor(R.color.colorTxt16));
        txtTooEasy.setBackgroundResource(R.drawable.shape_frame_cccc_19);
        txtModerate.setTextColor(getResources().getColor(R.color.colorTxt16));
        txtModerate.setBackgroundResource(R.drawable.shape_frame_cccc_19);
        txtTooDifficult.setTextColor(getResources().getColor(R.color.colorTxt16));
        txtTooDifficult.setBackgroundResource(R.drawable.shape_frame_cccc_19);
        txtTemporarilyInconvenient.setTextColor(getResources().getColor(R.color.colorTxt16));
        txtTemporarilyInconvenient.setBackgroundResource(R.drawable.shape_frame_cccc_19);
    }

    /**
     * Needs recommendEntity, so it is only called from courseFeedback. It shows the recommended
     * plan's cover, title and content.
     */
    private void recommend() {
        Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_training_recommed, null);
        ImageView imgClose = contentView.findViewById(R.id.img_close);
        ImageView imgRecommendCover = contentView.findViewById(R.id.img_cover);
        TextView txtRecommendTitle = contentView.findViewById(R.id.txt_title);
        TextView txtRecommendIntroduction = contentView.findViewById(R.id.txt_introduction);
        TextView txtTrain = contentView.findViewById(R.id.txt_train);
        ImageLoader.loadImageError(mContext, "http://media.example/" + recommendEntity.getCover(), imgRecommendCover);
        txtRecommendTitle.setText(recommendEntity.getTitle());
        txtRecommendIntroduction.setText(recommendEntity.getContent());
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        txtTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recommended plan in TrainingJoinsActivity and closes this screen, so
                // the back button does not return here.
                bottomDialog.dismiss();
                TrainingJoinsActivity.start(mContext, String.valueOf(recommendEntity.getId()));
                finish();
            }
        });
    }

    /**
     * Shared failure path for every presenter, matched by message text. The suspended-account
     * check runs first. It sends the user to login and closes the screen, returning before the
     * progress dialog is dismissed.
     */
    @Override
    public void onLoadFail(String msg) {
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
            return;
        }
        dismissLoadingProgress();
        // A failure while playState is set belongs to a related-course tap. The flag is cleared,
        // and a paid-course message opens the course detail for the cid at playPosition.
        if(playState){
            playState=false;
            if(msg.contains("收费课程需先支付")){
                NavigationUtils.courseDetail(mContext, Integer.valueOf(mRelatedCoursesAdapter.getItem(playPosition).getCid()));
            }else{
                HToastUtil.showShort(msg);
            }
        }else if (msg.contains("计划不存在或已下架")) {
            txtSize.setText(String.format(getString(R.string.action_list), "0"));
            HToastUtil.showShort(msg);
        } else {
            HToastUtil.showShort(msg);
        }
    }




    @Override
    protected void onPause() {
        // The player is paused before super.onPause, and isPause is set after it.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The player is released only if a video has ever prepared. The rotation helper's listener
        // is released whenever the helper exists.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    //如果你想保持旋转之后的效果，需要在onConfigurationChanged中调用onConfigurationChanged
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded only while a video is playing and the screen is in the foreground.
        // The two true flags hide the action bar and the status bar.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Handles the plan detail. It resets the screen to the cover view, fills the texts and labels,
     * then builds the playlist and the chapter download states.
     */
    @Override
    public void courseTypeSee(CourseTypeSeeEntity entity) {
        this.entity = entity;
        rlCover.setVisibility(View.VISIBLE);
        detailPlayer.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
        transparentStatusBar(R.id.v_title);
        txtTitle.setText(this.entity.getTitle());
        txtContent.setText(this.entity.getContent());
        txtIntroduction.setText(this.entity.getContent());
        // Type 1 is free, 2 is VIP and 3 is paid. Any other type leaves the label unchanged.
        switch (entity.getType()) {
            case 1:
                txtTimes.setText("免费");
                break;
            case 2:
                txtTimes.setText("VIP");
                break;
            case 3:
                txtTimes.setText("收费");
                break;
        }
        // Difficulty 1 is easy and 2 is normal. Any other value, including 0, shows hard.
        if (this.entity.getDifficulty() == 1) {
            txtDifficulty.setText("简单");
        } else if (this.entity.getDifficulty() == 2) {
            txtDifficulty.setText("一般");
        } else {
            txtDifficulty.setText("困难");
        }
        // String.valueOf never returns an empty string, so the count text is always used. For
        // example, a count of 12 fills the action_list format with "12".
        txtSize.setText(String.format(getString(R.string.action_list), TextUtils.isEmpty(String.valueOf(this.entity.getCount())) ? "0" : String.valueOf(this.entity.getCount())));
        ImageLoader.loadImageError(mContext, "http://media.example/" + this.entity.getCover(), imgCover);
        // The playlist has to be built from the same chapter list that isDbCatchData passes to the
        // adapter, so that positions line up.
        initVideoData();
        isDbCatchData();
    }

    /**
     * Maps each chapter to a download state from the store: no record gives "0", a record not yet
     * downLoading gives "1", and a downLoading record gives "2". The local entity hides the plan
     * field inside the loop.
     */
    private void isDbCatchData() {
        List<CourseTypeSeeEntity.ListBean> listBeans = entity.getList();
        for (int i = 0; i < listBeans.size(); i++) {
            VideoEntity entity = VideoDao.findVideo(listBeans.get(i).getId(), UserManager.getInstance().getUserId());
            if (entity != null) {
                if (!entity.isDownLoading()) {
                    listBeans.get(i).setImgState("1");
                } else {
                    listBeans.get(i).setImgState("2");
                }
            } else {
                listBeans.get(i).setImgState("0");
            }
        }
        // Replaces the adapter data with the plan's own list, so later state changes on those
        // items are seen by both.
        mActionListAdapter.setNewData(listBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void liveRelated(List<LiveRelatedEntity> relatedEntities) {
        // Replaces the related-course list with the new result.
        mRelatedCoursesAdapter.setNewData(relatedEntities);
    }

    @Override
    public void courseFeedback(FeedBackEntity entity) {
        // Closes the progress dialog shown by the difficulty options, then shows the recommended
        // plan returned as feedback.
        dismissLoadingProgress();
        HToastUtil.showShort("反馈成功");
        this.recommendEntity = entity;
        recommend();
    }

    /**
     * Result "1" shows the first warning and "2" shows the repeat warning. Any other value fetches
     * the closing time and opens the blocking dialog.
     */
    @Override
    public void courseScreenshot(String sum) {
        screenshotSum = sum;
        if (screenshotSum.equals("1")) {
            screenshotDialog = new ScreenshotDialog(mContext);
            screenshotDialog.show();
        } else if (screenshotSum.equals("2")) {
            mScreenshotAgainDialog = new ScreenshotAgainDialog(mContext, "1");
            mScreenshotAgainDialog.show();
        } else {
            getUserIsPresenter.getUserIs("caveat_time");
            showDialog();
        }
    }

    /**
     * Opens the blocking dialog. Confirming it only closes this screen.
     */
    private void showDialog() {
        mScreenshotAgainDialogs = new ScreenshotAgainDialog(mContext, "2");
        mScreenshotAgainDialogs.show();
        mScreenshotAgainDialogs.setDialogListener(new ScreenshotAgainDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public void getUserIs(int timestamp) {
        // Saves the timestamp in seconds under splash/time, where loadData checks it on later
        // visits. commit writes it synchronously.
        getSharedPreferences("splash", MODE_PRIVATE).edit().putInt("time", timestamp).commit();
        UserManager.getInstance().saveClosingTime(timestamp);
    }

    /**
     * Success path of a related-course tap. It clears the flag and opens the course by the item's
     * id, while the paid-course failure path uses its cid.
     */
    @Override
    public void courseAdd() {
        playState = false;
        TrainingJoinsActivity.start(mContext, String.valueOf(mRelatedCoursesAdapter.getItem(playPosition).getId()));
    }

    @Override
    public void succeed() {

    }
}
