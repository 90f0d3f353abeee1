// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the push resolution.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_540P
}
