/*
 * Looks up the activity's list, refresh layout, retry text and no-network panel by id and assigns
 * them to its fields, then clears them on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set.
 */
package com.alribex.dawn.ui.mine.integralmall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralForRecordActivity_ViewBinding implements Unbinder {
  private IntegralForRecordActivity target;

  public IntegralForRecordActivity_ViewBinding(IntegralForRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, and the message names
   * the field.
   */
  public IntegralForRecordActivity_ViewBinding(IntegralForRecordActivity target, View source) {
    this.target = target;

    target.commonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'commonRv'", RecyclerView.class);
    target.commonSrl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commonSrl'", SmartRefreshLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralForRecordActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRv = null;
    target.commonSrl = null;
    target.txtRetry = null;
    target.rlNoNetwork = null;
  }
}
