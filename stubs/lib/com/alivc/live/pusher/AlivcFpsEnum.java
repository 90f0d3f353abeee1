// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): frames per second.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_20
}
