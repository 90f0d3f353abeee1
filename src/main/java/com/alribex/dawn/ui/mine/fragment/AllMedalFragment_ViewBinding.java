/*
 * Looks up the fragment's refresh layout and RecyclerView by id in the inflated root and assigns
 * them to its fields, then nulls those fields on unbind. The constructor throws if either view is
 * missing or has another type.
 */
package com.alribex.dawn.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllMedalFragment_ViewBinding implements Unbinder {
  private AllMedalFragment target;

  public AllMedalFragment_ViewBinding(AllMedalFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllMedalFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rv = null;
  }
}
