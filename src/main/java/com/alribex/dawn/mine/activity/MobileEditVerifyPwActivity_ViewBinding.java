/*
 * Looks up the MobileEditVerifyPwActivity's phone field, code field and tv_auto view by id under a
 * root view and stores them in the activity's fields. It sends clicks on tv_auto and tv_confirm to
 * the activity's onClick through debouncing listeners. unbind reverses this only once: it nulls
 * the fields and detaches both listeners.
 */
package com.alribex.dawn.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MobileEditVerifyPwActivity_ViewBinding implements Unbinder {
  private MobileEditVerifyPwActivity target;

  private View tvAutoView;

  private View tvConfirmView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public MobileEditVerifyPwActivity_ViewBinding(MobileEditVerifyPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileEditVerifyPwActivity_ViewBinding(final MobileEditVerifyPwActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_auto is both a field and a click source, so the one view is cast into the field and also
    // kept in tvAutoView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tv_auto' and method 'onClick'");
    target.tv_auto = Utils.castView(view, R.id.tv_auto, "field 'tv_auto'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_confirm has a click binding but no field; the view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MobileEditVerifyPwActivity target = this.target;
    // target also acts as the bound flag: null means unbind already ran, so a second call fails
    // here instead of touching view references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_auto = null;

    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
