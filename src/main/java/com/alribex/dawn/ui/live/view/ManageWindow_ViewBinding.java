/*
 * Wires a ManageWindow to the views of its popup layout. The constructor injects thirteen view
 * fields by id and attaches debounced click listeners to six views, each forwarding the clicked
 * view to target.onClick. The clickable views are also held here so unbind can detach their
 * listeners. unbind nulls the injected fields and the listeners, and throws if called again.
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

/**
 * target doubles as the live-bindings marker; it is null after unbind.
 */
public class ManageWindow_ViewBinding implements Unbinder {
  private ManageWindow target;

  private View tvBanView;

  private View tvFollowView;

  private View tvMsgView;

  private View tvKickView;

  private View tvReportView;

  /**
   * iv_close has no field on the target, so this reference is the only one kept for removing its
   * listener.
   */
  private View ivCloseView;

  public ManageWindow_ViewBinding(ManageWindow target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws an IllegalStateException with the quoted
    // description, so management_layout must define all of these.
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'civAvatar'", CircleImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    // Views that are both fields and click targets are found untyped once, cast into the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ban, "field 'tvBan' and method 'onClick'");
    target.tvBan = Utils.castView(view, R.id.tv_ban, "field 'tvBan'", TextView.class);
    tvBanView = view;
    // The debouncing listener ignores a click that arrives while a prior one is still being
    // handled, so one tap cannot dismiss the popup and notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kick, "field 'tvKick' and method 'onClick'");
    target.tvKick = Utils.castView(view, R.id.tv_kick, "field 'tvKick'", TextView.class);
    tvKickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManageWindow target = this.target;
    // Checking and clearing target first turns a second unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFans = null;
    target.tvNickName = null;
    target.civAvatar = null;
    target.tvSign = null;
    target.tvAttention = null;
    target.rlBody = null;
    target.tvBan = null;
    target.llBottom = null;
    target.tvFollow = null;
    target.tvMsg = null;
    target.tvKick = null;
    target.tvReport = null;
    target.ivLevel = null;

    // Removing the listeners stops these views from calling onClick on the released window.
    tvBanView.setOnClickListener(null);
    tvBanView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvKickView.setOnClickListener(null);
    tvKickView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
