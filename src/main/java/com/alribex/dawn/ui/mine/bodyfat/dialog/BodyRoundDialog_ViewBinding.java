/*
 * Binds a BodyRoundDialog. The constructor looks up the ruler, result and title views under a root
 * view and stores them in the dialog's fields. It then wires the cancel and confirm controls to
 * the dialog's onViewClicked through debouncing click listeners, which drop clicks that arrive in
 * quick succession. unbind clears those fields and listeners and throws if it is called a second
 * time.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.lsp.RulerView;

public class BodyRoundDialog_ViewBinding implements Unbinder {
  private BodyRoundDialog target;

  private View view7f0a09a4;

  private View view7f0a09ae;

  public BodyRoundDialog_ViewBinding(BodyRoundDialog target) {
    // Uses the decor view as the search root, whereas the dialog's own onCreate binds against its
    // inflated layout through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BodyRoundDialog_ViewBinding(final BodyRoundDialog target, View source) {
    this.target = target;

    View view;
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    view7f0a09a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    view7f0a09ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BodyRoundDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind hits the exception above instead of
    // touching views that were already cleared.
    this.target = null;

    target.rulerView = null;
    target.txtResult = null;
    target.tvTitle = null;

    view7f0a09a4.setOnClickListener(null);
    view7f0a09a4 = null;
    view7f0a09ae.setOnClickListener(null);
    view7f0a09ae = null;
  }
}
