/*
 * Connects RankActivity's two tab text views and sends their clicks to onViewClicked, keeping each
 * view so that unbind can detach its listener.
 */
package com.alribex.dawn.ui.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View tvAnchorView;

  private View tvContributionView;

  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the id must exist or construction
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_anchor, "field 'tvAnchor' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView.
    target.tvAnchor = Utils.castView(view, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    tvAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contribution, "field 'tvContribution' and method 'onViewClicked'");
    target.tvContribution = Utils.castView(view, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
    tvContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnchor = null;
    target.tvContribution = null;

    tvAnchorView.setOnClickListener(null);
    tvAnchorView = null;
    tvContributionView.setOnClickListener(null);
    tvContributionView = null;
  }
}
