// Stand-in for RulerView (com.lsp, JCenter): a horizontal scale picked by dragging. It keeps a value
// between its min and max scale, moves it one unit per 10 px dragged, and reports it as text.
package com.lsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {
    private float mValue;
    private float mMinScale = 0;
    private float mMaxScale = 250;
    private float mDownX;
    private float mDownValue;
    private OnChooseResulterListener mListener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    /** Moves the scale to value without reporting it. */
    public void computeScrollTo(float value) {
        mValue = Math.max(mMinScale, Math.min(mMaxScale, value));
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownValue = mValue;
                return true;
            case MotionEvent.ACTION_MOVE:
                // dragging to the left brings larger values under the pointer
                computeScrollTo(mDownValue + Math.round((mDownX - event.getX()) / 10f));
                if (mListener != null) mListener.onScrollResult(String.valueOf(mValue));
                return true;
            case MotionEvent.ACTION_UP:
                if (mListener != null) mListener.onEndResult(String.valueOf(mValue));
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }
}
