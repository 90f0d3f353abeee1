/*
 * Binds AibaoEquipmentFaultActivity to its views. The constructor fills six activity fields by id
 * and attaches debounced click listeners to the scan frame, the scan text and the confirm button,
 * each forwarding to the activity's onClick. The scan frame is both a bound field and a click
 * source. unbind clears the fields and listeners once, and a second call throws.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoEquipmentFaultActivity_ViewBinding implements Unbinder {
  private AibaoEquipmentFaultActivity target;

  private View view7f090529;

  private View view7f090aac;

  private View view7f090a92;

  public AibaoEquipmentFaultActivity_ViewBinding(AibaoEquipmentFaultActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; any missing
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  public AibaoEquipmentFaultActivity_ViewBinding(final AibaoEquipmentFaultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    // Looked up once as a plain View so that the same object can get the listener and also be cast
    // to FrameLayout for the field; a view of the wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.fl_scan, "field 'fl_scan' and method 'onClick'");
    target.fl_scan = Utils.castView(view, R.id.fl_scan, "field 'fl_scan'", FrameLayout.class);
    view7f090529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_error = Utils.findRequiredViewAsType(source, R.id.et_error, "field 'et_error'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    view7f090aac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090a92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AibaoEquipmentFaultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_description = null;
    target.rl_address = null;
    target.fl_scan = null;
    target.tv_address = null;
    target.et_error = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f090aac.setOnClickListener(null);
    view7f090aac = null;
    view7f090a92.setOnClickListener(null);
    view7f090a92 = null;
  }
}
