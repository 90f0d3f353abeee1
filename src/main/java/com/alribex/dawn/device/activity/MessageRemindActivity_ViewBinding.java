/*
 * Connects MessageRemindActivity to its layout. It finds the master switch and the four type
 * switches by id, stores each in the activity's field, and sends clicks on all five to the
 * activity's single onClick, which tells them apart by view id. unbind clears the fields, detaches
 * every listener and may run only once.
 */
package com.alribex.dawn.device.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MessageRemindActivity_ViewBinding implements Unbinder {
  private MessageRemindActivity target;

  /**
   * Each of these five fields keeps one switch view so unbind can remove its listener after the
   * activity's own field is nulled.
   */
  private View view7f0a0606;

  private View view7f0a060b;

  private View view7f0a0607;

  private View view7f0a060e;

  private View view7f0a0609;

  public MessageRemindActivity_ViewBinding(MessageRemindActivity target) {
    // Without an explicit root, the views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageRemindActivity_ViewBinding(final MessageRemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // SwitchCompat; each names the field in its message.
    view = Utils.findRequiredView(source, R.id.sc_notify, "field 'sc_notify' and method 'onClick'");
    target.sc_notify = Utils.castView(view, R.id.sc_notify, "field 'sc_notify'", SwitchCompat.class);
    view7f0a0606 = view;
    // Clicks go through a debouncing listener, so a quick double tap produces one onClick and one
    // command to the device.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_sms, "field 'sc_sms' and method 'onClick'");
    target.sc_sms = Utils.castView(view, R.id.sc_sms, "field 'sc_sms'", SwitchCompat.class);
    view7f0a060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_phone, "field 'sc_phone' and method 'onClick'");
    target.sc_phone = Utils.castView(view, R.id.sc_phone, "field 'sc_phone'", SwitchCompat.class);
    view7f0a0607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_wechat, "field 'sc_wechat' and method 'onClick'");
    target.sc_wechat = Utils.castView(view, R.id.sc_wechat, "field 'sc_wechat'", SwitchCompat.class);
    view7f0a060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the five lookups is independent, so their order does not affect the result.
    view = Utils.findRequiredView(source, R.id.sc_qq, "field 'sc_qq' and method 'onClick'");
    target.sc_qq = Utils.castView(view, R.id.sc_qq, "field 'sc_qq'", SwitchCompat.class);
    view7f0a0609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageRemindActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc_notify = null;
    target.sc_sms = null;
    target.sc_phone = null;
    target.sc_wechat = null;
    target.sc_qq = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the activity.
    view7f0a0606.setOnClickListener(null);
    view7f0a0606 = null;
    view7f0a060b.setOnClickListener(null);
    view7f0a060b = null;
    view7f0a0607.setOnClickListener(null);
    view7f0a0607 = null;
    view7f0a060e.setOnClickListener(null);
    view7f0a060e = null;
    view7f0a0609.setOnClickListener(null);
    view7f0a0609 = null;
  }
}
