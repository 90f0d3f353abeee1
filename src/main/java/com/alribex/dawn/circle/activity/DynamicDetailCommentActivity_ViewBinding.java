/*
 * Connects the activity's view fields to the views under a layout root and sends clicks on six
 * views to the activity's single onClick, which has to tell them apart by view id. The constructor
 * looks up every view by id up front and assigns it to the activity's field. It also keeps the
 * clickable views in this object's own fields, so that unbind can later detach their listeners.
 * unbind may run once per instance: it nulls the activity's view fields and removes every
 * listener, so those fields must not be used afterwards.
 */
package com.alribex.dawn.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call on the same instance is detected.
   */
  private DynamicDetailCommentActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their click listeners.
   */
  private View ivProfileView;

  private View tvCommentView;

  private View tvZanView;

  private View tvContentView;

  private View tvWatchOriginalView;

  private View tvSendView;

  public DynamicDetailCommentActivity_ViewBinding(DynamicDetailCommentActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailCommentActivity_ViewBinding(final DynamicDetailCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout change therefore fails at bind time rather than as a later
    // null.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.ll_bottom_comment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'll_bottom_comment'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'onClick'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", CircleImageView.class);
    ivProfileView = view;
    // DebouncingOnClickListener drops taps that follow each other too closely, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onClick'");
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_watch_original, "field 'tv_watch_original' and method 'onClick'");
    target.tv_watch_original = Utils.castView(view, R.id.tv_watch_original, "field 'tv_watch_original'", TextView.class);
    tvWatchOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    // tv_send has no field on the activity; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailCommentActivity target = this.target;
    // A second unbind throws here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_comment = null;
    target.ll_bottom_comment = null;
    target.iv_profile = null;
    target.tv_name = null;
    target.ll_comment = null;
    target.tv_date = null;
    target.tv_comment = null;
    target.tv_zan = null;
    target.tv_content = null;
    target.recycler_view = null;
    target.smart_refresh = null;
    target.tv_watch_original = null;
    target.state_layout = null;

    // Each anonymous listener captures target, so removing the listeners also releases their hold
    // on the activity.
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvWatchOriginalView.setOnClickListener(null);
    tvWatchOriginalView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
