// Stand-in for Android-WheelView's WheelAdapter (com.contrarywind, JCenter only): the items of a wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
