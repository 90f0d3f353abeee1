/*
 * Finds MyDawnCoinActivity's RecyclerView, refresh layout, state layout and two TextViews by id
 * under a root view and stores them in the activity's fields. It sends clicks on tv_top_up and
 * fl_filtrate to the activity's onClick through debouncing listeners, so quick repeated taps are
 * dropped. unbind nulls the fields and detaches both listeners, and throws if it is called a
 * second time.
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

public class MyDawnCoinActivity_ViewBinding implements Unbinder {
  private MyDawnCoinActivity target;

  private View tvTopUpView;

  private View flFiltrateView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first.
   */
  public MyDawnCoinActivity_ViewBinding(MyDawnCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDawnCoinActivity_ViewBinding(final MyDawnCoinActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_coin = Utils.findRequiredViewAsType(source, R.id.recycler_coin, "field 'recycler_coin'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_filtrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
    // These two views have click bindings but no fields; each is kept only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_top_up, "method 'onClick'");
    tvTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_filtrate, "method 'onClick'");
    flFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyDawnCoinActivity target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_coin = null;
    target.smart_refresh = null;
    target.state_layout = null;
    target.tv_balance = null;
    target.tv_filtrate = null;

    tvTopUpView.setOnClickListener(null);
    tvTopUpView = null;
    flFiltrateView.setOnClickListener(null);
    flFiltrateView = null;
  }
}
