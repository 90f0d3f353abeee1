/*
 * Binds the coupon fragment's list, description and button views by id at construction, each
 * required to be present in the layout, and nulls all three on unbind.
 */
package com.alribex.dawn.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class RHBCouponListFragment_ViewBinding implements Unbinder {
  private RHBCouponListFragment target;

  public RHBCouponListFragment_ViewBinding(RHBCouponListFragment target, View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_to_use = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tv_to_use'", TextView.class);
  }

  @Override
  public void unbind() {
    RHBCouponListFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.tv_desc = null;
    target.tv_to_use = null;
  }
}
