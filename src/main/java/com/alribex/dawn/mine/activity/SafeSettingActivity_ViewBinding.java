/*
 * Binds the two status TextViews of the security screen and routes clicks on the withdraw-password
 * and bind-phone rows to the activity's onClick. The row views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  private SafeSettingActivity target;

  private View rlWithdrawPasswordView;

  private View rlBindPhoneView;

  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_bind_phone =
        Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_withdraw_password, "method 'onClick'");
    rlWithdrawPasswordView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable posted to the
    // main thread has run, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onClick'");
    rlBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing the fields means a second unbind call fails the null check
    // and throws.
    this.target = null;

    target.tv_status = null;
    target.tv_bind_phone = null;

    // Removing the listeners stops the row views from referencing the activity through the
    // anonymous listener classes.
    rlWithdrawPasswordView.setOnClickListener(null);
    rlWithdrawPasswordView = null;
    rlBindPhoneView.setOnClickListener(null);
    rlBindPhoneView = null;
  }
}
