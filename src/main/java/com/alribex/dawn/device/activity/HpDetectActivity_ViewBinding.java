/*
 * Binds HpDetectActivity's two switches, two layouts and limit text. It routes debounced clicks on
 * sc_hp, sc_private_hp and rl_private_hp_data to the activity's onClick. unbind nulls those
 * fields, detaches the three listeners and throws if called twice.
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

public class HpDetectActivity_ViewBinding implements Unbinder {
  private HpDetectActivity target;

  /**
   * Copies of the three clickable views, kept here because unbind nulls the activity's own fields
   * before it detaches the listeners.
   */
  private View view7f0a0603;

  private View view7f0a0608;

  private View view7f0a0588;

  public HpDetectActivity_ViewBinding(HpDetectActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HpDetectActivity_ViewBinding(final HpDetectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sc_hp, "field 'sc_hp' and method 'onClick'");
    // One lookup serves both the field and the listener. castView throws if the view is not a
    // SwitchCompat.
    target.sc_hp = Utils.castView(view, R.id.sc_hp, "field 'sc_hp'", SwitchCompat.class);
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    target.rl_private_hp = Utils.findRequiredViewAsType(source, R.id.rl_private_hp, "field 'rl_private_hp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sc_private_hp, "field 'sc_private_hp' and method 'onClick'");
    target.sc_private_hp = Utils.castView(view, R.id.sc_private_hp, "field 'sc_private_hp'", SwitchCompat.class);
    view7f0a0608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private_hp_data, "field 'rl_private_hp_data' and method 'onClick'");
    target.rl_private_hp_data = Utils.castView(view, R.id.rl_private_hp_data, "field 'rl_private_hp_data'", RelativeLayout.class);
    view7f0a0588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    target.tv_private_hp_data = Utils.findRequiredViewAsType(source, R.id.tv_private_hp_data, "field 'tv_private_hp_data'", TextView.class);
  }

  @Override
  public void unbind() {
    HpDetectActivity target = this.target;
    // The nulled target field marks a completed unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc_hp = null;
    target.rl_private_hp = null;
    target.sc_private_hp = null;
    target.rl_private_hp_data = null;
    target.tv_private_hp_data = null;

    // Clearing each listener drops its captured reference to the activity.
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;
    view7f0a0608.setOnClickListener(null);
    view7f0a0608 = null;
    view7f0a0588.setOnClickListener(null);
    view7f0a0588 = null;
  }
}
