/*
 * Binds SedentaryReminderActivity's switch and three text labels to their views. It routes clicks
 * on the switch and on the start, end and interval rows to the activity's single onClick handler
 * through debouncing listeners. Each clickable view is kept in a field so unbind can detach its
 * listener. Unbind also clears the activity's view fields and can run only once.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class SedentaryReminderActivity_ViewBinding implements Unbinder {
  private SedentaryReminderActivity target;

  private View scReminderView;

  private View rlStartTimeView;

  private View rlEndTimeView;

  private View rlIntervalTimeView;

  public SedentaryReminderActivity_ViewBinding(SedentaryReminderActivity target) {
    // Uses the decor view as the root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SedentaryReminderActivity_ViewBinding(final SedentaryReminderActivity target,
      View source) {
    this.target = target;

    View view;
    // The switch is both a bound field and a click source, so it is looked up once and used for
    // both. A missing or wrongly typed view fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.sc_reminder, "field 'sc_reminder' and method 'onClick'");
    target.sc_reminder = Utils.castView(view, R.id.sc_reminder, "field 'sc_reminder'", SwitchCompat.class);
    scReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_interval_time = Utils.findRequiredViewAsType(source, R.id.tv_interval_time, "field 'tv_interval_time'", TextView.class);
    // The three rows are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interval_time, "method 'onClick'");
    rlIntervalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first, so the activity's fields can still be cleared after this.target is
    // set to null.
    SedentaryReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc_reminder = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_interval_time = null;

    // Removing the listeners stops the views from calling back into the activity once the bindings
    // are cleared.
    scReminderView.setOnClickListener(null);
    scReminderView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    rlIntervalTimeView.setOnClickListener(null);
    rlIntervalTimeView = null;
  }
}
