/*
 * Static UI helpers: resource lookup and view inflation through DawnApp.getInstance(), drawables
 * with preset bounds, and a touch test that decides whether the keyboard should close. It also
 * shows or hides the keyboard after a delay on the UI thread, and sets view visibility while
 * returning the resulting state.
 */
package com.alribex.dawn.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.alribex.dawn.app.DawnApp;

import java.util.Timer;
import java.util.TimerTask;

public class UiUtils {
    public static Resources getResources() {
        return DawnApp.getInstance().getResources();
    }

    public static View inflate(int id) {
        return View.inflate(DawnApp.getInstance(), id, null);
    }

    public static View inflate(int id, ViewGroup viewGroup) {
        return View.inflate(DawnApp.getInstance(), id, viewGroup);
    }

    public static View inflate(Activity activity, int id, ViewGroup viewGroup) {
        return View.inflate(activity, id, viewGroup);
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }
    public static int getColor(int color){
        return getResources().getColor(color);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }
    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static Drawable paddingDrawable(int id) {
        Drawable drawable = getDrawable(id);
        // Sets the bounds to the drawable's minimum size, so it can be passed where a drawable
        // must already have bounds. An id with no drawable makes getDrawable fail before this line
        // runs.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }


    /**
     * Only the vertical band of an EditText is checked: a touch with y strictly between its top
     * and bottom in window coordinates returns false, even if it lands left or right of the field.
     * A null view or any other view type also returns false.
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getY() > top && event.getY() < bottom) {

                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static void hideSoftInput(Activity window) {
        // Each call starts a new Timer thread, which ends after its one run. The 100 ms delay runs
        // the hide after the current touch handling.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                window.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideSoftInputByToggle(window);
                    }
                });
                timer.cancel();
            }
        }, 100);
    }

    public static void showSoftInput(Activity activity) {
        // Same pattern as hideSoftInput, but with a 300 ms delay; the work is handed to
        // runOnUiThread because TimerTask runs on the timer's own thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(activity);
                    }
                });
                timer.cancel();
            }
        }, 300);
    }

    public static void showSoftInput(final View view) {
        if (view != null) {
            // postDelayed runs on the view's UI thread, so no extra thread is started; a null view
            // is ignored.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(view);
                }
            }, 300);
        }
    }

    public static boolean setVisibility(boolean isVisible, View view) {
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        return isVisible;
    }

    /**
     * Returns true only for View.VISIBLE, so both INVISIBLE and GONE return false.
     */
    public static boolean setVisibility(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return visibility == View.VISIBLE;
    }
}
