/*
 * Connects PeriodActivity to its layout by storing the pull-to-refresh view in the activity's
 * field; there are no click bindings. unbind clears that field and throws if called a second time.
 */
package com.alribex.dawn.device.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class PeriodActivity_ViewBinding implements Unbinder {
  private PeriodActivity target;

  public PeriodActivity_ViewBinding(PeriodActivity target) {
    // The decor view of the activity's window is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PeriodActivity_ViewBinding(PeriodActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a BasePullToRefreshView.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  public void unbind() {
    PeriodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
