/*
 * Looks up the post-editing screen's views in a given root and assigns them to the activity's
 * fields, and wires six tappable views to the activity's single onClickView handler through
 * debouncing listeners. Each tappable view is kept in its own field so that unbind can detach its
 * listener. unbind then nulls every activity field and listener reference, and a second unbind
 * call throws. Construction must happen after the activity's layout is in place, since every
 * lookup is required and fails when an id is absent.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;

public class RecommendedPostActivity_ViewBinding implements Unbinder {
  private RecommendedPostActivity target;

  /**
   * Held only so unbind can remove the click listener; the same holds for the five view fields
   * below.
   */
  private View imgProtocolView;

  private View txtReleaseAgreementView;

  private View imgCloseView;

  private View llOpenView;

  private View llBuddyView;

  private View llPersonalView;

  public RecommendedPostActivity_ViewBinding(RecommendedPostActivity target) {
    // The window's decor view serves as the root, so every required id must be present in the
    // layout already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendedPostActivity_ViewBinding(final RecommendedPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another class; the quoted
    // string names the field in that error message.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.cvVideo = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cvVideo'", FrameLayout.class);
    target.mIvVideoPreview = Utils.findRequiredViewAsType(source, R.id.img_media_video_preview, "field 'mIvVideoPreview'", ImageView.class);
    target.mIvVideoBoFang = Utils.findRequiredViewAsType(source, R.id.img_media_video_bofang, "field 'mIvVideoBoFang'", ImageView.class);
    target.editIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'editIntroduce'", EditText.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.imgBuddy = Utils.findRequiredViewAsType(source, R.id.img_buddy, "field 'imgBuddy'", ImageView.class);
    target.imgPersonal = Utils.findRequiredViewAsType(source, R.id.img_personal, "field 'imgPersonal'", ImageView.class);
    target.txtOpen = Utils.findRequiredViewAsType(source, R.id.txt_open, "field 'txtOpen'", TextView.class);
    target.txtBuddy = Utils.findRequiredViewAsType(source, R.id.txt_buddy, "field 'txtBuddy'", TextView.class);
    target.txtPersonal = Utils.findRequiredViewAsType(source, R.id.txt_personal, "field 'txtPersonal'", TextView.class);
    // For a view that is both a field and a click target, one lookup is made and then cast, so the
    // listener sits on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.img_protocol, "field 'imgProtocol' and method 'onClickView'");
    target.imgProtocol = Utils.castView(view, R.id.img_protocol, "field 'imgProtocol'", ImageView.class);
    imgProtocolView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly. Every tappable view
    // forwards to the same onClickView, which receives the tapped view as its only clue to which
    // control was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_release_agreement, "field 'txtReleaseAgreement' and method 'onClickView'");
    target.txtReleaseAgreement = Utils.castView(view, R.id.txt_release_agreement, "field 'txtReleaseAgreement'", TextView.class);
    txtReleaseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.ll_permission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'll_permission'", LinearLayout.class);
    // These four ids are click targets only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickView'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onClickView'");
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buddy, "method 'onClickView'");
    llBuddyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onClickView'");
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendedPostActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.rvLabel = null;
    target.rvImg = null;
    target.cvVideo = null;
    target.mIvVideoPreview = null;
    target.mIvVideoBoFang = null;
    target.editIntroduce = null;
    target.imgOpen = null;
    target.imgBuddy = null;
    target.imgPersonal = null;
    target.txtOpen = null;
    target.txtBuddy = null;
    target.txtPersonal = null;
    target.imgProtocol = null;
    target.txtReleaseAgreement = null;
    target.tvNum = null;
    target.tvTotal = null;
    target.tv_label = null;
    target.ll_permission = null;

    // Detaching each listener stops the view from holding the anonymous listener, which references
    // the activity.
    imgProtocolView.setOnClickListener(null);
    imgProtocolView = null;
    txtReleaseAgreementView.setOnClickListener(null);
    txtReleaseAgreementView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    llBuddyView.setOnClickListener(null);
    llBuddyView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
  }
}
