/*
 * A centered popup with an optional title, an optional message and one or two buttons. The
 * constructors only store texts and the hide-left flag. onCreate calls initView, which finds the
 * views in the layout from getImplLayoutId and applies the stored values. Each button first calls
 * the listener set for it, if any, and then always dismisses the popup. Listeners are read at tap
 * time, so they must be set before the user taps.
 */
package com.alribex.dawn.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonDialog1 extends CenterPopupView {
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_left;
    private TextView tv_right;
    private View.OnClickListener onClickLeftListener;
    private View.OnClickListener onClickRightListener;

    private String title;
    private String message;
    /**
     * Default button labels. The two-label constructor overwrites both, even with null. The
     * hideLeft constructor keeps the default left label.
     */
    private String right = "确定";
    private boolean hideLeft;
    private String left = "取消";

    public CommonDialog1(Context context) {
        super(context);
    }

    public CommonDialog1(Context context, String title, String message, String left, String right) {
        super(context);
        this.title = title;
        this.message = message;
        this.left = left;
        this.right = right;
    }


    /**
     * Single-button form: the left button keeps its default text, and when hideLeft is true it is
     * hidden together with the divider.
     */
    public CommonDialog1(Context context, String title, String message, String right, boolean hideLeft) {
        super(context);
        this.title = title;
        this.message = message;
        this.right = right;
        this.hideLeft = hideLeft;
    }

    public void setOnClickLeftListener(View.OnClickListener onClickLeftListener) {
        this.onClickLeftListener = onClickLeftListener;
    }

    public void setOnClickRightListener(View.OnClickListener onClickRightListener) {
        this.onClickRightListener = onClickRightListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);

        View divider = findViewById(R.id.divider);

        tv_title.setText(title);
        // An empty or null title is collapsed with GONE rather than leaving a blank gap. The
        // message below follows the same rule.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        tv_message.setText(message);
        tv_message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        tv_left.setText(left);
        tv_right.setText(right);

        tv_left.setVisibility(hideLeft ? View.GONE : View.VISIBLE);
        divider.setVisibility(hideLeft ? View.GONE : View.VISIBLE);

        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickLeftListener != null) {
                    onClickLeftListener.onClick(view);
                }
                // Dismiss runs after the callback whether or not a listener was set, so a listener
                // cannot keep the popup open.
                dismiss();
            }
        });

        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickRightListener != null) {
                    onClickRightListener.onClick(view);
                }
                dismiss();
            }
        });
    }
}
