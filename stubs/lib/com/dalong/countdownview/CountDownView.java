// Stand-in for CountDownView (com.dalong.countdownview, JCenter): a skip button that counts down.
// startCountdown reports start, then finish once the countdown (5 s) has run, unless stopCountdown came first.
package com.dalong.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownView extends TextView {
    private static final long COUNTDOWN_MILLIS = 5000;
    private OnCountDownListener mListener;
    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) mListener.finish();
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    public void startCountdown() {
        if (mListener != null) mListener.start();
        removeCallbacks(mFinish);
        postDelayed(mFinish, COUNTDOWN_MILLIS);
    }

    public void stopCountdown() {
        removeCallbacks(mFinish);
    }

    public interface OnCountDownListener {
        void start();

        void finish();
    }
}
