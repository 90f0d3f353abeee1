/*
 * Connects AibaoDepositActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up the three views into the activity's fields. It then gives the
 * two payment rows and the confirm button a debouncing listener that forwards to target.onClick.
 * unbind reverses this by clearing the fields and listeners, and it can succeed only once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoDepositActivity_ViewBinding implements Unbinder {
  private AibaoDepositActivity target;

  private View viewWetchat;

  private View viewAlipay;

  private View viewConfirm;

  public AibaoDepositActivity_ViewBinding(AibaoDepositActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoDepositActivity_ViewBinding(final AibaoDepositActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws straight away if the id is missing or the view has another type, rather
    // than leaving a null field.
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wetchat, "method 'onClick'");
    viewWetchat = view;
    // The debouncing listener filters clicks that arrive in quick succession before forwarding to
    // the same onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AibaoDepositActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wechat = null;
    target.iv_alipay = null;
    target.tv_deposit = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewWetchat.setOnClickListener(null);
    viewWetchat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
