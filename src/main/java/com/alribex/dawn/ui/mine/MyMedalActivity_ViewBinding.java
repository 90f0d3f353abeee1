package com.alribex.dawn.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.tablayout.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects MyMedalActivity's header and pager fields to views found by id under a root view, and
 * sends img_back clicks to onClickView through a debouncing listener. It implements Unbinder
 * directly rather than extending another binding, so unbind clears only what this class bound and
 * has no superclass to call.
 */
public class MyMedalActivity_ViewBinding implements Unbinder {
  private MyMedalActivity target;

  private View imgBackView;

  public MyMedalActivity_ViewBinding(MyMedalActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyMedalActivity_ViewBinding(final MyMedalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must supply all five views plus img_back.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.txtSignature = Utils.findRequiredViewAsType(source, R.id.txt_signature, "field 'txtSignature'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMedalActivity target = this.target;
    // Unbinding a second time throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatar = null;
    target.txtNickname = null;
    target.txtSignature = null;
    target.tabLayout = null;
    target.viewPager = null;

    // imgBackView is kept so the listener can be removed here.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
