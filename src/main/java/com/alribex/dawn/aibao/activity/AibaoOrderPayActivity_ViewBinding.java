/*
 * Binds AibaoOrderPayActivity's check-mark and amount views and routes clicks on the three payment
 * rows and the confirm button to its onClick. Each clickable view is kept in its own field so that
 * unbind can detach its listener. unbind may run only once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoOrderPayActivity_ViewBinding implements Unbinder {
  private AibaoOrderPayActivity target;

  private View rlWetchatView;

  private View rlAlipayView;

  private View rlBalanceView;

  private View tvConfirmView;

  public AibaoOrderPayActivity_ViewBinding(AibaoOrderPayActivity target) {
    // The search root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoOrderPayActivity_ViewBinding(final AibaoOrderPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these views fails here rather than later.
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_balance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'iv_balance'", ImageView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.tv_rent_money = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tv_rent_money'", TextView.class);
    target.tv_accessories_money = Utils.findRequiredViewAsType(source, R.id.tv_accessories_money, "field 'tv_accessories_money'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    // One local is reused for all four click views. Each view is also saved to its own field,
    // because only the fields survive for unbind.
    View view;
    // The rows and the button have no field in the activity; they serve only as click sources,
    // hence the "method 'onClick'" description.
    view = Utils.findRequiredView(source, R.id.rl_wetchat, "method 'onClick'");
    rlWetchatView = view;
    // All four share the activity's onClick, which tells them apart by view id. Debouncing means a
    // fast double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onClick'");
    rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AibaoOrderPayActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wechat = null;
    target.iv_alipay = null;
    target.iv_balance = null;
    target.tv_use_time = null;
    target.tv_rent_money = null;
    target.tv_accessories_money = null;
    target.tv_pay_money = null;
    target.tv_rule = null;

    // Each listener holds the activity, so all four are removed along with the view references.
    rlWetchatView.setOnClickListener(null);
    rlWetchatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
