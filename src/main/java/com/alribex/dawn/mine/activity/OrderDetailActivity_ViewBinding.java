/*
 * Binds OrderDetailActivity's view fields and four click targets to views in a layout, and
 * releases them again in unbind. The constructor resolves each id once and fails right away if a
 * required view is missing or has the wrong type. Three of the clickable views (tv_service,
 * tv_left, tv_right) are also stored on the activity, while tv_copy is only clicked. Every click
 * goes to the activity's single onClick, which tells the sources apart by view id; the four view
 * fields keep the clickable views so unbind, which may run once, can detach their listeners.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.alribex.dawn.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * Each of these holds one clickable view solely for unbind; they are filled in the constructor
     * in the order service, left, right, copy.
     */
    private View view7f0a08fb;
    private View view7f0a0820;
    private View view7f0a08de;
    private View view7f0a0768;

    /**
     * Resolves ids under the window's decor view, so the activity's content view must already be
     * set when this runs.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.recycler_product = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recycler_product'", RecyclerView.class);
        target.tv_num_price = Utils.findRequiredViewAsType(source, R.id.tv_num_price, "field 'tv_num_price'", TextView.class);
        // For a view that is both a field and a click target, it is found once as a plain View,
        // then castView checks its type for the field, so the stored field and the view given the
        // listener are the same instance.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        view7f0a08fb = view;
        // The debouncing base class suppresses rapid repeat clicks; p0 is the clicked view itself,
        // letting onClick switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
        // tv_left repeats the find, cast, remember and listen steps used for tv_service, and
        // tv_right below does the same.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        view7f0a0820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view7f0a08de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_bottom_status = Utils.findRequiredViewAsType(source, R.id.ll_bottom_status, "field 'll_bottom_status'", LinearLayout.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.ll_countdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'll_countdown'", LinearLayout.class);
        target.count_down = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'count_down'", CountdownView.class);
        // tv_copy has no field on the activity, only a click handler, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        view7f0a0768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // target is cleared before the fields so that a repeated unbind throws here rather than
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity with no references to its views once unbound.
        target.tv_order_status = null;
        target.iv_order_status = null;
        target.tv_name = null;
        target.tv_address = null;
        target.recycler_product = null;
        target.tv_num_price = null;
        target.tv_service = null;
        target.tv_order_no = null;
        target.tv_create_time = null;
        target.tv_money = null;
        target.tv_pay_money = null;
        target.tv_coupon_money = null;
        target.tv_left = null;
        target.tv_right = null;
        target.ll_bottom_status = null;
        target.tv_remark = null;
        target.ll_countdown = null;
        target.count_down = null;

        // Removing each listener drops the view's reference to an anonymous listener that captures
        // the activity; each view field is then nulled.
        view7f0a08fb.setOnClickListener(null);
        view7f0a08fb = null;
        view7f0a0820.setOnClickListener(null);
        view7f0a0820 = null;
        view7f0a08de.setOnClickListener(null);
        view7f0a08de = null;
        view7f0a0768.setOnClickListener(null);
        view7f0a0768 = null;
    }
}
