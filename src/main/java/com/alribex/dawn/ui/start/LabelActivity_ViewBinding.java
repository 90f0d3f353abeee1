/*
 * Wires a LabelActivity's views to its fields and sends taps on the skip and next views to its
 * onViewClicked. The constructor fills four view fields and keeps the two clickable views in
 * view7f090248 and view7f092190 so that unbind can detach their listeners later. unbind works
 * once: it clears target first, so any later call finds target null and throws.
 */
package com.alribex.dawn.ui.start;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  private View view7f090248;

  private View view7f092190;

  public LabelActivity_ViewBinding(LabelActivity target) {
    // With no root given, views are looked up under the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the field when the id is missing or the
    // view has another type, instead of leaving the field null.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    view7f090248 = view;
    // The debouncing listener drops rapid repeat taps, so one press calls onViewClicked once. Both
    // views share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_next, "method 'onViewClicked'");
    view7f092190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above rather than
    // touch views that are already cleared.
    this.target = null;

    target.rlContent = null;
    target.rv = null;
    target.rlNoNetwork = null;
    target.txtRetry = null;

    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f092190.setOnClickListener(null);
    view7f092190 = null;
  }
}
