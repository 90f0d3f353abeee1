/*
 * Binds a WithdrawActivity to its views. The constructor finds eight typed fields plus iv_delete
 * in the source hierarchy. It attaches debounced click listeners to iv_delete, rl_bind_account,
 * tv_dawn_coin and tv_confirm, and each one calls target.onClick with the clicked view so the
 * activity can switch on its id. Every clickable view is kept in its own field so unbind can
 * detach its listener.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    private View view7f0a02e4;
    private View view7f0a053b;
    private View view7f0a0781;
    private View view7f0a0763;

    /**
     * Searches from the activity window's decor view, so the layout must already be in the window
     * before binding.
     */
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.rg_withdraw = Utils.findRequiredViewAsType(source, R.id.rg_withdraw, "field 'rg_withdraw'", RadioGroup.class);
        target.rb_wechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rb_wechat'", RadioButton.class);
        target.rb_alipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
        target.tv_bind_account = Utils.findRequiredViewAsType(source, R.id.tv_bind_account, "field 'tv_bind_account'", TextView.class);
        target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_trip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tv_trip'", TextView.class);
        // iv_delete is both a bound field and a click target. It is found once as a plain View,
        // cast for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        view7f0a02e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_bind_account, tv_dawn_coin and tv_confirm have no field in the activity, so these
        // stored views are the only handles to them.
        view = Utils.findRequiredView(source, R.id.rl_bind_account, "method 'onClick'");
        view7f0a053b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dawn_coin, "method 'onClick'");
        view7f0a0781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f0a0763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // target is cleared on the first call, so unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_withdraw = null;
        target.rb_wechat = null;
        target.rb_alipay = null;
        target.tv_bind_account = null;
        target.iv_profile = null;
        target.tv_name = null;
        target.et_money = null;
        target.tv_trip = null;
        target.iv_delete = null;

        // Removing each listener breaks the path from these views back to the activity through the
        // forwarding callbacks.
        view7f0a02e4.setOnClickListener(null);
        view7f0a02e4 = null;
        view7f0a053b.setOnClickListener(null);
        view7f0a053b = null;
        view7f0a0781.setOnClickListener(null);
        view7f0a0781 = null;
        view7f0a0763.setOnClickListener(null);
        view7f0a0763 = null;
    }
}
