/*
 * Wires BodySearchBluetoothActivity's annotated members to views: it looks up tvProgress and
 * attaches debounced click listeners on the back, search and next views, each calling
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind clears the
 * target field, the listeners and the held views, and a second call throws IllegalStateException.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class BodySearchBluetoothActivity_ViewBinding implements Unbinder {
  private BodySearchBluetoothActivity target;

  private View viewIvBack;

  private View viewRlSearch;

  private View viewTvNext;

  @UiThread
  public BodySearchBluetoothActivity_ViewBinding(BodySearchBluetoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodySearchBluetoothActivity_ViewBinding(final BodySearchBluetoothActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required; the description string names the member in the error raised when
    // the view is absent.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Debounced, so a rapid repeat click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodySearchBluetoothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a repeat unbind is detected.
    this.target = null;

    target.tvProgress = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
