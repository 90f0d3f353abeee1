/*
 * Binds the views of XueWeiListActivity by id into its fields through ButterKnife and routes
 * clicks on iv_cover to the activity's onClick through a debouncing listener. unbind nulls those
 * fields, removes the click listener and marks the binding as cleared.
 */
package com.alribex.dawn.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class XueWeiListActivity_ViewBinding implements Unbinder {
  private XueWeiListActivity target;

  /**
   * Keeps the iv_cover view so that unbind can remove its click listener after the target field
   * has been nulled.
   */
  private View view7f0a02da;

  public XueWeiListActivity_ViewBinding(XueWeiListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public XueWeiListActivity_ViewBinding(final XueWeiListActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_left = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recycler_left'", RecyclerView.class);
    target.recycler_xuewei = Utils.findRequiredViewAsType(source, R.id.recycler_xuewei, "field 'recycler_xuewei'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onClick'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view7f0a02da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    XueWeiListActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_left = null;
    target.recycler_xuewei = null;
    target.iv_cover = null;
    target.scrollView = null;

    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
  }
}
