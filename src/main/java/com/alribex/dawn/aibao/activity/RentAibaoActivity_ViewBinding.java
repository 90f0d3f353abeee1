/*
 * Binds the activity's annotated view fields to views found under a source view, and routes clicks
 * on the deposit and WeChat buttons to its onClick. The views holding listeners are kept so that
 * unbind can detach those listeners and then clear every bound field.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RentAibaoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call checks this and throws.
   */
  private RentAibaoActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view7f0a0794;

  private View view7f0a0978;

  @UiThread
  public RentAibaoActivity_ViewBinding(RentAibaoActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentAibaoActivity_ViewBinding(final RentAibaoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has a different type; the string names
    // the field in that error.
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.tv_protocol1 = Utils.findRequiredViewAsType(source, R.id.tv_protocol1, "field 'tv_protocol1'", TextView.class);
    target.rb_parts = Utils.findRequiredViewAsType(source, R.id.rb_parts, "field 'rb_parts'", RadioButton.class);
    target.rb_not_parts = Utils.findRequiredViewAsType(source, R.id.rb_not_parts, "field 'rb_not_parts'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tv_deposit' and method 'onClick'");
    target.tv_deposit = Utils.castView(view, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    view7f0a0794 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onClick is not run several times
    // for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tv_wechat' and method 'onClick'");
    target.tv_wechat = Utils.castView(view, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    view7f0a0978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_rule1 = Utils.findRequiredViewAsType(source, R.id.tv_rule1, "field 'tv_rule1'", TextView.class);
    target.tv_rule2 = Utils.findRequiredViewAsType(source, R.id.tv_rule2, "field 'tv_rule2'", TextView.class);
    target.tv_rule3 = Utils.findRequiredViewAsType(source, R.id.tv_rule3, "field 'tv_rule3'", TextView.class);
    target.tv_wechat_score = Utils.findRequiredViewAsType(source, R.id.tv_wechat_score, "field 'tv_wechat_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentAibaoActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_protocol = null;
    target.tv_protocol1 = null;
    target.rb_parts = null;
    target.rb_not_parts = null;
    target.tv_deposit = null;
    target.tv_wechat = null;
    target.tv_rule1 = null;
    target.tv_rule2 = null;
    target.tv_rule3 = null;
    target.tv_wechat_score = null;

    // Detaching the listeners drops the references they hold to the activity.
    view7f0a0794.setOnClickListener(null);
    view7f0a0794 = null;
    view7f0a0978.setOnClickListener(null);
    view7f0a0978 = null;
  }
}
