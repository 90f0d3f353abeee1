/*
 * Binds the pull-to-refresh list and the floating technique view of AibaoHandFunctionActivity by
 * id. It sets no click listeners, so unbind only nulls those two fields, and it throws if called
 * twice.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.widget.TechniqueSuspensionView;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class AibaoHandFunctionActivity_ViewBinding implements Unbinder {
  private AibaoHandFunctionActivity target;

  public AibaoHandFunctionActivity_ViewBinding(AibaoHandFunctionActivity target) {
    // Looks up from the window's decor view, so the content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoHandFunctionActivity_ViewBinding(AibaoHandFunctionActivity target, View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.technique_view = Utils.findRequiredViewAsType(source, R.id.technique_view, "field 'technique_view'", TechniqueSuspensionView.class);
  }

  @Override
  public void unbind() {
    AibaoHandFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.technique_view = null;
  }
}
