/*
 * Centered popup that lets the user type a quantity, prefilled with the count given to the
 * constructor, and hands the parsed integer to a listener on confirm. Cancel only dismisses. The
 * listener is read at click time, so it can be set any time before confirm is tapped; both buttons
 * close the dialog either way.
 */
package com.alribex.dawn.mall.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ChooseCountDialog extends CenterPopupView {


    private OnChooseCountListener onChooseCountListener;
    public void setOnChooseCountListener(OnChooseCountListener onChooseCountListener) {
        this.onChooseCountListener = onChooseCountListener;
    }


    private EditText et_count;
    private int count;
    public ChooseCountDialog(Context context, int count) {
        super(context);
        this.count = count;
    }

    private TextView tv_cancel,tv_confirm;
    @Override
    protected void onCreate() {
        super.onCreate();
        et_count = findViewById(R.id.et_count);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        et_count.setText(String.valueOf(count));
        // Moves the cursor to the end of the prefilled number so typing appends to it instead of
        // inserting before it.
        et_count.setSelection(et_count.getText().toString().length());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChooseCountListener != null) {
                    try {
                        // Zero and negative numbers such as "-3" parse without error, so any range
                        // check is left to the listener; text that overflows an int throws and is
                        // ignored like empty input.
                        onChooseCountListener.onChooseCount(Integer.parseInt(et_count.getText().toString()));
                    } catch (NumberFormatException e) {
                        // empty or non-numeric input: keep the previous count
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_count;
    }


    public interface OnChooseCountListener {
        void onChooseCount(int count);
    }
}
