/*
 * Connects SettingTargetActivity to its layout with ButterKnife. The constructor looks up the six
 * text views and stores them in the activity's fields. It attaches debounced click listeners to
 * five views, and each listener calls the activity's single onClick, which switches on the view
 * id. unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class SettingTargetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to tell that the bindings are already cleared.
   */
  private SettingTargetActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View rlStepView;
  private View rlCalorieView;
  private View rlSleepPeriodView;
  private View rlWakeUpTimeView;
  private View tvSetAlarmView;

  public SettingTargetActivity_ViewBinding(SettingTargetActivity target) {
    // Searching from the decor view covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingTargetActivity_ViewBinding(SettingTargetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_calorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tv_calorie'", TextView.class);
    target.tv_sleep_period = Utils.findRequiredViewAsType(source, R.id.tv_sleep_period, "field 'tv_sleep_period'", TextView.class);
    target.tv_wake_up_time = Utils.findRequiredViewAsType(source, R.id.tv_wake_up_time, "field 'tv_wake_up_time'", TextView.class);
    target.tv_suggest_wake_up_time = Utils.findRequiredViewAsType(source, R.id.tv_suggest_wake_up_time, "field 'tv_suggest_wake_up_time'", TextView.class);
    target.tv_wake_up_hour = Utils.findRequiredViewAsType(source, R.id.tv_wake_up_hour, "field 'tv_wake_up_hour'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_step, "method 'onClick'");
    rlStepView = view;
    // ButterKnife's debouncing listener drops a second click that arrives immediately after the
    // first, so a fast double tap does not open two wheel dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_calorie, "method 'onClick'");
    rlCalorieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sleep_period, "method 'onClick'");
    rlSleepPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wake_up_time, "method 'onClick'");
    rlWakeUpTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_alarm, "method 'onClick'");
    tvSetAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingTargetActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
    target.tv_calorie = null;
    target.tv_sleep_period = null;
    target.tv_wake_up_time = null;
    target.tv_suggest_wake_up_time = null;
    target.tv_wake_up_hour = null;

    // Detaching the listeners stops them from calling the activity after it has been unbound.
    rlStepView.setOnClickListener(null);
    rlStepView = null;
    rlCalorieView.setOnClickListener(null);
    rlCalorieView = null;
    rlSleepPeriodView.setOnClickListener(null);
    rlSleepPeriodView = null;
    rlWakeUpTimeView.setOnClickListener(null);
    rlWakeUpTimeView = null;
    tvSetAlarmView.setOnClickListener(null);
    tvSetAlarmView = null;
  }
}
