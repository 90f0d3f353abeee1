/*
 * Binds the seven view fields of MainActivity1 (pager, tab group and five radio buttons) from a
 * root view, and clears them again on unbind.
 */
package com.alribex.dawn.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.home.widget.BanSlideViewPager;

public class MainActivity1_ViewBinding implements Unbinder {
  private MainActivity1 target;

  public MainActivity1_ViewBinding(MainActivity1 target) {
    // With no explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity1_ViewBinding(MainActivity1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, and names the given
    // field in the error.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", BanSlideViewPager.class);
    target.rg_tabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'rg_tabs'", RadioGroup.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_circle = Utils.findRequiredViewAsType(source, R.id.rb_circle, "field 'rb_circle'", RadioButton.class);
    target.rb_aibao = Utils.findRequiredViewAsType(source, R.id.rb_aibao, "field 'rb_aibao'", RadioButton.class);
    target.rb_mall = Utils.findRequiredViewAsType(source, R.id.rb_mall, "field 'rb_mall'", RadioButton.class);
    target.rb_mine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity1 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.rg_tabs = null;
    target.rb_home = null;
    target.rb_circle = null;
    target.rb_aibao = null;
    target.rb_mall = null;
    target.rb_mine = null;
  }
}
