/*
 * Builds a navigation bar from an inflated layout. The bar has a positive slot (an icon, a text
 * and an icon-text), a title, a negative slot (a text and two icons) and a divider. Setters change
 * texts, icons, colours and visibility, and return the child they touched so callers can style it
 * further. The text and icon setters of a slot switch which one of the pair is visible. Clicks on
 * every slot child reach onClick, which passes each to the listener registered for it. Positive
 * clicks with no listener finish the hosting Activity, and negative clicks with no listener do
 * nothing.
 */
package com.alribex.dawn.base_new.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alribex.dawn.R;

public class BaseNavigationView extends LinearLayout implements View.OnClickListener {


    /**
     * Wraps the positive slot; only its background is changed here, through
     * setPositiveBackgroundColor and setWhiteBackground.
     */
    private RelativeLayout rl_positive;
    private TextView tv_title;
    private TextView tv_negative;
    private TextView tv_positive;
    private ImageView iv_positive;
    private ImageView iv_negative;
    private ImageView iv_negative_second;
    private View view_divider;
    /**
     * Inner container whose own background setContainerBackground clears.
     */
    private LinearLayout ll_container;


    public BaseNavigationView(Context context) {
        super(context);
        init();
    }


    public BaseNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public BaseNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Inflates the layout with this view as parent, so the children are attached and findViewById
     * on this view finds them. Every lookup has to run before the listener registrations below,
     * which would throw on a field that is still null. All three constructors call this, so the
     * default size, orientation and gradient background apply however the view is created.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_base_navigation, this);

        ll_container = findViewById(R.id.ll_container);
        rl_positive = findViewById(R.id.rl_positive);
        iv_positive = findViewById(R.id.iv_positive);
        tv_positive_icon_text = findViewById(R.id.tv_positive_icon_text);
        tv_positive = findViewById(R.id.tv_positive);
        tv_title = findViewById(R.id.tv_title);
        tv_negative = findViewById(R.id.tv_negative);
        iv_negative = findViewById(R.id.iv_negative);
        iv_negative_second = findViewById(R.id.iv_negative_second);
        view_divider = findViewById(R.id.view_divider);
        iv_positive.setOnClickListener(this);
        tv_positive.setOnClickListener(this);
        iv_negative.setOnClickListener(this);
        tv_negative.setOnClickListener(this);
        iv_negative_second.setOnClickListener(this);
        tv_positive_icon_text.setOnClickListener(this);
        // Full width and a fixed height of 148 pixels; any later setLayoutParams call replaces
        // these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 148));
        setOrientation(LinearLayout.VERTICAL);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_left_77ddbd_right_c39ba92));
    }


    /**
     * 设置容器背景
     */
    public void setContainerBackground(Drawable drawable) {
        // Clearing the inner container's background keeps it from covering the drawable now set on
        // this view.
        setBackground(drawable);
        ll_container.setBackground(null);
    }


    /**
     * Returns the divider itself, so the caller can change more than its colour.
     */
    public View setDividerColor(@ColorInt int color) {
        view_divider.setBackgroundColor(color);
        return view_divider;
    }

    /**
     * Switches to a light scheme. The title and negative text turn black, and the positive slot
     * shows the icon_back_black drawable instead of its text. The positive slot and the whole bar
     * turn white, which replaces the gradient set in init.
     */
    public void setWhiteBackground() {
        tv_title.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tv_negative.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        setPositiveIcon(R.drawable.icon_back_black);
        setPositiveBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }


    public RelativeLayout setPositiveBackgroundColor(@ColorInt int color) {
        rl_positive.setBackgroundColor(color);
        return rl_positive;
    }

    /**
     * The icon and the text share the positive slot. Showing the icon hides tv_positive, and
     * setPositiveText does the reverse, so the last call decides which one is visible.
     */
    public ImageView setPositiveIcon(@DrawableRes int imgRes) {
        iv_positive.setImageResource(imgRes);
        iv_positive.setVisibility(View.VISIBLE);
        tv_positive.setVisibility(View.GONE);
        return iv_positive;
    }

    /**
     * Unlike the other positive setters, this changes no visibility, neither its own nor that of
     * the positive icon or text.
     */
    public TextView setPositiveIconText(CharSequence text) {
        tv_positive_icon_text.setText(text);
        return tv_positive_icon_text;
    }

    public TextView setPositiveText(CharSequence text) {
        tv_positive.setText(text);
        tv_positive.setVisibility(View.VISIBLE);
        iv_positive.setVisibility(View.GONE);
        return tv_positive;
    }

    public TextView setPositiveText(CharSequence text, int horizontal) {
        tv_positive.setText(text);
        tv_positive.setVisibility(View.VISIBLE);
        iv_positive.setVisibility(View.GONE);
        return tv_positive;
    }

    public TextView setPositiveText(CharSequence text, int horizontal, int vertical) {
        tv_positive.setText(text);
        tv_positive.setVisibility(View.VISIBLE);
        iv_positive.setVisibility(View.GONE);
        return tv_positive;
    }


    public TextView setTitle(CharSequence text) {
        tv_title.setText(text);
        return tv_title;
    }

    public TextView setTitle(CharSequence text, int horizontal) {
        tv_title.setText(text);
        return tv_title;
    }

    public TextView setTitle(CharSequence text, int horizontal, int vertical) {
        tv_title.setText(text);
        return tv_title;
    }

    /**
     * Mirrors the positive slot: the text is shown and the first negative icon is hidden, while
     * the second icon keeps its visibility.
     */
    public TextView setNegativeText(CharSequence text) {
        tv_negative.setText(text);
        tv_negative.setVisibility(View.VISIBLE);
        iv_negative.setVisibility(View.GONE);
        return tv_negative;
    }

    /**
     * Affects only the negative text; both negative icons keep their current visibility.
     */
    public TextView setNegativeVisibility(int visibility) {
        tv_negative.setVisibility(visibility);
        return tv_negative;
    }

    public TextView setNegativeText(CharSequence text, int horizontal) {
        tv_negative.setText(text);
        tv_negative.setVisibility(View.VISIBLE);
        iv_negative.setVisibility(View.GONE);
        return tv_negative;
    }

    public TextView setNegativeText(CharSequence text, int horizontal, int vertical) {
        tv_negative.setText(text);
        tv_negative.setVisibility(View.VISIBLE);
        iv_negative.setVisibility(View.GONE);
        return tv_negative;
    }

    /**
     * Hides the negative text but leaves the second icon as it is, so both negative icons can be
     * visible together.
     */
    public ImageView setNegativeIcon(@DrawableRes int imgRes) {
        iv_negative.setImageResource(imgRes);
        iv_negative.setVisibility(View.VISIBLE);
        tv_negative.setVisibility(View.GONE);
        return iv_negative;
    }

    /**
     * Also hides the negative text, but leaves iv_negative unchanged.
     */
    public ImageView setNegativeSecondIcon(@DrawableRes int imgRes) {
        iv_negative_second.setImageResource(imgRes);
        iv_negative_second.setVisibility(View.VISIBLE);
        tv_negative.setVisibility(View.GONE);
        return iv_negative_second;
    }

    /**
     * One callback per clickable child. A null callback means onClick uses its default handling
     * for that child.
     */
    private OnClickListener mOnPositiveIconListener;
    private OnClickListener mOnPositiveTextListener;
    private OnClickListener mOnPositiveIconTextListener;
    private OnClickListener mOnNegativeIconListener;
    private OnClickListener mOnNegativeSecondIconListener;
    private OnClickListener mOnNegativeTextListener;
    private TextView tv_positive_icon_text;

    public void setOnPositiveIconListener(OnClickListener mOnPositiveIconListener) {
        this.mOnPositiveIconListener = mOnPositiveIconListener;
    }

    public void setOnPositiveTextListener(OnClickListener mOnPositiveTextListener) {
        this.mOnPositiveTextListener = mOnPositiveTextListener;
    }

    public void setOnPositiveIconTextListener(OnClickListener mOnPositiveIconTextListener) {
        this.mOnPositiveIconTextListener = mOnPositiveIconTextListener;
    }

    public void setOnNegativeIconListener(OnClickListener mOnNegativeIconListener) {
        this.mOnNegativeIconListener = mOnNegativeIconListener;
    }

    public void setOnNegativeSecondIconListener(OnClickListener mOnNegativeSecondIconListener) {
        this.mOnNegativeSecondIconListener = mOnNegativeSecondIconListener;
    }

    public void setOnNegativeTextListener(OnClickListener mOnNegativeTextListener) {
        this.mOnNegativeTextListener = mOnNegativeTextListener;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The three positive children fall back to finishing the host when
        // their listener is null, but only if the context is itself an Activity; with any other
        // context, such as a wrapper around an Activity, the click does nothing. Negative children
        // with no listener are ignored.
        switch (view.getId()) {
            case R.id.iv_positive:
                if (null != mOnPositiveIconListener) {
                    mOnPositiveIconListener.onClick(view);
                } else {
                    if (getContext() instanceof Activity)
                        ((Activity) getContext()).finish();
                }
                break;
            case R.id.tv_positive:
                if (null != mOnPositiveTextListener) {
                    mOnPositiveTextListener.onClick(view);
                } else {
                    if (getContext() instanceof Activity)
                        ((Activity) getContext()).finish();
                }
                break;
            case R.id.tv_positive_icon_text:
                if (null != mOnPositiveIconTextListener) {
                    mOnPositiveIconTextListener.onClick(view);
                } else {
                    if (getContext() instanceof Activity)
                        ((Activity) getContext()).finish();
                }
                break;
            case R.id.iv_negative:
                if (null != mOnNegativeIconListener)
                    mOnNegativeIconListener.onClick(view);
                break;
            case R.id.iv_negative_second:
                if (null != mOnNegativeSecondIconListener)
                    mOnNegativeSecondIconListener.onClick(view);
                break;
            case R.id.tv_negative:
                if (null != mOnNegativeTextListener)
                    mOnNegativeTextListener.onClick(view);
                break;
        }
    }
}
