/*
 * Shows three clickable text tabs inflated from a layout and keeps exactly one styled as selected.
 * A click on a tab or a call to setDefTab goes through setTab, which first reports the index to
 * the optional listener and then restyles all three tabs. The current selection is not stored
 * anywhere; it exists only in each tab's size, color and indicator flag.
 */
package com.alribex.dawn.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alribex.dawn.R;

public class TabDynamicView extends RelativeLayout implements View.OnClickListener {


    private IndicatorTextView mTxtRemake;

    private IndicatorTextView mTxtComment;

    private IndicatorTextView mTxtLike;

    /**
     * Applied by setTab: selectColor to the chosen tab, unSelectColor to the other two.
     */
    private int selectColor = Color.parseColor("#26313B");
    private int unSelectColor = Color.parseColor("#AEAEAE");

    private OnSelectChangeListener listener;

    public TabDynamicView(Context context) {
        super(context);
        initView(context);
    }

    public TabDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children part of this view, so the
     * findViewById lookups below can find them. All three constructors call this, so every
     * construction path wires the click listeners.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_dynamic, this, true);
        mTxtRemake = (IndicatorTextView) findViewById(R.id.remake);
        mTxtComment = (IndicatorTextView) findViewById(R.id.comment);
        mTxtLike = (IndicatorTextView) findViewById(R.id.like);
        mTxtRemake.setOnClickListener(this);
        mTxtComment.setOnClickListener(this);
        mTxtLike.setOnClickListener(this);
    }

    /**
     * Goes through setTab, so a listener that is already set is notified as well. If it is called
     * before setChangeListener, only the styling changes.
     */
    public void setDefTab(int index) {
        setTab(index);
    }

    public void setTxtForward(String txt) {
        mTxtRemake.setText(txt);
    }

    public void setTxtComment(String txt) {
        mTxtComment.setText(txt);
    }

    public void setTxtZan(String txt) {
        mTxtLike.setText(txt);
    }


    @Override
    public void onClick(View v) {
        // Clicks are mapped to indices 0, 1 and 2; any other id is ignored.
        switch (v.getId()) {
            case R.id.remake:
                setTab(0);
                break;
            case R.id.comment:
                setTab(1);
                break;
            case R.id.like:
                setTab(2);
                break;
        }
    }

    /**
     * 0 转发
     * 1 评论
     * 2 赞
     */
    private void setTab(int type) {
        // The listener is notified before any styling, and on every call, including a re-click on
        // the tab that is already selected. An index outside 0–2 still reaches the listener but
        // matches no case below, so the styling stays as it was.
        if (listener != null)
            listener.select(type);
        // For example, setTab(1) makes the comment tab 14dip in selectColor with isVisible(true),
        // and the other two 12dip in unSelectColor with isVisible(false).
        switch (type) {
            case 0:
                mTxtRemake.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mTxtRemake.setTextColor(selectColor);
                mTxtRemake.isVisible(true);
                mTxtComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mTxtComment.setTextColor(unSelectColor);
                mTxtComment.isVisible(false);
                mTxtLike.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mTxtLike.setTextColor(unSelectColor);
                mTxtLike.isVisible(false);
                break;
            case 1:
                mTxtRemake.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mTxtRemake.setTextColor(unSelectColor);
                mTxtRemake.isVisible(false);
                mTxtComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mTxtComment.setTextColor(selectColor);
                mTxtComment.isVisible(true);
                mTxtLike.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mTxtLike.setTextColor(unSelectColor);
                mTxtLike.isVisible(false);
                break;
            case 2:
                mTxtRemake.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mTxtRemake.setTextColor(unSelectColor);
                mTxtRemake.isVisible(false);
                mTxtComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mTxtComment.setTextColor(unSelectColor);
                mTxtComment.isVisible(false);
                mTxtLike.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mTxtLike.setTextColor(selectColor);
                mTxtLike.isVisible(true);
                break;
        }
    }

    /**
     * Only one listener is kept; passing null stops notifications.
     */
    public void setChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSelectChangeListener {

        void select(int type);

    }
}
