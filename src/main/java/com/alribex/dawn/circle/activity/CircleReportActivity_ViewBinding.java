/*
 * Butter Knife binding for CircleReportActivity: the constructor looks up each bound id under a
 * root view and assigns the view to the matching activity field, and unbind sets those fields back
 * to null. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set when it runs.
 */
package com.alribex.dawn.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class CircleReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CircleReportActivity target;

  public CircleReportActivity_ViewBinding(CircleReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleReportActivity_ViewBinding(CircleReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, naming the
    // field in the message.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.ll_covers = Utils.findRequiredViewAsType(source, R.id.ll_covers, "field 'll_covers'", LinearLayout.class);
    target.iv_cover1 = Utils.findRequiredViewAsType(source, R.id.iv_cover1, "field 'iv_cover1'", ImageView.class);
    target.iv_cover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, "field 'iv_cover2'", ImageView.class);
    target.iv_cover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, "field 'iv_cover3'", ImageView.class);
    target.tv_img_count = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tv_img_count'", TextView.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tv_report_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleReportActivity target = this.target;
    // A second unbind fails with IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its view fields are nulled.
    this.target = null;

    target.tv_content = null;
    target.et_content = null;
    target.tv_num = null;
    target.tv_total = null;
    target.iv_cover = null;
    target.ll_covers = null;
    target.iv_cover1 = null;
    target.iv_cover2 = null;
    target.iv_cover3 = null;
    target.tv_img_count = null;
    target.fl_video = null;
    target.iv_video = null;
    target.tv_report_title = null;
  }
}
