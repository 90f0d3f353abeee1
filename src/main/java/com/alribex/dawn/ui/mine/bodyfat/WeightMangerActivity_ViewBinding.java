/*
 * Connects WeightMangerActivity's three view fields and its back-button handler to views found
 * under a given root, and can later undo that. The one-argument constructor uses the window's
 * decor view as the root. The findRequired calls throw if an id is missing or the view has the
 * wrong type, and unbind may run only once.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class WeightMangerActivity_ViewBinding implements Unbinder {
  private WeightMangerActivity target;

  private View ivBack;

  public WeightMangerActivity_ViewBinding(WeightMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeightMangerActivity_ViewBinding(final WeightMangerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDirection = Utils.findRequiredViewAsType(source, R.id.rv_direction, "field 'rvDirection'", RecyclerView.class);
    target.rvDietaryPoint = Utils.findRequiredViewAsType(source, R.id.rv_dietary_point, "field 'rvDietaryPoint'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeightMangerActivity target = this.target;
    // A second call throws here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvDirection = null;
    target.rvDietaryPoint = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
