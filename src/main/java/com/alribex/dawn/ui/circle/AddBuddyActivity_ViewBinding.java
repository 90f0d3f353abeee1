/*
 * Binds AddBuddyActivity's annotated view fields from a root view and routes the search box's
 * click to the activity's onClick, then undoes both on unbind. The single-argument constructor
 * uses the window's decor view as that root. Each lookup throws if its id is absent from the
 * layout or the view has the wrong type.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddBuddyActivity_ViewBinding implements Unbinder {
  private AddBuddyActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been cleared.
   */
  private View tvSearchView;

  public AddBuddyActivity_ViewBinding(AddBuddyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBuddyActivity_ViewBinding(final AddBuddyActivity target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator_tabs = Utils.findRequiredViewAsType(source, R.id.indicator_tabs, "field 'indicator_tabs'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step of its
    // previous click has run; otherwise it forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBuddyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.viewPager = null;
    target.indicator_tabs = null;
    target.tv_search = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
