// Stand-in for GSYVideoPlayer's GSYVideoManager: the player stand-in never opens a separate full-window
// player, so there is none to go back from.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {
    /** True when a full-window player was closed; the caller then keeps Back for itself. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
