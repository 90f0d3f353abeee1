/*
 * Connects MyCacheActivity's annotated fields to views in its layout and routes clicks on the
 * delete and select-all texts to onClickView; unbind reverses this, and it may run only once.
 */
package com.alribex.dawn.ui.mine.cache;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;

public class MyCacheActivity_ViewBinding implements Unbinder {
  private MyCacheActivity target;

  private View txtDelView;

  private View txtAllView;

  public MyCacheActivity_ViewBinding(MyCacheActivity target) {
    // Without a given root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCacheActivity_ViewBinding(final MyCacheActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // txt_del is both stored in a field and given a click handler, so one lookup serves both; the
    // view is kept so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.txt_del, "field 'txtDel' and method 'onClickView'");
    target.txtDel = Utils.castView(view, R.id.txt_del, "field 'txtDel'", TextView.class);
    txtDelView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // txt_all has no field; its view is kept only for unbinding.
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
    MyCacheActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.rv = null;
    target.llBottom = null;
    target.txtDel = null;
    target.llEmpty = null;

    txtDelView.setOnClickListener(null);
    txtDelView = null;
    txtAllView.setOnClickListener(null);
    txtAllView = null;
  }
}
