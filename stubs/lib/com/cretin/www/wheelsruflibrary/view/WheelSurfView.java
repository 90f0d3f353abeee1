// Stand-in for WheelSurfView (com.cretin.www.wheelsruflibrary): a prize wheel of typeNum sectors in the
// builder's colours, each with its text and icon, under a go button. Tapping go tells the listener
// (rotateBefore); startRotate(position) turns the wheel a few rounds until sector position (counted from 1
// against the drawing order: sector i stops under the pointer for position typeNum + 1 - i) is at the top,
// then tells rotateEnd that position and its text.
package com.cretin.www.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

import java.util.ArrayList;
import java.util.List;

public class WheelSurfView extends FrameLayout {
    private static final long DURATION = 2000;
    private Builder config;
    private RotateListener listener;
    private final View wheel;
    private final ImageView go;
    private float angle;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                if (config == null || config.mTypeNum == 0) return;
                float size = Math.min(getWidth(), getHeight());
                RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
                float sweep = 360f / config.mTypeNum;
                paint.setTextSize(size / 16);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < config.mTypeNum; i++) {
                    float start = -90 - sweep / 2 + i * sweep;
                    paint.setColor(config.mColors != null ? config.mColors[i] : 0xFFFF820E);
                    canvas.drawArc(oval, start, sweep, true, paint);
                    double middle = Math.toRadians(start + sweep / 2);
                    float x = oval.centerX() + (float) Math.cos(middle) * size / 3;
                    float y = oval.centerY() + (float) Math.sin(middle) * size / 3;
                    paint.setColor(config.mTextColors != null ? config.mTextColors[i] : 0xFF462F2F);
                    if (config.mDeses != null) canvas.drawText(config.mDeses[i], x, y, paint);
                    Bitmap icon = config.mIcons != null && i < config.mIcons.size() ? config.mIcons.get(i) : null;
                    if (icon != null) canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y + paint.getTextSize() / 2, null);
                }
            }
        };
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        go = new ImageView(context);
        addView(go, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        go.setOnClickListener(v -> {
            if (listener != null) listener.rotateBefore(go);
        });
    }

    /** The icons turned to face outwards from their sectors, as the wheel draws them; a missing icon stays missing. */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> source) {
        List<Bitmap> out = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            Bitmap b = source.get(i);
            if (b == null) {
                out.add(null);
                continue;
            }
            Matrix m = new Matrix();
            m.postRotate(360f / source.size() * i);
            out.add(Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
        }
        return out;
    }

    public void setConfig(Builder builder) {
        config = builder;
        if (builder.mGoImgRes != 0) go.setImageResource(builder.mGoImgRes);
        if (builder.mMainImgRes != 0) setBackgroundResource(builder.mMainImgRes);
        wheel.invalidate();
    }

    public void setRotateListener(RotateListener listener) {
        this.listener = listener;
    }

    public void startRotate(final int position) {
        if (config == null || config.mTypeNum == 0) return;
        float sweep = 360f / config.mTypeNum;
        final int index = ((config.mTypeNum + 1 - position) % config.mTypeNum + config.mTypeNum) % config.mTypeNum;
        float target = 360f * 4 + (360f - index * sweep) % 360f;
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360f, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            wheel.setRotation(angle);
            if (listener != null) listener.rotating(a);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.rotateEnd(position, config.mDeses != null ? config.mDeses[index] : "");
            }
        });
        animator.start();
    }

    public static class Builder {
        Integer[] mColors;
        Integer[] mTextColors;
        String[] mDeses;
        List<Bitmap> mIcons;
        int mType;
        int mGoImgRes;
        int mMainImgRes;
        int mTypeNum;

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        public Builder setmTextColors(Integer[] textColors) {
            mTextColors = textColors;
            return this;
        }

        public Builder setmDeses(String[] deses) {
            mDeses = deses;
            return this;
        }

        public Builder setmIcons(List<Bitmap> icons) {
            mIcons = icons;
            return this;
        }

        /** 1: the wheel is drawn from these settings (the only kind here). */
        public Builder setmType(int type) {
            mType = type;
            return this;
        }

        public Builder setmGoImgRes(int goImgRes) {
            mGoImgRes = goImgRes;
            return this;
        }

        public Builder setmMainImgRes(int mainImgRes) {
            mMainImgRes = mainImgRes;
            return this;
        }

        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
