/*
 * Connects LiveReleaseActivity to its layout. The constructor looks up each required view under
 * the source view, stores the typed views in the activity's fields, and routes clicks on seven
 * views to onClickView through debouncing listeners. It keeps its own references to those clicked
 * views so that unbind can detach the listeners and null everything; after that, a second unbind
 * throws.
 */
package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class LiveReleaseActivity_ViewBinding implements Unbinder {
  private LiveReleaseActivity target;

  private View imgCoverView;

  private View imgCoverDelView;

  private View imgProtocolView;

  private View txtReleaseAgreementView;

  private View backView;

  private View payTimeView;

  private View releaseView;

  public LiveReleaseActivity_ViewBinding(LiveReleaseActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LiveReleaseActivity_ViewBinding(final LiveReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change is caught as soon as the binding is made.
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the activity
    // field, and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClickView'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cover_del, "field 'imgCoverDel' and method 'onClickView'");
    target.imgCoverDel = Utils.castView(view, R.id.img_cover_del, "field 'imgCoverDel'", ImageView.class);
    imgCoverDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.editIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'editIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_protocol, "field 'imgProtocol' and method 'onClickView'");
    target.imgProtocol = Utils.castView(view, R.id.img_protocol, "field 'imgProtocol'", ImageView.class);
    imgProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_release_agreement, "field 'txtReleaseAgreement' and method 'onClickView'");
    target.txtReleaseAgreement = Utils.castView(view, R.id.txt_release_agreement, "field 'txtReleaseAgreement'", TextView.class);
    txtReleaseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Back, time row and release views are bound only for clicks; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_time, "method 'onClickView'");
    payTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_release, "method 'onClickView'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveReleaseActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails fast instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from holding on to views after the binding
    // ends.
    target.rvLabel = null;
    target.editTitle = null;
    target.txtPayTime = null;
    target.imgCover = null;
    target.imgCoverDel = null;
    target.editIntroduce = null;
    target.imgProtocol = null;
    target.txtReleaseAgreement = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // activity after unbinding.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    imgCoverDelView.setOnClickListener(null);
    imgCoverDelView = null;
    imgProtocolView.setOnClickListener(null);
    imgProtocolView = null;
    txtReleaseAgreementView.setOnClickListener(null);
    txtReleaseAgreementView = null;
    backView.setOnClickListener(null);
    backView = null;
    payTimeView.setOnClickListener(null);
    payTimeView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
