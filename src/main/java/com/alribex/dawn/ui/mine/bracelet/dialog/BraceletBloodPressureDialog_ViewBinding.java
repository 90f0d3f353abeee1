/*
 * Wires BraceletBloodPressureDialog to its layout. It looks up the two wheels into the dialog's
 * fields and routes both button clicks to onViewClicked, and unbind reverses this.
 * ButterKnife.bind creates it with the inflated layout as the source, so every lookup searches
 * that view tree.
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

public class BraceletBloodPressureDialog_ViewBinding implements Unbinder {
  private BraceletBloodPressureDialog target;

  private View txtCancelView;

  private View txtConfirmView;

  @UiThread
  public BraceletBloodPressureDialog_ViewBinding(BraceletBloodPressureDialog target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletBloodPressureDialog_ViewBinding(final BraceletBloodPressureDialog target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field or method when the id is
    // absent from source.
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    txtCancelView = view;
    // Both buttons share one handler method, which branches on the clicked view's id.
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding.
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
    // A second unbind throws because target is cleared first. Nulling the fields and listeners
    // drops the references to the dialog.
    BraceletBloodPressureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options1 = null;
    target.options2 = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
