/*
 * Connects SelectedPlanActivity to its layout. The constructor finds each view by id, assigns it
 * to the activity's fields, and routes clicks on the delete and select-all views to onClickView.
 * The one-argument constructor uses the window's decor view as the root. unbind undoes the binding
 * and may run only once.
 */
package com.alribex.dawn.ui.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectedPlanActivity_ViewBinding implements Unbinder {
  private SelectedPlanActivity target;

  private View txtDelView;

  private View txtAllView;

  public SelectedPlanActivity_ViewBinding(SelectedPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedPlanActivity_ViewBinding(final SelectedPlanActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with the id is absent or has the wrong type, so a
    // layout missing any of these views fails at binding.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'mTitleBarView'", TitleBarView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_del, "field 'txtDel' and method 'onClickView'");
    target.txtDel = Utils.castView(view, R.id.txt_del, "field 'txtDel'", TextView.class);
    txtDelView = view;
    // A debouncing listener drops a click that arrives right after another one, which keeps a
    // double tap from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // txt_all has no field in the activity; it is kept here only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_all, "method 'onClickView'");
    txtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectedPlanActivity target = this.target;
    // A null target means unbind already ran, and a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.llEmpty = null;
    target.llBottom = null;
    target.txtDel = null;

    // Detaching the listeners keeps the views from holding references back to the activity after
    // unbinding.
    txtDelView.setOnClickListener(null);
    txtDelView = null;
    txtAllView.setOnClickListener(null);
    txtAllView = null;
  }
}
