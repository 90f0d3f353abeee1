// Stand-in for XPopup 2.x SimpleCallback: told when the popup it was given to closes.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onDismiss(BasePopupView popupView) {
    }
}
