/*
 * Binds a BodyWeightDialog. The constructor puts the ruler, label and result views found under a
 * root view into the dialog's fields. It routes clicks on the cancel and confirm controls to
 * onViewClicked through debouncing listeners. The two clicked views are kept in fields so that
 * unbind can detach their listeners. unbind can run once and throws on any later call.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.lsp.RulerView;

public class BodyWeightDialog_ViewBinding implements Unbinder {
  private BodyWeightDialog target;

  private View view7f0a09a4;

  private View view7f0a09ae;

  public BodyWeightDialog_ViewBinding(BodyWeightDialog target) {
    // Searching the decor view requires the dialog's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public BodyWeightDialog_ViewBinding(final BodyWeightDialog target, View source) {
    this.target = target;

    View view;
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLable'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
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
    BodyWeightDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind throws instead of calling
    // setOnClickListener on views that were already released.
    this.target = null;

    target.rulerView = null;
    target.tvLable = null;
    target.txtResult = null;

    view7f0a09a4.setOnClickListener(null);
    view7f0a09a4 = null;
    view7f0a09ae.setOnClickListener(null);
    view7f0a09ae = null;
  }
}
