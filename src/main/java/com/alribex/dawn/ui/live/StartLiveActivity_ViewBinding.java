package com.alribex.dawn.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * Butter Knife binding for StartLiveActivity: its bound views and click targets.
 */
public class StartLiveActivity_ViewBinding implements Unbinder {
  private StartLiveActivity target;

  private View view_img_back;

  private View view_txt_start;

  private View view_img_protocol;

  private View view_img_cover;

  private View view_img_cover_close;

  private View view_ll_yes;

  private View view_ll_no;

  private View view_txt_release_agreement;

  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    View view;
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgCoverClose = Utils.findRequiredViewAsType(source, R.id.img_cover_close, "field 'imgCoverClose'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.imgProtocol = Utils.findRequiredViewAsType(source, R.id.img_protocol, "field 'imgProtocol'", ImageView.class);
    target.imgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'imgYes'", ImageView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.rvGood = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rvGood'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.txtReleaseAgreement = Utils.findRequiredViewAsType(source, R.id.txt_release_agreement, "field 'txtReleaseAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start, "method 'onClickView'");
    view_txt_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_protocol, "method 'onClickView'");
    view_img_protocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cover, "method 'onClickView'");
    view_img_cover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cover_close, "method 'onClickView'");
    view_img_cover_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yes, "method 'onClickView'");
    view_ll_yes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no, "method 'onClickView'");
    view_ll_no = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_release_agreement, "method 'onClickView'");
    view_txt_release_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLabel = null;
    target.imgCover = null;
    target.imgCoverClose = null;
    target.etTitle = null;
    target.imgProtocol = null;
    target.imgYes = null;
    target.imgNo = null;
    target.rvGood = null;
    target.llGoods = null;
    target.txtReleaseAgreement = null;

    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_txt_start.setOnClickListener(null);
    view_txt_start = null;
    view_img_protocol.setOnClickListener(null);
    view_img_protocol = null;
    view_img_cover.setOnClickListener(null);
    view_img_cover = null;
    view_img_cover_close.setOnClickListener(null);
    view_img_cover_close = null;
    view_ll_yes.setOnClickListener(null);
    view_ll_yes = null;
    view_ll_no.setOnClickListener(null);
    view_ll_no = null;
    view_txt_release_agreement.setOnClickListener(null);
    view_txt_release_agreement = null;
  }
}
