// Stand-in for Android-WheelView's OnItemSelectedListener (com.contrarywind, JCenter only): the item a wheel stopped at.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
