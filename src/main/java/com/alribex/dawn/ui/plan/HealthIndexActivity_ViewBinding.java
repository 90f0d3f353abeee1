/*
 * Connects a HealthIndexActivity to the views of a root view: the constructor looks up each
 * annotated id, stores it in the matching activity field, and attaches click listeners that
 * forward to onClickView. Each lookup throws if its view is missing or of the wrong type, so the
 * layout must contain every id. The four clickable views are kept so unbind can detach their
 * listeners later. unbind nulls the fields and listeners and may be called only once.
 */
package com.alribex.dawn.ui.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class HealthIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null marks the bindings as
   * already cleared.
   */
  private HealthIndexActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these views.
   */
  private View viewBack;
  private View viewWeight;
  private View viewMotion;
  private View viewBloodPressure;

  public HealthIndexActivity_ViewBinding(HealthIndexActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public HealthIndexActivity_ViewBinding(final HealthIndexActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception message when the id is absent or has the
    // wrong type.
    target.txtCurrentIndex = Utils.findRequiredViewAsType(source, R.id.txt_current_index, "field 'txtCurrentIndex'", TextView.class);
    target.imgWeight = Utils.findRequiredViewAsType(source, R.id.img_weight, "field 'imgWeight'", ImageView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
    target.imgMotion = Utils.findRequiredViewAsType(source, R.id.img_motion, "field 'imgMotion'", ImageView.class);
    target.txtMotion = Utils.findRequiredViewAsType(source, R.id.txt_motion, "field 'txtMotion'", TextView.class);
    target.imgBloodPressure = Utils.findRequiredViewAsType(source, R.id.img_blood_pressure, "field 'imgBloodPressure'", ImageView.class);
    target.txtBloodPressure = Utils.findRequiredViewAsType(source, R.id.txt_blood_pressure, "field 'txtBloodPressure'", TextView.class);
    target.imgIndex = Utils.findRequiredViewAsType(source, R.id.img_index, "field 'imgIndex'", ImageView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.txtOneLabel = Utils.findRequiredViewAsType(source, R.id.txt_one_label, "field 'txtOneLabel'", TextView.class);
    target.txtTwoLabel = Utils.findRequiredViewAsType(source, R.id.txt_two_label, "field 'txtTwoLabel'", TextView.class);
    target.txtThreeLabel = Utils.findRequiredViewAsType(source, R.id.txt_three_label, "field 'txtThreeLabel'", TextView.class);
    target.txtFourLabel = Utils.findRequiredViewAsType(source, R.id.txt_four_label, "field 'txtFourLabel'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_exp, "field 'mProgressBar'", ProgressBar.class);
    target.txtOneNum = Utils.findRequiredViewAsType(source, R.id.txt_one_num, "field 'txtOneNum'", TextView.class);
    target.txtTwoNum = Utils.findRequiredViewAsType(source, R.id.txt_two_num, "field 'txtTwoNum'", TextView.class);
    target.txtThreeNum = Utils.findRequiredViewAsType(source, R.id.txt_three_num, "field 'txtThreeNum'", TextView.class);
    target.rvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_update, "field 'rvUpdate'", RecyclerView.class);
    target.rvRead = Utils.findRequiredViewAsType(source, R.id.rv_read, "field 'rvRead'", RecyclerView.class);
    // The one local view variable is reused for each clickable id, and each value is copied into
    // its own field before being overwritten.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    viewBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onClickView'");
    viewWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_motion, "method 'onClickView'");
    viewMotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blood_pressure, "method 'onClickView'");
    viewBloodPressure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthIndexActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the bindings count as released even if a later step
    // throws.
    this.target = null;

    target.txtCurrentIndex = null;
    target.imgWeight = null;
    target.txtWeight = null;
    target.imgMotion = null;
    target.txtMotion = null;
    target.imgBloodPressure = null;
    target.txtBloodPressure = null;
    target.imgIndex = null;
    target.txtUnit = null;
    target.txtValue = null;
    target.txtResult = null;
    target.txtOneLabel = null;
    target.txtTwoLabel = null;
    target.txtThreeLabel = null;
    target.txtFourLabel = null;
    target.mProgressBar = null;
    target.txtOneNum = null;
    target.txtTwoNum = null;
    target.txtThreeNum = null;
    target.rvUpdate = null;
    target.rvRead = null;

    // Removing each listener drops the anonymous instances that capture target, so the views stop
    // reaching the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWeight.setOnClickListener(null);
    viewWeight = null;
    viewMotion.setOnClickListener(null);
    viewMotion = null;
    viewBloodPressure.setOnClickListener(null);
    viewBloodPressure = null;
  }
}
