/*
 * Binds AibaoPayResultActivity's two text views and routes taps on its two exit buttons to
 * onClick. unbind clears those fields, removes both listeners and may run only once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoPayResultActivity_ViewBinding implements Unbinder {
  private AibaoPayResultActivity target;

  private View tvGoingAibaoHomeView;

  private View tvOrderDetailView;

  public AibaoPayResultActivity_ViewBinding(AibaoPayResultActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoPayResultActivity_ViewBinding(final AibaoPayResultActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or does not resolve to a TextView.
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_used_time = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tv_used_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_going_aibao_home, "method 'onClick'");
    tvGoingAibaoHomeView = view;
    // Debounced, so a double tap does not finish activities or open the detail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onClick'");
    tvOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AibaoPayResultActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_money = null;
    target.tv_used_time = null;

    // Removing the listeners drops their hold on the activity.
    tvGoingAibaoHomeView.setOnClickListener(null);
    tvGoingAibaoHomeView = null;
    tvOrderDetailView.setOnClickListener(null);
    tvOrderDetailView = null;
  }
}
