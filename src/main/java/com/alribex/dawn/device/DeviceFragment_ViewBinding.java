/*
 * Assigns DeviceFragment's bound view fields and its cv_device click handler from the inflated
 * layout, then clears them again in unbind. Each lookup throws if the id is missing or has the
 * wrong type, and the quoted field or method name goes into the error message. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.alribex.dawn.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  /**
   * Keeps the cv_device view so unbind can detach its click listener.
   */
  private View view7f0a012b;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.tv_unknown = Utils.findRequiredViewAsType(source, R.id.tv_unknown, "field 'tv_unknown'", TextView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_mac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    target.rl_device = Utils.findRequiredViewAsType(source, R.id.rl_device, "field 'rl_device'", RelativeLayout.class);
    target.iv_watch = Utils.findRequiredViewAsType(source, R.id.iv_watch, "field 'iv_watch'", ImageView.class);
    target.indicator_tabs = Utils.findRequiredViewAsType(source, R.id.indicator_tabs, "field 'indicator_tabs'", MagicIndicator.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_device, "method 'onClick'");
    view7f0a012b = view;
    // The debouncing listener passes the tap to the fragment's onClick and drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding its views after the view hierarchy is
    // torn down.
    target.tv_unknown = null;
    target.tv_device = null;
    target.tv_mac = null;
    target.rl_device = null;
    target.iv_watch = null;
    target.indicator_tabs = null;
    target.mapView = null;
    target.tv_weather = null;
    target.tv_location = null;
    target.smart_refresh = null;

    // Removing the listener drops its reference to the fragment from the clicked view.
    view7f0a012b.setOnClickListener(null);
    view7f0a012b = null;
  }
}
