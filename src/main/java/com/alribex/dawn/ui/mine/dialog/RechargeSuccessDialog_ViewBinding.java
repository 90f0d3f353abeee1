/*
 * Connects a RechargeSuccessDialog to its layout: it stores rl_bg and txt_content in the dialog's
 * fields and routes clicks on iv_close and txt_confirm to onClickView through debouncing
 * listeners. The two clickable views are kept here so that unbind can detach them after clearing
 * the fields.
 */
package com.alribex.dawn.ui.mine.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RechargeSuccessDialog_ViewBinding implements Unbinder {
  private RechargeSuccessDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessDialog_ViewBinding(final RechargeSuccessDialog target, View source) {
    this.target = target;

    // Both lookups must succeed and match their types before initData can set the background and
    // text.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSuccessDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of reaching the already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.txtContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
