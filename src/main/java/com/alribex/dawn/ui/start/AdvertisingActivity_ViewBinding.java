/*
 * Connects AdvertisingActivity's four view fields to its layout and sends clicks on the countdown
 * view to onViewClicked through a listener that filters rapid repeat clicks. Every lookup is
 * required, so a layout missing one of these ids fails at bind time with an exception naming the
 * field. unbind clears the fields and the listener, and throws if called a second time.
 */
package com.alribex.dawn.ui.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalong.countdownview.CountDownView;
import com.alribex.dawn.R;
import com.alribex.dawn.view.PortraitLayoutVideo;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  /**
   * Keeps the countdown view so unbind can remove the click listener attached to it.
   */
  private View view7f090078;

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // Searches from the window's decor view, so the whole content of the activity is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    target.imgAdvert = Utils.findRequiredViewAsType(source, R.id.img_advert, "field 'imgAdvert'", ImageView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", PortraitLayoutVideo.class);
    view = Utils.findRequiredView(source, R.id.count_down_view, "field 'countDownView' and method 'onViewClicked'");
    target.countDownView = Utils.castView(view, R.id.count_down_view, "field 'countDownView'", CountDownView.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.txt_second, "field 'txtSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdvert = null;
    target.detailPlayer = null;
    target.countDownView = null;
    target.txtSecond = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the old activity.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
