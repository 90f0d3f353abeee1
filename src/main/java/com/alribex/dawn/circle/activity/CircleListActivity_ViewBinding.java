/*
 * Binds view_pager in CircleListActivity to the view with that id and clears it again in unbind.
 */
package com.alribex.dawn.circle.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class CircleListActivity_ViewBinding implements Unbinder {
  private CircleListActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set before this is
   * created.
   */
  public CircleListActivity_ViewBinding(CircleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleListActivity_ViewBinding(CircleListActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
  }
}
