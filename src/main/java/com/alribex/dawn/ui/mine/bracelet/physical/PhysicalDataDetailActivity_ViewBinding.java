/*
 * Binds PhysicalDataDetailActivity's six view fields from a root view and sends clicks on the back
 * area and on the manage, cancel and delete views to its onViewClicked(View). It must be
 * constructed on the UI thread after the layout is set, and unbind must be called once afterwards.
 * Unbind nulls the fields and detaches the four listeners.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhysicalDataDetailActivity_ViewBinding implements Unbinder {
  private PhysicalDataDetailActivity target;

  /**
   * These are click-only views with no activity field; the references kept here are what unbind
   * uses to detach their listeners.
   */
  private View leftLayoutView;

  private View tvManagerView;

  private View tvCancelView;

  private View tvDeleteView;

  @UiThread
  public PhysicalDataDetailActivity_ViewBinding(PhysicalDataDetailActivity target) {
    // Searches from the decor view, so any required id missing from the layout makes construction
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalDataDetailActivity_ViewBinding(final PhysicalDataDetailActivity target,
      View source) {
    this.target = target;

    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    // vDivider is a plain View field, so it needs only the lookup and no type check.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.commonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'commonRv'", RecyclerView.class);
    target.commonSrl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commonSrl'", SmartRefreshLayout.class);
    target.llOperator = Utils.findRequiredViewAsType(source, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    leftLayoutView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has handled
    // the previous one, so a double tap on delete opens the flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "method 'onViewClicked'");
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalDataDetailActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTitle = null;
    target.vDivider = null;
    target.llDate = null;
    target.commonRv = null;
    target.commonSrl = null;
    target.llOperator = null;

    // Each listener captures target, so removing it releases the activity from the views.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
