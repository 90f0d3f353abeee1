/*
 * Wires LiveInfoListActivity to its layout. The constructor finds each required view by id, stores
 * it in the matching activity field, and puts debounced click listeners on the three filter
 * buttons. Those listeners forward to onClickView, which picks its branch by view id. unbind later
 * removes the listeners and nulls every reference it set.
 */
package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity and the three click targets so unbind can undo exactly what the constructor
 * set.
 */
public class LiveInfoListActivity_ViewBinding implements Unbinder {
  private LiveInfoListActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View viewSort;

  private View viewClassification;

  private View viewStatus;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole window.
   */
  public LiveInfoListActivity_ViewBinding(LiveInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveInfoListActivity_ViewBinding(final LiveInfoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'mTitleBar'", TitleBarView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imgSort'", ImageView.class);
    target.imgClassification = Utils.findRequiredViewAsType(source, R.id.img_classification, "field 'imgClassification'", ImageView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txt_sort, "field 'txtSort'", TextView.class);
    target.txtClassification = Utils.findRequiredViewAsType(source, R.id.txt_classification, "field 'txtClassification'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    // The three filter buttons share onClickView, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onClickView'");
    viewSort = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classification, "method 'onClickView'");
    viewClassification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status, "method 'onClickView'");
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveInfoListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTitleBar = null;
    target.rlSelect = null;
    target.imgSort = null;
    target.imgClassification = null;
    target.imgStatus = null;
    target.txtSort = null;
    target.txtClassification = null;
    target.txtStatus = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.llEmpty = null;
    target.rlNoNetwork = null;
    target.txtRetry = null;

    // Listeners are removed before the references are cleared, so the views no longer call back
    // into the activity.
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewClassification.setOnClickListener(null);
    viewClassification = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
  }
}
