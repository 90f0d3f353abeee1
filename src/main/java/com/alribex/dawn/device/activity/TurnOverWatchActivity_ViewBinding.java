/*
 * Binds TurnOverWatchActivity's switch to its field and routes the switch's clicks to the
 * activity's onClick. unbind clears the field and the listener, and it throws if called a second
 * time.
 */
package com.alribex.dawn.device.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class TurnOverWatchActivity_ViewBinding implements Unbinder {
  private TurnOverWatchActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view7f0a060d;

  public TurnOverWatchActivity_ViewBinding(TurnOverWatchActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TurnOverWatchActivity_ViewBinding(final TurnOverWatchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. castView fails if the view is not a
    // SwitchCompat.
    view = Utils.findRequiredView(source, R.id.sc_turn_over, "field 'sc_turn_over' and method 'onClick'");
    target.sc_turn_over = Utils.castView(view, R.id.sc_turn_over, "field 'sc_turn_over'", SwitchCompat.class);
    view7f0a060d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TurnOverWatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.sc_turn_over = null;

    view7f0a060d.setOnClickListener(null);
    view7f0a060d = null;
  }
}
