// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the push settings the app chooses.
package com.alivc.live.pusher;

import java.io.Serializable;

public class AlivcLivePushConfig implements Serializable {
    private AlivcFpsEnum fps;
    private AlivcQualityModeEnum qualityMode;
    private AlivcResolutionEnum resolution;
    private AlivcBeautyLevelEnum beautyLevel;
    private boolean enableBitrateControl;
    private int initialVideoBitrate;
    private int audioBitRate;
    private int minVideoBitrate;
    private int targetVideoBitrate;
    private int connectRetryCount;
    private int connectRetryInterval;
    private int beautyCheekPink;
    private int beautyWhite;
    private int beautyBuffing;
    private int beautyRuddy;
    private int beautyThinFace;
    private int beautyShortenFace;
    private int beautyBigEye;
    private AlivcPreviewDisplayMode previewDisplayMode;
    private AlivcPreviewOrientationEnum previewOrientation;
    private boolean externMainStream;

    public void setFps(AlivcFpsEnum fps) {
        this.fps = fps;
    }

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        this.qualityMode = qualityMode;
    }

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    public void setBeautyLevel(AlivcBeautyLevelEnum beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setEnableBitrateControl(boolean enableBitrateControl) {
        this.enableBitrateControl = enableBitrateControl;
    }

    public void setInitialVideoBitrate(int initialVideoBitrate) {
        this.initialVideoBitrate = initialVideoBitrate;
    }

    public void setAudioBitRate(int audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public void setTargetVideoBitrate(int targetVideoBitrate) {
        this.targetVideoBitrate = targetVideoBitrate;
    }

    public void setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
    }

    public void setConnectRetryInterval(int connectRetryInterval) {
        this.connectRetryInterval = connectRetryInterval;
    }

    public void setBeautyCheekPink(int beautyCheekPink) {
        this.beautyCheekPink = beautyCheekPink;
    }

    public void setBeautyWhite(int beautyWhite) {
        this.beautyWhite = beautyWhite;
    }

    public void setBeautyBuffing(int beautyBuffing) {
        this.beautyBuffing = beautyBuffing;
    }

    public void setBeautyRuddy(int beautyRuddy) {
        this.beautyRuddy = beautyRuddy;
    }

    public void setBeautyThinFace(int beautyThinFace) {
        this.beautyThinFace = beautyThinFace;
    }

    public void setBeautyShortenFace(int beautyShortenFace) {
        this.beautyShortenFace = beautyShortenFace;
    }

    public void setBeautyBigEye(int beautyBigEye) {
        this.beautyBigEye = beautyBigEye;
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode previewDisplayMode) {
        this.previewDisplayMode = previewDisplayMode;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum previewOrientation) {
        this.previewOrientation = previewOrientation;
    }

    public boolean isExternMainStream() {
        return externMainStream;
    }
}
