/*
 * Binds the fragment's annotated view fields to views in an inflated layout and sends clicks on
 * three of them to onClickView, then undoes both on unbind. The constructor stores the target,
 * looks up each view by id and keeps the clickable views in fields so unbind can remove their
 * listeners. unbind may run only once; a second call throws.
 */
package com.alribex.dawn.ui.index.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private LiveIntroductionFragment target;

  /**
   * Clickable views are kept only so that unbind can clear their listeners.
   */
  private View ivAvatarView;

  private View txtPayStatusView;

  private View txtCancelPayView;

  public LiveIntroductionFragment_ViewBinding(final LiveIntroductionFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has a different type; the quoted text
    // names the field in that error.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view;
    // A clickable view is looked up once and then cast, so one lookup serves both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClickView'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // The debouncing listener drops further clicks until a re-enable step posted to the main
    // thread has run, so a fast double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.txtIdentity = Utils.findRequiredViewAsType(source, R.id.txt_identity, "field 'txtIdentity'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_pay_status, "field 'txtPayStatus' and method 'onClickView'");
    target.txtPayStatus = Utils.castView(view, R.id.txt_pay_status, "field 'txtPayStatus'", TextView.class);
    txtPayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel_pay, "field 'txtCancelPay' and method 'onClickView'");
    target.txtCancelPay = Utils.castView(view, R.id.txt_cancel_pay, "field 'txtCancelPay'", TextView.class);
    txtCancelPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.txtPaySinge = Utils.findRequiredViewAsType(source, R.id.txt_pay_singe, "field 'txtPaySinge'", TextView.class);
    target.txtLiveIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_live_introduce, "field 'txtLiveIntroduce'", TextView.class);
    target.txtLivePayTime = Utils.findRequiredViewAsType(source, R.id.txt_live_pay_time, "field 'txtLivePayTime'", TextView.class);
    target.txtSpeaker = Utils.findRequiredViewAsType(source, R.id.txt_speaker, "field 'txtSpeaker'", TextView.class);
    target.txtSpeakerContent = Utils.findRequiredViewAsType(source, R.id.txt_speaker_content, "field 'txtSpeakerContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveIntroductionFragment target = this.target;
    // Fails fast when the bindings are already cleared, rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binder as used for any later call.
    this.target = null;

    target.imgCover = null;
    target.txtTitle = null;
    target.ivAvatar = null;
    target.txtNickname = null;
    target.txtIdentity = null;
    target.txtTime = null;
    target.llStatus = null;
    target.txtPayStatus = null;
    target.txtCancelPay = null;
    target.txtPaySinge = null;
    target.txtLiveIntroduce = null;
    target.txtLivePayTime = null;
    target.txtSpeaker = null;
    target.txtSpeakerContent = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    txtPayStatusView.setOnClickListener(null);
    txtPayStatusView = null;
    txtCancelPayView.setOnClickListener(null);
    txtCancelPayView = null;
  }
}
