/*
 * Connects WithdrawDetailActivity's @BindView fields and its onClick handler to views in the
 * inflated layout, and undoes that in unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one accepts any root view. Every lookup is required, so a
 * missing id or a view of the wrong type fails at bind time rather than at first use. unbind nulls
 * the fields and removes the click listener, so the views stop referencing the activity.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  private View view7f0a0763;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    View view;
    target.cl_withdrawing = Utils.findRequiredViewAsType(source, R.id.cl_withdrawing, "field 'cl_withdrawing'", ConstraintLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_name_type = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tv_name_type'", TextView.class);
    target.tv_withdraw_type = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'tv_withdraw_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_trip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tv_trip'", TextView.class);
    target.rl_withdraw_type = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_type, "field 'rl_withdraw_type'", RelativeLayout.class);
    // tv_confirm is found once as a plain View so that the same reference serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // Kept so that unbind can still reach the view and detach its listener after the activity's
    // fields are cleared.
    view7f0a0763 = view;
    // The debouncing listener drops taps that come in quick succession, then forwards the tapped
    // view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_withdrawing = null;
    target.tv_status = null;
    target.tv_amount = null;
    target.tv_name_type = null;
    target.tv_withdraw_type = null;
    target.tv_name = null;
    target.tv_account = null;
    target.tv_trip = null;
    target.rl_withdraw_type = null;
    target.tv_confirm = null;

    view7f0a0763.setOnClickListener(null);
    view7f0a0763 = null;
  }
}
