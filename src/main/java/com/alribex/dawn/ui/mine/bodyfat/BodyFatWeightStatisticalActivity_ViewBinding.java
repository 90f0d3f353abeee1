/*
 * Connects BodyFatWeightStatisticalActivity to its layout. The two-argument constructor finds
 * every required view in source, stores it in the activity's fields, and routes taps on tv_time
 * and iv_back through DebouncingOnClickListener to onViewClicked. tv_time is both a field and a
 * click target, so it is found once and then cast, while iv_back is only a click target. unbind
 * clears the fields, detaches both listeners and can run only once. The one-argument constructor
 * binds against the window's decor view.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.bodyfat.WeightStatisticalView;

public class BodyFatWeightStatisticalActivity_ViewBinding implements Unbinder {
  private BodyFatWeightStatisticalActivity target;

  /**
   * Holds the iv_back view so unbind can detach its listener.
   */
  private View view7f0a02c7;

  /**
   * Holds the tv_time view for the same reason.
   */
  private View view7f0a0949;

  public BodyFatWeightStatisticalActivity_ViewBinding(BodyFatWeightStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyFatWeightStatisticalActivity_ViewBinding(
      final BodyFatWeightStatisticalActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before storing it, so the lookup
    // is not repeated.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0a0949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these views is required; a missing id or a wrong type throws while the constructor
    // runs, before any later lookup.
    target.weightStartNum = Utils.findRequiredViewAsType(source, R.id.weight_start_num, "field 'weightStartNum'", TextView.class);
    target.weightEndNum = Utils.findRequiredViewAsType(source, R.id.weight_end_num, "field 'weightEndNum'", TextView.class);
    target.bodyFatStartNum = Utils.findRequiredViewAsType(source, R.id.body_fat_start_num, "field 'bodyFatStartNum'", TextView.class);
    target.bodyFatEndNum = Utils.findRequiredViewAsType(source, R.id.body_fat_end_num, "field 'bodyFatEndNum'", TextView.class);
    target.weightStartTime = Utils.findRequiredViewAsType(source, R.id.weight_start_time, "field 'weightStartTime'", TextView.class);
    target.weightEndTime = Utils.findRequiredViewAsType(source, R.id.weight_end_time, "field 'weightEndTime'", TextView.class);
    target.bfpNum = Utils.findRequiredViewAsType(source, R.id.bfp_num, "field 'bfpNum'", TextView.class);
    target.weightNum = Utils.findRequiredViewAsType(source, R.id.weight_num, "field 'weightNum'", TextView.class);
    target.fatNum = Utils.findRequiredViewAsType(source, R.id.fat_num, "field 'fatNum'", TextView.class);
    target.muscleNum = Utils.findRequiredViewAsType(source, R.id.muscle_num, "field 'muscleNum'", TextView.class);
    target.tvMoisture = Utils.findRequiredViewAsType(source, R.id.tv_moisture, "field 'tvMoisture'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bfpView = Utils.findRequiredViewAsType(source, R.id.bfp_view, "field 'bfpView'", WeightStatisticalView.class);
    target.weightView = Utils.findRequiredViewAsType(source, R.id.weight_view, "field 'weightView'", WeightStatisticalView.class);
    // iv_back has no matching field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a02c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyFatWeightStatisticalActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.tvTime = null;
    target.weightStartNum = null;
    target.weightEndNum = null;
    target.bodyFatStartNum = null;
    target.bodyFatEndNum = null;
    target.weightStartTime = null;
    target.weightEndTime = null;
    target.bfpNum = null;
    target.weightNum = null;
    target.fatNum = null;
    target.muscleNum = null;
    target.tvMoisture = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.bfpView = null;
    target.weightView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // refer to the activity.
    view7f0a0949.setOnClickListener(null);
    view7f0a0949 = null;
    view7f0a02c7.setOnClickListener(null);
    view7f0a02c7 = null;
  }
}
