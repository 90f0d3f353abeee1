/*
 * Connects BraceletBrightScreenTimeDialog to its layout. It binds options1 and sends cancel and
 * confirm clicks to onViewClicked, and unbind undoes the wiring. ButterKnife.bind supplies the
 * inflated layout as the source view.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;

public class BraceletBrightScreenTimeDialog_ViewBinding implements Unbinder {
  private BraceletBrightScreenTimeDialog target;

  private View txtCancelView;

  private View txtConfirmView;

  @UiThread
  public BraceletBrightScreenTimeDialog_ViewBinding(BraceletBrightScreenTimeDialog target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletBrightScreenTimeDialog_ViewBinding(
      final BraceletBrightScreenTimeDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup reports the quoted name in its error when the id is absent.
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    txtCancelView = view;
    // Clicks pass through a debouncing listener, so rapid repeats are suppressed before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so calling unbind again throws IllegalStateException.
    BraceletBrightScreenTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options1 = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
