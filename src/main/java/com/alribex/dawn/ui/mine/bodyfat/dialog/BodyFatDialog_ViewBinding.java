/*
 * Connects BodyFatDialog to its layout by filling the four TextView fields and sending taps on
 * both buttons to onClickView, which tells them apart by view id. unbind clears the fields and
 * both listeners, and a second unbind throws. ButterKnife.bind(dialog, layout) in init uses the
 * two-argument constructor with the inflated layout.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BodyFatDialog_ViewBinding implements Unbinder {
  private BodyFatDialog target;

  private View view7f0a09a4;

  private View view7f0a09ae;

  @UiThread
  public BodyFatDialog_ViewBinding(BodyFatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFatDialog_ViewBinding(final BodyFatDialog target, View source) {
    this.target = target;

    View view;
    target.txtTile = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTile'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // The same view instance both fills txtCancel and receives the click listener, so the field
    // and the handler refer to one view.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClickView'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    view7f0a09a4 = view;
    // Debouncing ignores further taps until the main thread has handled the first, so a quick
    // double tap on these buttons reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onClickView'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    view7f0a09ae = view;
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
    BodyFatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTile = null;
    target.txtContent = null;
    target.txtCancel = null;
    target.txtConfirm = null;

    // Detaching the listeners stops the views from calling into a dialog whose bindings are
    // cleared.
    view7f0a09a4.setOnClickListener(null);
    view7f0a09a4 = null;
    view7f0a09ae.setOnClickListener(null);
    view7f0a09ae = null;
  }
}
