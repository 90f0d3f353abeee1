/*
 * Connects ForwardDynamicActivity's fourteen view fields to views found under a layout root and
 * sends taps on the two visibility option rows to its onClick. The constructor does every lookup
 * up front. unbind may run once; it nulls those fields and removes both click listeners.
 */
package com.alribex.dawn.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ForwardDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind on the same instance is detected and rejected.
   */
  private ForwardDynamicActivity target;

  /**
   * The option rows have no field on the activity; they are kept here only so that unbind can
   * detach their listeners.
   */
  private View llOpenView;

  private View llPersonalView;

  public ForwardDynamicActivity_ViewBinding(ForwardDynamicActivity target) {
    // Searches from the window's decor view, so every bound id must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardDynamicActivity_ViewBinding(final ForwardDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.tv_p_s_content = Utils.findRequiredViewAsType(source, R.id.tv_p_s_content, "field 'tv_p_s_content'", TextView.class);
    target.iv_p_cover = Utils.findRequiredViewAsType(source, R.id.iv_p_cover, "field 'iv_p_cover'", ImageView.class);
    target.tv_p_nickname = Utils.findRequiredViewAsType(source, R.id.tv_p_nickname, "field 'tv_p_nickname'", TextView.class);
    target.tv_p_content = Utils.findRequiredViewAsType(source, R.id.tv_p_content, "field 'tv_p_content'", TextView.class);
    target.tv_deleted = Utils.findRequiredViewAsType(source, R.id.tv_deleted, "field 'tv_deleted'", TextView.class);
    // Bound as TextView; an EditText in the layout also passes this check, because EditText
    // extends TextView.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.img_open = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'img_open'", ImageView.class);
    target.img_personal = Utils.findRequiredViewAsType(source, R.id.img_personal, "field 'img_personal'", ImageView.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.txt_open = Utils.findRequiredViewAsType(source, R.id.txt_open, "field 'txt_open'", TextView.class);
    target.txt_personal = Utils.findRequiredViewAsType(source, R.id.txt_personal, "field 'txt_personal'", TextView.class);
    target.iv_video_flag = Utils.findRequiredViewAsType(source, R.id.iv_video_flag, "field 'iv_video_flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onClick'");
    llOpenView = view;
    // The debouncing listener drops taps that follow each other too closely, so one quick double
    // tap selects the option only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onClick'");
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardDynamicActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_p_s_content = null;
    target.iv_p_cover = null;
    target.tv_p_nickname = null;
    target.tv_p_content = null;
    target.tv_deleted = null;
    target.et_content = null;
    target.tv_num = null;
    target.tv_total = null;
    target.img_open = null;
    target.img_personal = null;
    target.tv_protocol = null;
    target.txt_open = null;
    target.txt_personal = null;
    target.iv_video_flag = null;

    // The listeners capture the activity, so removing them releases that reference along with the
    // views.
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
  }
}
