/*
 * Runs a timed workout screen: a countdown, then a running clock with a calorie estimate, optional
 * background music, and an upload of the result. MyHandler shows one countdown step per second.
 * When it reaches zero, it starts the myhandler tick and looks up the user's music group. The tick
 * recomputes elapsed seconds and calories each second while kaluliState stays true. The finish
 * button and the back key either stop the clock and ask for confirmation when calories are zero,
 * or upload through upMotionPresenter. A successful upload sets type to "1" and requests day data,
 * whose callback opens the detail screen and closes this one.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.entity.MoveMentEvent;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.bracelet.move_ment.GetStrongMaxTimeHandle;
import com.alribex.dawn.mvp.bracelet.move_ment.GetStrongMaxTimePresenter;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairDayDataPresenter;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairWeekDataHandle;
import com.alribex.dawn.mvp.bracelet.move_ment.upMotionPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatDialog;
import com.alribex.dawn.ui.mine.bracelet.BraceletDataDetailActivity;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.view.CircleDial;
import com.alribex.dawn.utils.CustomPoPupAnim;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.CircleProgress;
import com.fenretra.im_lib.box.music_download.MusicDao;
import com.fenretra.im_lib.box.music_download.MusicEntity;
import com.fenretra.im_lib.box.music_download.MusicGroupEntity;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter callbacks: repairWeekData for day data, succeed after an upload, and
 * getStrongMaxTime for the best time shown in tvTime.
 */
public class PhysicalDialActivity extends BaseMvpActivity implements RepairWeekDataHandle, SucceedHandle, GetStrongMaxTimeHandle {

    @BindView(R.id.sport_content)
    RelativeLayout sportContent;
    @BindView(R.id.dial_progress)
    CircleDial mDialProgress;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.ll_music_name)
    LinearLayout llMusicName;
    @BindView(R.id.ll_music_play)
    LinearLayout llMusicPlay;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_progress_time)
    TextView tvProgressTime;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_kaluli)
    TextView tvKaluli;
    /**
     * Drives the countdown; created in createView and fed messages with code minus.
     */
    private MyHandler mHandler;
    /**
     * Read from the end: mIndex starts at 4, the array length, so the labels appear as 3, 2, 1,
     * GO.
     */
    private String[] mNum = {"GO", "1", "2", "3"};
    private int mIndex = 4;
    /**
     * "0" while the first day-data request is pending, so its result is ignored; set to "1" after
     * an upload so the next result opens the detail screen.
     */
    private String type = "0";
    /**
     * Set when the countdown ends; the next tick starts the dial animation and clears it, so the
     * animation starts once.
     */
    private boolean startTime = true;
    /**
     * While true, each tick schedules the next one; clearing it stops the clock and calorie text
     * after the current tick.
     */
    private boolean kaluliState = true;
    /**
     * elapsedRealtime of the first tick, with 0 meaning unset; it is never reset, so elapsed time
     * also counts any stretch when ticks were stopped.
     */
    private long baseTimer;
    private Handler myhandler;
    private final static int minus = 1;
    /**
     * Whole elapsed seconds from the last tick; this is the duration sent on upload.
     */
    private int second;
    private Context mContext = this;
    /**
     * Set in onPause and cleared in onResume; MyHandler drops countdown steps while it is true.
     */
    boolean isPause;
    /**
     * Read by SeekBarThread on its own thread; volatile so the true set in onDestroy is seen and
     * the loop ends.
     */
    private volatile boolean isStop;
    private Handler handler;
    String address;
    int res;
    String temperature;
    BodyFatDialog dialog;
    @InjectPresenter
    upMotionPresenter mUpMotionPresenter;
    @InjectPresenter
    RepairDayDataPresenter mRepairDayDataPresenter;
    @InjectPresenter
    GetStrongMaxTimePresenter mGetStrongMaxTimePresenter;
    //音乐播放工具类
    private MediaPlayer mediaPlayer;
    private List<MusicEntity> musicList;
    /**
     * Position in musicList of the track being played; prev, next and completion wrap it around.
     */
    private int musicIndex;

    /**
     * Packs the three extras that createView reads back and later passes on to the detail screen.
     */
    public static void start(Context c, String address, int res, String temperature) {
        c.startActivity(new Intent(c, PhysicalDialActivity.class)
                .putExtra("address", address)
                .putExtra("res", res)
                .putExtra("temperature", temperature));
    }

    /**
     * Runs on the thread that creates the activity, so handler binds to that thread's Looper.
     * SeekBarThread sends it the player position in ms as msg.what, and it moves the seek bar and
     * progress text; the null checks skip updates when the views are not bound.
     */
    public PhysicalDialActivity() {
        mediaPlayer = new MediaPlayer();
        musicList = new ArrayList<>();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mSeekBar != null) {
                    mSeekBar.setProgress(msg.what);
                }
                if (tvProgressTime != null) {
                    tvProgressTime.setText(DateUtils.secondToTime(msg.what / 1000));
                }
            }
        };
    }

    /**
     * Starts the countdown at once and reads the extras from start. It then builds the tick
     * handler, which MyHandler triggers when the countdown ends.
     */
    @Override
    protected void createView() {
        transparentGreenStatusBar(R.color.colorTxt9293);
        mHandler = new MyHandler(this);
        mHandler.sendEmptyMessage(minus);
        address = getIntent().getStringExtra("address");
        res = getIntent().getIntExtra("res", -1);
        temperature = getIntent().getStringExtra("temperature");
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Tick: what 0 updates the clock and calories and reschedules itself; what 1 only
                // clears kaluliState so the next scheduled tick does not reschedule.
                if (msg.what == 0) {
                    if (0 == baseTimer) {
                        baseTimer = SystemClock.elapsedRealtime();
                    }
                    if (startTime) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDialProgress.timingBegin();
                                startTime = false;
                            }
                        });
                    }
                    // For example, t = 3725000 ms gives second 3725, which is shown as 01'02''05.
                    long t = SystemClock.elapsedRealtime() - baseTimer;
                    second = (int) (t / 1000);
                    String h = new DecimalFormat("00").format(second / 3600);
                    String m = new DecimalFormat("00").format(second % 3600 / 60);
                    String s = new DecimalFormat("00").format(second % 60);
                    if (txtTime != null) {
                        txtTime.setText(h + "'" + m + "''" + s);
                    }
                    // 3.5 per minute: 120 seconds gives 7.0, shown as 7. The value passes through
                    // FloatUtil.getFloatValue, then intValue drops any fraction.
                    double calorie = second * (3.5 / 60);
                    tvKaluli.setText(String.valueOf(new Double(FloatUtil.getFloatValue(String.valueOf(calorie))).intValue()));
                    // The chain reschedules only while kaluliState is true, so stopping never
                    // needs to remove queued messages.
                    if (kaluliState) {
                        Message msg2 = Message.obtain(this, 0);
                        sendMessageDelayed(msg2, 1000);
                    }

                } else if (msg.what == 1) {
                    kaluliState = false;
                }
            }
        };


    }

    /**
     * Called once the countdown ends. The music rows stay hidden unless the current user has a
     * music group in use; if there is one, its tracks are loaded and playback starts at
     * musicIndex.
     */
    private void findStatus() {
        llMusicName.setVisibility(View.INVISIBLE);
        llMusicPlay.setVisibility(View.INVISIBLE);
        String userId = UserManager.getInstance().getUserId();
        MusicGroupEntity musicGroupEntity = MusicDao.findMusicGroupUse(userId);
        if (musicGroupEntity != null) {
            llMusicName.setVisibility(View.VISIBLE);
            llMusicPlay.setVisibility(View.VISIBLE);
            musicList.clear();
            musicList = MusicDao.findMusicAll(musicGroupEntity.getMusicGroupId(), musicGroupEntity.getUserId());
            // Makes playback continue through the list on its own.
            mediaPlayer.setOnCompletionListener(new PhysicalDialActivity.CompletionListener());
            isPlayMusic();
        }
    }

    /**
     * prepare() loads synchronously. Any failure, including an index outside the list, is caught,
     * printed and reported with a short message.
     */
    private void isPlayMusic() {
        try {
            tvMusicName.setText(musicList.get(musicIndex).getName());
            String path = musicList.get(musicIndex).getUrl();
            mediaPlayer.reset();//重置音频
            mediaPlayer.setDataSource(path);//设置播放源
            mediaPlayer.prepare();//准备、加载
            mediaPlayer.start();//开始播放
            int duration = mediaPlayer.getDuration();
            // Duration is in ms, the same unit as the positions SeekBarThread posts, so the bar
            // range and progress match.
            mSeekBar.setMax(duration);
            // Each call starts another polling thread; all of them run until isStop becomes true.
            isSeekBarChange();
            //总时间长度
            String time = DateUtils.secondToTime(duration / 1000);
            tvTotalTime.setText(time);
            // Keeps the screen on only while a track actually plays.
            if (mediaPlayer.isPlaying()) {  // 音乐正在播放
                sportContent.setKeepScreenOn(true);
            } else {
                sportContent.setKeepScreenOn(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            HToastUtil.showShort("音乐加载失败");
            sportContent.setKeepScreenOn(false);
        }
    }

    /**
     * Only drags by the user seek the player; the setProgress calls from handler arrive with
     * fromUser false, so polling never seeks playback.
     */
    private void isSeekBarChange() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //开启一个线程去控制SeekBar
        new Thread(new PhysicalDialActivity.SeekBarThread()).start();//子线程
    }

    /**
     * Play toggles pause with a matching icon; previous and next wrap the index and reload; over
     * ends the session.
     */
    @OnClick({R.id.iv_bofang, R.id.iv_previous, R.id.iv_next, R.id.iv_over})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_bofang:
                if (mediaPlayer.isPlaying()) {
                    ivBofang.setImageResource(R.drawable.video_detail_player_normal);
                    mediaPlayer.pause();//暂停播放
                } else {
                    ivBofang.setImageResource(R.drawable.physical_bofang);
                    mediaPlayer.start();
                }
                break;
            case R.id.iv_previous:
                // For example, with 3 tracks at index 0, previous moves to 2, and next from 2 goes
                // back to 0.
                if (--musicIndex < 0) {
                    musicIndex = musicList.size() - 1;
                }
                isPlayMusic();
                break;
            case R.id.iv_next:
                if (++musicIndex > musicList.size() - 1) {
                    musicIndex = 0;
                }
                isPlayMusic();
                break;
            // The calorie text decides the path. At 0 the session counts as too short to save, so
            // the tick is stopped and the dialog asks. Otherwise seconds and calories are uploaded
            // with "5", and succeed carries on.
            case R.id.iv_over:
                kaluliState = false;
                if (Float.valueOf(tvKaluli.getText().toString()) == 0) {
                    myhandler.sendEmptyMessage(1);
                    showDistanceDialog();
                } else {
                    mUpMotionPresenter.upMotion(String.valueOf(second), "5", "", "", tvKaluli.getText().toString(), "");
                }
                break;
        }
    }

    /**
     * Advances to the next track with wraparound when the current one finishes, then reloads
     * through isPlayMusic.
     */
    class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // 当前歌曲播放完了才调用
            if (!mp.isPlaying()) {
                //自动播放下一首
                if (musicIndex >= musicList.size() - 1) {
                    musicIndex = 0;
                } else {
                    musicIndex++;
                }
                isPlayMusic();
            }
        }
    }

    /**
     * Polls the player once per second off the main thread and posts the position to handler. An
     * IllegalStateException from getCurrentPosition, as after release, ends the loop.
     */
    class SeekBarThread implements Runnable {

        @Override
        public void run() {
            while (isStop == false) {
                if (handler != null && mediaPlayer != null) {
                    // 将SeekBar位置设置到当前播放位置
                    try {
                        handler.sendEmptyMessage(mediaPlayer.getCurrentPosition());
                    } catch (IllegalStateException e) {
                        break;
                    }
                }
                try {
                    // 每秒更新一次位置
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built on the first call and reused after that. Choice "1" finishes without saving; any other
     * choice sets kaluliState again and restarts the tick after a second, still counting from the
     * same baseTimer.
     */
    private void showDistanceDialog() {
        if (dialog == null) {
            dialog = new BodyFatDialog(this, "1");
            dialog.show();
            dialog.setTitle("本次运动的时间或距离过短，无法保\n存记录，确定结束吗?");
            dialog.setCancel("结束");
            dialog.setConfirm("继续运动");
            dialog.setOnConfirListener2(new BodyFatDialog.OnConfirListener2() {
                @Override
                public void onConfirm(String choice) {
                    if (choice.equals("1")) {
                        finish();
                    } else {
                        kaluliState = true;
                        myhandler.sendMessageDelayed(Message.obtain(myhandler, 0), 1000);
                        dialog.dismiss();
                    }
                }
            });
        } else {
            dialog.show();
        }
    }


    /**
     * The day-data result for this first request is ignored because type is "0"; the best-time
     * request fills tvTime.
     */
    @Override
    protected void loadData() {
        this.type = "0";
        mRepairDayDataPresenter.repairDayData(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), "5");
        mGetStrongMaxTimePresenter.getStrongMaxTime();
    }

    /**
     * Acts only after an upload. It takes the last entity of the list, so a non-empty list is
     * expected when type is not "0".
     */
    @Override
    public void repairWeekData(List<MoveMentEntity> entityList) {
        if (!type.equals("0")) {
            MoveMentEntity entity = entityList.get(entityList.size() - 1);
            BraceletDataDetailActivity.start(mContext, entity, address, res, temperature, "5");
            finish();
        }
    }


    /**
     * Upload succeeded: the event with position "5" is posted, the dialog is closed, and day data
     * is requested again with type "1" so repairWeekData opens the detail screen.
     */
    @Override
    public void succeed() {
        MoveMentEvent event = new MoveMentEvent(100);
        event.setPosition("5");
        EventBus.getDefault().post(event);
        if (dialog != null) {
            dialog.dismiss();
        }

        this.type = "1";
        mRepairDayDataPresenter.repairDayData(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), "5");
    }


    @Override
    public void getStrongMaxTime(MoveMentEntity entity) {
        // An empty time shows zeros; otherwise the string is parsed as a long and formatted.
        if (TextUtils.isEmpty(entity.getTime())) {
            tvTime.setText("00'00''00");
        } else {
            tvTime.setText(DateUtils.secondToTimes2(Long.valueOf(entity.getTime())));
        }
    }

    /**
     * A message containing the fixed account phrase sends the user to login and closes the screen;
     * any other failure only closes a showing dialog.
     */
    @Override
    public void onLoadFail(String msg) {
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Countdown messages dropped while paused break MyHandler's chain, so the chain is restarted
     * here if the countdown is still visible. removeMessages first keeps only one chain running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPause) {
            isPause = false;
            if (tvNum.getVisibility() != View.GONE) {
                mHandler.removeMessages(minus);
                mHandler.sendEmptyMessage(minus);
            }
        }
    }

    /**
     * Only music and the countdown stop; the myhandler tick does not check isPause, so the clock
     * keeps counting.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isPause) {
            isPause = true;

        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Back never closes the screen directly. It runs the same check as iv_over and returns false,
     * but leaves kaluliState unchanged, so with nonzero calories the clock keeps ticking until the
     * upload reply arrives.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Float.valueOf(tvKaluli.getText().toString()) == 0) {
                myhandler.sendEmptyMessage(1);
                showDistanceDialog();
            } else {
                mUpMotionPresenter.upMotion(String.valueOf(second), "5", "", "", tvKaluli.getText().toString(), "");
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Holds the activity through a WeakReference, so queued countdown messages do not hold a
     * strong reference to it.
     */
    public static class MyHandler extends Handler {
        WeakReference<PhysicalDialActivity> activityReference;

        private MyHandler(PhysicalDialActivity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PhysicalDialActivity activity = activityReference.get();
            if (!activity.isPause) {
                if (msg.what == minus) {
                    // mIndex 4 shows mNum[3] "3", then 3, 2 and 1 show "2", "1" and "GO"; at 0,
                    // one second after "GO", the countdown gives way to the clock.
                    if (activity.mIndex > 0) {
                        activity.tvNum.setText(activity.mNum[activity.mIndex - 1]);
                        CustomPoPupAnim.startScaleAnimation(activity.tvNum);
                        activity.mIndex--;
                        activity.mHandler.sendEmptyMessageDelayed(minus, 1000);
                    } else {
                        // Swaps the countdown for the workout panel. The first tick is scheduled
                        // one second later, and music starts now.
                        activity.tvNum.setVisibility(View.GONE);
                        activity.llContent.setVisibility(View.VISIBLE);
                        activity.startTime = true;
                        Message msg2 = Message.obtain(activity.myhandler, 0);
                        activity.myhandler.sendMessageDelayed(msg2, 1000);
                        activity.findStatus();
                    }
                }
            }
        }
    }

    /**
     * isStop ends the polling threads. Clearing every handler's queue stops countdown, tick and
     * seek-bar messages from running after the player is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStop = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (sportContent != null) {
            sportContent.setKeepScreenOn(false);
        }
        mHandler.removeCallbacksAndMessages(null);
        myhandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_dial;
    }
}
