/*
 * Plays a queue of AppearanceBean entries as a subtitle banner, one entry at a time. Each entry's
 * name, plus its icon when it has one, is put into the banner, which slides in from off the left
 * edge to the screen centre. It waits one second, then slides on to the right edge while fading
 * out. The shared handler drives the loop: message 0x222 shows the next entry and 0x111 starts the
 * slide-out. When the queue is empty, the listener's showCompelete is called.
 */
package com.alribex.dawn.ui.live.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alribex.dawn.ui.live.entity.AppearanceBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnimationUtils {
    AnimationListener listener;

    private LinearLayout llSubtitles;
    /**
     * mWidth is the banner's width and mScreenWidth the screen's width, both in the same units as
     * translationX.
     */
    private float mWidth, mScreenWidth;
    private TextView tvSubtitles;
    /**
     * This is the X at which the banner is centred. For example, with a screen of 1080 and a width
     * of 600, it is (1080 - 600) / 2 = 240.
     */
    private final float endPosition;
    private Context mContext;
    /**
     * Only callers change this, through setShowing; the animation chain never reads or writes it.
     */
    private boolean isShowing = false;
    private ImageView ivLevel;

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public AnimationUtils(LinearLayout ll, float width, float screenWidth, TextView tvSubtitles, ImageView imageView, Context context) {
        llSubtitles = ll;
        mWidth = width;
        mScreenWidth = screenWidth;
        endPosition = (screenWidth - width) / 2;
        this.tvSubtitles = tvSubtitles;
        this.ivLevel = imageView;
        this.mContext = context;
    }


    public void startAnimation() {
        // Starts the chain by showing the head of the queue. If the queue is empty, the listener
        // fires at once.
        handler.sendEmptyMessage(0x222);
    }

    /**
     * This is a FIFO queue. Entries are read from index 0 and removed only once they are
     * displayed.
     */
    private List<AppearanceBean> data = new ArrayList<>();

    public void addData(AppearanceBean appearanceBean) {
        data.add(appearanceBean);
    }

    public synchronized void startFirstAnimation(LinearLayout ll, float start, float end) {
        PropertyValuesHolder slide = PropertyValuesHolder.ofFloat("translationX", start, end);
        // With a single value, alpha animates from its current value up to 1. This brings back a
        // banner that the previous slide-out left fully transparent.
        PropertyValuesHolder fade = PropertyValuesHolder.ofFloat("alpha", 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(ll, slide, fade).setDuration(1500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
                llSubtitles.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // keep the subtitle on screen for a second before sliding it out
                handler.sendEmptyMessageDelayed(0x111, 1000);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        animator.start();
    }

    public synchronized void startSecondAnimation(LinearLayout ll, float start, float end) {
        PropertyValuesHolder slide = PropertyValuesHolder.ofFloat("translationX", start, end);
        PropertyValuesHolder fade = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        // Moves the banner from its centre to the right screen edge while fading it from opaque to
        // invisible over 1.5 seconds.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(ll, slide, fade).setDuration(1500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // Hidden once it has faded, so it stays invisible until the next slide-in makes it
                // visible again.
                llSubtitles.setVisibility(View.GONE);
                // show the next queued entry, if any
                handler.sendEmptyMessage(0x222);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        animator.start();
    }


    /**
     * Created without an explicit Looper, so it binds to the constructing thread's looper. All
     * steps of the chain, including queue reads, therefore run on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0x111:
                    startSecondAnimation(llSubtitles, endPosition, mScreenWidth);
                    break;
                case 0x222:
                    if (data.size() >= 1) {
                        AppearanceBean appearanceBean = data.get(0);
                        tvSubtitles.setText(appearanceBean.getName());
                        if (ivLevel != null) {
                            if (!TextUtils.isEmpty(appearanceBean.getIcon())) {
                                // mContext must be an Activity here because it is cast. The icon
                                // is not loaded once that activity is destroyed, and ivLevel is
                                // then left as it was.
                                if (!((Activity) mContext).isDestroyed()) {
                                    ivLevel.setVisibility(View.VISIBLE);
                                    ImageLoader.loadImage(mContext, "http://cdn.example/" + appearanceBean.getIcon(), ivLevel);
                                }
                            }else {
                                // Hides the icon for entries that have none, so the previous
                                // entry's icon does not linger.
                                ivLevel.setVisibility(View.GONE);
                            }
                        }
                        data.remove(0);
                        // Slides in from -mWidth, fully off the left edge, to the centre.
                        startFirstAnimation(llSubtitles, -mWidth, (mScreenWidth - mWidth) / 2);
                    } else {
                        listener.showCompelete();
                    }

                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public interface AnimationListener {
        public void showCompelete();
    }

    /**
     * Returns true when the current locale's language code ends with "zh".
     */
    private boolean isZh() {

        Locale locale = mContext.getResources().getConfiguration().locale;

        String language = locale.getLanguage();

        if (language.endsWith("zh"))

            return true;

        else

            return false;

    }
}
