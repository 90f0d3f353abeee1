/*
 * Binds LiveListActivity's tab layout, pager and type icon, and wires four clickable views (back,
 * right toggle, search, live) so each click calls onClickView with the clicked view. The clickable
 * views are kept in fields so unbind can detach their listeners and drop the references, after
 * which a second unbind throws.
 */
package com.alribex.dawn.ui.live;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.tablayout.TabLayout;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  /**
   * Each of these four fields holds one clickable view only so unbind can remove its listener.
   */
  private View view7f0a0266;

  private View view7f0a03ea;

  private View view7f0a03ef;

  private View view7f0a0309;

  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // The "method 'onClickView'" text appears in the exception if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view7f0a0266 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the first, so quick double taps call onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClickView'");
    view7f0a03ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickView'");
    view7f0a03ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClickView'");
    view7f0a0309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivType = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes after unbinding.
    view7f0a0266.setOnClickListener(null);
    view7f0a0266 = null;
    view7f0a03ea.setOnClickListener(null);
    view7f0a03ea = null;
    view7f0a03ef.setOnClickListener(null);
    view7f0a03ef = null;
    view7f0a0309.setOnClickListener(null);
    view7f0a0309 = null;
  }
}
