// Stand-in for the wosmart watch SDK (not served by any registry): which message reminders the watch has on.
package com.wosmart.ukprotocollibary.applicationlayer;

import com.wosmart.ukprotocollibary.model.enums.DeviceFunctionStatus;

public class ApplicationLayerNotifyPacket {
    private final DeviceFunctionStatus sms, call, weChat, qq;

    public ApplicationLayerNotifyPacket(DeviceFunctionStatus sms, DeviceFunctionStatus call, DeviceFunctionStatus weChat,
                                        DeviceFunctionStatus qq) {
        this.sms = sms;
        this.call = call;
        this.weChat = weChat;
        this.qq = qq;
    }

    public DeviceFunctionStatus getSms() { return sms; }
    public DeviceFunctionStatus getCall() { return call; }
    public DeviceFunctionStatus getWeChat() { return weChat; }
    public DeviceFunctionStatus getQQ() { return qq; }
}
