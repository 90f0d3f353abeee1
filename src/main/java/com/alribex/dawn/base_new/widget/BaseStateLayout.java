package com.alribex.dawn.base_new.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collection;

/**
 * Shows one of loading, empty, error or the content. The content is every child that is not one
 * of the three state views, e.g. the children written inside it in a layout. A tap on the empty or
 * error view calls the matching listener, which usually loads again.
 */
public class BaseStateLayout extends FrameLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_SUCCESS = 3;

    private ProgressBar mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;
    private int mState;
    private OnStateEmptyListener mOnStateEmptyListener;
    private OnStateErrorListener mOnStateErrorListener;

    public BaseStateLayout(Context context) {
        super(context);
        init();
    }

    public BaseStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLoadingView = new ProgressBar(getContext());
        addView(mLoadingView, centered());

        mEmptyView = stateText("暂无数据");
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStateEmptyListener != null) {
                    mOnStateEmptyListener.onStateEmpty();
                }
            }
        });
        addView(mEmptyView, centered());

        mErrorView = stateText("网络异常，点击重试");
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStateErrorListener != null) {
                    mOnStateErrorListener.onStateError();
                }
            }
        });
        addView(mErrorView, centered());
        setStateLayout(STATE_LOADING);
    }

    private TextView stateText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(20);
        return textView;
    }

    private LayoutParams centered() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Content added after the state was chosen follows that state.
        if (!isStateView(child)) {
            child.setVisibility(mState == STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    private boolean isStateView(View child) {
        return child == mLoadingView || child == mEmptyView || child == mErrorView;
    }

    public void setStateLayout(int state) {
        mState = state;
        mLoadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        mErrorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                child.setVisibility(state == STATE_SUCCESS ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Data already on screen wins: a failed refresh of a non-empty list keeps the content. Otherwise
     * a throwable shows the error view, and no data (null or an empty collection) the empty view.
     */
    public void setStateLayout(Throwable throwable, Object data) {
        boolean noData = data == null || (data instanceof Collection && ((Collection) data).isEmpty());
        if (!noData) {
            setStateLayout(STATE_SUCCESS);
        } else if (throwable != null) {
            setStateLayout(STATE_ERROR);
        } else {
            setStateLayout(STATE_EMPTY);
        }
    }

    public TextView setEmptyText(CharSequence text) {
        mEmptyView.setText(text);
        return mEmptyView;
    }

    /**
     * The picture above the empty text; null removes it.
     */
    public void setEmptyDrawable(Integer drawableRes) {
        mEmptyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableRes == null ? 0 : drawableRes, 0, 0);
    }

    /**
     * Moves the three state views to the top, dimenRes below it, instead of the centre.
     */
    public void setTopMargin(int dimenRes) {
        setLoadingTopMargin(dimenRes);
        setEmptyTopMargin(dimenRes);
        setErrorTopMargin(dimenRes);
    }

    public void setLoadingTopMargin(int dimenRes) {
        topMargin(mLoadingView, dimenRes);
    }

    public void setEmptyTopMargin(int dimenRes) {
        topMargin(mEmptyView, dimenRes);
    }

    public void setErrorTopMargin(int dimenRes) {
        topMargin(mErrorView, dimenRes);
    }

    private void topMargin(View view, int dimenRes) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.topMargin = getResources().getDimensionPixelSize(dimenRes);
        view.setLayoutParams(params);
    }

    public void setOnStateEmptyListener(OnStateEmptyListener listener) {
        mOnStateEmptyListener = listener;
    }

    public void setOnStateErrorListener(OnStateErrorListener listener) {
        mOnStateErrorListener = listener;
    }

    public interface OnStateEmptyListener {
        void onStateEmpty();
    }

    public interface OnStateErrorListener {
        void onStateError();
    }
}
