/*
 * Connects MyLevelActivity's view fields and click handler to a view tree and later disconnects
 * them. The constructor looks up each required view by id and assigns it to the activity's
 * package-visible fields, then routes clicks on the back and right buttons to onClickView. unbind
 * reverses this and can succeed only once.
 */
package com.alribex.dawn.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  private View imgBackView;

  private View ivRightView;

  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // The decor view serves as the root, so the activity's content must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted string names
    // the field in that error.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.cvUser = Utils.findRequiredViewAsType(source, R.id.cv_user, "field 'cvUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.pbExp = Utils.findRequiredViewAsType(source, R.id.pb_exp, "field 'pbExp'", ProgressBar.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    // The view is kept so that unbind can detach its listener later.
    imgBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClickView'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the object counts as unbound even if a later step fails.
    this.target = null;

    target.tvInfo = null;
    target.rlProgress = null;
    target.cvUser = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvCurrentLevel = null;
    target.tvNextLevel = null;
    target.pbExp = null;
    target.ivCircle = null;
    target.tvExp = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
