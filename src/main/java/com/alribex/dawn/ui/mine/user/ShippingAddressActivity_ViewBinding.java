/*
 * Connects ShippingAddressActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and routes clicks on the default toggle, area row
 * and save button to onViewClicked. unbind later clears those fields and listeners so the
 * activity's views are no longer referenced.
 */
package com.alribex.dawn.ui.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShippingAddressActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View rlAreaAddressView;

  private View tvSaveView;

  private View ivDefaultView;

  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    // Uses the window's decor view as the root for finding the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail right away, with a message
    // naming the field.
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPostalCode = Utils.findRequiredViewAsType(source, R.id.edit_postal_code, "field 'editPostalCode'", EditText.class);
    target.txtAreaAddress = Utils.findRequiredViewAsType(source, R.id.txt_area_address, "field 'txtAreaAddress'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'iv_default' and method 'onViewClicked'");
    target.iv_default = Utils.castView(view, R.id.iv_default, "field 'iv_default'", ImageView.class);
    ivDefaultView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on save is less likely to
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    view = Utils.findRequiredView(source, R.id.rl_area_address, "method 'onViewClicked'");
    rlAreaAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // A second unbind is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickname = null;
    target.editPhone = null;
    target.editPostalCode = null;
    target.txtAreaAddress = null;
    target.editAddress = null;
    target.iv_default = null;
    target.navigation = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the activity.
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
    rlAreaAddressView.setOnClickListener(null);
    rlAreaAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
