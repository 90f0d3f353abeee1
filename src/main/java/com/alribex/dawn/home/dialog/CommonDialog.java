/*
 * Centered confirm dialog with an optional title and message and two buttons. The constructors set
 * text, colours and whether the left button shows, and onCreate applies them once when the view is
 * built. Each button runs its listener, if set, and then dismisses.
 */
package com.alribex.dawn.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonDialog extends CenterPopupView {
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_right;
    private TextView tv_left;

    private String title;
    private String message;
    /**
     * Default labels, used by the constructors that take no button text.
     */
    private String left = "取消";
    private String right = "确定";
    /**
     * Read from the application instance's resources when the dialog is constructed; only the
     * seven-argument constructor overrides them.
     */
    private int leftColor =  DawnApp.getInstance().getResources().getColor(R.color.c3f3f40);
    private int rightColor= DawnApp.getInstance().getResources().getColor(R.color.ce02020);
    /**
     * Read only in onCreate, so changing it after the dialog is built has no effect on the left
     * button.
     */
    public boolean hideCancel = false;      //是否隐藏取消按钮

    private OnClickListener onClickRightListener;
    private OnClickListener onClickLeftListener;

    /**
     * Uses the default labels and colours and shows both buttons.
     */
    public CommonDialog(Context context,String title,String message) {
        super(context);
        this.title=title;
        this.message=message;
    }

    public CommonDialog(Context context,String title,String message,String right,String left) {
        super(context);
        this.title=title;
        this.message=message;
        this.right=right;
        this.left=left;
    }

    /**
     * 可以控制左右按钮颜色
     * @param context
     * @param title
     * @param message
     * @param right
     * @param left
     * @param rightColor
     * @param leftColor
     */
    public CommonDialog(Context context,String title,String message,String right,String left,int rightColor,int leftColor) {
        super(context);
        this.title=title;
        this.message=message;
        this.right=right;
        this.left=left;
        this.rightColor=rightColor;
        this.leftColor=leftColor;
    }

    /**
     * Keeps the default colours; with hideCancel true, the left label is set but never shown.
     */
    public CommonDialog(Context context,String title,String message,String right,String left,boolean hideCancel) {
        super(context);
        this.title=title;
        this.message=message;
        this.right=right;
        this.left=left;
        this.hideCancel=hideCancel;
    }

    public CommonDialog(Context context,String title,String message,boolean hideCancel) {
        super(context);
        this.title=title;
        this.message=message;
        this.hideCancel=hideCancel;
    }
    public void setOnClickRightListener(OnClickListener onClickRightListener) {
        this.onClickRightListener = onClickRightListener;
    }

    public void setOnClickLeftListener(OnClickListener onClickLeftListener) {
        this.onClickLeftListener = onClickLeftListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title=findViewById(R.id.tv_title);
        tv_message=findViewById(R.id.tv_message);
        tv_right=findViewById(R.id.tv_confirm);
        tv_left=findViewById(R.id.tv_cancel);

        tv_title.setText(title);
        // An empty or null title or message removes that view with GONE, so no blank space
        // remains.
        tv_title.setVisibility(TextUtils.isEmpty(title)?GONE:VISIBLE);
        tv_message.setText(message);
        tv_message.setVisibility(TextUtils.isEmpty(message)?GONE:VISIBLE);
        tv_left.setText(left);
        tv_right.setText(right);
        tv_left.setTextColor(leftColor);
        tv_right.setTextColor(rightColor);
        tv_left.setVisibility(hideCancel?GONE:VISIBLE);

        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set any time before the tap, because it is read when clicked
                // rather than in onCreate.
                if(onClickLeftListener!=null){
                    onClickLeftListener.onClick(v);
                }
                dismiss();
            }
        });

        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickRightListener!=null){
                    onClickRightListener.onClick(v);
                }
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common;
    }
}
