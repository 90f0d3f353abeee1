/*
 * Wires the feedback activity's tv_withdraw_balance field to the view with that id and clears it
 * on unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AiBaoWithDrawFeedbackActivity_ViewBinding implements Unbinder {
  private AiBaoWithDrawFeedbackActivity target;

  @UiThread
  public AiBaoWithDrawFeedbackActivity_ViewBinding(AiBaoWithDrawFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiBaoWithDrawFeedbackActivity_ViewBinding(AiBaoWithDrawFeedbackActivity target,
      View source) {
    this.target = target;

    target.tv_withdraw_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tv_withdraw_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiBaoWithDrawFeedbackActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind on the same instance throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_withdraw_balance = null;
  }
}
