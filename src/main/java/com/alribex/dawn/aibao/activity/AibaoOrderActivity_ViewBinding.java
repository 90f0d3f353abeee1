/*
 * Binds AibaoOrderActivity's pull_to_refresh field to the view with that id and clears the field
 * again on unbind.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class AibaoOrderActivity_ViewBinding implements Unbinder {
  private AibaoOrderActivity target;

  public AibaoOrderActivity_ViewBinding(AibaoOrderActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoOrderActivity_ViewBinding(AibaoOrderActivity target, View source) {
    this.target = target;

    // The required lookup fails if no view with this id exists under the root or it is not a
    // BasePullToRefreshView.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  public void unbind() {
    AibaoOrderActivity target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
