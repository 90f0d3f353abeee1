/*
 * Binds PointsChallengeActivity's title bar, cover image, divider, two lists and sign-in image to
 * its fields with ButterKnife. Clicks on the sign-in image and on the rule text both go to the
 * single onViewClicked method, which receives the clicked view. unbind clears every field and both
 * listeners, and throws if it is called a second time.
 */
package com.alribex.dawn.ui.mine.bracelet;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;

public class PointsChallengeActivity_ViewBinding implements Unbinder {
  private PointsChallengeActivity target;

  private View view7f0a0296;

  private View view7f0a0a08;

  public PointsChallengeActivity_ViewBinding(PointsChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsChallengeActivity_ViewBinding(final PointsChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTb = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'titleTb'", TitleBarView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rvSignIn = Utils.findRequiredViewAsType(source, R.id.rv_sign_in, "field 'rvSignIn'", RecyclerView.class);
    // img_sign_in is both a field and a click target. It is found once as a plain View and then
    // cast to ImageView with castView.
    view = Utils.findRequiredView(source, R.id.img_sign_in, "field 'imgSignIn' and method 'onViewClicked'");
    target.imgSignIn = Utils.castView(view, R.id.img_sign_in, "field 'imgSignIn'", ImageView.class);
    // view7f0a0296 and view7f0a0a08 keep the two clickable views so that unbind can remove their
    // listeners after the activity fields are cleared.
    view7f0a0296 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRedeem = Utils.findRequiredViewAsType(source, R.id.rv_redeem, "field 'rvRedeem'", RecyclerView.class);
    // txt_rule has no field here; it is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.txt_rule, "method 'onViewClicked'");
    view7f0a0a08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTb = null;
    target.imgCover = null;
    target.vLine = null;
    target.rvSignIn = null;
    target.imgSignIn = null;
    target.rvRedeem = null;

    view7f0a0296.setOnClickListener(null);
    view7f0a0296 = null;
    view7f0a0a08.setOnClickListener(null);
    view7f0a0a08 = null;
  }
}
