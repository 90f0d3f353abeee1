// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the beauty level.
package com.alivc.live.pusher;

public enum AlivcBeautyLevelEnum {
    BEAUTY_Professional
}
