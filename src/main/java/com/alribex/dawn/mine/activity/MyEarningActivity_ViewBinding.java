/*
 * ButterKnife binding for MyEarningActivity. The constructor looks up each annotated view by id,
 * stores it in the activity's fields and hooks the withdraw and filter views to the activity's
 * onClick. findRequiredView throws when an id is missing, so the layout must contain every bound
 * id. unbind reverses all of this once, and setting target to null is what marks the binding as
 * cleared.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEarningActivity_ViewBinding implements Unbinder {
  private MyEarningActivity target;

  private View viewTvWithdraw;
  private View viewFlFiltrate;

  public MyEarningActivity_ViewBinding(MyEarningActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyEarningActivity_ViewBinding(final MyEarningActivity target, View source) {
    this.target = target;

    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    target.recycler_earning = Utils.findRequiredViewAsType(source, R.id.recycler_earning, "field 'recycler_earning'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.tv_children_amount = Utils.findRequiredViewAsType(source, R.id.tv_children_amount, "field 'tv_children_amount'", TextView.class);
    target.tv_product_amount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'tv_product_amount'", TextView.class);
    target.tv_gift_amount = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount, "field 'tv_gift_amount'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    viewTvWithdraw = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_filtrate, "method 'onClick'");
    viewFlFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyEarningActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state_layout = null;
    target.recycler_earning = null;
    target.smart_refresh = null;
    target.tv_children_amount = null;
    target.tv_product_amount = null;
    target.tv_gift_amount = null;
    target.tv_amount = null;
    target.tv_filtrate = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewFlFiltrate.setOnClickListener(null);
    viewFlFiltrate = null;
  }
}
