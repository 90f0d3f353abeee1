// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the pusher's state.
package com.alivc.live.pusher;

public enum AlivcLivePushStats {
    IDLE, INITIALIZED, PREVIEWED, PUSHED, PAUSED, ERROR
}
