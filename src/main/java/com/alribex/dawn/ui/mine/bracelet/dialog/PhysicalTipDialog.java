/*
 * Shows the popup_physical_tip layout in a BasePopupWindow that slides in vertically and slides
 * back out, each move taking 400 ms.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.alribex.dawn.R;

import razerdp.basepopup.BasePopupWindow;

public class PhysicalTipDialog extends BasePopupWindow {
    public PhysicalTipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_physical_tip);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Moves from vertical offset 1 to 0, the reverse of the dismiss motion.
        return getTranslateVerticalAnimation(1,
                0, 400);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Moves from 0 back to 1, undoing the show motion over the same 400 ms.
        return getTranslateVerticalAnimation(0,
                1, 400);
    }
}
