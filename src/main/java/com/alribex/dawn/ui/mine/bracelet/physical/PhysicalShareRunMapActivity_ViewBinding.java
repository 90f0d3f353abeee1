/*
 * Connects a PhysicalShareRunMapActivity to its layout: the constructor finds each required view
 * under the source root and assigns it to the activity's field. It routes taps on the avatar, the
 * share button and the back control to onViewClicked(View) with the tapped view, and unbind clears
 * those fields and listeners again. Without an explicit source, the window's decor view is used as
 * the root.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhysicalShareRunMapActivity_ViewBinding implements Unbinder {
  private PhysicalShareRunMapActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners; the back control has no
   * field of its own on the activity.
   */
  private View viewCvAvatar;

  private View viewBtnShare;

  private View viewLlBack;

  public PhysicalShareRunMapActivity_ViewBinding(PhysicalShareRunMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalShareRunMapActivity_ViewBinding(final PhysicalShareRunMapActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.txtKilometers = Utils.findRequiredViewAsType(source, R.id.txt_Kilometers, "field 'txtKilometers'", TextView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txtSpeed'", TextView.class);
    target.txtCalories = Utils.findRequiredViewAsType(source, R.id.txt_calories, "field 'txtCalories'", TextView.class);
    // The avatar is both a field and a click target, so it is looked up once and then cast to
    // CircleImageView; the description names both uses for the error raised if the view is missing
    // or of the wrong type.
    view = Utils.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar' and method 'onViewClicked'");
    target.cvAvatar = Utils.castView(view, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    viewCvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked choose its action by view id, since all
        // three controls share that one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhysicalShareRunMapActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of running the teardown
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGroup = null;
    target.mapView = null;
    target.rlInfo = null;
    target.txtKilometers = null;
    target.txtNickname = null;
    target.txtDate = null;
    target.txtTime = null;
    target.txtSpeed = null;
    target.txtCalories = null;
    target.cvAvatar = null;
    target.btnShare = null;

    // Each anonymous listener captures the activity, so detaching them lets the activity be
    // released even if the views live on.
    viewCvAvatar.setOnClickListener(null);
    viewCvAvatar = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
