/*
 * Binding for SeeImageDialog. It assigns the ivPic field from the source view and routes debounced
 * clicks on the close view to onClickView. Both views must exist or construction fails. unbind
 * clears the field and the listener, and it throws if called a second time.
 */
package com.alribex.dawn.ui.mine.setting.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class SeeImageDialog_ViewBinding implements Unbinder {
  private SeeImageDialog target;

  private View ivCloseView;

  public SeeImageDialog_ViewBinding(SeeImageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeImageDialog_ViewBinding(final SeeImageDialog target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the dialog's field can still be nulled after this.target is cleared.
    SeeImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
