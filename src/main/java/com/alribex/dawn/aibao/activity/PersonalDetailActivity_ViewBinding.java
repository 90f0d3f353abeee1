/*
 * Binds a PersonalDetailActivity to its layout. Eight required views are looked up under the given
 * root, which is the decor view by default, and assigned to the activity's fields. A click
 * listener on the back icon forwards to the activity's onClick. unbind clears those fields and the
 * activity reference and detaches the click listener, and it throws if called a second time.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.stx.xhb.androidx.XBanner;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  private PersonalDetailActivity target;

  /**
   * Kept only so unbind can remove the listener on the back icon, since the activity holds no
   * field for that view.
   */
  private View ivBackView;

  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex_age = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tv_sex_age'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.x_banner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'x_banner'", XBanner.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before calling
    // doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_sex_age = null;
    target.tv_birthday = null;
    target.tv_high = null;
    target.tv_weight = null;
    target.tv_contact = null;
    target.x_banner = null;
    target.tv_index = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
