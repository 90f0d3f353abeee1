/*
 * Binds MallDiscountActivity's pull_to_refresh field to its view by id and clears it on unbind.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class MallDiscountActivity_ViewBinding implements Unbinder {
  private MallDiscountActivity target;

  public MallDiscountActivity_ViewBinding(MallDiscountActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MallDiscountActivity_ViewBinding(MallDiscountActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a BasePullToRefreshView.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  public void unbind() {
    MallDiscountActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
