/*
 * Finds the four views of CommonListActivity's layout by id and assigns them to its public fields.
 * unbind nulls those fields and may only run once.
 */
package com.alribex.dawn.ui.commonList;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonListActivity_ViewBinding implements Unbinder {
  private CommonListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it has to run after the activity's content
   * view is set, or the required lookups throw.
   */
  public CommonListActivity_ViewBinding(CommonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonListActivity_ViewBinding(CommonListActivity target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    target.commonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'commonRv'", RecyclerView.class);
    target.commonSrl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commonSrl'", SmartRefreshLayout.class);
    target.mFixedHeaderFl = Utils.findRequiredViewAsType(source, R.id.fixed_header_fl, "field 'mFixedHeaderFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommonListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.commonRv = null;
    target.commonSrl = null;
    target.mFixedHeaderFl = null;
  }
}
