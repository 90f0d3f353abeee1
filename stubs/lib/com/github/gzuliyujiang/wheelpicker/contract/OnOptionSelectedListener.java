// Stand-in for AndroidPicker's OnOptionSelectedListener: the option picked on an OptionWheelLayout.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
