/*
 * Shows a centered popup with a withdrawal amount and its handling fee, and collects a code
 * through a VerificationCodeView. The caller passes the amount text and the fee to the constructor
 * and may set a listener. The popup's onCreate binds the views and relays the code view's
 * callbacks to that listener. The close icon dismisses the popup.
 */
package com.alribex.dawn.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.widget.VerificationCodeView;
import com.lxj.xpopup.core.CenterPopupView;

public class WithdrawPasswordDialog extends CenterPopupView {

    private VerificationCodeView verificationCodeView;
    private TextView tv_money;
    private TextView tv_trip;
    private String money;
    private double trip;
    /**
     * Read when each callback fires, not when onCreate runs, so it may be set before or after the
     * popup is shown; while it is null, callbacks are dropped.
     */
    private VerificationCodeView.InputCompleteListener inputCompleteListener;

    public void setInputCompleteListener(VerificationCodeView.InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public WithdrawPasswordDialog(Context context,String money,double trip) {
        super(context);
        this.money = money;
        this.trip = trip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_money = findViewById(R.id.tv_money);
        tv_trip = findViewById(R.id.tv_trip);
        verificationCodeView = findViewById(R.id.verification_view);
        tv_money.setText("¥" + money);
        tv_trip.setText("手续费¥" + StoreUtils.round(trip, 2, 0));

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        verificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete(String content) {
                if (inputCompleteListener != null)inputCompleteListener.inputComplete(content);
            }

            @Override
            public void invalidContent() {
                if (inputCompleteListener != null)inputCompleteListener.invalidContent();
            }
        });
    }

    /**
     * Only usable after onCreate has bound verificationCodeView; before that the field is null.
     */
    public void hideKeyboard() {
        verificationCodeView.hideKeyboard();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_withdraw_password;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
