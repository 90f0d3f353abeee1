/*
 * Wires a StepActivity to its layout. The constructor looks up each required view under a root
 * view, stores it in the matching activity field, and attaches click listeners to the previous and
 * next controls that forward to the activity's onClick. unbind reverses this: it clears those
 * fields and listeners and drops the activity reference. Between the two calls the instance holds
 * the activity and the two clickable views, and unbind may run only once after construction.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StepActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already released, which is why a
   * second unbind throws instead of clearing again.
   */
  private StepActivity target;

  /**
   * Kept only so unbind can detach the click listener set on the previous control; tvNextView
   * serves the same purpose for the next control.
   */
  private View ivPreviousView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's full view tree.
   */
  public StepActivity_ViewBinding(StepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepActivity_ViewBinding(final StepActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.indicator_tabs = Utils.findRequiredViewAsType(source, R.id.indicator_tabs, "field 'indicator_tabs'", MagicIndicator.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_calorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tv_calorie'", TextView.class);
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_average_distance = Utils.findRequiredViewAsType(source, R.id.tv_average_distance, "field 'tv_average_distance'", TextView.class);
    target.tv_average_calorie = Utils.findRequiredViewAsType(source, R.id.tv_average_calorie, "field 'tv_average_calorie'", TextView.class);
    target.tv_average_step = Utils.findRequiredViewAsType(source, R.id.tv_average_step, "field 'tv_average_step'", TextView.class);
    target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    target.bar_chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'bar_chart'", BarChart.class);
    target.tv_date_period = Utils.findRequiredViewAsType(source, R.id.tv_date_period, "field 'tv_date_period'", TextView.class);
    target.recycler_step = Utils.findRequiredViewAsType(source, R.id.recycler_step, "field 'recycler_step'", RecyclerView.class);
    target.tv_step_day = Utils.findRequiredViewAsType(source, R.id.tv_step_day, "field 'tv_step_day'", TextView.class);
    target.tv_target_step = Utils.findRequiredViewAsType(source, R.id.tv_target_step, "field 'tv_target_step'", TextView.class);
    target.pv_progress_step = Utils.findRequiredViewAsType(source, R.id.pv_progress_step, "field 'pv_progress_step'", ProgressBar.class);
    target.fl_progress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'fl_progress'", FrameLayout.class);
    target.iv_step_progress = Utils.findRequiredViewAsType(source, R.id.iv_step_progress, "field 'iv_step_progress'", ImageView.class);
    target.card_progress = Utils.findRequiredViewAsType(source, R.id.card_progress, "field 'card_progress'", CardView.class);
    // A plain View is enough here because only a listener is attached. The stored reference lets
    // unbind remove it later.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClick'");
    ivPreviousView = view;
    // The debouncing listener drops repeat clicks that arrive before it has re-enabled itself on
    // the main thread, so a burst of taps does not step the date several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity tells previous from next by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator_tabs = null;
    target.tv_distance = null;
    target.tv_calorie = null;
    target.tv_step = null;
    target.tv_average_distance = null;
    target.tv_average_calorie = null;
    target.tv_average_step = null;
    target.tv_standard = null;
    target.bar_chart = null;
    target.tv_date_period = null;
    target.recycler_step = null;
    target.tv_step_day = null;
    target.tv_target_step = null;
    target.pv_progress_step = null;
    target.fl_progress = null;
    target.iv_step_progress = null;
    target.card_progress = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it after unbind.
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
