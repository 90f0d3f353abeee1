/*
 * Binds the withdrawal-password screen's two layout groups, five EditText fields and two
 * TextViews, and routes clicks on the confirm and forgot-password texts to the activity's onClick.
 * unbind clears every bound field, detaches both click listeners, and throws if called a second
 * time.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class SettingWithdrawPasswordActivity_ViewBinding implements Unbinder {
  private SettingWithdrawPasswordActivity target;

  private View tvConfirmView;

  private View tvForgetPwView;

  public SettingWithdrawPasswordActivity_ViewBinding(SettingWithdrawPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingWithdrawPasswordActivity_ViewBinding(final SettingWithdrawPasswordActivity target,
      View source) {
    this.target = target;

    // Each of these lookups throws if its id is missing from the layout or has the wrong view
    // class.
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.ll_set_password =
        Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'll_set_password'", LinearLayout.class);
    target.et_password =
        Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_again =
        Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'et_password_again'", EditText.class);
    target.text_current_pw =
        Utils.findRequiredViewAsType(source, R.id.text_current_pw, "field 'text_current_pw'", EditText.class);
    target.et_new_pw =
        Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'et_new_pw'", EditText.class);
    target.et_new_pw_again =
        Utils.findRequiredViewAsType(source, R.id.et_new_pw_again, "field 'et_new_pw_again'", EditText.class);
    View view;
    // tv_confirm is both a field and a click target, so the view is looked up once with
    // findRequiredView and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // Kept separately from target.tv_confirm because unbind nulls that field but still needs the
    // view to remove its listener.
    tvConfirmView = view;
    // Debounced: clicks that arrive before the previous click's re-enable has run on the main
    // thread are dropped, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pw, "field 'tv_forget_pw' and method 'onClick'");
    target.tv_forget_pw = Utils.castView(view, R.id.tv_forget_pw, "field 'tv_forget_pw'", TextView.class);
    tvForgetPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingWithdrawPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ll_first = null;
    target.ll_set_password = null;
    target.et_password = null;
    target.et_password_again = null;
    target.text_current_pw = null;
    target.et_new_pw = null;
    target.et_new_pw_again = null;
    target.tv_confirm = null;
    target.tv_forget_pw = null;

    // The listeners hold the final target reference, so they are removed here as well as the
    // fields being nulled.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvForgetPwView.setOnClickListener(null);
    tvForgetPwView = null;
  }
}
