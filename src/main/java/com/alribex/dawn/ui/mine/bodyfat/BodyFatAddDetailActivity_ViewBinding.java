/*
 * Connects BodyFatAddDetailActivity to its layout by looking up views by id, assigning the
 * activity's annotated TextView fields, and routing clicks on the eight listed ids to
 * onViewClicked. Each clickable view is also kept in a field here so that unbind can detach its
 * listener later. unbind reverses both steps and can only run once per instance.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BodyFatAddDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BodyFatAddDetailActivity target;

  private View leftLayout;

  private View llChest;

  private View llWaist;

  private View llHip;

  private View llUpperArm;

  private View llThigh;

  private View llCrusSurrounds;

  private View tvConfirm;

  public BodyFatAddDetailActivity_ViewBinding(BodyFatAddDetailActivity target) {
    // With only the activity given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BodyFatAddDetailActivity_ViewBinding(final BodyFatAddDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing from the layout or the view is not a TextView;
    // the quoted name identifies the field in that failure.
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.tvChest = Utils.findRequiredViewAsType(source, R.id.tv_chest, "field 'tvChest'", TextView.class);
    target.tvWaist = Utils.findRequiredViewAsType(source, R.id.tv_waist, "field 'tvWaist'", TextView.class);
    target.tvHip = Utils.findRequiredViewAsType(source, R.id.tv_hip, "field 'tvHip'", TextView.class);
    target.tvUpperArm = Utils.findRequiredViewAsType(source, R.id.tv_upper_arm, "field 'tvUpperArm'", TextView.class);
    target.tvThigh = Utils.findRequiredViewAsType(source, R.id.tv_thigh, "field 'tvThigh'", TextView.class);
    target.tvCursSurrounds = Utils.findRequiredViewAsType(source, R.id.tv_curs_surrounds, "field 'tvCursSurrounds'", TextView.class);
    // The same handler receives every click and branches on the view id, so all eight listeners
    // forward the clicked view unchanged.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    leftLayout = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chest, "method 'onViewClicked'");
    llChest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waist, "method 'onViewClicked'");
    llWaist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hip, "method 'onViewClicked'");
    llHip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upper_arm, "method 'onViewClicked'");
    llUpperArm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thigh, "method 'onViewClicked'");
    llThigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crus_surrounds, "method 'onViewClicked'");
    llCrusSurrounds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyFatAddDetailActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it no longer holds references to its views.
    target.titlebarTitle = null;
    target.tvChest = null;
    target.tvWaist = null;
    target.tvHip = null;
    target.tvUpperArm = null;
    target.tvThigh = null;
    target.tvCursSurrounds = null;

    // The listeners are removed before the fields are dropped, so the views stop calling back into
    // the activity.
    leftLayout.setOnClickListener(null);
    leftLayout = null;
    llChest.setOnClickListener(null);
    llChest = null;
    llWaist.setOnClickListener(null);
    llWaist = null;
    llHip.setOnClickListener(null);
    llHip = null;
    llUpperArm.setOnClickListener(null);
    llUpperArm = null;
    llThigh.setOnClickListener(null);
    llThigh = null;
    llCrusSurrounds.setOnClickListener(null);
    llCrusSurrounds = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
