// Stand-in for AndroidPicker's OnLinkageSelectedListener: the items picked on the wheels of a LinkageWheelLayout.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
