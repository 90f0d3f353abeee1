/*
 * Binds HealthDataActivity's rv field to the RecyclerView found under the given root, which
 * defaults to the activity's decor view. unbind nulls the field and throws if called a second
 * time.
 */
package com.alribex.dawn.ui.plan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class HealthDataActivity_ViewBinding implements Unbinder {
  private HealthDataActivity target;

  public HealthDataActivity_ViewBinding(HealthDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthDataActivity_ViewBinding(HealthDataActivity target, View source) {
    this.target = target;

    // Throws if no view has that id or the view found is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
