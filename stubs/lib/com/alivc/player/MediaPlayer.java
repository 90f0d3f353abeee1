// Stand-in for the Aliyun player SDK's MediaPlayer interface (com.alivc.player, proprietary, not served): the
// listener types and scaling modes the app names.
package com.alivc.player;

public interface MediaPlayer {
    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    interface MediaPlayerFrameInfoListener {
        void onFrameInfoListener();
    }

    interface MediaPlayerStoppedListener {
        void onStopped();
    }
}
