/*
 * Butter Knife binding for the wallet screen. The constructor finds the two text views by id under
 * a root view and stores them in the activity. It attaches a debouncing click listener to each of
 * the five clickable views, and every listener calls the activity's single onClick. unbind nulls
 * the activity fields, detaches those listeners and can run only once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AibaoWalletActivity target;

  private View ivBackView;

  private View rlWithdrawView;

  private View tvTopUpView;

  private View rlDepositView;

  private View rlTransactionDetailView;

  public AibaoWalletActivity_ViewBinding(AibaoWalletActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoWalletActivity_ViewBinding(final AibaoWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a TextView, naming the field in the
    // message.
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Each clickable view is kept in its own field so that unbind can detach its listener.
    ivBackView = view;
    // Rapid repeat clicks are dropped before they reach onClick, which tells the five views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onClick'");
    rlWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_up, "method 'onClick'");
    tvTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deposit, "method 'onClick'");
    rlDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transaction_detail, "method 'onClick'");
    rlTransactionDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AibaoWalletActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deposit = null;
    target.tv_balance = null;

    // Detaching the listeners removes the references the anonymous classes hold to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlWithdrawView.setOnClickListener(null);
    rlWithdrawView = null;
    tvTopUpView.setOnClickListener(null);
    tvTopUpView = null;
    rlDepositView.setOnClickListener(null);
    rlDepositView = null;
    rlTransactionDetailView.setOnClickListener(null);
    rlTransactionDetailView = null;
  }
}
