/*
 * Binds ConponListFragment's pull_to_refresh field to the view with that id, failing if the view
 * is missing, and unbind clears the field. The target reference is nulled on unbind, so a second
 * unbind throws IllegalStateException.
 */
package com.alribex.dawn.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class ConponListFragment_ViewBinding implements Unbinder {
  private ConponListFragment target;

  public ConponListFragment_ViewBinding(ConponListFragment target, View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  public void unbind() {
    ConponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
