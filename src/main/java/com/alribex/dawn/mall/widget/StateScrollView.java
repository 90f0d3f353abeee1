/*
 * Tells a listener whether scrolling has come to rest. Each scroll change reports false and
 * re-posts a delayed runnable. If no further scroll arrives within 300ms and the finger is up,
 * that runnable reports true. Touch handling shares the isFingerUp and isScrolling flags with it,
 * so a finger lifted after scrolling has stopped reports true at once.
 */
package com.alribex.dawn.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class StateScrollView extends NestedScrollView {

    private onScrollOverListener mListener;

    public StateScrollView(Context context) {
        super(context);
    }

    public StateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isFingerUp = true;

    private boolean isScrolling = false;

    private final long mDragDelayTime = 300L;

    /**
     * The Thread is never started, only posted to the view as a Runnable, so run executes on the
     * UI thread alongside the touch and scroll callbacks.
     */
    private Thread mDragThread = new Thread(new Runnable() {

        @Override
        public void run() {
            if (mListener != null) {
                // If the finger is still down when the delay ends, nothing is reported here; the
                // later ACTION_UP reports true because isScrolling is already false.
                if (isFingerUp) {
                    mListener.scrollOver(true);
                }

                isScrolling = false;
            }
        }
    });

    public void setListener(onScrollOverListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (mListener != null) {
            isScrolling = true;
            // Dropping the pending runnable before re-posting restarts the 300ms wait on each
            // scroll step, so only the last step in a burst can report true.
            this.removeCallbacks(mDragThread);
            mListener.scrollOver(false);
            this.postDelayed(mDragThread, mDragDelayTime);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isFingerUp = true;
            // While a delayed check is pending, reporting is left to the runnable, so a lift
            // during a fling does not report true early.
            if (!isScrolling && mListener != null) {
                mListener.scrollOver(true);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isFingerUp = false;
        }

        return super.onTouchEvent(event);
    }

    public interface onScrollOverListener {
        public void scrollOver(boolean isOver);
    }
}
