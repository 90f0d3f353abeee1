/*
 * Binds LabelSubActivity's rvLabel and sends taps on the close and done views to its
 * onViewClicked. Both clickable views are kept in view7f09022a and view7f092350 so unbind can
 * remove their listeners. unbind clears target first, so it works once and throws on any later
 * call.
 */
package com.alribex.dawn.ui.start;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class LabelSubActivity_ViewBinding implements Unbinder {
  private LabelSubActivity target;

  private View view7f09022a;

  private View view7f092350;

  public LabelSubActivity_ViewBinding(LabelSubActivity target) {
    // The lookup root defaults to the window's decor view, so this must run after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public LabelSubActivity_ViewBinding(final LabelSubActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error that names rvLabel if the id is missing or is not a RecyclerView.
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_carry_out, "method 'onViewClicked'");
    view7f092350 = view;
    // Uses the same debounced handler as the close view; onViewClicked tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LabelSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLabel = null;

    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f092350.setOnClickListener(null);
    view7f092350 = null;
  }
}
