/*
 * Looks up the test layout's views under a root view and stores them in eleven fields of
 * TestActivity, routing clicks on the two sort tabs and on tv_empty_comment to target.onClick.
 * Only those three views get listeners, so only they are kept here for unbind to detach.
 * tv_content and tv_report are bound as plain fields with no handler. unbind clears every field
 * and listener and may run only once.
 */
package com.alribex.dawn.circle.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.mall.widget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind nulls it, and a null here marks the bindings as already
   * cleared.
   */
  private TestActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the two fields below serve
   * the same purpose for the other two click views.
   */
  private View tvSortDefaultView;

  private View tvSortNewView;

  private View tvEmptyCommentView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException naming the field, so a
   * layout that lacks any of these ids fails here.
   */
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.flow_labs = Utils.findRequiredViewAsType(source, R.id.flow_labs, "field 'flow_labs'", FlowLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    View view;
    // Looked up as a plain View so the same instance is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sort_default, "field 'tv_sort_default' and method 'onClick'");
    target.tv_sort_default = Utils.castView(view, R.id.tv_sort_default, "field 'tv_sort_default'", TextView.class);
    tvSortDefaultView = view;
    // The debouncing listener ignores repeat clicks until it re-enables on a later main-thread
    // post, so taps delivered together call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'tv_sort_new' and method 'onClick'");
    target.tv_sort_new = Utils.castView(view, R.id.tv_sort_new, "field 'tv_sort_new'", TextView.class);
    tvSortNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header_state_layout = Utils.findRequiredViewAsType(source, R.id.header_state_layout, "field 'header_state_layout'", BaseStateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_comment, "field 'tv_empty_comment' and method 'onClick'");
    target.tv_empty_comment = Utils.castView(view, R.id.tv_empty_comment, "field 'tv_empty_comment'", TextView.class);
    tvEmptyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call trips the check above.
    this.target = null;

    target.tv_title = null;
    target.flow_labs = null;
    target.tv_content = null;
    target.tv_report = null;
    target.tv_comment_count = null;
    target.tv_sort_default = null;
    target.tv_sort_new = null;
    target.header_state_layout = null;
    target.tv_empty_comment = null;
    target.recycler_view = null;
    target.smart_refresh = null;

    // Detaching the listeners stops these views, which may outlive the binding, from calling back
    // into the activity.
    tvSortDefaultView.setOnClickListener(null);
    tvSortDefaultView = null;
    tvSortNewView.setOnClickListener(null);
    tvSortNewView = null;
    tvEmptyCommentView.setOnClickListener(null);
    tvEmptyCommentView = null;
  }
}
