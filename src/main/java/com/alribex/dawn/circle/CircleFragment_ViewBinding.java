/*
 * Wires CircleFragment to its layout. The constructor finds each view by id in the source view and
 * stores it in the fragment's fields. It also sends clicks on the four icons to the fragment's
 * onClick. The icon views are kept here so that unbind can remove their listeners and clear every
 * reference.
 */
package com.alribex.dawn.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View ivDynamicView;

  private View ivAskView;

  private View ivSearchView;

  private View ivFollowView;

  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or has the wrong type, so the layout must
    // contain all six views.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_dynamic, "field 'iv_dynamic' and method 'onClick'");
    target.iv_dynamic = Utils.castView(view, R.id.iv_dynamic, "field 'iv_dynamic'", ImageView.class);
    ivDynamicView = view;
    // The debouncing listener drops quick repeated taps, so one tap does not open the same screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ask, "field 'iv_ask' and method 'onClick'");
    target.iv_ask = Utils.castView(view, R.id.iv_ask, "field 'iv_ask'", ImageView.class);
    ivAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // iv_search and iv_follow have no field in the fragment; they are only bound for their click.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "method 'onClick'");
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.view_pager = null;
    target.iv_dynamic = null;
    target.iv_ask = null;
    target.rl_top = null;

    // Removing the listeners stops clicks from reaching the fragment after unbinding, since the
    // listeners still hold it.
    ivDynamicView.setOnClickListener(null);
    ivDynamicView = null;
    ivAskView.setOnClickListener(null);
    ivAskView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
  }
}
