/*
 * Wires LogoutDialog's three clickable views to its onClickView handler. Each view is looked up in
 * the given source view and must exist. Each one gets a debouncing listener, so repeated taps in
 * quick succession do not all fire. The target and the views are kept so that unbind can detach
 * the listeners, and unbind may run only once.
 */
package com.alribex.dawn.ui.mine.setting.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  private View imgCloseView;

  private View txtCancelView;

  private View txtConfirmView;

  public LogoutDialog_ViewBinding(LogoutDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names this binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickView'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClickView'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClickView'");
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because the first one cleared target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
