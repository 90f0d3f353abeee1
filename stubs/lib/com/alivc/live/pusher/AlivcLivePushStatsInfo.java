// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the push statistics (none are measured here).
package com.alivc.live.pusher;

public class AlivcLivePushStatsInfo {
}
