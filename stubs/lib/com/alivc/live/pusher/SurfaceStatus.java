// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the state of the preview surface as the app tracks it.
package com.alivc.live.pusher;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
