/*
 * Connects CvEditInformationActivity to its layout. The constructor looks up each bound view by id
 * and assigns it to the activity's fields. It also wires the four row views to the activity's
 * single onClick. The row views are kept so that unbind can detach their listeners. Every lookup
 * is required, so binding must happen after the layout is set.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class CvEditInformationActivity_ViewBinding implements Unbinder {
  private CvEditInformationActivity target;

  private View rlBirthdayView;

  private View rlHighView;

  private View rlWeightView;

  private View rlSexView;

  @UiThread
  public CvEditInformationActivity_ViewBinding(CvEditInformationActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CvEditInformationActivity_ViewBinding(final CvEditInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing or has another type; the quoted string
    // names the field in that error.
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.recycler_photo = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recycler_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    rlBirthdayView = view;
    // Each row's DebouncingOnClickListener forwards the clicked view to target.onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_high, "method 'onClick'");
    rlHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CvEditInformationActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields and removes the click listeners, so after unbinding the binding no longer
    // holds the views and the views no longer call into the activity.
    target.et_nickname = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_high = null;
    target.tv_weight = null;
    target.et_contact = null;
    target.recycler_photo = null;

    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlHighView.setOnClickListener(null);
    rlHighView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
  }
}
