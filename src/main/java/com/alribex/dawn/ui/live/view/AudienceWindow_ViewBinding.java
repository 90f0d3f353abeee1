/*
 * Finds AudienceWindow's fields in the inflated audience layout and connects tv_follow, tv_msg and
 * iv_close to its onClick. unbind sets every field to null and removes the three listeners. Each
 * lookup throws if its id is missing or has the wrong type, and the message names the field or
 * method it was needed for.
 */
package com.alribex.dawn.ui.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudienceWindow_ViewBinding implements Unbinder {
  private AudienceWindow target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View tvFollowView;

  private View tvMsgView;

  private View ivCloseView;

  public AudienceWindow_ViewBinding(AudienceWindow target, View source) {
    this.target = target;

    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'civAvatar'", CircleImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // tv_follow and tv_msg are both fields and click targets. Each view is found once, cast for
    // the field, and kept for its listener, and the message text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    // The debouncing listener ignores rapid repeat taps and passes the view to onClick, which
    // chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    // iv_close has no field, only a click handler, so ivCloseView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudienceWindow target = this.target;
    // Unbinding twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFans = null;
    target.tvNickName = null;
    target.civAvatar = null;
    target.tvSign = null;
    target.tvAttention = null;
    target.rlBody = null;
    target.llBottom = null;
    target.tvFollow = null;
    target.tvMsg = null;
    target.ivLevel = null;

    // Removing the listeners means the views no longer call back into the window after unbind.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
