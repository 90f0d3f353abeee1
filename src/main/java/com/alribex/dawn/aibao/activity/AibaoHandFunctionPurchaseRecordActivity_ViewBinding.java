/*
 * Finds the three views of the purchase record screen by id and assigns them to the activity's
 * fields, then clears them on unbind. The one-argument constructor searches the activity's whole
 * decor view. unbind may run only once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.widget.TechniqueSuspensionView;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;

public class AibaoHandFunctionPurchaseRecordActivity_ViewBinding implements Unbinder {
  private AibaoHandFunctionPurchaseRecordActivity target;

  public AibaoHandFunctionPurchaseRecordActivity_ViewBinding(
      AibaoHandFunctionPurchaseRecordActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoHandFunctionPurchaseRecordActivity_ViewBinding(
      AibaoHandFunctionPurchaseRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is not found or the view has a
    // different type.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.technique_view = Utils.findRequiredViewAsType(source, R.id.technique_view, "field 'technique_view'", TechniqueSuspensionView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
  }

  @Override
  public void unbind() {
    AibaoHandFunctionPurchaseRecordActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh  = null;
    target.technique_view= null;
    target.state_layout = null;
  }
}
