/*
 * Offers two ways forward for the item rhb_id: the coupon card hands off to
 * NavigationUtils.chooseRHBCoupon, and the other card hands off to NavigationUtils.rHBInfoFillIn
 * with rhb_id. Each choice, like the close icon, also dismisses the popup.
 */
package com.alribex.dawn.mine.dialog;

import android.content.Context;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class SelectRHBConponDialog extends CenterPopupView {

    /**
     * Only the cl_another_product handler uses this; the coupon path does not pass it on.
     */
    private long rhb_id;

    public SelectRHBConponDialog(Context context, long rhb_id) {
        super(context);
        this.rhb_id = rhb_id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.cl_rhb_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.chooseRHBCoupon(getContext());
                dismiss();
            }
        });

        findViewById(R.id.cl_another_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.rHBInfoFillIn(getContext(), rhb_id);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_rhb_coupon;
    }
}
