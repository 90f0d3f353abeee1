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

/**
 * Wires the views and clicks of XueWeiSearchActivity.
 */
public class XueWeiSearchActivity_ViewBinding implements Unbinder {
  private XueWeiSearchActivity target;

  private View ivDeleteFlagView;

  private View ivDeleteView;

  private View tvCancelView;

  public XueWeiSearchActivity_ViewBinding(XueWeiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XueWeiSearchActivity_ViewBinding(final XueWeiSearchActivity target, View source) {
    this.target = target;

    View view;
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_flag, "field 'iv_delete_flag' and method 'onClick'");
    target.iv_delete_flag = Utils.castView(view, R.id.iv_delete_flag, "field 'iv_delete_flag'", ImageView.class);
    ivDeleteFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.flow_history = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flow_history'", FlowLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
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
    XueWeiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_top = null;
    target.et_search = null;
    target.iv_delete_flag = null;
    target.state_layout = null;
    target.pull_to_refresh = null;
    target.ll_record = null;
    target.flow_history = null;
    target.ll_search = null;

    ivDeleteFlagView.setOnClickListener(null);
    ivDeleteFlagView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
