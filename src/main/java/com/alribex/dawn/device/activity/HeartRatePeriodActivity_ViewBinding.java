/*
 * Binds HeartRatePeriodActivity's six text views from its layout. It routes debounced clicks on
 * rl_hr to the activity's onClick, which opens the rate picker. unbind clears those fields and the
 * listener, and throws if called a second time.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class HeartRatePeriodActivity_ViewBinding implements Unbinder {
  private HeartRatePeriodActivity target;

  /**
   * Holds rl_hr, which the activity has no field for, so unbind can remove its listener.
   */
  private View view7f0a0568;

  public HeartRatePeriodActivity_ViewBinding(HeartRatePeriodActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HeartRatePeriodActivity_ViewBinding(final HeartRatePeriodActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not a TextView, so the layout and these fields
    // must stay in step.
    target.tv_max_rate = Utils.findRequiredViewAsType(source, R.id.tv_max_rate, "field 'tv_max_rate'", TextView.class);
    target.tv_period_1 = Utils.findRequiredViewAsType(source, R.id.tv_period_1, "field 'tv_period_1'", TextView.class);
    target.tv_period_2 = Utils.findRequiredViewAsType(source, R.id.tv_period_2, "field 'tv_period_2'", TextView.class);
    target.tv_period_3 = Utils.findRequiredViewAsType(source, R.id.tv_period_3, "field 'tv_period_3'", TextView.class);
    target.tv_period_4 = Utils.findRequiredViewAsType(source, R.id.tv_period_4, "field 'tv_period_4'", TextView.class);
    target.tv_period_5 = Utils.findRequiredViewAsType(source, R.id.tv_period_5, "field 'tv_period_5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hr, "method 'onClick'");
    view7f0a0568 = view;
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
    HeartRatePeriodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_max_rate = null;
    target.tv_period_1 = null;
    target.tv_period_2 = null;
    target.tv_period_3 = null;
    target.tv_period_4 = null;
    target.tv_period_5 = null;

    // Dropping the listener releases its captured reference to the activity.
    view7f0a0568.setOnClickListener(null);
    view7f0a0568 = null;
  }
}
