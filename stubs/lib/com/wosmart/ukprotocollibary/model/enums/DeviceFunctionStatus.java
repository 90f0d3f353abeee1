// Stand-in for the wosmart watch SDK (not served by any registry): whether a function the watch has is on.
package com.wosmart.ukprotocollibary.model.enums;

public enum DeviceFunctionStatus {
    SUPPORT_OPEN, SUPPORT_CLOSE
}
