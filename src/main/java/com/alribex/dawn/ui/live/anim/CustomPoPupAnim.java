package com.alribex.dawn.ui.live.anim;

import android.view.View;

/**
 * enterAnim pops a window's content in from small. showAnim slides a view of the live screen out towards its edge ("left", "right", "top", "bottom") when
 * the screen is cleared, and back when show is true.
 */
public class CustomPoPupAnim {

    public static void showAnim(View view, String edge, boolean show) {
        float distance = edge.equals("left") || edge.equals("right") ? view.getResources().getDisplayMetrics().widthPixels
                : view.getResources().getDisplayMetrics().heightPixels;
        float to = show ? 0 : (edge.equals("left") || edge.equals("top") ? -distance : distance);
        if (edge.equals("left") || edge.equals("right")) {
            view.animate().translationX(to).setDuration(300).start();
        } else {
            view.animate().translationY(to).setDuration(300).start();
        }
    }

    public static void enterAnim(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().scaleX(1).scaleY(1).setDuration(200).start();
    }
}
