// Stand-in for wheelview 4.x OnItemSelectedListener: told the index of the item the wheel stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
