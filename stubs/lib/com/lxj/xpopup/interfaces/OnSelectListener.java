// Stand-in for XPopup 2.x OnSelectListener: the row a list popup's user picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
