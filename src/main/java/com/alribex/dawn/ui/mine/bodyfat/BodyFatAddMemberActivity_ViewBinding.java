/*
 * Binds BodyFatAddMemberActivity's views and click handling in ButterKnife's binding-class
 * pattern. The constructor looks up each required view in the given source view, assigns it to the
 * matching activity field, and routes clicks on six views to onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls the fields and removes the listeners. It can succeed
 * only once per binding.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * The activity whose fields this binding fills; unbind sets it to null, and that is what a second
 * unbind detects.
 */
public class BodyFatAddMemberActivity_ViewBinding implements Unbinder {
  private BodyFatAddMemberActivity target;

  /**
   * Each clicked view is kept so unbind can detach its listener, including left_layout, which has
   * no activity field.
   */
  private View llNvClickTarget;

  private View llNanClickTarget;

  private View tvTimeClickTarget;

  private View tvHeightClickTarget;

  private View tvNextClickTarget;

  private View leftLayoutClickTarget;

  /**
   * Searches the window's decor view, so the layout must already be set before this runs.
   */
  public BodyFatAddMemberActivity_ViewBinding(BodyFatAddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyFatAddMemberActivity_ViewBinding(final BodyFatAddMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivNv = Utils.findRequiredViewAsType(source, R.id.iv_nv, "field 'ivNv'", ImageView.class);
    View view;
    // The description names both the field and the click method, so a lookup failure points at
    // each.
    view = Utils.findRequiredView(source, R.id.ll_nv, "field 'llNv' and method 'onViewClicked'");
    target.llNv = Utils.castView(view, R.id.ll_nv, "field 'llNv'", LinearLayout.class);
    llNvClickTarget = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before passing the view to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNan = Utils.findRequiredViewAsType(source, R.id.iv_nan, "field 'ivNan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nan, "field 'llNan' and method 'onViewClicked'");
    target.llNan = Utils.castView(view, R.id.ll_nan, "field 'llNan'", LinearLayout.class);
    llNanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    tvHeightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    // left_layout is bound only for clicks and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    leftLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyFatAddMemberActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly completed unbind counts as done.
    this.target = null;

    target.ivNv = null;
    target.llNv = null;
    target.ivNan = null;
    target.llNan = null;
    target.etNickname = null;
    target.tvTime = null;
    target.tvHeight = null;
    target.tvNext = null;
    target.titlebarTitle = null;

    // Detaching each listener drops the views' references to the activity through the anonymous
    // listeners.
    llNvClickTarget.setOnClickListener(null);
    llNvClickTarget = null;
    llNanClickTarget.setOnClickListener(null);
    llNanClickTarget = null;
    tvTimeClickTarget.setOnClickListener(null);
    tvTimeClickTarget = null;
    tvHeightClickTarget.setOnClickListener(null);
    tvHeightClickTarget = null;
    tvNextClickTarget.setOnClickListener(null);
    tvNextClickTarget = null;
    leftLayoutClickTarget.setOnClickListener(null);
    leftLayoutClickTarget = null;
  }
}
