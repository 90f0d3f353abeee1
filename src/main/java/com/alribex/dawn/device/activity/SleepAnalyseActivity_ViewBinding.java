/*
 * Finds the four text views by id in a root view and stores them in the activity's fields, then
 * sets those fields back to null on unbind. The one-argument constructor uses the window's decor
 * view as that root. unbind clears its own target reference as well, so a second call throws.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class SleepAnalyseActivity_ViewBinding implements Unbinder {
  private SleepAnalyseActivity target;

  public SleepAnalyseActivity_ViewBinding(SleepAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepAnalyseActivity_ViewBinding(SleepAnalyseActivity target, View source) {
    this.target = target;

    // A lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_reference_value = Utils.findRequiredViewAsType(source, R.id.tv_reference_value, "field 'tv_reference_value'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepAnalyseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_explain = null;
    target.tv_reference_value = null;
    target.tv_value = null;
    target.tv_state = null;
  }
}
