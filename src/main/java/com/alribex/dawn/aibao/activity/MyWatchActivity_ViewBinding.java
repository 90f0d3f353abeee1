/*
 * Binds a MyWatchActivity to its layout. It finds the required recycler_swipe view under the given
 * root, which is the decor view when none is passed, and assigns it to the activity. unbind drops
 * the view and the activity reference, and a second unbind throws IllegalStateException.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MyWatchActivity_ViewBinding implements Unbinder {
  private MyWatchActivity target;

  public MyWatchActivity_ViewBinding(MyWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWatchActivity_ViewBinding(MyWatchActivity target, View source) {
    this.target = target;

    target.recycler_swipe = Utils.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'recycler_swipe'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_swipe = null;
  }
}
