// Stand-in for GSYVideoPlayer's LockClickListener: told when the full-screen lock is tapped (the player
// stand-in has no lock, so it is never called).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
