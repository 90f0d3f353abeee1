/*
 * Binds a NearbyListActivity to its layout. It finds the required pull_to_refresh view under the
 * given root, which is the decor view when none is passed, and stores it on the activity. unbind
 * clears that field and the held activity, so a repeated call throws instead of running again.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class NearbyListActivity_ViewBinding implements Unbinder {
  private NearbyListActivity target;

  public NearbyListActivity_ViewBinding(NearbyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyListActivity_ViewBinding(NearbyListActivity target, View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  public void unbind() {
    NearbyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
