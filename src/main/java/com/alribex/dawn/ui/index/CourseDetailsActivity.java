/*
 * Shows one course and plays its videos. loadData reads the intent extras, sets up both lists and
 * asks CourseOneSeePresenter for the course. The courseOneSee callback fills the texts and lists,
 * builds a playlist from the video list, finds the current video's index and cover, and then calls
 * initPlayer, which starts playback and records the view. The window is marked FLAG_SECURE.
 * courseScreenshot picks a warning dialog from a count string; past the second warning it fetches
 * a time through getUserIsPresenter, and getUserIs stores that time in the "splash" preferences.
 * loadData checks the stored time on every later open and, while it lies in the future, shows the
 * final dialog that closes the screen.
 */
package com.alribex.dawn.ui.index;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.home.adapter.CourseListAdapter;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.mvp.course.CourseOneSeeHandle;
import com.alribex.dawn.mvp.course.CourseOneSeePresenter;
import com.alribex.dawn.mvp.course.CourseScreenshotHandle;
import com.alribex.dawn.mvp.course.CourseScreenshotPresenter;
import com.alribex.dawn.mvp.course.GetUserIsHandle;
import com.alribex.dawn.mvp.course.GetUserIsPresenter;
import com.alribex.dawn.mvp.video.SeeAddCoursePresenter;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.index.dialog.ScreenshotAgainDialog;
import com.alribex.dawn.ui.index.dialog.ScreenshotDialog;
import com.alribex.dawn.ui.index.entity.CourseOneSeeEntity;
import com.alribex.dawn.ui.index.fragment.adapter.PopularLiveAdapter;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.LandscapeLayoutVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @tips 课程详情
 */
public class CourseDetailsActivity extends BaseMvpActivity implements CourseOneSeeHandle, CourseScreenshotHandle, GetUserIsHandle, SucceedHandle {
    
    /**
     * Kept so anonymous listeners can pass the activity as a Context without writing
     * CourseDetailsActivity.this.
     */
    private Context context = this;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.txt_course_introduction)
    TextView txtCourseIntroduce;
    @BindView(R.id.rv_related_courses)
    RecyclerView rvRelatedCourses;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_start_re)
    TextView tv_start_re;
    @InjectPresenter
    CourseOneSeePresenter mCourseOneSeePresenter;
    @InjectPresenter
    SeeAddCoursePresenter mSeeAddCoursePresenter;
    @InjectPresenter
    CourseScreenshotPresenter screenshotPresenter;
    @InjectPresenter
    GetUserIsPresenter getUserIsPresenter;
    
    /**
     * Compared as a string with each video's id in courseOneSee to find which video to start from.
     */
    private String courseId;
    private int id;
    private int chapter;
    private int section;
    /**
     * Id, as a string, of the video now selected; it starts as courseId, changes when a strip item
     * is tapped, and is sent to CourseFeedbackActivity.
     */
    private String chapterListId;
    private CourseListAdapter mRelatedCoursesAdapter;
    private PopularLiveAdapter mVideoAdapter;
    //视频控件
    @BindView(R.id.detail_player)
    LandscapeLayoutVideo detailPlayer;
    /**
     * 是否播放标记
     **/
    private boolean isPlay;
    /**
     * 是否暂停标记
     **/
    private boolean isPause;
    /**
     * 封面地址
     **/
    private String payUrl;
    /**
     * 播放地址
     **/
    private List<GSYVideoModel> urls;
    /**
     * 播放开始是位置
     **/
    private int position;
    /**
     * 视频全屏辅助类
     **/
    private OrientationUtils orientationUtils;
    
    /**
     * 截屏提示
     **/
    ScreenshotDialog screenshotDialog;
    // 重新截屏提示
    ScreenshotAgainDialog mScreenshotAgainDialog;
    
    /**
     * 已经截屏次数
     **/
    private String screenshotSum;
    /**
     * The final-warning dialog, built by showDialog; confirming it closes the activity.
     */
    ScreenshotAgainDialog mScreenshotAgainDialogs;
    
    /**
     * The extra keys set here are the ones loadData reads back; the three ints default to -1 there
     * when absent.
     */
    public static void start(Context from, String courseId, int id, int chapter, int section) {
        from.startActivity(new Intent(from, CourseDetailsActivity.class)
                .putExtra("course_id", courseId)
                .putExtra("id", id)
                .putExtra("chapter", chapter)
                .putExtra("section", section));
    }
    
    /**
     * Sets FLAG_SECURE on the window before the layout is returned, so the system blocks
     * screenshots and screen recording of this screen.
     */
    @Override
    protected int getLayoutId() {
        // 防截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_course_details;
    }
    
    @Override
    protected void loadData() {
        courseId = getIntent().getStringExtra("course_id");
        id = getIntent().getIntExtra("id", -1);
        chapter = getIntent().getIntExtra("chapter", -1);
        section = getIntent().getIntExtra("section", -1);
        // Must run before the course request, because courseOneSee calls setNewData on both
        // adapters that initRv creates.
        initRv();
        mCourseOneSeePresenter.courseOneSee(courseId);
        // 倒计时判断
        SharedPreferences sharedPreferences = getSharedPreferences("splash", Context.MODE_PRIVATE);
        // The stored value is in epoch seconds and defaults to -1, so an app that never stored one
        // never shows the dialog. Example: time 1000 and now 900 s gives 900 < 1000, so the final
        // dialog opens.
        int time = sharedPreferences.getInt("time", -1);
        if (System.currentTimeMillis() / 1000 < time){
            showDialog();
        }
    }
    
    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(toolbar).init();
    }
    
    /**
     * Only called from courseOneSee, after urls, payUrl and position are set. setUp queues the
     * whole playlist and starts at index position.
     */
    private void initPlayer() {
        //设置播放类型
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //增加封面
        ImageView imageView = new ImageView(this);
        // Shows frame time 1 of the cover url as the thumbnail until playback starts.
        loadCover(imageView, payUrl, 1);
        detailPlayer.setThumbImageView(imageView);
        detailPlayer.setUp(urls, true, position);
        //锁屏直接全屏
        detailPlayer.setLockLand(false);
        //动画效果
        detailPlayer.setShowFullAnimation(false);
        //设置为true后，会有锁屏按钮显示
        detailPlayer.setNeedLockFull(false);
        //设置全屏滚动的灵敏度,默认为1
        detailPlayer.setSeekRatio(1);
        //设置自动消失的时间
        detailPlayer.setDismissControlTime(2000);
        //大小屏切换的icon
        detailPlayer.setEnlargeImageRes(R.drawable.video_enlarge_detail);
        // Created disabled; onPrepared turns rotation on only once a video is actually ready.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //设置旋转
        orientationUtils.setEnable(false);
        //设置全屏按键功能
        initPlayListener();
        detailPlayer.startPlayLogic();
        // 播放记录
        mSeeAddCoursePresenter.seeAddCourse(id, chapter, section);
    }
    /**
     * 视频播放监听
     */
    private void initPlayListener() {
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            // isPlay set here later lets onDestroy release the player and lets
            // onConfigurationChanged pass rotations to the player.
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                mVideoAdapter.selectIco(url, "1");
                orientationUtils.setEnable(true);
                isPlay = true;
                if (tv_start_re != null) {
                    tv_start_re.setVisibility(View.GONE);
                }
            }
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                //列表返回的样式判断
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                tv_start_re.setVisibility(View.GONE);
            }
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                ImageView imageView = new ImageView(CourseDetailsActivity.this);
                ImageLoader2.with(CourseDetailsActivity.this, url, detailPlayer.getDuration(), url, imageView);
                detailPlayer.setThumbImageView(imageView);
                tv_start_re.setVisibility(View.VISIBLE);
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
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(CourseDetailsActivity.this, true, true);
            }
        });
    }
    /**
     * Sets up the horizontal video strip and the vertical list of related courses.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideo.setLayoutManager(layoutManager);
        mVideoAdapter = new PopularLiveAdapter(chapter);
        rvVideo.setAdapter(mVideoAdapter);
        
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position given to the listener shadows the field. It indexes both the
                // adapter data and urls; the two line up because courseOneSee builds both from the
                // same video list in the same order.
                chapterListId = mVideoAdapter.getData().get(position).getId()+"";
                txtTitle.setText(mVideoAdapter.getData().get(position).getTitle());
                detailPlayer.setUp(urls, true, position);
                detailPlayer.startPlayLogic();
                // 播放记录
                mSeeAddCoursePresenter.seeAddCourse(id, chapter, mVideoAdapter.getItem(position).getSection());
            }
        });
        
        rvRelatedCourses.setLayoutManager(new LinearLayoutManager(context));
        mRelatedCoursesAdapter = new CourseListAdapter(null);
        rvRelatedCourses.setAdapter(mRelatedCoursesAdapter);
        mRelatedCoursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped related course by its id.
                NavigationUtils.courseDetail(context, mRelatedCoursesAdapter.getData().get(position).id);
            }
        });
    }
    
    @OnClick({R.id.img_back, R.id.tv_start_re, R.id.img_feedback})
    public void onClickView(View view) {
        switch (view.getId()) {
            //返回
            case R.id.img_back:
                finish();
                break;
            // 重新播放
            case R.id.tv_start_re:
                detailPlayer.startPlayLogic();
                break;
                // 课程反馈
            case R.id.img_feedback:
                // Sends the course id as a string and the selected video's id; chapterListId stays
                // null until courseOneSee or a strip tap sets it.
                CourseFeedbackActivity.start(context,id+"",chapterListId);
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    
    /**
     * 加载封面
     */
    private void loadCover(ImageView imageView, String url, long time) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.placeholder_rectangle);
        Glide.with(getApplicationContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(time)
                                .centerCrop()
                                .error(R.drawable.placeholder_rectangle)
                                .placeholder(R.drawable.placeholder_rectangle)
                )
                .into(imageView);
    }
    
    @Override
    protected void onPause() {
        // Pauses the player before the activity pauses; isPause then makes onConfigurationChanged
        // ignore rotations while paused.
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
        // Releases the player only if a video ever reached onPrepared.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes rotations to the player only while a video has started and the screen is not
        // paused.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
    
    @Override
    public void onBackPressedSupport() {
        // Returns to portrait first. If backFromWindowFull reports that it left fullscreen, the
        // back press is used up and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }
    
    @Override
    public void courseOneSee(CourseOneSeeEntity entity) {
        txtTitle.setText(entity.getTitle());
        txtContent.setText(entity.getDec());
        txtCourseIntroduce.setText(entity.getCourseDec());
        mVideoAdapter.setNewData(entity.getViderList());
        mRelatedCoursesAdapter.setNewData(entity.getCourseList());
        urls = new ArrayList<>();
        // 组装播放列表，并找出当前课程的封面和位置
        for (int i = 0; i < entity.getViderList().size(); i++) {
            if (courseId.equals(entity.getViderList().get(i).getId()+"")){
                payUrl = "http://media.example/" + entity.getViderList().get(i).getCover();
                position = i;
            }
            GSYVideoModel url = new GSYVideoModel("http://media.example/" + entity.getViderList().get(i).getVideo(), entity.getViderList().get(i).getTitle());
            urls.add(url);
        }
        // Resets the selection to the opened video before playback starts.
        chapterListId = courseId;
        initPlayer();
    }
    
    @Override
    public void onLoadFail(String errorMsg) {
        HToastUtil.showShort(errorMsg);
        finish();
    }
    
    @Override
    public void courseScreenshot(String screenshot) {
        // 1 第一次   2第二次
        screenshotSum = screenshot;
        if (screenshotSum.equals("1")){
            screenshotDialog = new ScreenshotDialog(context);
            screenshotDialog.show();
        }else if (screenshotSum.equals("2")){
            mScreenshotAgainDialog = new ScreenshotAgainDialog(context, "1");// again 再次
            mScreenshotAgainDialog.show();
        }else {
            // 截屏次数超过2次记录倒计时
            getUserIsPresenter.getUserIs("caveat_time");
            showDialog();
        }
    }
    
    /**
     * Builds a new final-warning dialog on each call. It is used both from loadData and after the
     * third screenshot report.
     */
    private void showDialog() {
        mScreenshotAgainDialogs = new ScreenshotAgainDialog(context, "2");// final 最终
        mScreenshotAgainDialogs.show();
        mScreenshotAgainDialogs.setDialogListener(new ScreenshotAgainDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
               finish();
            }
        });
    }
    
    @Override
    public void succeed() {
    }
    
    @Override
    public void getUserIs(int userIs) {
        // commit writes at once, so the next loadData in this screen already sees the time. The
        // same value is also given to UserManager.
        SharedPreferences sharedPreferences = getSharedPreferences("splash", Context.MODE_PRIVATE);
        // 记录倒计时时间
        sharedPreferences.edit().putInt("time",userIs).commit();
        // 同步UserManger
        UserManager.getInstance().saveClosingTime(userIs);
    }
    
    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }
}
