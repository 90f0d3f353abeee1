/*
 * Shows one training course's detail screen. It takes a course id from the launching intent, asks
 * presenters for the course details and related live courses, and fills the header, an action list
 * and a horizontal related list from their callbacks. The action list and the video playlist are
 * built from the same lesson list in the same order, so a row position is also a playlist index.
 * Each row can be downloaded: CoverTask runs first in mode "1" for the course and "2" for the
 * lesson, then DownloadManager fetches the file, broadcasts progress, and VideoDao records the
 * finished video, which later sets each row's icon state. When a video plays to its end, a bottom
 * sheet asks for a difficulty rating, and the reply brings up a recommended course, while a
 * closing time saved in the "splash" preferences opens a dialog that closes the screen.
 */
package com.alribex.dawn.ui.index;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.alribex.dawn.utils.LogUtil;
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
 * 训练营-详情
 */
public class TrainingJoinsActivity extends BaseMvpActivity implements CourseTypeSeeHandle, LiveRelatedHandle, CourseFeedbackHandle, CourseScreenshotHandle, GetUserIsHandle, SucceedHandle {
    /**
     * Sends the difficulty rating for this course id; its reply arrives in courseFeedback and a
     * failure in onLoadFail.
     */
    @InjectPresenter
    CourseTypeFeedbackPresenter courseTypeFeedbackPresenter;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_times)
    TextView txtTimes;
    @BindView(R.id.txt_difficulty)
    TextView txtDifficulty;
    @BindView(R.id.txt_size)
    TextView txtSize;
    @BindView(R.id.txt_introduction)
    TextView txtIntroduction;
    @BindView(R.id.rv_action)
    RecyclerView rvAction;
    @BindView(R.id.rv_live_training)
    RecyclerView rvLiveTraining;
    /**
     * Loads the course details; the reply lands in courseTypeSee, which builds both the action
     * list and the playlist.
     */
    @InjectPresenter
    CourseTypeSeePresenter courseTypeSeePresenter;
    /**
     * Fetches related live courses for the horizontal list; the reply lands in liveRelated.
     */
    @InjectPresenter
    LiveRelatedPresenter liveRelatedPresenter;
    /**
     * Reports an opened section, called with the course id parsed as an int, 0 and the row's
     * section; a non-numeric id makes Integer.valueOf throw NumberFormatException.
     */
    @InjectPresenter
    SeeAddCoursePresenter mSeeAddCoursePresenter;
    /**
     * Player view; hidden behind the cover layout rlCover until a row tap or the training button
     * starts playback.
     */
    @BindView(R.id.detail_player)
    LandscapeLayoutVideo detailPlayer;
    /**
     * Back button over the player; hidden while the cover shows and made visible when playback
     * starts.
     */
    @BindView(R.id.img_backs)
    ImageView imgBack;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.ll_show_all)
    LinearLayout llShowAll;
    @InjectPresenter
    CourseScreenshotPresenter screenshotPresenter;
    /**
     * Created in initVideoData with rotation off; onPrepared turns it on and the lock listener
     * toggles it. onDestroy null-checks it because it stays null until course details arrive.
     */
    private OrientationUtils orientationUtils;
    /**
     * Playlist in the same order as the action list rows, so a row position is also a playlist
     * index; null until course details arrive, which txt_training checks.
     */
    private List<GSYVideoModel> urls;
    /**
     * True between onPause and onResume; onConfigurationChanged ignores rotation while it is set.
     */
    private boolean isPause;
    /**
     * Set when a video is first prepared and never cleared; it gates release in onDestroy,
     * rotation handling, and whether txt_training sets up playback from the first video.
     */
    private boolean isPlay;
    private static final String ID = "id";
    String id;//上个页面传过来的id

    private Context mContext = this;
    private ActionListAdapter mActionListAdapter;
    private LiveRelatedAdapter mRelatedCoursesAdapter;
    @InjectPresenter
    GetUserIsPresenter getUserIsPresenter;

    /**
     * Puts the course id under the "id" extra that createView reads back.
     */
    public static void start(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, TrainingJoinsActivity.class).putExtra(ID, id));
    }


    @Override
    protected int getLayoutId() {
        // FLAG_SECURE keeps this window's content out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_training_join;
    }

    @Override
    protected void createView() {
        Intent intent = getIntent();
        // Null if the extra is missing; it is passed as is to the presenters in loadData.
        id = intent.getStringExtra(ID);
    }

    /**
     * Options of the feedback sheet, reassigned each time feedback inflates a new sheet; usually
     * restyles all four.
     */
    private TextView txtTooEasy, txtModerate, txtTooDifficult, txtTemporarilyInconvenient;
    /**
     * Rating chosen in the feedback sheet, "1" to "3"; reset to null on each new sheet, so closing
     * without a choice sends nothing.
     */
    String difficulty;

    /**
     * Course details from courseTypeSee; the playlist, the download steps and the row states all
     * read it and assume it has arrived.
     */
    CourseTypeSeeEntity entity;
    /**
     * Builds the playlist by prefixing each lesson's video path with the media base URL and using
     * the lesson title as its name. For example, three lessons give urls[0..2], matching rows
     * 0..2. Rotation starts disabled because onPrepared enables it only once a video is ready.
     */
    private void initVideoData() {
        urls = new ArrayList<>();
        for (int i = 0; i < entity.getList().size(); i++) {
            urls.add(new GSYVideoModel("http://media.example/" + entity.getList().get(i).getVideo(), entity.getList().get(i).getTitle()));
        }
        // The show type is a static GSYVideoType setting, so it applies to players in general, not
        // just this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        imgBack.setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.startPlayLogic();

        // A separate ImageView is handed to the player as its thumbnail and shows the course cover
        // until playback draws frames.
        ImageView mImageView = new ImageView(this);
        loadCover(mImageView, entity.getCover());
        detailPlayer.setThumbImageView(mImageView);
        //全屏滑动手势
        detailPlayer.setIsTouchWiget(false);
        //全屏手势
        detailPlayer.setIsTouchWigetFull(false);
        //自动旋转
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        //小屏幕是否需要锁频功能
        detailPlayer.setNeedLockFull(true);
        // Controls auto-hide after 2000 ms without touch.
        detailPlayer.setDismissControlTime(2000);
        detailPlayer.setEnlargeImageRes(R.drawable.video_enlarge_detail);
        detailPlayer.setSeekRatio(1);

        // Must exist before initPlayListener runs, since the listeners call it.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        initPlayListener();
    }

    /**
     * Shows the placeholder drawable at once, then lets Glide replace it. frame(3000000) asks for
     * the frame at 3,000,000 microseconds, that is 3 s in, when the URL is a video. A failed load
     * falls back to the video drawable.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.merchandise);
        Glide.with(getApplicationContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop()
                                .error(R.drawable.merchandise_video)
                                .placeholder(R.drawable.merchandise_video))
                .into(imageView);
    }

    /**
     * Ties the player's events to this screen: preparing marks the row and unlocks rotation,
     * leaving full screen restores portrait, and the end of a video opens the feedback sheet.
     */
    private void initPlayListener() {
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Passes the playing URL with state "1" to the adapter to mark the current row.
                mActionListAdapter.selectIco(url, "1");
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                LogUtil.e("onAutoComplete");
                // Each natural end of a video builds and shows a new feedback sheet.
                feedback();
            }
        });
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick rotates to landscape first, then the player moves into its
                // full-screen window.
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    @Override
    protected void loadData() {
        // Both adapters are created before the requests go out, so the callbacks always have
        // adapters to fill.
        initRv();
        courseTypeSeePresenter.courseTypeSee(id);
        liveRelatedPresenter.liveRelated(id);

        // Reads the closing time saved by getUserIs, in epoch seconds, or -1 when none was saved.
        // If the current second is still below it, the closing dialog opens. For example, saved
        // 5000 and now 4000 gives 4000 < 5000, so it shows; with -1 it never does.
        SharedPreferences splash = getSharedPreferences("splash", Context.MODE_PRIVATE);
        int time = splash.getInt("time", -1);
        long l = System.currentTimeMillis() / 1000;
        if (l < time) {
            showDialog();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initRv() {
        rvAction.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; isDbCatchData fills it once course details arrive.
        mActionListAdapter = new ActionListAdapter(mContext, null);
        rvAction.setAdapter(mActionListAdapter);
        mActionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postions) {
                // Swaps the cover for the player and plays the playlist from the tapped position,
                // which works because urls and rows share order.
                rlCover.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                imgBack.setVisibility(View.VISIBLE);
                //直接播放
                detailPlayer.setUp(urls, true, postions);
                detailPlayer.startPlayLogic();
                // Reports the opened section for this course; id must parse as an int here.
                mSeeAddCoursePresenter.seeAddCourse(Integer.valueOf(id), 0, mActionListAdapter.getItem(postions).getSection());
            }
        });
        mActionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // State "0" (no record) and "1" (record not marked downLoading) both go through
                // isDbCatchCoverData, which picks the steps still needed. Any other state, such as
                // "2" or "3", only shows a toast.
                if (view.getId() == R.id.img_down) {
                    if (mActionListAdapter.getData().get(position).getImgState().equals("0")) {
                        HToastUtil.showShort("开始下载");
                        CourseTypeSeeEntity.ListBean item = mActionListAdapter.getItem(position);
                        isDbCatchCoverData(item, position);
                    } else if (mActionListAdapter.getData().get(position).getImgState().equals("1")) {
                        HToastUtil.showShort("正在下载");
                        CourseTypeSeeEntity.ListBean item = mActionListAdapter.getItem(position);
                        isDbCatchCoverData(item, position);
                    } else {
                        HToastUtil.showShort("已下载");
                    }
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation so related courses scroll sideways.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLiveTraining.setLayoutManager(mLayoutManager);
        mRelatedCoursesAdapter = new LiveRelatedAdapter();
        rvLiveTraining.setAdapter(mRelatedCoursesAdapter);
        mRelatedCoursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped related course in TrainingJoinActivity, passing its numeric id
                // as a String.
                TrainingJoinActivity.start(mContext, "" + mRelatedCoursesAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Course-level task (mode "1"); a new one is created for each request that needs it.
     */
    private CoverTask coverTask;
    /**
     * Lesson-level task (mode "2"); overwritten per request, so during download-all only the last
     * one stays referenced here.
     */
    private CoverTask videoTask;


    /**
     * Chooses the steps a lesson download needs. Without a course record for this user, the course
     * task runs first; on its success the lesson task runs if there is no video record, and its
     * result URL goes to download. With a course record, an empty video path stops with a toast. A
     * stored video with a non-empty cover downloads at once with that cover; otherwise the lesson
     * task runs first. Task failures only show a toast.
     */
    private void isDbCatchCoverData(CourseTypeSeeEntity.ListBean bean, int position) {
        if (VideoDao.findCourse(entity.getId(), UserManager.getInstance().getUserId()) == null) {
            coverTask = new CoverTask(mContext);
            // Course task arguments: mode "1", course id, course title and course cover.
            coverTask.execute("1", entity.getId() + "", entity.getTitle(), entity.getCover());
            coverTask.setmTaskResult(new TaskResult() {
                @Override
                public void success(String url) {
                    if (VideoDao.findVideo(bean.getId(), UserManager.getInstance().getUserId()) == null) {
                        videoTask = new CoverTask(mContext);
                        // Lesson task arguments: mode "2", course id, lesson title, lesson cover
                        // and lesson id.
                        videoTask.execute("2", entity.getId() + "", bean.getTitle(), bean.getCover(), bean.getId() + "");
                        videoTask.setmTaskResult(new TaskResult() {
                            @Override
                            public void success(String url) {
                                download(bean, url);
                            }

                            @Override
                            public void error() {
                                HToastUtil.showShort("下载失败");
                            }
                        });
                    }
                }

                @Override
                public void error() {
                    HToastUtil.showShort("下载失败");
                }
            });
        } else {
            // Returns before the row is marked, so an empty path leaves the icon unchanged.
            if (TextUtils.isEmpty(bean.getVideo())) {
                HToastUtil.showShort("下载路径为空，请重选课程下载");
                return;
            }
            videoTask = new CoverTask(mContext);
            VideoEntity storedVideo = VideoDao.findVideo(bean.getId(), UserManager.getInstance().getUserId());
            if (storedVideo != null) {
                if (storedVideo.getCover() != null && !storedVideo.getCover().equals("")) {
                    download(bean, storedVideo.getCover());
                } else {
                    videoTask.execute("2", entity.getId() + "", bean.getTitle(), bean.getCover(), bean.getId() + "");
                    videoTask.setmTaskResult(new TaskResult() {
                        @Override
                        public void success(String url) {
                            download(bean, url);
                        }

                        @Override
                        public void error() {
                            HToastUtil.showShort("下载失败");
                        }
                    });
                }
            } else {
                videoTask.execute("2", entity.getId() + "", bean.getTitle(), bean.getCover(), bean.getId() + "");
                videoTask.setmTaskResult(new TaskResult() {
                    @Override
                    public void success(String url) {
                        download(bean, url);
                    }

                    @Override
                    public void error() {
                        HToastUtil.showShort("下载失败");
                    }
                });
            }
        }
        // Marks the row as in progress at once, before the tasks or the download report back;
        // download's onComplete later sets "3" or "0".
        mActionListAdapter.getData().get(position).setImgState("1");
        mActionListAdapter.notifyItemChanged(position);
    }

    /**
     * Downloads the lesson file from the media base URL plus its video path. url is the cover
     * string from the preparatory step and is stored only on completion.
     */
    private void download(CourseTypeSeeEntity.ListBean bean, String url) {
        DownloadManager.getInstance().download("http://media.example/" + bean.getVideo(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);
                // Each progress event is broadcast as a fresh FileCacheEntity under action
                // "action.download", carrying total and progress as strings, keyed by the lesson
                // id.
                FileCacheEntity fileCacheEntity = new FileCacheEntity();
                fileCacheEntity.setId(bean.getId());
                fileCacheEntity.setName(bean.getTitle());
                fileCacheEntity.setCover("http://media.example/" + bean.getCover());
                fileCacheEntity.setSize("" + downloadInfo.getTotal());
                fileCacheEntity.setProgress("" + downloadInfo.getProgress());
                // 缓存中
                fileCacheEntity.setDownloadState("2");
                Intent intent = new Intent();
                intent.setAction("action.download");
                intent.putExtra("entity", fileCacheEntity);
                sendBroadcast(intent);
            }

            @Override
            public void onComplete() {
                // A non-null downloadInfo counts as success. The row icon becomes "3" and a
                // VideoEntity with downLoading true is saved, so isDbCatchData maps the row to "2"
                // next time and isDownloadAll skips it. Otherwise the icon resets to "0".
                if (downloadInfo != null) {
                    mActionListAdapter.updateIco(bean.getVideo(), "3");

                    VideoEntity videoEntity = new VideoEntity();
                    videoEntity.setCourseId(entity.getId());
                    videoEntity.setVideoId(bean.getId());

                    videoEntity.setTitle(bean.getTitle());
                    // Stores the local file name from the download, not the remote path.
                    videoEntity.setVideo(downloadInfo.getFileName());
                    videoEntity.setCover(url);
                    videoEntity.setStatus("1");
                    videoEntity.setWatchSize("0");
                    videoEntity.setLength("" + downloadInfo.getTotal());
                    // Saved as fully finished, "100", with watch size "0" and length taken from
                    // downloadInfo's total.
                    videoEntity.setFinished("100");

                    videoEntity.setStop(true);//是否暂停默认false
                    videoEntity.setDownLoading(true);//是否下载默认false
                    videoEntity.setUserId(UserManager.getInstance().getUserId());
                    VideoDao.insertVideo(videoEntity);
                } else {
                    mActionListAdapter.updateIco(bean.getVideo(), "0");
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.txt_all_caching, R.id.img_backs, R.id.txt_training, R.id.txt_look_all, R.id.ll_show_all})
    public void onClickView(View v) {
        // img_back and img_backs both close the screen; txt_training starts or continues playback
        // and enters full screen.
        switch (v.getId()) {
            case R.id.img_backs:
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_all_caching:
                isDownloadAll();
                break;
            case R.id.txt_look_all:
                CurriculumScheduleActivity.startCourse(mContext, "1");
                break;
            case R.id.txt_training:
                // Acts only once the playlist exists and is non-empty. Playback is set up from the
                // first video only while nothing has been prepared; afterwards the current video
                // keeps playing and only full screen is entered.
                if (urls != null && urls.size() > 0) {
                    if (!isPlay) {
                        rlCover.setVisibility(View.GONE);
                        detailPlayer.setVisibility(View.VISIBLE);
                        imgBack.setVisibility(View.VISIBLE);
                        detailPlayer.setUp(urls, true, 0);
                        detailPlayer.startPlayLogic();
                    }
                    // Reports the first row's section; id must parse as an int.
                    mSeeAddCoursePresenter.seeAddCourse(Integer.valueOf(id), 0, mActionListAdapter.getItem(0).getSection());
                    // Runs the same full-screen listener as a user tap: rotate, then open the
                    // full-screen window.
                    detailPlayer.getFullscreenButton().performClick();
                }
                break;
        }
    }

    /**
     * Sends each row through isDbCatchCoverData, with its own position, when its video record is
     * missing or not marked downLoading; rows saved by download's onComplete are skipped.
     */
    private void isDownloadAll() {
        List<CourseTypeSeeEntity.ListBean> data = mActionListAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                VideoEntity isDownload = VideoDao.isDownload(data.get(i).getId(), UserManager.getInstance().getUserId());
                if (isDownload == null || !isDownload.isDownLoading()) {
                    isDbCatchCoverData(data.get(i), i);
                }
            }
        }
    }

    private String status;
    ScreenshotDialog screenshotDialog;

    /**
     * Builds a new bottom-sheet rating dialog each time a video ends. Picking one of the first
     * three options only records the difficulty and restyles the options; dismissing the sheet
     * sends the rating.
     */
    private void feedback() {
        // 完成
        status = "1";
        difficulty = null;
        Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_training_feedback, null);
        //初始化视图
        ImageView imgClose = root.findViewById(R.id.img_close);
        txtTooEasy = root.findViewById(R.id.txt_too_easy);
        txtModerate = root.findViewById(R.id.txt_moderate);
        txtTooDifficult = root.findViewById(R.id.txt_too_difficult);
        txtTemporarilyInconvenient = root.findViewById(R.id.txt_temporarily_inconvenient);
        mCameraDialog.setContentView(root);
        // root has layout params only after setContentView attaches it, since it was inflated
        // without a parent, so the width is set after that call. The sheet spans the full screen
        // width.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        root.setLayoutParams(layoutParams);
        mCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
        mCameraDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mCameraDialog.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        txtTooEasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice resets all four options through usually, then highlights itself, so
                // only one shows as selected.
                difficulty = "1";
                usually();
                txtTooEasy.setTextColor(getResources().getColor(R.color.white));
                txtTooEasy.setBackgroundResource(R.drawable.shape_9293_19);
            }
        });
        txtModerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                difficulty = "2";
                usually();
                txtModerate.setTextColor(getResources().getColor(R.color.white));
                txtModerate.setBackgroundResource(R.drawable.shape_9293_19);
            }
        });
        txtTooDifficult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                difficulty = "3";
                usually();
                txtTooDifficult.setTextColor(getResources().getColor(R.color.white));
                txtTooDifficult.setBackgroundResource(R.drawable.shape_9293_19);
            }
        });
        txtTemporarilyInconvenient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // difficulty is a field that is never cleared here, so this option keeps any
                // choice made earlier in this sheet and that choice is sent on dismiss.
                usually();
                txtTemporarilyInconvenient.setTextColor(getResources().getColor(R.color.white));
                txtTemporarilyInconvenient.setBackgroundResource(R.drawable.shape_9293_19);
                mCameraDialog.dismiss();
            }
        });
        // A dismissal, by close, by option or by back, shows the progress dialog when a request
        // is sent. courseFeedback or onLoadFail closes it.
        mCameraDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                status = "2";
                // Nothing is sent for a null or empty difficulty, for example when the close icon
                // is tapped before any option is picked.
                if (!TextUtils.isEmpty(difficulty)) {
                    showProgressDialog();
                    courseTypeFeedbackPresenter.courseTypeFeedback(id, difficulty);
                }

            }
        });
    }

    /**
     * Restores the unselected text color and frame background on all four options; called before
     * the chosen one is highlighted.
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
     * Recommended course from the feedback reply; courseFeedback sets it before calling recommend,
     * which reads it.
     */
    FeedBackEntity recommendEntity;

    /**
     * Shows a bottom sheet for the recommended course. Its train button opens that course by id
     * and finishes this screen; close only dismisses the sheet.
     */
    private void recommend() {
        Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_training_recommed, null);
        //初始化视图
        ImageView imgClose = root.findViewById(R.id.img_close);
        ImageView imgCover = root.findViewById(R.id.img_cover);
        TextView txtTitle = root.findViewById(R.id.txt_title);
        TextView txtIntroduction = root.findViewById(R.id.txt_introduction);
        TextView txtTrain = root.findViewById(R.id.txt_train);

        ImageLoader.loadImageError(mContext, "http://media.example/" + recommendEntity.getCover(), imgCover);
        txtTitle.setText(recommendEntity.getTitle());
        txtIntroduction.setText(recommendEntity.getContent());

        mCameraDialog.setContentView(root);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        root.setLayoutParams(layoutParams);
        mCameraDialog.getWindow().setGravity(Gravity.BOTTOM);
        mCameraDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mCameraDialog.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        txtTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
                TrainingJoinActivity.start(mContext, String.valueOf(recommendEntity.getId()));
                finish();
            }
        });
    }

    @Override
    public void onLoadFail(String msg) {
        // Closes the progress dialog opened when feedback was sent; no message is shown.
        dismissLoadingProgress();
    }

    @Override
    protected void onPause() {
        // Pauses the current player, which may be the full-screen one, before the activity pauses.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player; isPause is cleared afterwards, so rotation handling runs
        // again.
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // Releases the player only if a video has been prepared at least once.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded to the player only while it has played and is not paused.
        if (isPlay && !isPause) {
            //横竖屏切换的时候不去设置为非全屏了
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void courseTypeSee(CourseTypeSeeEntity entity) {
        // Receives course details: resets to the cover view and fills the header. It then builds
        // the playlist before the rows, so urls is ready for row taps.
        this.entity = entity;

        rlCover.setVisibility(View.VISIBLE);
        detailPlayer.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
        transparentStatusBar(R.id.v_title);

        txtTitle.setText(this.entity.getTitle());
        txtContent.setText(this.entity.getContent());
        txtIntroduction.setText(this.entity.getContent());
        // Types 1, 2 and 3 map to free, VIP and paid labels; any other type leaves the label
        // unchanged.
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
        // Difficulty 1 and 2 have their own labels; any other value, including 0, shows the
        // hardest label.
        if (this.entity.getDifficulty() == 1) {
            txtDifficulty.setText("简单");
        } else if (this.entity.getDifficulty() == 2) {
            txtDifficulty.setText("一般");
        } else {
            txtDifficulty.setText("困难");
        }
        // Fills the string resource's placeholder with the lesson count as text.
        txtSize.setText(String.format(getString(R.string.action_list), this.entity.getCount() + ""));

        ImageLoader.loadImageError(mContext, "http://media.example/" + this.entity.getCover(), imgCover);

        initVideoData();

        //判断是否下载过
        isDbCatchData();
    }

    /**
     * Derives each row's download icon from this user's saved video record: no record gives "0", a
     * record not marked downLoading gives "1", and one marked downLoading gives "2". For example,
     * records [none, false, true] become states 0, 1, 2. The same list then goes to the adapter.
     */
    private void isDbCatchData() {
        List<CourseTypeSeeEntity.ListBean> list = entity.getList();
        for (int i = 0; i < list.size(); i++) {
            VideoEntity course = VideoDao.findVideo(list.get(i).getId(), UserManager.getInstance().getUserId());
            if (course != null) {
                if (!course.isDownLoading()) {
                    list.get(i).setImgState("1");// 暂停的，
                } else {
                    list.get(i).setImgState("2");
                }
            } else {
                list.get(i).setImgState("0");
            }
        }
        mActionListAdapter.setNewData(list);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void liveRelated(List<LiveRelatedEntity> list) {
        // Replaces the related list with the reply.
        mRelatedCoursesAdapter.setNewData(list);
    }

    @Override
    public void courseFeedback(FeedBackEntity recommendEntity) {
        // Closes the progress dialog, shows a success toast and stores the recommended course
        // before recommend reads it.
        dismissLoadingProgress();
        HToastUtil.showShort("反馈成功");
        this.recommendEntity = recommendEntity;
        //弹框推荐课程
        recommend();
    }

    ScreenshotAgainDialog mScreenshotAgainDialog;

    private String screenshotSum;

    @Override
    public void courseScreenshot(String sum) {
        // "1" shows a ScreenshotDialog and "2" a ScreenshotAgainDialog in mode "1". Any other
        // value requests the "caveat_time" closing time and shows the dialog that finishes this
        // screen; sum must not be null.
        screenshotSum = sum;
        if (sum.equals("1")) {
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

    ScreenshotAgainDialog mScreenshotAgainDialogs;

    /**
     * Opens a ScreenshotAgainDialog in mode "2", and confirming it finishes the activity; both
     * loadData and courseScreenshot use it.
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
    public void getUserIs(int closingTime) {
        // commit writes synchronously, so the next loadData reads this closing time; the same
        // value is also handed to UserManager.
        SharedPreferences splash = getSharedPreferences("splash", Context.MODE_PRIVATE);
        splash.edit().putInt("time", closingTime).commit();
        UserManager.getInstance().saveClosingTime(closingTime);
    }

    @Override
    public void succeed() {

    }
}
