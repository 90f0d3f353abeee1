/*
 * Binds this screen's extra views to their layout ids on top of the base list bindings, and clears
 * them again on unbind. Each lookup is required, so a missing or wrongly typed view fails when
 * binding rather than later.
 */
package com.alribex.dawn.ui.mine.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.commonList.CommonListActivity_ViewBinding;

public class ShoppingAddressListActivity_ViewBinding extends CommonListActivity_ViewBinding {
  private ShoppingAddressListActivity target;

  public ShoppingAddressListActivity_ViewBinding(ShoppingAddressListActivity target) {
    // Binds against the activity's whole window view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingAddressListActivity_ViewBinding(ShoppingAddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.v_line, "field 'mView'");
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_add, "field 'tvAddressAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingAddressListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.rlNoNetwork = null;
    target.txtRetry = null;
    target.llAddress = null;
    target.tvAddressAdd = null;

    // This screen's fields are cleared before the base list bindings are released.
    super.unbind();
  }
}
