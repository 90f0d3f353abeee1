/*
 * Connects BloodPressActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the matching activity field. It also attaches click listeners to the previous and
 * next controls that forward to the activity's onClick. The one-argument constructor searches the
 * window's decor view, so it works only after the content view has been set. unbind reverses all
 * of this and may be called once; a second call throws IllegalStateException.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BloodPressActivity_ViewBinding implements Unbinder {
  private BloodPressActivity target;

  /**
   * Kept so that unbind can detach the listener from iv_previous.
   */
  private View view7f0a0323;

  /**
   * Kept so that unbind can detach the listener from tv_next.
   */
  private View view7f0a0864;

  public BloodPressActivity_ViewBinding(BloodPressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressActivity_ViewBinding(final BloodPressActivity target, View source) {
    this.target = target;

    View view;
    target.indicator_tabs = Utils.findRequiredViewAsType(source, R.id.indicator_tabs, "field 'indicator_tabs'", MagicIndicator.class);
    target.tv_date_period = Utils.findRequiredViewAsType(source, R.id.tv_date_period, "field 'tv_date_period'", TextView.class);
    target.tv_period_bp = Utils.findRequiredViewAsType(source, R.id.tv_period_bp, "field 'tv_period_bp'", TextView.class);
    target.tv_bp_range = Utils.findRequiredViewAsType(source, R.id.tv_bp_range, "field 'tv_bp_range'", TextView.class);
    target.tv_average_bp = Utils.findRequiredViewAsType(source, R.id.tv_average_bp, "field 'tv_average_bp'", TextView.class);
    target.bar_chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'bar_chart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClick'");
    view7f0a0323 = view;
    // The debouncing listener filters rapid repeat clicks, so quick presses do not trigger several
    // date shifts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f0a0864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above.
    this.target = null;

    target.indicator_tabs = null;
    target.tv_date_period = null;
    target.tv_period_bp = null;
    target.tv_bp_range = null;
    target.tv_average_bp = null;
    target.bar_chart = null;

    view7f0a0323.setOnClickListener(null);
    view7f0a0323 = null;
    view7f0a0864.setOnClickListener(null);
    view7f0a0864 = null;
  }
}
