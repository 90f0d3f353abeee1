/*
 * Binds BodyFatCalendarActivity's calendar and title fields and routes taps on the back area,
 * cancel and confirm views to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners, and can succeed only once.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.maning.calendarlibrary.MNCalendarVertical;

public class BodyFatCalendarActivity_ViewBinding implements Unbinder {
  private BodyFatCalendarActivity target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners; none of them has
   * an activity field.
   */
  private View leftLayoutClickTarget;

  private View cancelClickTarget;

  private View confirmClickTarget;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public BodyFatCalendarActivity_ViewBinding(BodyFatCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyFatCalendarActivity_ViewBinding(final BodyFatCalendarActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type.
    target.mnCalendarVertical = Utils.findRequiredViewAsType(source, R.id.mnCalendarVertical, "field 'mnCalendarVertical'", MNCalendarVertical.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    leftLayoutClickTarget = view;
    // Every clickable view forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyFatCalendarActivity target = this.target;
    // A second unbind finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnCalendarVertical = null;
    target.titlebarTitle = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    leftLayoutClickTarget.setOnClickListener(null);
    leftLayoutClickTarget = null;
    cancelClickTarget.setOnClickListener(null);
    cancelClickTarget = null;
    confirmClickTarget.setOnClickListener(null);
    confirmClickTarget = null;
  }
}
