/*
 * Connects a MemberExpiresDialog to its layout: it stores txt_content in the dialog's field and
 * routes clicks on iv_close and txt_confirm to the single onClickView, which tells them apart by
 * view id. Both clickable views are kept so unbind can remove their listeners; unbind also clears
 * the field and throws if called twice.
 */
package com.alribex.dawn.ui.mine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MemberExpiresDialog_ViewBinding implements Unbinder {
  private MemberExpiresDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public MemberExpiresDialog_ViewBinding(MemberExpiresDialog target) {
    // Uses the decor view as the root, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberExpiresDialog_ViewBinding(final MemberExpiresDialog target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    closeView = view;
    // Debouncing keeps rapid repeated taps from reaching onClickView more than once.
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
    MemberExpiresDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
