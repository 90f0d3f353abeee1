/*
 * Connects BodyFatFamilyDialog to its layout by filling txtTile, txtContent and txtConfirm and
 * sending confirm taps to onClickView. unbind reverses this and throws if called twice. The
 * dialog's init passes the inflated layout as source, so lookups run on that view tree rather than
 * the decor view.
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

public class BodyFatFamilyDialog_ViewBinding implements Unbinder {
  private BodyFatFamilyDialog target;

  private View view7f0a09ae;

  @UiThread
  public BodyFatFamilyDialog_ViewBinding(BodyFatFamilyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFatFamilyDialog_ViewBinding(final BodyFatFamilyDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView.
    target.txtTile = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTile'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onClickView'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    view7f0a09ae = view;
    // Debouncing drops repeat taps until the main thread has handled the first.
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
    BodyFatFamilyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTile = null;
    target.txtContent = null;
    target.txtConfirm = null;

    view7f0a09ae.setOnClickListener(null);
    view7f0a09ae = null;
  }
}
