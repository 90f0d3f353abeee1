/*
 * Binds MagicViewPagerActivity's two @BindView fields to views found by id, and clears them again
 * on unbind.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicViewPagerActivity_ViewBinding implements Unbinder {
  private MagicViewPagerActivity target;

  public MagicViewPagerActivity_ViewBinding(MagicViewPagerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MagicViewPagerActivity_ViewBinding(MagicViewPagerActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if no view has this id or if the view is of
    // another type.
    target.indicator_tabs = Utils.findRequiredViewAsType(source, R.id.indicator_tabs, "field 'indicator_tabs'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MagicViewPagerActivity target = this.target;
    // A second unbind fails here. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator_tabs = null;
    target.view_pager = null;
  }
}
