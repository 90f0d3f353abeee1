/*
 * Binds five views of ImmediatelyPayActivity to its fields. Clicks on the WeChat row, the Alipay
 * row and the buy button all go to its single onClick, which switches on the view id. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind also nulls the
 * target's view fields and throws if it is called a second time.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.alribex.dawn.R;

public class ImmediatelyPayActivity_ViewBinding implements Unbinder {

    private ImmediatelyPayActivity target;
    private View rlWetchatView;
    private View rlAlipayView;
    private View tvBuyView;

    public ImmediatelyPayActivity_ViewBinding(ImmediatelyPayActivity target) {
        // With the decor view as the root, the ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ImmediatelyPayActivity_ViewBinding(ImmediatelyPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type. The
        // description string names the field in that error.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_product_info = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tv_product_info'", TextView.class);
        target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
        target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
        target.count_down = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'count_down'", CountdownView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_wetchat, "method 'onClick'");
        rlWetchatView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before doClick forwards
        // the view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
        rlAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImmediatelyPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind hits the exception above.
        this.target = null;

        target.tv_price = null;
        target.tv_product_info = null;
        target.iv_wechat = null;
        target.iv_alipay = null;
        target.count_down = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity.
        rlWetchatView.setOnClickListener(null);
        rlWetchatView = null;
        rlAlipayView.setOnClickListener(null);
        rlAlipayView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
    }

}
