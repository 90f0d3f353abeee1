package com.alribex.dawn.aibao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.amap.api.maps.MapView;

/**
 * Binds the map, the station card and the rent-state bar of AibaoFragment and sends clicks on the scan,
 * service, navigation, detail and location buttons, the card and the bar to target.onClick.
 */
public class AibaoFragment_ViewBinding implements Unbinder {
  private AibaoFragment target;

  private View cvScanView;

  private View ivScanView;

  private View ivServiceView;

  private View tvNavView;

  private View tvAibaoDetailView;

  private View ivLocationView;

  private View clStationView;

  private View clRentStateView;

  public AibaoFragment_ViewBinding(final AibaoFragment target, View source) {
    this.target = target;

    View view;
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.cv_scan, "field 'cv_scan' and method 'onClick'");
    target.cv_scan = Utils.castView(view, R.id.cv_scan, "field 'cv_scan'", CardView.class);
    cvScanView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.cl_station, "field 'cl_station' and method 'onClick'");
    target.cl_station = Utils.castView(view, R.id.cl_station, "field 'cl_station'", ConstraintLayout.class);
    clStationView = view;
    view.setOnClickListener(listener);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_rent_count = Utils.findRequiredViewAsType(source, R.id.tv_rent_count, "field 'tv_rent_count'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_rent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_rent_state, "field 'cl_rent_state' and method 'onClick'");
    target.cl_rent_state = Utils.castView(view, R.id.cl_rent_state, "field 'cl_rent_state'", ConstraintLayout.class);
    clRentStateView = view;
    view.setOnClickListener(listener);
    target.tv_rent_state = Utils.findRequiredViewAsType(source, R.id.tv_rent_state, "field 'tv_rent_state'", TextView.class);
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    ivServiceView = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    ivServiceView.setOnClickListener(listener);
    tvNavView = Utils.findRequiredView(source, R.id.tv_nav, "method 'onClick'");
    tvNavView.setOnClickListener(listener);
    tvAibaoDetailView = Utils.findRequiredView(source, R.id.tv_aibao_detail, "method 'onClick'");
    tvAibaoDetailView.setOnClickListener(listener);
    ivLocationView = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    AibaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_scan = null;
    target.iv_scan = null;
    target.cl_station = null;
    target.iv_cover = null;
    target.tv_title = null;
    target.tv_address = null;
    target.tv_tel = null;
    target.tv_rent_count = null;
    target.tv_open_time = null;
    target.tv_rent = null;
    target.tv_return = null;
    target.cl_rent_state = null;
    target.tv_rent_state = null;
    target.map_view = null;

    cvScanView.setOnClickListener(null);
    cvScanView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    tvNavView.setOnClickListener(null);
    tvNavView = null;
    tvAibaoDetailView.setOnClickListener(null);
    tvAibaoDetailView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    clStationView.setOnClickListener(null);
    clStationView = null;
    clRentStateView.setOnClickListener(null);
    clRentStateView = null;
  }
}
