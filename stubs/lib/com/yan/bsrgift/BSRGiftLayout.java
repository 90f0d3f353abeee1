// Stand-in for BSRGift's BSRGiftLayout (not served): the full-screen layer that big gift animations
// play in; here a plain frame that the app's GiftAnmManager adds its animated views to.
package com.yan.bsrgift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BSRGiftLayout extends FrameLayout {
    public BSRGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
