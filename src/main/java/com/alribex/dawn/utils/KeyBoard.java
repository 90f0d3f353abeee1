/*
 * Static helpers that show, hide, toggle or detect the soft keyboard, each looking up
 * InputMethodManager anew from the given view's or activity's context, so the class keeps no state
 * and needs no call order. Every method that only hides calls hideSoftInputFromWindow with some
 * window token: the EditText's own, the application window's, the decor view's or the focused
 * view's. KeyBoardIsShow, isKeybord and hideSoftIfShowing treat the keyboard as up when the
 * window's visible frame ends above two thirds of the root or decor height.
 */
package com.alribex.dawn.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyBoard {

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED requests the keyboard even without an explicit user request; the toggle
        // below runs whatever this call achieved, with SHOW_FORCED as show flag and
        // HIDE_IMPLICIT_ONLY as hide flag.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 sets no hide conditions; the token comes from the EditText, which returns null
        // from getWindowToken while it is not attached to a window.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 延时隐藏软键盘
     *
     * @param v
     */
    public static void TimerHideKeyboard(final View v) {
        // Each call makes its own Timer and background thread; cancel inside run ends that thread
        // after its single run 10 ms later.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    // Uses the application window token rather than v's own, and runs on the Timer
                    // thread, not the UI thread.
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                timer.cancel();
            }
        }, 10);
    }

    /**
     * isActive() with no argument is true when the input method is active for any view, so the
     * keyboard counts as shown only while the window's visible frame also ends above two thirds of
     * its height, as in hideSoftIfShowing.
     */
    public static boolean KeyBoardIsShow(EditText mEditText) {
        final InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        Rect rect = new Rect();
        mEditText.getWindowVisibleDisplayFrame(rect);
        // Integer math multiplies before dividing: a root height of 1920 gives 1280, so a visible
        // bottom of 1100 returns true while a full-height bottom of 1920 returns false.
        if (imm.isActive() && mEditText.getRootView().getHeight() * 2 / 3 > rect.bottom) {
            return true;
        }
        return false;

    }

    /**
     * 切换键盘状态
     *
     * @param mEditText
     */
    public static void toggleKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show flag 0 and hide flag HIDE_NOT_ALWAYS; the call flips the current state instead of
        // forcing one direction.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     *
     * @param mEditText
     */
    public static void hideKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the hide when no view is active for input.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Unlike openKeybord, only requests the keyboard with SHOW_FORCED and adds no toggle.
     */
    public static void showKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    public static boolean isKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        Rect rect = new Rect();
        mEditText.getWindowVisibleDisplayFrame(rect);
        if (imm.isActive() && mEditText.getRootView().getHeight() * 2 / 3 > rect.bottom) {
            return true;
        } else {
            return false;
        }

    }

    public static void hideSoftIfShowing(Activity activity) {
        //获取当前窗口的高度
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // On a 2400-pixel decor the threshold is 1600, so a visible bottom of 1500 triggers the
        // hide.
        if (screenHeight * 2 / 3 > rect.bottom) {
            // peekDecorView returns null before the decor exists, and a decor without a token is
            // not attached; both skip the hide.
            View last = activity.getWindow().peekDecorView();
            if (last != null && last.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(last.getWindowToken(), 0);
            }
        }
    }

    /**
     * 弹出软键盘
     */
    public static void showSoftInputFromWindow(EditText edittext, Activity activity) {
        // Made focusable in both modes first because requestFocus fails on a view that cannot take
        // focus.
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
        // Shows the keyboard through the window's soft input mode instead of InputMethodManager,
        // so the mode stays set on the window.
        activity.getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyborad(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.
                        INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // This hides the keyboard for the activity's window, and only does so while some view is active.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软件盘
     */
    public static void hintKeyBoard(Activity activity) {
        // getCurrentFocus is null when nothing in the window has focus; the checks short-circuit
        // so the hide only runs on a focused, attached view.
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.
                        INPUT_METHOD_SERVICE);
        //拿到InputMethodManager
        if (imm.isActive() && activity.getCurrentFocus() != null
                && activity.getCurrentFocus().getWindowToken() != null) {
            //如果window上view获取焦点 && view不为空
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //隐藏键盘
        }
    }
}
