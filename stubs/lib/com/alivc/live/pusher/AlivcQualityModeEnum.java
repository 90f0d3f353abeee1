// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the quality mode.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_CUSTOM
}
