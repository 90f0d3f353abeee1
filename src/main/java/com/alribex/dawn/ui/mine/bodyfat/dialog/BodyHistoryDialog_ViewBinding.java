/*
 * Connects a BodyHistoryDialog to its views. The constructor finds the recycler view and two
 * delete controls under a root view. It stores the list in the dialog's field and sends clicks
 * from both controls to the dialog's onViewClicked. The binding keeps the dialog and both clicked
 * views until unbind releases them, and unbind can run only once.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BodyHistoryDialog_ViewBinding implements Unbinder {
  private BodyHistoryDialog target;

  private View view7f0a02e4;

  private View view7f0a0792;

  public BodyHistoryDialog_ViewBinding(BodyHistoryDialog target) {
    // Searching from the window's decor view requires the dialog's content to be set already, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BodyHistoryDialog_ViewBinding(final BodyHistoryDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both delete controls call the same onViewClicked, passing along whichever view was clicked.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f0a0792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view7f0a02e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BodyHistoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0a0792.setOnClickListener(null);
    view7f0a0792 = null;
    view7f0a02e4.setOnClickListener(null);
    view7f0a02e4 = null;
  }
}
