/*
 * Wires the detail activity's views to its fields and routes taps on the cover, phone and address
 * to onViewClicked, which switches on the view id. The three clickable views are kept so unbind
 * can detach their listeners, and unbind may run only once.
 */
package com.alribex.dawn.ui.mine.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

public class OfflineStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OfflineStoreDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View imgCoverView;

  private View txtPhoneView;

  private View txtAddressView;

  public OfflineStoreDetailActivity_ViewBinding(OfflineStoreDetailActivity target) {
    // Binds against the window's decor view, so the activity layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineStoreDetailActivity_ViewBinding(final OfflineStoreDetailActivity target,
      View source) {
    this.target = target;

    // Fails with a message naming the field if the view is missing or not a BaseNavigationView.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    View view;
    // Looked up as a plain View first because the same view gets both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onViewClicked'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTile = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onViewClicked'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    txtPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
    txtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_introduction, "field 'txtIntroduction'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineStoreDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.imgCover = null;
    target.txtTile = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.txtIntroduction = null;

    // Listeners are removed so the views no longer reference the activity through them.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    txtPhoneView.setOnClickListener(null);
    txtPhoneView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
  }
}
