package com.alribex.dawn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * Player of a course's play list: set up with the list and the position to play.
 */
public class LandscapeLayoutVideo extends StandardGSYVideoPlayer {
    private List<GSYVideoModel> mUriList;
    private int mPlayPosition;

    public LandscapeLayoutVideo(Context context) {
        super(context);
    }

    public LandscapeLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position) {
        mUriList = url;
        mPlayPosition = position;
        GSYVideoModel model = url.get(position);
        return setUp(model.getUrl(), cacheWithPlay, null, null, model.getTitle());
    }
}
