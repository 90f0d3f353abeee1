/*
 * Connects BodyFatWeightActivity to its layout. The two-argument constructor looks up each
 * required view in source, stores it in the activity's fields, and routes taps on left_layout and
 * tv_confirm to onViewClicked through DebouncingOnClickListener. unbind undoes all of this. The
 * one-argument constructor uses the window's decor view as source.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.lsp.RulerView;

public class BodyFatWeightActivity_ViewBinding implements Unbinder {
  private BodyFatWeightActivity target;

  /**
   * Keeps the left_layout view so unbind can remove its click listener.
   */
  private View view7f0a035e;

  /**
   * Keeps the tv_confirm view for the same reason.
   */
  private View view7f0a0763;

  public BodyFatWeightActivity_ViewBinding(BodyFatWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyFatWeightActivity_ViewBinding(final BodyFatWeightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.tvWeightNum = Utils.findRequiredViewAsType(source, R.id.tv_weight_num, "field 'tvWeightNum'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    view7f0a035e = view;
    // Both click targets call the same onViewClicked, which decides what to do by switching on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0a0763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyFatWeightActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTitle = null;
    target.tvWeightNum = null;
    target.tvLabel = null;
    target.rulerView = null;
    target.txtResult = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // refer to the activity.
    view7f0a035e.setOnClickListener(null);
    view7f0a035e = null;
    view7f0a0763.setOnClickListener(null);
    view7f0a0763 = null;
  }
}
