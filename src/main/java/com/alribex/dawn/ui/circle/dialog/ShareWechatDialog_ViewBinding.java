/*
 * Routes clicks on the close icon and the share button to the dialog's single onClick handler,
 * which tells them apart by the clicked view. unbind detaches both listeners.
 */
package com.alribex.dawn.ui.circle.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ShareWechatDialog_ViewBinding implements Unbinder {
  private ShareWechatDialog target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View closeView;

  private View shareView;

  public ShareWechatDialog_ViewBinding(ShareWechatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareWechatDialog_ViewBinding(final ShareWechatDialog target, View source) {
    this.target = target;

    View view;
    // Both views are required, so the lookup fails if either id is absent from the source. The
    // debouncing listener drops a click that arrives while another is still pending, so a fast
    // double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
