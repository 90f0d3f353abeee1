/*
 * Connects RegisteredInfoActivity's layout to its fields and click handler. The constructor looks
 * up each view in the given root and assigns rg_sex, tvTime, tvHeight and tvWeight. Clicks from
 * tv_height, tv_weight, rl_time, tv_done and tv_next are routed to onViewClicked through
 * DebouncingOnClickListener. The clickable views are kept so unbind() can remove their listeners.
 * Lookups use the findRequired helpers, which fail when a view is missing rather than leaving a
 * field null.
 */
package com.alribex.dawn.ui.start;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RegisteredInfoActivity_ViewBinding implements Unbinder {
  private RegisteredInfoActivity target;

  private View tvHeightClickView;

  private View tvWeightClickView;

  private View rlTimeClickView;

  private View tvDoneClickView;

  private View tvNextClickView;

  public RegisteredInfoActivity_ViewBinding(RegisteredInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredInfoActivity_ViewBinding(final RegisteredInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_height is both a field and a click source, so a single lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    tvHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    tvWeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    rlTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    tvDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisteredInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_sex = null;
    target.tvTime = null;
    target.tvHeight = null;
    target.tvWeight = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    tvHeightClickView.setOnClickListener(null);
    tvHeightClickView = null;
    tvWeightClickView.setOnClickListener(null);
    tvWeightClickView = null;
    rlTimeClickView.setOnClickListener(null);
    rlTimeClickView = null;
    tvDoneClickView.setOnClickListener(null);
    tvDoneClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
