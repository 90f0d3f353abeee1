/*
 * Butter Knife binding for the usage detail screen. The constructor looks up each required view
 * under a root view and writes it into the activity's fields. It also routes clicks on the station
 * and order detail views to the activity's onClick. unbind clears the fields and the listeners,
 * and can be called only once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoUseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AibaoUseDetailActivity target;

  private View tvNearbyStationView;

  private View llOrderDetailView;

  public AibaoUseDetailActivity_ViewBinding(AibaoUseDetailActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoUseDetailActivity_ViewBinding(final AibaoUseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated type, with the quoted name in the message.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_parts = Utils.findRequiredViewAsType(source, R.id.tv_parts, "field 'tv_parts'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_price_rule = Utils.findRequiredViewAsType(source, R.id.tv_price_rule, "field 'tv_price_rule'", TextView.class);
    target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nearby_station, "method 'onClick'");
    // The clicked views are kept so that unbind can remove their listeners later.
    tvNearbyStationView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // the click to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_detail, "method 'onClick'");
    llOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AibaoUseDetailActivity target = this.target;
    // A second call fails fast here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_parts = null;
    target.tv_address = null;
    target.tv_price_rule = null;
    target.ll_weight = null;

    // Removing the listeners drops the anonymous classes that hold target.
    tvNearbyStationView.setOnClickListener(null);
    tvNearbyStationView = null;
    llOrderDetailView.setOnClickListener(null);
    llOrderDetailView = null;
  }
}
