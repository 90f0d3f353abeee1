package com.alribex.dawn.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {

    private ConfirmOrderActivity target;
    private View rlAddressView;
    private View rlCouponView;
    private View tvSubmitView;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.recycler_product = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recycler_product'", RecyclerView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        rlAddressView = bindClick(target, source, R.id.rl_address);
        rlCouponView = bindClick(target, source, R.id.rl_coupon);
        tvSubmitView = bindClick(target, source, R.id.tv_submit);
    }

    private static View bindClick(final ConfirmOrderActivity target, View source, int id) {
        View view = Utils.findRequiredView(source, id, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return view;
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_address = null;
        target.recycler_product = null;
        target.tv_coupon = null;
        target.et_remark = null;
        target.tv_price = null;

        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlCouponView.setOnClickListener(null);
        rlCouponView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
