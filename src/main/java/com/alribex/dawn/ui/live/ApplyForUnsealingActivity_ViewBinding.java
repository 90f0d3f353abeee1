/*
 * Wires the views of ApplyForUnsealingActivity's layout into its fields and sends clicks on the
 * picture card, the video card and the confirm button to its one onViewClicked method, which gets
 * the clicked view and must tell the three apart. The constructor does every lookup at once and
 * keeps each clickable view so that unbind can later detach its listener. unbind may run only
 * once, because it clears the target first and a second call throws.
 */
package com.alribex.dawn.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ApplyForUnsealingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private ApplyForUnsealingActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0a00d2;

  private View view7f0a00da;

  private View view7f0a00b0;

  @UiThread
  public ApplyForUnsealingActivity_ViewBinding(ApplyForUnsealingActivity target) {
    // With no root given, views are searched in the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForUnsealingActivity_ViewBinding(final ApplyForUnsealingActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A required lookup throws if the id is missing, and the message names both this field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.card_pic, "field 'cardPic' and method 'onViewClicked'");
    target.cardPic = Utils.castView(view, R.id.card_pic, "field 'cardPic'", CardView.class);
    view7f0a00d2 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_video, "field 'cardVideo' and method 'onViewClicked'");
    target.cardVideo = Utils.castView(view, R.id.card_video, "field 'cardVideo'", CardView.class);
    view7f0a00da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.imgMediaVideoBofang = Utils.findRequiredViewAsType(source, R.id.img_media_video_bofang, "field 'imgMediaVideoBofang'", ImageView.class);
    // The confirm button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForUnsealingActivity target = this.target;
    // Clearing the target before anything else makes a second call fail here rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.cardPic = null;
    target.cardVideo = null;
    target.ivPic = null;
    target.ivVideo = null;
    target.imgMediaVideoBofang = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous click
    // handlers.
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
  }
}
