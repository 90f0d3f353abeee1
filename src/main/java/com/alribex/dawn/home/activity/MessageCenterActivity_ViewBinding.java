package com.alribex.dawn.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View view7f0a0560;

  private View view7f0a0547;

  private View view7f0a0530;

  private View view7f0a056f;

  private View view7f0a05aa;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_forward_count = Utils.findRequiredViewAsType(source, R.id.tv_forward_count, "field 'tv_forward_count'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_answer_count = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_system_count = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'tv_system_count'", TextView.class);
    target.tv_system_title = Utils.findRequiredViewAsType(source, R.id.tv_system_title, "field 'tv_system_title'", TextView.class);
    target.tv_system_content = Utils.findRequiredViewAsType(source, R.id.tv_system_content, "field 'tv_system_content'", TextView.class);
    target.tv_system_data = Utils.findRequiredViewAsType(source, R.id.tv_system_data, "field 'tv_system_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_forward, "method 'onClick'");
    view7f0a0560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    view7f0a0547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answer, "method 'onClick'");
    view7f0a0530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "method 'onClick'");
    view7f0a056f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system, "method 'onClick'");
    view7f0a05aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_forward_count = null;
    target.tv_comment_count = null;
    target.tv_answer_count = null;
    target.tv_like_count = null;
    target.tv_system_count = null;
    target.tv_system_title = null;
    target.tv_system_content = null;
    target.tv_system_data = null;

    view7f0a0560.setOnClickListener(null);
    view7f0a0560 = null;
    view7f0a0547.setOnClickListener(null);
    view7f0a0547 = null;
    view7f0a0530.setOnClickListener(null);
    view7f0a0530 = null;
    view7f0a056f.setOnClickListener(null);
    view7f0a056f = null;
    view7f0a05aa.setOnClickListener(null);
    view7f0a05aa = null;
  }
}
