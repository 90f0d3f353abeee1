/*
 * Keeps one shared AudioManager setup for voice playback and switches output between the
 * speakerphone, the earpiece, a wired headset and Bluetooth SCO. init stores the Context, puts
 * audio into communication mode and turns the speaker on; the change methods then set the
 * speakerphone and SCO flags. The volume helpers work on the music stream, either in relative
 * steps or by computing the next level and skipping any step that would leave the stream's range.
 * stop puts the audio mode back to normal.
 */
package com.fenretra.im_lib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * explain:音频播放管理器
 */
public class PlayerManagerUtil {
    public static final int MODE_SPEAKER = 0;// 外放模式
    public static final int MODE_HEADSET = 1;// 有线耳机模式
    public static final int MODE_EARPIECE = 2;// 听筒模式

    private Context context;
    private static PlayerManagerUtil playerManager;
    /**
     * Only the speaker, wired-headset and earpiece switches write this. changeToHeadset, which
     * uses Bluetooth, leaves it unchanged.
     */
    private int currentMode = MODE_SPEAKER;
    private AudioManager audioManager;

    /**
     * Returns the shared instance, creating it on the first call or after setNull has cleared it.
     */
    public static PlayerManagerUtil getManager() {
        if (playerManager == null) {
            synchronized (PlayerManagerUtil.class) {
                playerManager = new PlayerManagerUtil();
            }
        }
        return playerManager;
    }

    /**
     * Must run before changeToEarpieceMode, raiseVolume() or lowerVolume(), because they use
     * audioManager without a null check.
     */
    public void init(Context context) {
        this.context = context;
        initAudioManager();
    }

    /**
     * 初始化，设置通话模式并开启扬声器
     */
    private void initAudioManager() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // MODE_IN_COMMUNICATION exists only from API 11 onward, so older releases fall back to
        // MODE_IN_CALL.
        if (Build.VERSION.SDK_INT >= 11) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        audioManager.setSpeakerphoneOn(true);
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * 切换至听筒播放模式
     *
     */
    public void changeToEarpieceMode() {
        currentMode = MODE_EARPIECE;
        audioManager.setSpeakerphoneOn(false);
        if (Build.VERSION.SDK_INT >= 11) {
            //调节音量，达到最大
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            //调节音量，达到最大
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        }
    }

    /**
     * 切换至有线耳机模式
     */
    public void changeToHeadsetMode(Context context) {
        // The methods that take a Context fetch the AudioManager themselves if needed, so they
        // work without init, but they never change the audio mode.
        if (audioManager == null) {
            audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }
        currentMode = MODE_HEADSET;
        // Ends any Bluetooth SCO link first, so output moves off a Bluetooth headset before the
        // speaker is turned off.
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * 切换至扬声器模式
     */
    public void changeToSpeakerMode(Context context) {
        //如果当前是蓝牙音箱的状态，改为扬声器的播放方式
        if (audioManager == null) {
            audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }
        currentMode = MODE_SPEAKER;
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * 切换使用蓝牙耳机
     */
    public void changeToHeadset(Context context) {
        if (audioManager == null) {
            audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * 增大音量
     */
    public void raiseVolume() {
        // Makes a relative one-step change on the music stream, and the bound check skips the call
        // once the maximum is reached. FLAG_SHOW_UI shows the system volume panel.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 减小音量
     */
    public void lowerVolume() {
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 增加音量的操作
     *
     * @param context 上下文对象
     */
    public void raiseVolume(Context context) {
        setVolume(context, true);
    }

    /**
     * 减小音量的操作
     *
     * @param context 上下文对象
     */
    public void lowerVolume(Context context) {
        setVolume(context, false);
    }

    private void setVolume(Context context, boolean flag) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        //得到当前音量
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Works on an explicit level. For example, at level 7 with a maximum of 15, raising sets
        // 8; at 15, raising computes 16, which fails the range test, so nothing is set or logged.
        if (flag) {
            volume++;
        } else {
            volume--;
        }
        //获取最大音乐音量
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (volume >= 0 && volume <= streamMaxVolume) {
            // 设置音量
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
            LogUtil.e(String.format("%s->volume:%d,maxVolume:%d", flag ? "upVolume" : "downVolume", volume, streamMaxVolume));
        }
    }

    /**
     * 恢复audioManager的默认状态
     */
    public void stop() {
        // The music stream is left at its maximum rather than restored to the level it had before
        // init.
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }
    }

    /**
     * 置空manage
     */
    public void setNull() {
        // Clears the shared instance so the next getManager call builds a new one. No audio
        // settings are reset here; stop is what resets them.
        playerManager = null;
        context = null;
    }
}
