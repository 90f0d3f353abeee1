package com.alribex.dawn.base_new;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Screen base with one video player: the screen names its player and its options, and
 * initVideoBuilderMode applies those options to the player.
 */
public abstract class BaseVideoActivity<T extends StandardGSYVideoPlayer> extends BaseActivity {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    /** Whether the player follows the device's rotation. */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> clickForFullScreen());
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        getGSYVideoPlayer().getCurrentPlayer().release();
        super.onDestroy();
    }
}
