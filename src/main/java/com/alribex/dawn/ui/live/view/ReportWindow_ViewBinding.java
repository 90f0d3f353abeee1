/*
 * Connects ReportWindow to its inflated layout. The constructor looks up the three view fields and
 * wires the confirm, cancel and picture views to onViewClicked through debouncing listeners, and
 * unbind reverses all of it. The three private view fields keep the clickable views so their
 * listeners can be removed later.
 */
package com.alribex.dawn.ui.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class ReportWindow_ViewBinding implements Unbinder {
  private ReportWindow target;

  private View view7f0b08e8;

  private View view7f0b0861;

  private View view7f0b01cd;

  /**
   * Each required lookup fails at bind time if the layout lacks that id or the view has a
   * different type, and the message names the field or method involved.
   */
  public ReportWindow_ViewBinding(final ReportWindow target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0b08e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0b0861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_pic, "method 'onViewClicked'");
    view7f0b01cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportWindow target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivPic = null;
    target.editContent = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the window.
    view7f0b08e8.setOnClickListener(null);
    view7f0b08e8 = null;
    view7f0b0861.setOnClickListener(null);
    view7f0b0861 = null;
    view7f0b01cd.setOnClickListener(null);
    view7f0b01cd = null;
  }
}
