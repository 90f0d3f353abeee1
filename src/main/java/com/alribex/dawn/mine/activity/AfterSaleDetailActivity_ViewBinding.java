/*
 * Connects the activity's view fields to their layout ids and sends clicks on three views to its
 * onClick. The constructor looks up every field view and casts it to the field's type. It attaches
 * a debouncing listener to the apply button, the service area and the record link, keeping a
 * reference to each so unbind can detach it. unbind clears every field and listener and may run
 * only once; a second call throws.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.alribex.dawn.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailActivity target;

  private View viewTvApply;

  private View viewFlService;

  private View viewTvAfterSaleRecord;

  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail immediately with an error naming the field if the layout lacks
    // the id, rather than leaving the field null.
    target.recycler_state = Utils.findRequiredViewAsType(source, R.id.recycler_state, "field 'recycler_state'", RecyclerView.class);
    target.tv_shop_status = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tv_shop_status'", TextView.class);
    target.tv_shop_status_text = Utils.findRequiredViewAsType(source, R.id.tv_shop_status_text, "field 'tv_shop_status_text'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_after_sales_method = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_method, "field 'tv_after_sales_method'", TextView.class);
    target.tv_after_sales_reason = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_reason, "field 'tv_after_sales_reason'", TextView.class);
    target.tv_after_sales_price = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_price, "field 'tv_after_sales_price'", TextView.class);
    target.tv_after_sales_explain = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_explain, "field 'tv_after_sales_explain'", TextView.class);
    target.tv_after_sales_date = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_date, "field 'tv_after_sales_date'", TextView.class);
    target.tv_after_sales_no = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_no, "field 'tv_after_sales_no'", TextView.class);
    target.recycler_picture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recycler_picture'", RecyclerView.class);
    target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    // tv_apply is both a bound field and a click target, so it is looked up once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    viewTvApply = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives too soon after the
    // previous one, so a double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_countdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'll_countdown'", LinearLayout.class);
    target.count_down = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'count_down'", CountdownView.class);
    target.ll_state_wait_shop = Utils.findRequiredViewAsType(source, R.id.ll_state_wait_shop, "field 'll_state_wait_shop'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The service area and record link are click targets only, with no field. These references
    // exist just so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.fl_service, "method 'onClick'");
    viewFlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale_record, "method 'onClick'");
    viewTvAfterSaleRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // target is nulled right after this check, so any later unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_state = null;
    target.tv_shop_status = null;
    target.tv_shop_status_text = null;
    target.tv_product_title = null;
    target.iv_cover = null;
    target.tv_desc = null;
    target.tv_num = null;
    target.tv_after_sales_method = null;
    target.tv_after_sales_reason = null;
    target.tv_after_sales_price = null;
    target.tv_after_sales_explain = null;
    target.tv_after_sales_date = null;
    target.tv_after_sales_no = null;
    target.recycler_picture = null;
    target.fl_bottom = null;
    target.tv_apply = null;
    target.ll_countdown = null;
    target.count_down = null;
    target.ll_state_wait_shop = null;
    target.tv_price = null;

    // Removing the listeners lets the views stop referencing the anonymous classes that hold the
    // activity.
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewFlService.setOnClickListener(null);
    viewFlService = null;
    viewTvAfterSaleRecord.setOnClickListener(null);
    viewTvAfterSaleRecord = null;
  }
}
