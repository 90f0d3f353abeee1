/*
 * Connects AddAlarmActivity's annotated fields and its click handler to views in a layout. The
 * constructor looks up each view by id and stores six of them in the activity's fields. It wires
 * three clickable views to target.onClick through debouncing listeners and keeps those three so
 * unbind can detach them. unbind nulls everything it set, and it can run only once per binding.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;

public class AddAlarmActivity_ViewBinding implements Unbinder {
  private AddAlarmActivity target;

  private View rlSelectDateView;

  private View tvAddAlarmView;

  private View rlPeriodView;

  @UiThread
  public AddAlarmActivity_ViewBinding(AddAlarmActivity target) {
    // The lookup is rooted at the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlarmActivity_ViewBinding(final AddAlarmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // string names the field in that error.
    target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.wheel1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'wheel1'", WheelView.class);
    target.wheel2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'wheel2'", WheelView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", EditText.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_date, "method 'onClick'");
    // Kept so unbind can remove this view's listener.
    rlSelectDateView = view;
    // The debouncing listener drops rapid repeated clicks before passing one on to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_alarm, "method 'onClick'");
    tvAddAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_period, "method 'onClick'");
    rlPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlarmActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_text = null;
    target.wheel1 = null;
    target.wheel2 = null;
    target.tv_date = null;
    target.et_explain = null;
    target.tv_period = null;

    // Removing listeners stops these views from calling into the activity after unbind.
    rlSelectDateView.setOnClickListener(null);
    rlSelectDateView = null;
    tvAddAlarmView.setOnClickListener(null);
    tvAddAlarmView = null;
    rlPeriodView.setOnClickListener(null);
    rlPeriodView = null;
  }
}
