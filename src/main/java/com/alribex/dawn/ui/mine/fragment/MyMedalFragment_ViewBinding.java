/*
 * Looks up the fragment's refresh layout, RecyclerView and empty panel by id and assigns them to
 * its fields. It also routes clicks on the empty panel to onClickView. The panel view is kept in
 * llEmptyView so unbind can detach its listener after the fields are nulled.
 */
package com.alribex.dawn.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMedalFragment_ViewBinding implements Unbinder {
  private MyMedalFragment target;

  private View llEmptyView;

  public MyMedalFragment_ViewBinding(final MyMedalFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The panel is found first as a plain View and then cast, so the same reference serves both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onClickView'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    llEmptyView = view;
    // The debouncing listener lets only one of several rapid taps reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyMedalFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.llEmpty = null;

    // Removing the listener stops the panel from holding the fragment after unbind.
    llEmptyView.setOnClickListener(null);
    llEmptyView = null;
  }
}
