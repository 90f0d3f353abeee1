/*
 * Looks up the question-detail layout's views under a root view and stores them in eleven fields
 * of QuestionDetailActivity. It routes a long press on tv_content to target.onLongClick, and
 * clicks on tv_report, the two sort tabs and tv_empty_comment to target.onClick. The five views
 * that carry listeners are also kept here, so a single unbind call can detach those listeners and
 * drop every reference. Binding happens in the constructor, and unbind may be called only once.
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

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private QuestionDetailActivity target;

  /**
   * The tv_content view, kept only so unbind can remove its long-click listener.
   */
  private View tvContentView;

  /**
   * The same role for the click-listener views: tv_report, both sort tabs and tv_empty_comment.
   */
  private View tvReportView;

  private View tvSortDefaultView;

  private View tvSortNewView;

  private View tvEmptyCommentView;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window.
   */
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is absent from source or the
   * view has another type, naming the field from its description string. Binding therefore fails
   * at once instead of leaving a null field.
   */
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.flow_labs = Utils.findRequiredViewAsType(source, R.id.flow_labs, "field 'flow_labs'", FlowLayout.class);
    View view;
    // Fetched as a plain View first, so the same instance can both be cast into the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onLongClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    tvContentView = view;
    // The boolean from target.onLongClick goes back to Android, which treats true as the long
    // press being consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    tvReportView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
    // main-thread post, so taps delivered together reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_default, "field 'tv_sort_default' and method 'onClick'");
    target.tv_sort_default = Utils.castView(view, R.id.tv_sort_default, "field 'tv_sort_default'", TextView.class);
    tvSortDefaultView = view;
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
    QuestionDetailActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call even if this one stops
    // partway.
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

    // Each anonymous listener holds the activity as target, so detaching them stops these views
    // from reaching the activity after unbind.
    tvContentView.setOnLongClickListener(null);
    tvContentView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvSortDefaultView.setOnClickListener(null);
    tvSortDefaultView = null;
    tvSortNewView.setOnClickListener(null);
    tvSortNewView = null;
    tvEmptyCommentView.setOnClickListener(null);
    tvEmptyCommentView = null;
  }
}
