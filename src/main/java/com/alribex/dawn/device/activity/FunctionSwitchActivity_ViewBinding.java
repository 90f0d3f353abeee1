/*
 * Binds the five views that FunctionSwitchActivity declares with BindView, finding each by id and
 * expected type under a root view, and clears those fields again in unbind. It must be constructed
 * after the content view is set, because lookups of absent views fail.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class FunctionSwitchActivity_ViewBinding implements Unbinder {
  private FunctionSwitchActivity target;

  public FunctionSwitchActivity_ViewBinding(FunctionSwitchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FunctionSwitchActivity_ViewBinding(FunctionSwitchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.sc_hr = Utils.findRequiredViewAsType(source, R.id.sc_hr, "field 'sc_hr'", SwitchCompat.class);
    target.sc_auto_temperature = Utils.findRequiredViewAsType(source, R.id.sc_auto_temperature, "field 'sc_auto_temperature'", SwitchCompat.class);
    target.sc_temp_compensation = Utils.findRequiredViewAsType(source, R.id.sc_temp_compensation, "field 'sc_temp_compensation'", SwitchCompat.class);
    target.tv_temp_compensation = Utils.findRequiredViewAsType(source, R.id.tv_temp_compensation, "field 'tv_temp_compensation'", TextView.class);
    target.rl_temp_compensation = Utils.findRequiredViewAsType(source, R.id.rl_temp_compensation, "field 'rl_temp_compensation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FunctionSwitchActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc_hr = null;
    target.sc_auto_temperature = null;
    target.sc_temp_compensation = null;
    target.tv_temp_compensation = null;
    target.rl_temp_compensation = null;
  }
}
