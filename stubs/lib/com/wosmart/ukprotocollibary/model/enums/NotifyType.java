// Stand-in for the wosmart watch SDK (not served by any registry): the message reminders the app sets.
package com.wosmart.ukprotocollibary.model.enums;

public enum NotifyType {
    SMS, CALL, WECHAT, QQ
}
