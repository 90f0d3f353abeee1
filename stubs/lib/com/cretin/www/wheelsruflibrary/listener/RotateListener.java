// Stand-in for WheelSurfView's RotateListener: told before a turn (the go button was tapped), while the wheel
// turns, and where it stopped.
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    void rotateEnd(int position, String des);

    void rotating(ValueAnimator valueAnimator);

    void rotateBefore(ImageView goImg);
}
