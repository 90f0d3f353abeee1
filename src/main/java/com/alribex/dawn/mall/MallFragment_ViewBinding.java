/*
 * Binds MallFragment's annotated fields to views found in the inflated layout, and hooks the five
 * clickable views to the fragment's onClick. Each lookup goes through ButterKnife's required-view
 * helpers, so a missing id or wrong view type fails in the constructor, not later. The clickable
 * views are kept in their own fields so unbind can detach their listeners and clear both them and
 * the fragment's fields.
 */
package com.alribex.dawn.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.mall.widget.StateScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MallFragment target;

  /**
   * The five view fields keep only the clickable views, for removing their listeners in unbind.
   */
  private View ivCouponView;

  private View ivDiscountView;

  private View ivCartView;

  private View tvSearchView;

  private View tvMoreRecommendView;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.x_banner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'x_banner'", XBanner.class);
    // Views that are both a field and a click target are found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon' and method 'onClick'");
    target.iv_coupon = Utils.castView(view, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
    ivCouponView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, which keeps
    // double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discount, "field 'iv_discount' and method 'onClick'");
    target.iv_discount = Utils.castView(view, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
    ivDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_hot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recycler_hot'", RecyclerView.class);
    target.recycler_intelligent = Utils.findRequiredViewAsType(source, R.id.recycler_intelligent, "field 'recycler_intelligent'", RecyclerView.class);
    target.recycler_health = Utils.findRequiredViewAsType(source, R.id.recycler_health, "field 'recycler_health'", RecyclerView.class);
    target.recycler_recommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recycler_recommend'", RecyclerView.class);
    target.recycler_category = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recycler_category'", RecyclerView.class);
    target.rl_category_indicator = Utils.findRequiredViewAsType(source, R.id.rl_category_indicator, "field 'rl_category_indicator'", RelativeLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.view_category_line = Utils.findRequiredView(source, R.id.view_category_line, "field 'view_category_line'");
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.fl_cart = Utils.findRequiredViewAsType(source, R.id.fl_cart, "field 'fl_cart'", FrameLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", StateScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'onClick'");
    target.iv_cart = Utils.castView(view, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Search and more-recommend are click targets only, with no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "method 'onClick'");
    tvMoreRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call.
    this.target = null;

    target.smart_refresh = null;
    target.x_banner = null;
    target.iv_coupon = null;
    target.iv_discount = null;
    target.recycler_hot = null;
    target.recycler_intelligent = null;
    target.recycler_health = null;
    target.recycler_recommend = null;
    target.recycler_category = null;
    target.rl_category_indicator = null;
    target.view_category_line = null;
    target.fl_top = null;
    target.tv_cart_count = null;
    target.fl_cart = null;
    target.scroll_view = null;
    target.iv_cart = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    ivCouponView.setOnClickListener(null);
    ivCouponView = null;
    ivDiscountView.setOnClickListener(null);
    ivDiscountView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMoreRecommendView.setOnClickListener(null);
    tvMoreRecommendView = null;
  }
}
