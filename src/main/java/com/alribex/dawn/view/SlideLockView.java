package com.alribex.dawn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The workout screens' lock: a track whose thumb the user slides from the left edge to the right to unlock. A slide
 * that ends short of four fifths of the track springs back.
 */
public class SlideLockView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLockListener mLockListener;
    private float downX;
    private float offset;

    public interface OnLockListener {
        void onOpenLockSuccess();
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmLockListener(OnLockListener lockListener) {
        mLockListener = lockListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return downX < getHeight();
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, event.getX() - downX);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getX() - downX >= getWidth() * 4 / 5f && mLockListener != null) {
                    mLockListener.onOpenLockSuccess();
                }
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
        paint.setColor(Color.parseColor("#3B9293"));
        canvas.drawCircle(r + Math.min(offset, getWidth() - 2 * r), r, r, paint);
    }
}
