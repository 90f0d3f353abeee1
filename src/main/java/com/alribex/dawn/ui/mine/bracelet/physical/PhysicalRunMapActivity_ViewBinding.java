/*
 * Connects a PhysicalRunMapActivity to its layout: the constructor finds each required view under
 * the given root, stores it in the activity's fields and routes taps on the back control to
 * onViewClicked, and unbind undoes both steps. The one-argument constructor uses the window's
 * decor view as the root, so it needs the activity's content view to be set already.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alribex.dawn.R;

public class PhysicalRunMapActivity_ViewBinding implements Unbinder {
  private PhysicalRunMapActivity target;

  /**
   * Kept so unbind can detach the click listener from the back control, which has no field of its
   * own on the activity.
   */
  private View viewLlBack;

  public PhysicalRunMapActivity_ViewBinding(PhysicalRunMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalRunMapActivity_ViewBinding(final PhysicalRunMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source tree, so a layout missing
    // any of these views fails here instead of leaving a null field.
    target.sportContent = Utils.findRequiredViewAsType(source, R.id.sport_content, "field 'sportContent'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.vGps1 = Utils.findRequiredView(source, R.id.v_gps1, "field 'vGps1'");
    target.vGps2 = Utils.findRequiredView(source, R.id.v_gps2, "field 'vGps2'");
    target.vGps3 = Utils.findRequiredView(source, R.id.v_gps3, "field 'vGps3'");
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txtSpeed'", TextView.class);
    target.txtCalories = Utils.findRequiredViewAsType(source, R.id.txt_calories, "field 'txtCalories'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener suppresses rapid repeat taps, so the back action is not triggered
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhysicalRunMapActivity target = this.target;
    // Clearing target on the first call makes a second unbind fail with this exception instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportContent = null;
    target.mapView = null;
    target.vGps1 = null;
    target.vGps2 = null;
    target.vGps3 = null;
    target.txtTime = null;
    target.txtSpeed = null;
    target.txtCalories = null;

    // The anonymous listener captures the activity, so removing it lets the activity be released
    // even if the view outlives it.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
