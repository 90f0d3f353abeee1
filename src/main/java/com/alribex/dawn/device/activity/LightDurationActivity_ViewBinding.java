/*
 * Connects LightDurationActivity to its layout. It looks up the switch, the duration row and the
 * label by id, stores them in the activity's fields, and routes clicks on the switch and the row
 * to the activity's onClick. unbind reverses this and may be called only once.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class LightDurationActivity_ViewBinding implements Unbinder {
  private LightDurationActivity target;

  /**
   * Holds the switch view so unbind can still detach its click listener after the activity's field
   * is cleared.
   */
  private View view7f0a0605;

  private View view7f0a056e;

  public LightDurationActivity_ViewBinding(LightDurationActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public LightDurationActivity_ViewBinding(final LightDurationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and names the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.sc_light, "field 'sc_light' and method 'onClick'");
    target.sc_light = Utils.castView(view, R.id.sc_light, "field 'sc_light'", SwitchCompat.class);
    view7f0a0605 = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // fast double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_light_duration, "field 'rl_light_duration' and method 'onClick'");
    target.rl_light_duration = Utils.castView(view, R.id.rl_light_duration, "field 'rl_light_duration'", RelativeLayout.class);
    view7f0a056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_light_duration = Utils.findRequiredViewAsType(source, R.id.tv_light_duration, "field 'tv_light_duration'", TextView.class);
  }

  @Override
  public void unbind() {
    LightDurationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc_light = null;
    target.rl_light_duration = null;
    target.tv_light_duration = null;

    view7f0a0605.setOnClickListener(null);
    view7f0a0605 = null;
    view7f0a056e.setOnClickListener(null);
    view7f0a056e = null;
  }
}
