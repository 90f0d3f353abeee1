// Stand-in for GSYVideoPlayer's OrientationUtils: follows the device's rotation for a player. The machines
// here have no rotation sensor and the player stand-in no full-screen mode, so it keeps the screen upright.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private boolean mEnable;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** The full-screen button: the screen would turn to landscape; here it stays upright. */
    public void resolveByClick() {
    }

    public int backToProtVideo() {
        return 0;
    }

    public void releaseListener() {
        mEnable = false;
    }
}
