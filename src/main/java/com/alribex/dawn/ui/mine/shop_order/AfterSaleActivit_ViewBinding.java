/*
 * Wires the after-sale screen's views into AfterSaleActivit fields and routes four clickable views
 * to its single onClick handler. The constructor looks up each view by id under the given root and
 * stores it on the activity. It also keeps the four clickable views in its own fields so unbind
 * can detach their listeners. Unbind may run once, after which the activity's bound fields are
 * null again.
 */
package com.alribex.dawn.ui.mine.shop_order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AfterSaleActivit_ViewBinding implements Unbinder {
  private AfterSaleActivit target;

  private View tvApplyView;

  private View tvSubView;

  private View tvPlusView;

  private View rlSelectCauseView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout; the content view must already be set.
   */
  public AfterSaleActivit_ViewBinding(AfterSaleActivit target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivit_ViewBinding(final AfterSaleActivit target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so a layout change fails here rather than later as a null.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_after_sales = Utils.findRequiredViewAsType(source, R.id.tv_after_sales, "field 'tv_after_sales'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_after_sales_price = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_price, "field 'tv_after_sales_price'", TextView.class);
    target.tv_after_sales_text = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_text, "field 'tv_after_sales_text'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // tv_apply is both a field and a click target, so it is fetched once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which must tell
    // the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_sub, tv_plus and rl_select_cause get no field on the activity; only this class holds
    // them, for detaching listeners.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onClick'");
    tvPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_cause, "method 'onClick'");
    rlSelectCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleActivit target = this.target;
    // Clearing target first makes a second call fail here instead of touching already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_product_title = null;
    target.tv_desc = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_after_sales = null;
    target.tv_count = null;
    target.tv_reason = null;
    target.tv_after_sales_price = null;
    target.tv_after_sales_text = null;
    target.et_desc = null;
    target.recycler_view = null;
    target.tv_apply = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so views
    // that outlive it do not keep it reachable.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
    rlSelectCauseView.setOnClickListener(null);
    rlSelectCauseView = null;
  }
}
