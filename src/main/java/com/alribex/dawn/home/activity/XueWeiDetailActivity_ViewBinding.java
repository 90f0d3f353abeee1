/*
 * Finds the eight views the detail screen needs in a layout root, assigns them to the activity's
 * fields, and clears those fields in unbind(). No click listeners are wired here; the activity
 * sets its back button handler itself.
 */
package com.alribex.dawn.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.home.widget.MyVideoView;

public class XueWeiDetailActivity_ViewBinding implements Unbinder {
  private XueWeiDetailActivity target;

  public XueWeiDetailActivity_ViewBinding(XueWeiDetailActivity target) {
    // With no explicit root, lookups start from the window's decor view. Any required view that is
    // missing or of the wrong type throws at this point, naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public XueWeiDetailActivity_ViewBinding(XueWeiDetailActivity target, View source) {
    this.target = target;

    target.iv_xuewei = Utils.findRequiredViewAsType(source, R.id.iv_xuewei, "field 'iv_xuewei'", ImageView.class);
    target.iv_jingluo = Utils.findRequiredViewAsType(source, R.id.iv_jingluo, "field 'iv_jingluo'", ImageView.class);
    target.tv_property1 = Utils.findRequiredViewAsType(source, R.id.tv_property1, "field 'tv_property1'", TextView.class);
    target.tv_property2 = Utils.findRequiredViewAsType(source, R.id.tv_property2, "field 'tv_property2'", TextView.class);
    target.tv_property3 = Utils.findRequiredViewAsType(source, R.id.tv_property3, "field 'tv_property3'", TextView.class);
    target.tv_property4 = Utils.findRequiredViewAsType(source, R.id.tv_property4, "field 'tv_property4'", TextView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", MyVideoView.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XueWeiDetailActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_xuewei = null;
    target.iv_jingluo = null;
    target.tv_property1 = null;
    target.tv_property2 = null;
    target.tv_property3 = null;
    target.tv_property4 = null;
    target.video_player = null;
    target.ll_video = null;
  }
}
