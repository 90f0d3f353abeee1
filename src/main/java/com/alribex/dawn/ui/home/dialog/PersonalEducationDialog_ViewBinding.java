/*
 * Attaches onClickView, through debouncing listeners, to the txt_go_open and iv_close views under
 * a given root, and detaches both on unbind. No fields are bound; only the two views are kept so
 * their listeners can be removed later.
 */
package com.alribex.dawn.ui.home.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class PersonalEducationDialog_ViewBinding implements Unbinder {
  private PersonalEducationDialog target;

  private View view7f0a09c6;

  private View view7f0a02d5;

  public PersonalEducationDialog_ViewBinding(PersonalEducationDialog target) {
    // The window's decor view serves as the root, so the content view must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalEducationDialog_ViewBinding(final PersonalEducationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_go_open, "method 'onClickView'");
    view7f0a09c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    view7f0a02d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalEducationDialog target = this.target;
    // Unbinding twice throws. Target is cleared before the listeners are removed, so the binding
    // counts as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a09c6.setOnClickListener(null);
    view7f0a09c6 = null;
    view7f0a02d5.setOnClickListener(null);
    view7f0a02d5 = null;
  }
}
