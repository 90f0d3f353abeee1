// Stand-in for the Aliyun live player (com.alivc.player, proprietary, not served). No stream is decoded here:
// prepareAndPlay keeps the pull address and tells the listeners it is prepared and that the first frame
// shows, as the SDK does once a stream plays; stop and destroy tell the stopped listener.
package com.alivc.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

public class AliVcMediaPlayer implements MediaPlayer {
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerFrameInfoListener frameInfoListener;
    private MediaPlayerStoppedListener stoppedListener;
    private String url;
    private boolean playing;
    private final Map<String, String> debugInfo = new HashMap<>();

    public AliVcMediaPlayer(Context context, SurfaceView view) {
        debugInfo.put("create_player", String.valueOf(System.currentTimeMillis() / 1000.0));
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
        frameInfoListener = listener;
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    public void disableNativeLog() {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setSurfaceChanged() {
    }

    public void setMuteMode(boolean mute) {
    }

    public void setMaxBufferDuration(int duration) {
    }

    public void prepareAndPlay(String url) {
        this.url = url;
        playing = true;
        debugInfo.put("open-url", String.valueOf(System.currentTimeMillis() / 1000.0));
        if (preparedListener != null) preparedListener.onPrepared();
        if (frameInfoListener != null) frameInfoListener.onFrameInfoListener();
    }

    public void play() {
        playing = url != null;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        if (stoppedListener != null) stoppedListener.onStopped();
    }

    public void destroy() {
        stop();
        url = null;
    }

    public Map<String, String> getAllDebugInfo() {
        return debugInfo;
    }
}
