/*
 * Binds the views of a product detail screen to fields on ProductDetailActivity and sends clicks
 * from ten views to the activity's single onClick method. The constructor looks up each view by id
 * under a source view, casts it to the field's type and stores it on the activity. For clickable
 * views it also keeps its own reference and installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses all of this: it nulls the activity's fields, detaches each
 * listener and drops the kept references. It may run only once per binding.
 */
package com.alribex.dawn.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseWebView;
import com.alribex.dawn.mall.widget.drag.DragScrollDetailsLayout;
import com.stx.xhb.androidx.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind call is detected
   * and rejected.
   */
  private ProductDetailActivity target;

  /**
   * Each of these ten View fields keeps a clickable view so unbind can remove its listener later,
   * even when the activity has no field for that view.
   */
  private View flBackView;

  private View flShareView;

  private View ivCollectView;

  private View tvAllCommentView;

  private View rlCouponView;

  private View tvJoinCartView;

  private View rlSizeView;

  private View tvServiceView;

  private View tvCartView;

  private View tvBuyView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; the
   * activity's content view must already be set, or the required lookups fail.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws and stops binding
   * partway. Plain fields use findRequiredViewAsType in one step.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // Clickable views with a field are fetched first and cast afterwards, because the same View
    // object is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onClick'");
    target.fl_back = Utils.castView(view, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
    flBackView = view;
    // The listener is an anonymous class that captures target, so the view keeps a path to the
    // activity until unbind clears it. The debouncing base class drops rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'fl_share' and method 'onClick'");
    target.fl_share = Utils.castView(view, R.id.fl_share, "field 'fl_share'", FrameLayout.class);
    flShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator_sort = Utils.findRequiredViewAsType(source, R.id.indicator_sort, "field 'indicator_sort'", MagicIndicator.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sale_number = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tv_sale_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.x_banner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'x_banner'", XBanner.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_get_coupon = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon, "field 'tv_get_coupon'", TextView.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.base_webview = Utils.findRequiredViewAsType(source, R.id.base_webview, "field 'base_webview'", BaseWebView.class);
    target.tv_size_text = Utils.findRequiredViewAsType(source, R.id.tv_size_text, "field 'tv_size_text'", TextView.class);
    target.recycler_recommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recycler_recommend'", RecyclerView.class);
    target.recycler_comment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recycler_comment'", RecyclerView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_comment_empty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tv_comment_empty'", TextView.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.tv_web_details = Utils.findRequiredViewAsType(source, R.id.tv_web_details, "field 'tv_web_details'", TextView.class);
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
    target.iv_coupon_flag = Utils.findRequiredViewAsType(source, R.id.iv_coupon_flag, "field 'iv_coupon_flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tv_all_comment' and method 'onClick'");
    target.tv_all_comment = Utils.castView(view, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    tvAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drag_scroll = Utils.findRequiredViewAsType(source, R.id.drag_scroll, "field 'drag_scroll'", DragScrollDetailsLayout.class);
    // From rl_coupon through tv_buy the activity has no field, only the click handler, so
    // rlCouponView and the others below are the sole references unbind can use.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_cart, "method 'onClick'");
    tvJoinCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_size, "method 'onClick'");
    rlSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onClick'");
    tvCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other step, so unbind fails fast
    // with IllegalStateException on a second call instead of touching nulled views.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer points at the bound views after
    // unbind.
    target.nested_scroll = null;
    target.ll_title = null;
    target.fl_back = null;
    target.fl_share = null;
    target.indicator_sort = null;
    target.tv_price = null;
    target.tv_sale_number = null;
    target.tv_name = null;
    target.iv_collect = null;
    target.tv_desc = null;
    target.x_banner = null;
    target.ll_coupon = null;
    target.tv_get_coupon = null;
    target.tv_cart_count = null;
    target.base_webview = null;
    target.tv_size_text = null;
    target.recycler_recommend = null;
    target.recycler_comment = null;
    target.tv_comment = null;
    target.tv_comment_empty = null;
    target.rl_comment = null;
    target.tv_web_details = null;
    target.tv_label_name = null;
    target.iv_coupon_flag = null;
    target.tv_all_comment = null;
    target.drag_scroll = null;

    // Setting the listener to null detaches the anonymous listener, and with it the captured
    // activity, from each view; the kept reference is then dropped.
    flBackView.setOnClickListener(null);
    flBackView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    tvJoinCartView.setOnClickListener(null);
    tvJoinCartView = null;
    rlSizeView.setOnClickListener(null);
    rlSizeView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvCartView.setOnClickListener(null);
    tvCartView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
