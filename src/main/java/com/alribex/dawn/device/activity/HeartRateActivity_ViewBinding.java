/*
 * Connects a HeartRateActivity to its layout. It looks up eight views by resource id and stores
 * them in the activity's fields. It also attaches debounced click listeners to three more views,
 * and all three forward to the activity's onClick. The lookups fail when an id is absent, so the
 * constructor must run once the activity's content view is in place. unbind reverses both steps
 * and may be called only once.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HeartRateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private HeartRateActivity target;

  /**
   * These three views carry click listeners but have no field in the activity, so they are held
   * here for unbind to detach.
   */
  private View view7f0a0323;

  private View view7f0a0864;

  private View view7f0a07f6;

  public HeartRateActivity_ViewBinding(HeartRateActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the window can be
    // matched.
    this(target, target.getWindow().getDecorView());
  }

  public HeartRateActivity_ViewBinding(final HeartRateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // named class. The quoted string names the member in that error message.
    target.indicator_tabs = Utils.findRequiredViewAsType(source, R.id.indicator_tabs, "field 'indicator_tabs'", MagicIndicator.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.tv_date_period = Utils.findRequiredViewAsType(source, R.id.tv_date_period, "field 'tv_date_period'", TextView.class);
    target.tv_hr_range = Utils.findRequiredViewAsType(source, R.id.tv_hr_range, "field 'tv_hr_range'", TextView.class);
    target.tv_average_hr = Utils.findRequiredViewAsType(source, R.id.tv_average_hr, "field 'tv_average_hr'", TextView.class);
    target.tv_quiet_average_hr = Utils.findRequiredViewAsType(source, R.id.tv_quiet_average_hr, "field 'tv_quiet_average_hr'", TextView.class);
    target.tv_period_hr = Utils.findRequiredViewAsType(source, R.id.tv_period_hr, "field 'tv_period_hr'", TextView.class);
    target.bar_chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'bar_chart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClick'");
    view7f0a0323 = view;
    // The listener passes the clicked view through, so onClick can switch on its id to tell
    // previous, next and the period label apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f0a0864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hr_period, "method 'onClick'");
    view7f0a07f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartRateActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator_tabs = null;
    target.line_chart = null;
    target.tv_date_period = null;
    target.tv_hr_range = null;
    target.tv_average_hr = null;
    target.tv_quiet_average_hr = null;
    target.tv_period_hr = null;
    target.bar_chart = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    view7f0a0323.setOnClickListener(null);
    view7f0a0323 = null;
    view7f0a0864.setOnClickListener(null);
    view7f0a0864 = null;
    view7f0a07f6.setOnClickListener(null);
    view7f0a07f6 = null;
  }
}
