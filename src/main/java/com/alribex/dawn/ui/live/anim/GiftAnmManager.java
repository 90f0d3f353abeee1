package com.alribex.dawn.ui.live.anim;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alribex.dawn.R;
import com.yan.bsrgift.BSRGiftLayout;

/**
 * The big-gift animations: a car drives across the gift layer, from the left (car one) or from the
 * right (car two), and is taken off at the end.
 */
public class GiftAnmManager {
    private final BSRGiftLayout giftLayout;
    private final Context context;

    public GiftAnmManager(BSRGiftLayout giftLayout, Context context) {
        this.giftLayout = giftLayout;
        this.context = context;
    }

    public void showCarOne() {
        drive(R.drawable.gift_car_one, -1);
    }

    public void showCarTwo() {
        drive(R.drawable.gift_car_two, 1);
    }

    private void drive(int drawable, int from) {
        ImageView car = new ImageView(context);
        car.setImageResource(drawable);
        giftLayout.addView(car, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        int width = context.getResources().getDisplayMetrics().widthPixels;
        car.setTranslationX(from * width);
        car.animate().translationX(-from * width).setDuration(3000).withEndAction(() -> giftLayout.removeView(car)).start();
    }
}
