/*
 * Wires TemperatureActivity's views into its fields and sends clicks on the previous and next
 * controls to its onClick, then undoes all of it on unbind. The constructor looks up each view by
 * ID under the given root, fails if one is missing or has the wrong type, and stores it in the
 * activity. The two clickable views are also kept here so unbind can detach their listeners.
 * unbind clears every field and listener, and a second call throws.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TemperatureActivity_ViewBinding implements Unbinder {
  private TemperatureActivity target;

  /**
   * Kept only so unbind can remove the listener from the previous control.
   */
  private View view7f0a0323;

  private View view7f0a0864;

  /**
   * Uses the window's decor view as the root, so this must run after the activity's content view
   * is set, or the required lookups fail.
   */
  public TemperatureActivity_ViewBinding(TemperatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemperatureActivity_ViewBinding(final TemperatureActivity target, View source) {
    this.target = target;

    View view;
    target.indicator_tabs = Utils.findRequiredViewAsType(source, R.id.indicator_tabs, "field 'indicator_tabs'", MagicIndicator.class);
    target.bubble_chat = Utils.findRequiredViewAsType(source, R.id.bubble_chat, "field 'bubble_chat'", BubbleChart.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.tv_date_period = Utils.findRequiredViewAsType(source, R.id.tv_date_period, "field 'tv_date_period'", TextView.class);
    target.tv_period_temp = Utils.findRequiredViewAsType(source, R.id.tv_period_temp, "field 'tv_period_temp'", TextView.class);
    target.tv_temp_range = Utils.findRequiredViewAsType(source, R.id.tv_temp_range, "field 'tv_temp_range'", TextView.class);
    target.tv_average_temp = Utils.findRequiredViewAsType(source, R.id.tv_average_temp, "field 'tv_average_temp'", TextView.class);
    // Previous and next both go to the same onClick, which must tell them apart by view ID.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClick'");
    view7f0a0323 = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f0a0864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TemperatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later call fail the check above.
    this.target = null;

    target.indicator_tabs = null;
    target.bubble_chat = null;
    target.line_chart = null;
    target.tv_date_period = null;
    target.tv_period_temp = null;
    target.tv_temp_range = null;
    target.tv_average_temp = null;

    view7f0a0323.setOnClickListener(null);
    view7f0a0323 = null;
    view7f0a0864.setOnClickListener(null);
    view7f0a0864 = null;
  }
}
