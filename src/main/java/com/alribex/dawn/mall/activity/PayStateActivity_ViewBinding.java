/*
 * Binds PayStateActivity's views and clicks: the constructor looks up each required view under the
 * root, stores it in the activity's fields, and routes taps on the home and order buttons to the
 * activity's onClick through debouncing listeners. unbind reverses all of this.
 */
package com.alribex.dawn.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayStateActivity_ViewBinding implements Unbinder {
  private PayStateActivity target;

  private View tvHomeView;

  private View tvLookOrderView;

  @UiThread
  public PayStateActivity_ViewBinding(PayStateActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStateActivity_ViewBinding(final PayStateActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or of another type; the quoted text names the field in that
    // error.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    // Kept so unbind can detach its listener later.
    tvHomeView = view;
    // The debouncing listener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onClick'");
    tvLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStateActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.recycler_view = null;
    target.tv_price = null;

    // Clearing the listeners drops their references to the activity.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;
  }
}
