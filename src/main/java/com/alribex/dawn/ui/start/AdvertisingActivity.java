/*
 * Shows a full-screen advert, playing a video when the advertPath extra contains ".mp4" and
 * otherwise loading it as an image, both from the same media host. A CountDownView drives the
 * exit. Its start callback launches a six-second timer that writes elapsed seconds into txtSecond.
 * Its finish callback sends a logged-in user to MainActivity1 and anyone else to login, then
 * closes the screen. Tapping the countdown view does the same navigation at once and sets
 * onClickState so the finish callback does not repeat it; onPause, onResume and onDestroy pause,
 * resume and release the player and stop both timers.
 */
package com.alribex.dawn.ui.start;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalong.countdownview.CountDownView;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.utils.CountDownTimerUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.alribex.dawn.view.PortraitLayoutVideo;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;

public class AdvertisingActivity extends BaseMvpActivity {

    @BindView(R.id.img_advert)
    ImageView imgAdvert;
    @BindView(R.id.detail_player)
    PortraitLayoutVideo detailPlayer;
    @BindView(R.id.count_down_view)
    CountDownView countDownView;
    @BindView(R.id.txt_second)
    TextView txtSecond;

    private Context context = this;
    private CountDownTimerUtil mTimer;
    private String url;
    /**
     * Set only by a tap; once true, the countdown's finish callback skips its navigation, so a tap
     * and the countdown ending never both open a screen.
     */
    private boolean onClickState;
    /**
     * Becomes true when the video reports it is prepared; onDestroy reads it when deciding whether
     * to release the player.
     */
    protected boolean isPlay;
    protected boolean isPause;

    @Override
    protected void createView() {
        countDownView.setOnCountDownListener(new CountDownView.OnCountDownListener() {
            @Override
            public void start() {
                handlerPostDelayed();
            }

            @Override
            public void finish() {
                if (!onClickState) {
                    if (UserManager.getInstance().isLogin()) {
                        if (txtSecond != null) {
                            txtSecond.setText("0s");
                        }
                        Intent intent = new Intent(context, MainActivity1.class);
                        startActivity(intent);
                    } else {
                        NavigationUtils.login(AdvertisingActivity.this);
                    }
                    // Runs after either branch, so the advert screen closes whether the user went
                    // on to the main screen or to login.
                    AdvertisingActivity.this.finish();
                }
            }
        });
        countDownView.startCountdown();
    }

    @Override
    protected void loadData() {
        transparentStatusBar(R.id.v_title);
        String advertPath =  getIntent().getStringExtra("advertPath");
        // A path containing ".mp4" anywhere counts as video: "ad/a.mp4" plays in the player, while
        // "ad/a.jpg" is shown as an image.
        if (advertPath.contains(".mp4")){
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
            detailPlayer.getTitleTextView().setVisibility(View.GONE);
            detailPlayer.getBackButton().setVisibility(View.GONE);
            imgAdvert.setVisibility(View.GONE);
            detailPlayer.setVisibility(View.VISIBLE);
            // url is assigned only on this branch, and onDestroy checks it to know a player was
            // set up.
            url = "http://media.example/" + advertPath;
            initVideo();
        }else {
            detailPlayer.setVisibility(View.GONE);
            imgAdvert.setVisibility(View.VISIBLE);
            ImageLoader.loadImageError(context,"http://media.example/" + advertPath, R.drawable.merchandise_video, imgAdvert);

        }

    }

    @OnClick(R.id.count_down_view)
    public void onViewClicked(View view) {
        // Set before navigating so a later finish callback from the countdown sees the tap and
        // does nothing.
        onClickState = true;
        if (UserManager.getInstance().isLogin()) {
            startActivity(new Intent(context,MainActivity1.class));
        } else {
            NavigationUtils.login(AdvertisingActivity.this);
        }
        finish();
    }

    /**
     * Turns off touch gestures, automatic rotation, full-screen handling and the Wi-Fi prompt, so
     * the advert plays as a fixed view; the prepared callback flags isPlay for onDestroy.
     */
    private void initVideo() {
        // 是否可以滑动界面改变进度，声音等
        detailPlayer.setIsTouchWiget(false);
        detailPlayer.setAutoFullWithSize(false);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setIsTouchWigetFull(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedShowWifiTip(false);
        detailPlayer.setNeedLockFull(false);
        detailPlayer.setDismissControlTime(2000);

        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                isPlay = true;
            }
        });

        // The url has to be handed to the player before startPlayLogic begins playback.
        detailPlayer.setUp(url, true, null, null, "");

        detailPlayer.startPlayLogic();
    }

    private void handlerPostDelayed() {
        // Runs for 6000 ms with a tick every 1000 ms; its onFinish is empty because the countdown
        // view's own finish callback handles leaving.
        mTimer = new CountDownTimerUtil(6 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts up rather than down: with 4200 ms left, 4200 / 1000 is 4 in integer
                // division, so the label shows "2s".
                long second = 6 - millisUntilFinished / 1000;
                txtSecond.setText(second + "s");
            }

            @Override
            public void onFinish(long millisUntilFinished) {

            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        super.onDestroy();
        // url is set only in video mode, so the player is released whenever a video was set up,
        // whether or not it finished preparing.
        if (isPlay || url != null) {
            if (detailPlayer != null) {
                detailPlayer.release();
            }
        }
        if (mTimer != null) {
            // Cancelling stops further ticks from writing into txtSecond after the activity is
            // gone.
            mTimer.cancel();
            mTimer = null;
        }
        if (countDownView!=null){
            // Stops the countdown before the reference is dropped, so its listener is not left
            // running against a destroyed screen.
            countDownView.stopCountdown();
            countDownView = null;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void onLoadFail(String failContent) {

    }
}
