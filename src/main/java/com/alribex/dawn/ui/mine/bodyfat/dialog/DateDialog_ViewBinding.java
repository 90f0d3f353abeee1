/*
 * Binds a DateDialog. The constructor puts the three wheel views found under a root view into
 * options1 to options3. It wires cancel and confirm to the dialog's onViewClicked through
 * debouncing listeners that ignore rapid repeat taps. unbind nulls the wheels, detaches both
 * listeners and refuses a second call.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;

public class DateDialog_ViewBinding implements Unbinder {
  private DateDialog target;

  private View view7f0a09a4;

  private View view7f0a09ae;

  public DateDialog_ViewBinding(DateDialog target) {
    // Searches from the decor view, so the dialog's content must already be set; DateDialog itself
    // binds against its inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  public DateDialog_ViewBinding(final DateDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view is not a
    // WheelView.
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.options3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'options3'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    view7f0a09a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    view7f0a09ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options1 = null;
    target.options2 = null;
    target.options3 = null;

    view7f0a09a4.setOnClickListener(null);
    view7f0a09a4 = null;
    view7f0a09ae.setOnClickListener(null);
    view7f0a09ae = null;
  }
}
