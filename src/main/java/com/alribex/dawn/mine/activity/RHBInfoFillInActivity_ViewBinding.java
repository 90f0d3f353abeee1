/*
 * Wires the fill-in screen's six EditText fields and one TextView to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root, and unbind may be called at most once per binding.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RHBInfoFillInActivity_ViewBinding implements Unbinder {
  private RHBInfoFillInActivity target;

  public RHBInfoFillInActivity_ViewBinding(RHBInfoFillInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RHBInfoFillInActivity_ViewBinding(RHBInfoFillInActivity target, View source) {
    this.target = target;

    // Each lookup throws through ButterKnife's Utils if the id is absent from the layout or the
    // view is not of the requested class, so the layout must contain all seven ids.
    target.et_product_name =
        Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'et_product_name'",
            EditText.class);
    target.et_product_company =
        Utils.findRequiredViewAsType(source, R.id.et_product_company, "field 'et_product_company'",
            EditText.class);
    target.et_product_no =
        Utils.findRequiredViewAsType(source, R.id.et_product_no, "field 'et_product_no'", EditText.class);
    target.et_device_name =
        Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'et_device_name'", EditText.class);
    target.et_device_company =
        Utils.findRequiredViewAsType(source, R.id.et_device_company, "field 'et_device_company'",
            EditText.class);
    target.et_device_no =
        Utils.findRequiredViewAsType(source, R.id.et_device_no, "field 'et_device_no'", EditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  public void unbind() {
    RHBInfoFillInActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind hit the null check above and throw.
    this.target = null;

    target.et_product_name = null;
    target.et_product_company = null;
    target.et_product_no = null;
    target.et_device_name = null;
    target.et_device_company = null;
    target.et_device_no = null;
    target.tv_login = null;
  }
}
