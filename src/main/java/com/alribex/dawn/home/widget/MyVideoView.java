/*
 * A video player view built on StandardGSYVideoPlayer with its own layout, which holds a share
 * icon. Tapping that icon only posts a XUEWEI_VIDEO_SHARE event through EventBusUtils. Any sharing
 * is left to whichever subscriber handles that event.
 */
package com.alribex.dawn.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyVideoView extends StandardGSYVideoPlayer {
    public MyVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // iv_share is looked up only after super.init, which this code relies on to have inflated
        // the layout from getLayoutId.
        super.init(context);
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.XUEWEI_VIDEO_SHARE));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_my_video_view;
    }
}
