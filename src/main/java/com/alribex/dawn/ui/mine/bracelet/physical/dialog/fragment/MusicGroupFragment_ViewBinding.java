/*
 * Binds MusicGroupFragment's views from its layout and routes taps on ll_icon to the fragment's
 * onClick. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the fragment. It keeps the ll_icon view in view7f0a03b8 so unbind can detach its
 * listener. unbind clears the fields and the listener, and a second call throws.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.dialog.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicGroupFragment_ViewBinding implements Unbinder {
  private MusicGroupFragment target;

  private View view7f0a03b8;

  @UiThread
  public MusicGroupFragment_ViewBinding(final MusicGroupFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_icon, "field 'llIcon' and method 'onClick'");
    target.llIcon = Utils.castView(view, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    view7f0a03b8 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvSmart = Utils.findRequiredViewAsType(source, R.id.rv_smart, "field 'rvSmart'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final MusicGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIcon = null;
    target.rvSmart = null;
    target.recyclerView = null;

    view7f0a03b8.setOnClickListener(null);
    view7f0a03b8 = null;
  }
}
