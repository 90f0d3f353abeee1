/*
 * Binds recycler_alipay and wires tv_add_alipay to the activity's onClick through a
 * DebouncingOnClickListener. It keeps a reference to that view so unbind can detach the listener.
 * The one-argument constructor searches under the window's decor view.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AlipayAccountActivity_ViewBinding implements Unbinder {
  private AlipayAccountActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View tvAddAlipayView;

  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayAccountActivity_ViewBinding(final AlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_alipay = Utils.findRequiredViewAsType(source, R.id.recycler_alipay, "field 'recycler_alipay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_alipay, "method 'onClick'");
    tvAddAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlipayAccountActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_alipay = null;

    tvAddAlipayView.setOnClickListener(null);
    tvAddAlipayView = null;
  }
}
