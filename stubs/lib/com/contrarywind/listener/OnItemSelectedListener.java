// Stand-in for Android-PickerView's wheelview library (com.contrarywind): told the item a wheel stops on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
