/*
 * Plays one raw sound resource on a loop through a single shared MediaPlayer, and starting a new
 * sound releases the previous player first.
 */
package com.fenretra.im_lib.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 功能:播放声音工具类
 */
public class SoundPlayerUtil {

    private static SoundPlayerUtil mInstance;
    private MediaPlayer mPlayer;

    public static SoundPlayerUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SoundPlayerUtil();
        }
        return mInstance;
    }

    /**
     * 反复播放声音的方法
     *
     * @param resId   R.raw.XXX
     */
    public void playSound(Context context, int resId) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, and the next line
        // would then throw.
        mPlayer = MediaPlayer.create(context, resId);
        mPlayer.setLooping(true);
        mPlayer.start();
    }

    public void stop() {
        // A player that exists but is not currently playing is kept here rather than released.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void setNull() {
        if (mInstance != null) {
            mInstance = null;
        }
    }

    /**
     * 调整MediaPlayer的音量
     */
    public void setVolume(float leftVolume, float rightVolume){
        // Requires an earlier playSound call; before any sound, or after stop, mPlayer is null.
        mPlayer.setVolume(leftVolume, rightVolume);
    }
}
