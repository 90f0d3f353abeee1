// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the face detector; no frames reach it here, so it finds no face.
package com.alivc.live.detect;

import android.content.Context;

public class TaoFaceFilter {
    public TaoFaceFilter(Context context) {
    }

    public void customDetectCreate() {
    }

    public long customDetectProcess(long data, int width, int height, int format, int textureId, long extra) {
        return 0;
    }

    public void customDetectDestroy() {
    }
}
