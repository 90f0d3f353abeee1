/*
 * Plays one video URL with a cover image and reports how the viewing ended. start puts the url,
 * the cover and optionally an id into the intent; createView reads the id, and initVideo
 * configures the player and starts it at once. Player callbacks update playCompleted, and
 * onDestroy posts an EventFiltrate with code 103 over EventBus before releasing the player. The
 * event carries that state, the id and the share watched.
 */
package com.alribex.dawn.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.EventFiltrate;
import com.alribex.dawn.view.PortraitLayoutVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.sellano.common_sdk.base.BaseMvpActivity;


import org.greenrobot.eventbus.EventBus;

public class VideoPlayerActivity extends BaseMvpActivity {
    /**
     * Without an id, the activity reads the id as -1, which makes the video loop.
     */
    public static void start(Context cxt, String url,String cover){
        cxt.startActivity(new Intent(cxt, VideoPlayerActivity.class).putExtra("url",url).putExtra("cover",cover));
    }

    public static void start(Context cxt, int id,String url,String cover){
        cxt.startActivity(new Intent(cxt, VideoPlayerActivity.class).putExtra("id",id).putExtra("url",url).putExtra("cover",cover));
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detail_player) PortraitLayoutVideo detailPlayer;
    protected boolean isPause, isPlay;
    private String url,cover;
    /**
     * Viewing state sent on close: "0" by default, "1" after the start icon is clicked, "2" when
     * playback ran to its end.
     */
    private String playCompleted ="0";
    private int videoId;
    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(toolbar).init();
        // -1 when the intent has no id, that is, when the url-and-cover start overload was used.
        videoId = getIntent().getIntExtra("id", -1);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        detailPlayer = (PortraitLayoutVideo) findViewById(R.id.detail_player);
        // Hides the player's own title and back button; the img_back view handles going back
        // through onClickView.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        initVideo();
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    /**
     * 初始化视频
     */
    private void initVideo() {
        url = getIntent().getStringExtra("url");
        cover = getIntent().getStringExtra("cover");
        ImageView imageView = new ImageView(this);
        loadCover(imageView);
        detailPlayer.setThumbImageView(imageView);
        detailPlayer.setIsTouchWiget(false);
        detailPlayer.setAutoFullWithSize(false);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setIsTouchWigetFull(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedShowWifiTip(false);
        detailPlayer.setNeedLockFull(false);
        // Only id-less playback loops; with an id, playback can end and reach onAutoComplete.
        if (videoId==-1){
            detailPlayer.setLooping(true);
        }

        // Controls hide after 2000 ms without interaction.
        detailPlayer.setDismissControlTime(2000);
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                playCompleted = "2";
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                playCompleted = "1";
            }
        });

        // true turns on caching while playing; the null cache path and headers leave the player's
        // defaults, and the title is empty.
        detailPlayer.setUp(url, true, null, null, "");
        detailPlayer.getStartButton().performClick(); //播放
    }

    private void loadCover(ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // frame(3000000L) asks Glide for the frame at 3,000,000 µs, that is 3 s, when the cover
        // source is a video; center-crop matches the view's scale type.
        Glide.with(getApplicationContext())
            .load(cover)
            .apply(new RequestOptions()
                .frame(3000000L).centerCrop())
            .into(imageView);
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @OnClick({R.id.img_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressedSupport();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressedSupport() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            // Reached when backFromWindowFull has left full-screen or small-window mode; the press
            // ends here and the activity stays open.
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity and resumes in onResume.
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
        //视频播放结束或中途退出
        EventFiltrate eventFiltrate = new EventFiltrate(103);
        eventFiltrate.setPlayCompleted(playCompleted);
        // The id travels as a string, "-1" for id-less playback.
        eventFiltrate.setPosition(""+videoId);
        // Both values are read before the release below, while the player still holds them.
        float position = detailPlayer.getCurrentPositionWhenPlaying();
        float duration = detailPlayer.getDuration();
        // Share watched, e.g. 45000 ms of 60000 ms gives 0.75, rounded to a whole percent, sent
        // as "75.0%".
        float size = position / duration;
        // If duration and position are both 0, size is NaN, Math.round gives 0 and the text is
        // "0.0%".
        eventFiltrate.setWatchSize((double) Math.round(size * 100) + "%");
        EventBus.getDefault().post(eventFiltrate);
        // The player is released on close, even while it is still preparing.
        detailPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onLoadFail(String errorMsg) {

    }
}
