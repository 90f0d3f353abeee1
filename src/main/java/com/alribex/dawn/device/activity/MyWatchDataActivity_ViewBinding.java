/*
 * Connects MyWatchDataActivity to its layout. It stores the two labels in the activity's fields
 * and sends clicks on the weight and blood-sugar icons to the activity's onClick. The icons have
 * no fields in the activity, so only their views are kept here, for unbind.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MyWatchDataActivity_ViewBinding implements Unbinder {
  private MyWatchDataActivity target;

  private View view7f0a034f;

  private View view7f0a033b;

  public MyWatchDataActivity_ViewBinding(MyWatchDataActivity target) {
    // The activity window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyWatchDataActivity_ViewBinding(final MyWatchDataActivity target, View source) {
    this.target = target;

    View view;
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_sugar_blood = Utils.findRequiredViewAsType(source, R.id.tv_sugar_blood, "field 'tv_sugar_blood'", TextView.class);
    // Throws if the icon is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_weight, "method 'onClick'");
    view7f0a034f = view;
    // Debounced, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sugar_blood, "method 'onClick'");
    view7f0a033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWatchDataActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weight = null;
    target.tv_sugar_blood = null;

    view7f0a034f.setOnClickListener(null);
    view7f0a034f = null;
    view7f0a033b.setOnClickListener(null);
    view7f0a033b = null;
  }
}
