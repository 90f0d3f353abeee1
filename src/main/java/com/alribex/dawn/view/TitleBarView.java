package com.alribex.dawn.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Title bar: a back button that closes the host Activity, the title, and a second right slot
 * (text or icon) that shows once it is given content.
 */
public class TitleBarView extends RelativeLayout {
    private TextView mTitle;
    private RelativeLayout mRightLayout2;
    private TextView mRightText2;
    private ImageView mRightImage2;

    public TitleBarView(Context context) {
        super(context);
        init();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar, this);
        mTitle = findViewById(R.id.titlebar_title);
        mRightLayout2 = findViewById(R.id.right_layout2);
        mRightText2 = findViewById(R.id.titlebar_right_text2);
        mRightImage2 = findViewById(R.id.titlebar_right_image2);
        findViewById(R.id.titlebar_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setRightText2(CharSequence text) {
        mRightText2.setText(text);
        mRightLayout2.setVisibility(VISIBLE);
    }

    public TextView getRightText2() {
        return mRightText2;
    }

    public RelativeLayout getRightLayout2() {
        return mRightLayout2;
    }

    public void setRightImage2Resource(int resId) {
        mRightImage2.setImageResource(resId);
        mRightLayout2.setVisibility(VISIBLE);
    }

    public void setOnRight2ClickListener(OnClickListener listener) {
        mRightLayout2.setOnClickListener(listener);
    }
}
