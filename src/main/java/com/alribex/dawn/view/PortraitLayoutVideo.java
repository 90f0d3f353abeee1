package com.alribex.dawn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player used on portrait screens; it keeps StandardGSYVideoPlayer's controls and behaviour.
 */
public class PortraitLayoutVideo extends StandardGSYVideoPlayer {

    public PortraitLayoutVideo(Context context) {
        super(context);
    }

    public PortraitLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
