/*
 * Finds each view AddGoodWindow needs in the inflated layout, assigns it to the matching field and
 * sends clicks on fl_del and top to onViewClicked. unbind undoes all of this. The fields are set
 * before any click listener is attached, so a click never reaches a window with unset views.
 */
package com.alribex.dawn.ui.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddGoodWindow_ViewBinding implements Unbinder {
  private AddGoodWindow target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View flDelView;

  private View topView;

  public AddGoodWindow_ViewBinding(AddGoodWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the error
    // message names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_del, "method 'onViewClicked'");
    flDelView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap dismisses the popup only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top, "method 'onViewClicked'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodWindow target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding stops holding the window.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.llEmpty = null;
    target.et = null;
    target.rlNoNetwork = null;
    target.txtRetry = null;

    flDelView.setOnClickListener(null);
    flDelView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
