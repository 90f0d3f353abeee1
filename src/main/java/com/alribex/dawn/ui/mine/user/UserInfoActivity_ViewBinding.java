/*
 * Connects UserInfoActivity's annotated fields and its onClick handler to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by id under the source view and
 * assigns the ten display fields. It then gives each of the ten editable rows a listener that
 * forwards to target.onClick, keeping each row in a field. unbind clears the target's fields,
 * removes every row listener and drops the references; a second call throws.
 */
package com.alribex.dawn.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UserInfoActivity target;

  /**
   * Each of the view fields below holds one clickable row, so that unbind can remove its listener
   * later.
   */
  private View view7f0a05ba;

  private View view7f0a05bf;

  private View view7f0a05c1;

  private View view7f0a05bb;

  private View view7f0a05bc;

  private View view7f0a05bd;

  private View view7f0a05be;

  private View view7f0a05b9;

  private View view7f0a05c2;

  private View view7f0a05c0;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the description string names the
    // field in the error raised when it does not.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    target.txtBodyHeight = Utils.findRequiredViewAsType(source, R.id.txt_body_height, "field 'txtBodyHeight'", TextView.class);
    target.txtBodyWeight = Utils.findRequiredViewAsType(source, R.id.txt_body_weight, "field 'txtBodyWeight'", TextView.class);
    target.txtIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_introduction, "field 'txtIntroduction'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    view = Utils.findRequiredView(source, R.id.rl_update_avatar, "method 'onClick'");
    view7f0a05ba = view;
    // The debouncing listener drops taps that come too close together, so a quick double tap does
    // not open a picker or screen twice. Every row goes to the same onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_nickname, "method 'onClick'");
    view7f0a05bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_sex, "method 'onClick'");
    view7f0a05c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_birthday, "method 'onClick'");
    view7f0a05bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_body_height, "method 'onClick'");
    view7f0a05bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_body_weight, "method 'onClick'");
    view7f0a05bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_introduction, "method 'onClick'");
    view7f0a05be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_area, "method 'onClick'");
    view7f0a05b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_shipping_address, "method 'onClick'");
    view7f0a05c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_phone, "method 'onClick'");
    view7f0a05c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.txtNickname = null;
    target.txtSex = null;
    target.txtBirthday = null;
    target.txtBodyHeight = null;
    target.txtBodyWeight = null;
    target.txtIntroduction = null;
    target.txtArea = null;
    target.txtPhone = null;
    target.navigation = null;

    // Removing each listener stops the rows from calling back into an activity whose fields are
    // now null.
    view7f0a05ba.setOnClickListener(null);
    view7f0a05ba = null;
    view7f0a05bf.setOnClickListener(null);
    view7f0a05bf = null;
    view7f0a05c1.setOnClickListener(null);
    view7f0a05c1 = null;
    view7f0a05bb.setOnClickListener(null);
    view7f0a05bb = null;
    view7f0a05bc.setOnClickListener(null);
    view7f0a05bc = null;
    view7f0a05bd.setOnClickListener(null);
    view7f0a05bd = null;
    view7f0a05be.setOnClickListener(null);
    view7f0a05be = null;
    view7f0a05b9.setOnClickListener(null);
    view7f0a05b9 = null;
    view7f0a05c2.setOnClickListener(null);
    view7f0a05c2 = null;
    view7f0a05c0.setOnClickListener(null);
    view7f0a05c0 = null;
  }
}
