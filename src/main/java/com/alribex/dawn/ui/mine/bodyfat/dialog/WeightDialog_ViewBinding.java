/*
 * Finds the WeightDialog's segmented bar and its title and content text views in a source view,
 * stores them in the dialog's fields, and clears them again on unbind. No click listeners are set,
 * so unbind only nulls fields.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.segmentedbar.SegmentedBarView;

public class WeightDialog_ViewBinding implements Unbinder {
  private WeightDialog target;

  public WeightDialog_ViewBinding(WeightDialog target) {
    // Uses the window's decor view as root, so the dialog's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WeightDialog_ViewBinding(WeightDialog target, View source) {
    this.target = target;

    target.barView = Utils.findRequiredViewAsType(source, R.id.segmentedBarView, "field 'barView'", SegmentedBarView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightDialog target = this.target;
    // Throws if unbind is called a second time on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
