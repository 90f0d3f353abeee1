package com.alribex.dawn.utils;

import android.os.CountDownTimer;

/**
 * A countdown whose finish callback also gets the time left. Its callers override onTick and
 * onFinish, call start() and, when their screen closes, stop() or cancel().
 */
public abstract class CountDownTimerUtil {
    private final CountDownTimer mTimer;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimerUtil.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimerUtil.this.onFinish(0);
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);

    public CountDownTimerUtil start() {
        mTimer.start();
        return this;
    }

    /**
     * Stops the ticks; onFinish is not called.
     */
    public void stop() {
        mTimer.cancel();
    }

    public void cancel() {
        mTimer.cancel();
    }
}
