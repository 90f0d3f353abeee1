package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * Binds the four status labels of WatchFunctionActivity and sends clicks on each settings row to
 * target.onClick.
 */
public class WatchFunctionActivity_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.tv_light_duration, R.id.tv_finding_device, R.id.tv_disturb,
      R.id.tv_function_switch, R.id.rl_sedentary_reminder, R.id.tv_message_remind, R.id.rl_hp_detect, R.id.rl_alarm,
      R.id.rl_turn_over, R.id.tv_camera};

  private WatchFunctionActivity target;

  private final View[] clickViews = new View[CLICKS.length];

  public WatchFunctionActivity_ViewBinding(WatchFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchFunctionActivity_ViewBinding(final WatchFunctionActivity target, View source) {
    this.target = target;

    target.tv_sedentary_reminder = Utils.findRequiredViewAsType(source, R.id.tv_sedentary_reminder, "field 'tv_sedentary_reminder'", TextView.class);
    target.tv_detect = Utils.findRequiredViewAsType(source, R.id.tv_detect, "field 'tv_detect'", TextView.class);
    target.tv_mac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    target.tv_turn_over = Utils.findRequiredViewAsType(source, R.id.tv_turn_over, "field 'tv_turn_over'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WatchFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sedentary_reminder = null;
    target.tv_detect = null;
    target.tv_mac = null;
    target.tv_turn_over = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
