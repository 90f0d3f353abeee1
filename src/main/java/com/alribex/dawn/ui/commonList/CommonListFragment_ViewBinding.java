/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout from the given root view, and nulls
 * them on unbind. There is only a constructor that takes the source view, which is the fragment's
 * inflated layout.
 */
package com.alribex.dawn.ui.commonList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonListFragment_ViewBinding implements Unbinder {
  private CommonListFragment target;

  public CommonListFragment_ViewBinding(CommonListFragment target, View source) {
    this.target = target;

    target.commonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'commonRv'", RecyclerView.class);
    target.commonSrl = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'commonSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonListFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRv = null;
    target.commonSrl = null;
  }
}
