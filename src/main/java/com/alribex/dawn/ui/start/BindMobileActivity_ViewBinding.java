/*
 * Connects BindMobileActivity's four view fields to its layout and wires both the send-code text
 * and the login button to the single onViewClicked method, which tells them apart by view id.
 * Every lookup is required, so a missing id fails at bind time with an exception naming the field
 * or method. Both click listeners filter rapid repeat clicks. unbind clears the fields and both
 * listeners, and throws if called a second time.
 */
package com.alribex.dawn.ui.start;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * The send-code view, kept so unbind can detach its listener.
   */
  private View view7f0900e2;

  /**
   * The login button has no field of its own in the activity; this reference exists only so unbind
   * can detach its listener.
   */
  private View view7f090363;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'edtLoginPhone'", EditText.class);
    target.editLoginCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'editLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_login_code, "field 'txtLoginCode' and method 'onViewClicked'");
    target.txtLoginCode = Utils.castView(view, R.id.txt_login_code, "field 'txtLoginCode'", TextView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.edtLoginPhone = null;
    target.editLoginCode = null;
    target.txtLoginCode = null;

    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
