/*
 * Binds a VideoPageFragment's views to its fields with ButterKnife helpers, and routes clicks on
 * eight views to the fragment's single onClickView method. The constructor must run after the
 * layout is inflated: it looks up each view by id in source and throws if a required view is
 * missing or has the wrong type. Views that get a click listener are also kept in private fields,
 * because unbind needs them to detach those listeners. unbind clears both the fragment's fields
 * and the listeners, and it may only be called once.
 */
package com.alribex.dawn.ui.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.PortraitLayoutVideo;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoPageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private VideoPageFragment target;

  /**
   * This field and the seven below hold the views that get click listeners, so unbind can remove
   * them. Some of these views, such as img_back, have no matching field on the target.
   */
  private View llShopInfoView;

  private View imgBackView;

  private View imgReportView;

  private View rlAddBuddyView;

  private View rlLikeView;

  private View rlFavoriteView;

  private View rlCommentView;

  private View rlShareView;

  public VideoPageFragment_ViewBinding(final VideoPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'imgFavorite'", ImageView.class);
    target.txtFavorite = Utils.findRequiredViewAsType(source, R.id.txt_favorite, "field 'txtFavorite'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.txtShopInfo = Utils.findRequiredViewAsType(source, R.id.txt_shop_info, "field 'txtShopInfo'", TextView.class);
    target.txtShopLink = Utils.findRequiredViewAsType(source, R.id.txt_shop_link, "field 'txtShopLink'", TextView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", PortraitLayoutVideo.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ll_shop_info is both a field and a click target, so it is found once with findRequiredView
    // and then cast. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_shop_info, "field 'llShopInfo' and method 'onClickView'");
    target.llShopInfo = Utils.castView(view, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    llShopInfoView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before calling doClick. All eight
    // listeners call the same onClickView, so that method has to tell the views apart by the
    // clicked view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.txComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txComment'", TextView.class);
    // img_back has no field on the target; it is looked up only to attach a listener, and the
    // reference is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report, "method 'onClickView'");
    imgReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_buddy, "method 'onClickView'");
    rlAddBuddyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "method 'onClickView'");
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favorite, "method 'onClickView'");
    rlFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClickView'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClickView'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPageFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binder keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.cvAvatar = null;
    target.imgLike = null;
    target.txtLike = null;
    target.imgFavorite = null;
    target.txtFavorite = null;
    target.txtShare = null;
    target.txtShopInfo = null;
    target.txtShopLink = null;
    target.detailPlayer = null;
    target.toolbar = null;
    target.llShopInfo = null;
    target.txComment = null;

    // Removing each listener drops the view's reference to an anonymous listener that captures the
    // target; the binder's own reference is then dropped too.
    llShopInfoView.setOnClickListener(null);
    llShopInfoView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgReportView.setOnClickListener(null);
    imgReportView = null;
    rlAddBuddyView.setOnClickListener(null);
    rlAddBuddyView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    rlFavoriteView.setOnClickListener(null);
    rlFavoriteView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
