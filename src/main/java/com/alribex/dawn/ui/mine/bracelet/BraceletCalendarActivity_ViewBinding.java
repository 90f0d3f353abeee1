/*
 * Connects BraceletCalendarActivity to its layout. The constructor looks up the calendar and title
 * views by id, stores them in the activity's fields, and routes clicks on the left layout to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.alribex.dawn.ui.mine.bracelet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.maning.calendarlibrary.MNCalendarVertical;

public class BraceletCalendarActivity_ViewBinding implements Unbinder {
  private BraceletCalendarActivity target;

  private View leftLayoutView;

  public BraceletCalendarActivity_ViewBinding(BraceletCalendarActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BraceletCalendarActivity_ViewBinding(final BraceletCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, the lookup fails, naming the quoted
    // field.
    target.mnCalendarVertical = Utils.findRequiredViewAsType(source, R.id.mnCalendarVertical, "field 'mnCalendarVertical'", MNCalendarVertical.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BraceletCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.mnCalendarVertical = null;
    target.titlebarTitle = null;

    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}
