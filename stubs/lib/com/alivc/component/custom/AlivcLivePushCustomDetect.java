// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the face-detection hook.
package com.alivc.component.custom;

public interface AlivcLivePushCustomDetect {
    void customDetectCreate();

    long customDetectProcess(long data, int width, int height, int format, int textureId, long extra);

    void customDetectDestroy();
}
