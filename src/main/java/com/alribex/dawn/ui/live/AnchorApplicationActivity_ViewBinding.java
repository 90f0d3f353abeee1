/*
 * Connects AnchorApplicationActivity's fields to views in a root view and routes clicks on the two
 * photo slots and the submit button to onViewClicked. unbind reverses this and can be called only
 * once.
 */
package com.alribex.dawn.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AnchorApplicationActivity_ViewBinding implements Unbinder {
  private AnchorApplicationActivity target;

  private View ivUploadOneView;
  private View ivUploadTwoView;
  private View btnDetermineView;

  /**
   * With no root given, the window's decor view is searched, so any id in the activity's layout
   * can be found.
   */
  public AnchorApplicationActivity_ViewBinding(AnchorApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnchorApplicationActivity_ViewBinding(final AnchorApplicationActivity target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    // iv_upload_one is both a bound field and a click target, so it is looked up once, cast for
    // the field, and kept in ivUploadOneView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_upload_one, "field 'ivUploadOne' and method 'onViewClicked'");
    target.ivUploadOne = Utils.castView(view, R.id.iv_upload_one, "field 'ivUploadOne'", ImageView.class);
    ivUploadOneView = view;
    // ButterKnife's debouncing listener drops further clicks arriving before the current one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_two, "field 'ivUploadTwo' and method 'onViewClicked'");
    target.ivUploadTwo = Utils.castView(view, R.id.iv_upload_two, "field 'ivUploadTwo'", ImageView.class);
    ivUploadTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The submit button has no field in the activity; only its view is kept, for clearing the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onViewClicked'");
    btnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AnchorApplicationActivity target = this.target;
    // target is cleared before the views are, so a second unbind throws instead of failing on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.etIdNumber = null;
    target.ivUploadOne = null;
    target.ivUploadTwo = null;
    target.etPhone = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    ivUploadOneView.setOnClickListener(null);
    ivUploadOneView = null;
    ivUploadTwoView.setOnClickListener(null);
    ivUploadTwoView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
  }
}
