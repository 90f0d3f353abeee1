/*
 * Binds the four views of RentReturnAibaoActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor looks them up in the window's decor view, and
 * findRequiredViewAsType fails for any id that is missing or of the wrong type.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RentReturnAibaoActivity_ViewBinding implements Unbinder {
  private RentReturnAibaoActivity target;

  public RentReturnAibaoActivity_ViewBinding(RentReturnAibaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentReturnAibaoActivity_ViewBinding(RentReturnAibaoActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.pb_aibao_progress = Utils.findRequiredViewAsType(source, R.id.pb_aibao_progress, "field 'pb_aibao_progress'", ProgressBar.class);
    target.tv_aibao_progress = Utils.findRequiredViewAsType(source, R.id.tv_aibao_progress, "field 'tv_aibao_progress'", TextView.class);
  }

  @Override
  public void unbind() {
    RentReturnAibaoActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.pb_aibao_progress = null;
    target.tv_aibao_progress = null;
  }
}
