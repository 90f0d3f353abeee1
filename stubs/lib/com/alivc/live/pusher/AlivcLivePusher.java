// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the pusher.
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * No camera or RTMP here: the pusher keeps its state, the address it pushes to and the beauty levels, and
 * tells its listeners each step as the SDK would (preview started, push started, paused...). While it pushes it
 * holds one connection to the push address's host (port 1935, the first line the address's path), so the
 * ingest there sees when the push ends.
 */
public class AlivcLivePusher {
    private AlivcLivePushStats status = AlivcLivePushStats.IDLE;
    private AlivcLivePushConfig config;
    private String pushUrl;
    private Socket stream;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushCustomDetect customDetect;
    private AlivcLivePushCustomFilter customFilter;
    private boolean frontCamera = true;
    private int beautyBigEye;
    private int beautyBuffing;
    private int beautyCheekPink;
    private int beautyRuddy;
    private int beautyShortenFace;
    private int beautySlimFace;
    private int beautyWhite;

    public void init(Context context, AlivcLivePushConfig config) {
        if (config == null) throw new IllegalArgumentException("config is null");
        this.config = config;
        status = AlivcLivePushStats.INITIALIZED;
    }

    public void setCustomDetect(AlivcLivePushCustomDetect customDetect) {
        this.customDetect = customDetect;
    }

    public void setCustomFilter(AlivcLivePushCustomFilter customFilter) {
        this.customFilter = customFilter;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        this.infoListener = listener;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        this.networkListener = listener;
    }

    public void startPreview(SurfaceView view) {
        if (status == AlivcLivePushStats.IDLE) throw new IllegalStateException("not initialized");
        status = AlivcLivePushStats.PREVIEWED;
        if (customDetect != null) customDetect.customDetectCreate();
        if (customFilter != null) customFilter.customFilterCreate();
        if (infoListener != null) {
            infoListener.onPreviewStarted(this);
            infoListener.onFirstFramePreviewed(this);
        }
    }

    public void startPreviewAysnc(SurfaceView view) {
        startPreview(view);
    }

    public void startPush(String url) {
        if (status != AlivcLivePushStats.PREVIEWED) throw new IllegalStateException("preview first");
        pushUrl = url;
        status = AlivcLivePushStats.PUSHED;
        try {
            URI uri = URI.create(url);
            stream = new Socket(uri.getHost(), 1935);
            stream.getOutputStream().write((uri.getPath().substring(1) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException | IllegalArgumentException e) {
            stream = null; // no ingest reached: the push goes on here alone
        }
        if (infoListener != null) {
            infoListener.onPushStarted(this);
            infoListener.onFirstAVFramePushed(this);
        }
    }

    public void startPushAysnc(String url) {
        startPush(url);
    }

    public void pause() {
        if (status != AlivcLivePushStats.PUSHED) return;
        status = AlivcLivePushStats.PAUSED;
        if (infoListener != null) infoListener.onPushPauesed(this);
    }

    public void resume() {
        if (status != AlivcLivePushStats.PAUSED) return;
        status = AlivcLivePushStats.PUSHED;
        if (infoListener != null) infoListener.onPushResumed(this);
    }

    public void destroy() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            stream = null;
        }
        if (status == AlivcLivePushStats.PUSHED && infoListener != null) infoListener.onPushStoped(this);
        if (customDetect != null) customDetect.customDetectDestroy();
        if (customFilter != null) customFilter.customFilterDestroy();
        status = AlivcLivePushStats.IDLE;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public AlivcLivePushStats getCurrentStatus() {
        return status;
    }

    /** The address the push goes to, null before startPush. */
    public String getPushUrl() {
        return pushUrl;
    }

    public void setBeautyBigEye(int level) {
        beautyBigEye = level;
    }

    public void setBeautyBuffing(int level) {
        beautyBuffing = level;
    }

    public void setBeautyCheekPink(int level) {
        beautyCheekPink = level;
    }

    public void setBeautyRuddy(int level) {
        beautyRuddy = level;
    }

    public void setBeautyShortenFace(int level) {
        beautyShortenFace = level;
    }

    public void setBeautySlimFace(int level) {
        beautySlimFace = level;
    }

    public void setBeautyWhite(int level) {
        beautyWhite = level;
    }
}
