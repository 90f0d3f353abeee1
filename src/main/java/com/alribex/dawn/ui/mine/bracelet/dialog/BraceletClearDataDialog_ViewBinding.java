/*
 * Routes the cancel and confirm clicks of BraceletClearDataDialog to onClickView. No fields are
 * bound, and unbind removes both click listeners.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BraceletClearDataDialog_ViewBinding implements Unbinder {
  private BraceletClearDataDialog target;

  private View txtCancelView;

  private View txtConfirmView;

  @UiThread
  public BraceletClearDataDialog_ViewBinding(BraceletClearDataDialog target) {
    // Uses the window's decor view as the search root when no source is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletClearDataDialog_ViewBinding(final BraceletClearDataDialog target,
      View source) {
    this.target = target;

    View view;
    // A required lookup names onClickView in its error if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClickView'");
    txtCancelView = view;
    // Both buttons go through debouncing listeners into the same handler, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClickView'");
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching released views.
    BraceletClearDataDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
