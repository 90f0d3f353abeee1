/*
 * Wires CaptureActivity's views and clicks to a root view. It finds the preview, viewfinder and
 * flashlight views by id, casts them into the activity's fields, and attaches debounced listeners
 * that forward clicks on the flashlight label and back icon to onClick. The two clicked views are
 * kept so that unbind can detach their listeners and clear the fields.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.king.zxing.ViewfinderView;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View view7f0a06c7;

  private View view7f0a02c7;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvFlashlight, "field 'tvFlashlight' and method 'onClick'");
    target.tvFlashlight = Utils.castView(view, R.id.tvFlashlight, "field 'tvFlashlight'", TextView.class);
    view7f0a06c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a02c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // Only one unbind is allowed: the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.viewfinderView = null;
    target.tvFlashlight = null;

    view7f0a06c7.setOnClickListener(null);
    view7f0a06c7 = null;
    view7f0a02c7.setOnClickListener(null);
    view7f0a02c7 = null;
  }
}
