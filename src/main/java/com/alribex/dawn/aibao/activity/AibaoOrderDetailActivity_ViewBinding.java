/*
 * Connects AibaoOrderDetailActivity's view fields to the views in its layout and wires the pay
 * button to the activity's onClick, then undoes all of it on unbind. The constructor fills every
 * field in one pass and keeps the pay view so that unbind can later detach its listener. unbind
 * may run only once; after it, the activity's view fields are null and must not be touched.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and the null value also marks the
   * binding as already cleared.
   */
  private AibaoOrderDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the pay view. The activity's own
   * tv_pay field is cleared separately.
   */
  private View tvPayView;

  public AibaoOrderDetailActivity_ViewBinding(AibaoOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoOrderDetailActivity_ViewBinding(final AibaoOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and throws if the view is absent or not
    // of the given class. The quoted text only names the field in that error message.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // tv_pay is fetched once as a plain View because it serves two bindings, the field and the
    // click handler, as its description says.
    View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_used_time = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tv_used_time'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_return_address = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'tv_return_address'", TextView.class);
    target.tv_return_time = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tv_return_time'", TextView.class);
    target.rl_return_address = Utils.findRequiredViewAsType(source, R.id.rl_return_address, "field 'rl_return_address'", RelativeLayout.class);
    target.rl_return_time = Utils.findRequiredViewAsType(source, R.id.rl_return_time, "field 'rl_return_time'", RelativeLayout.class);
    target.tv_aibao_sn = Utils.findRequiredViewAsType(source, R.id.tv_aibao_sn, "field 'tv_aibao_sn'", TextView.class);
    target.tv_has_hc = Utils.findRequiredViewAsType(source, R.id.tv_has_hc, "field 'tv_has_hc'", TextView.class);
    target.tv_rent_money = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tv_rent_money'", TextView.class);
    target.tv_hc_money = Utils.findRequiredViewAsType(source, R.id.tv_hc_money, "field 'tv_hc_money'", TextView.class);
    target.tv_payable_money = Utils.findRequiredViewAsType(source, R.id.tv_payable_money, "field 'tv_payable_money'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.cl_quality = Utils.findRequiredViewAsType(source, R.id.cl_quality, "field 'cl_quality'", ConstraintLayout.class);
    target.rl_payment_state = Utils.findRequiredViewAsType(source, R.id.rl_payment_state, "field 'rl_payment_state'", RelativeLayout.class);
    target.iv_falg2 = Utils.findRequiredViewAsType(source, R.id.iv_falg2, "field 'iv_falg2'", ImageView.class);
    target.tv_quality1 = Utils.findRequiredViewAsType(source, R.id.tv_quality1, "field 'tv_quality1'", TextView.class);
    target.tv_quality2 = Utils.findRequiredViewAsType(source, R.id.tv_quality2, "field 'tv_quality2'", TextView.class);
    target.tv_quality_payment_state = Utils.findRequiredViewAsType(source, R.id.tv_quality_payment_state, "field 'tv_quality_payment_state'", TextView.class);
    target.rl_aibao_sn = Utils.findRequiredViewAsType(source, R.id.rl_aibao_sn, "field 'rl_aibao_sn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first so it can be cleared before the views are released. A
    // second call finds null and throws instead of unbinding twice.
    AibaoOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its references to the view tree after unbind.
    target.tv_status = null;
    target.tv_pay = null;
    target.tv_used_time = null;
    target.tv_order_no = null;
    target.tv_station = null;
    target.tv_create_time = null;
    target.tv_return_address = null;
    target.tv_return_time = null;
    target.rl_return_address = null;
    target.rl_return_time = null;
    target.tv_aibao_sn = null;
    target.tv_has_hc = null;
    target.tv_rent_money = null;
    target.tv_hc_money = null;
    target.tv_payable_money = null;
    target.tv_rule = null;
    target.rl_payment = null;
    target.tv_payment = null;
    target.tv_hint = null;
    target.cl_quality = null;
    target.rl_payment_state = null;
    target.iv_falg2 = null;
    target.tv_quality1 = null;
    target.tv_quality2 = null;
    target.tv_quality_payment_state = null;
    target.rl_aibao_sn = null;

    // The listener holds the activity through its closure, so it is removed before the view
    // reference is dropped.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
