/*
 * Finds the search screen's views in a layout root, assigns them to the activity's fields, and
 * wires three clickable views to the activity's single onClick handler through debouncing
 * listeners. The clickable views are also kept in this object's own fields, because two of them
 * have no activity field and unbind() needs all three to detach their listeners. unbind() clears
 * every field and listener, and calling it a second time throws.
 */
package com.alribex.dawn.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.mall.widget.FlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind() can remove the click listener; the same view is also stored in the activity's
   * iv_delete_flag.
   */
  private View ivDeleteFlagView;

  private View ivDeleteView;

  private View tvCancelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the layout must already
    // be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.flow_hot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flow_hot'", FlowLayout.class);
    target.flow_history = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flow_history'", FlowLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.indicator_types = Utils.findRequiredViewAsType(source, R.id.indicator_types, "field 'indicator_types'", MagicIndicator.class);
    target.indicator_sort = Utils.findRequiredViewAsType(source, R.id.indicator_sort, "field 'indicator_sort'", MagicIndicator.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    // Looked up untyped first so that one reference serves both the typed field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_flag, "field 'iv_delete_flag' and method 'onClick'");
    target.iv_delete_flag = Utils.castView(view, R.id.iv_delete_flag, "field 'iv_delete_flag'", ImageView.class);
    ivDeleteFlagView = view;
    // Every click goes to target.onClick with the clicked view, so the activity must tell the
    // three sources apart by the view it receives. The debouncing listener drops repeated clicks
    // that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_top = null;
    target.et_search = null;
    target.ll_record = null;
    target.flow_hot = null;
    target.flow_history = null;
    target.ll_search = null;
    target.pull_to_refresh = null;
    target.indicator_types = null;
    target.indicator_sort = null;
    target.state_layout = null;
    target.iv_delete_flag = null;

    // Listeners are detached as well as fields cleared, since each anonymous listener captures
    // target and would keep the activity reachable through its view.
    ivDeleteFlagView.setOnClickListener(null);
    ivDeleteFlagView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
