/*
 * Finds a HeightDailog's two ruler views and its result text in a source view and stores them in
 * the dialog's fields. It also sends clicks on the cancel and confirm views to the dialog's single
 * onViewClicked handler through debouncing listeners. The dialog's fields are usable only once the
 * constructor has run. unbind then clears them and detaches both listeners, and it may be called
 * once per binding.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.lsp.RulerView;

public class HeightDailog_ViewBinding implements Unbinder {
  private HeightDailog target;

  private View viewCancel;

  private View viewConfirm;

  public HeightDailog_ViewBinding(HeightDailog target) {
    // The dialog window's decor view is the search root, so the window's content must already be
    // set or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public HeightDailog_ViewBinding(final HeightDailog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not under source, and the quoted text names the
    // missing field in that error.
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
    target.rulerView2 = Utils.findRequiredViewAsType(source, R.id.rulerView2, "field 'rulerView2'", RulerView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener later.
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HeightDailog target = this.target;
    // A second unbind throws here instead of clearing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulerView = null;
    target.rulerView2 = null;
    target.txtResult = null;

    // Removing the listeners drops their captured references to the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
