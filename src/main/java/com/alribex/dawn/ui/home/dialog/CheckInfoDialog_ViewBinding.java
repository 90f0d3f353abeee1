/*
 * Connects CheckInfoDialog's annotated fields and click handler to views found under a root view,
 * and undoes this on unbind. The constructor looks up each required id and casts it to the field's
 * type. For the four clickable ids, it installs a DebouncingOnClickListener that forwards to
 * onViewClicked. Those four views are kept so unbind can detach their listeners.
 */
package com.alribex.dawn.ui.home.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.lsp.RulerView;

public class CheckInfoDialog_ViewBinding implements Unbinder {
  private CheckInfoDialog target;

  private View view7f0a0731;

  private View view7f0a07df;

  private View view7f0a073c;

  private View view7f0a075d;

  public CheckInfoDialog_ViewBinding(CheckInfoDialog target) {
    // With no root given, lookups start from the dialog window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInfoDialog_ViewBinding(final CheckInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'tvBody' and method 'onViewClicked'");
    target.tvBody = Utils.castView(view, R.id.tv_boy, "field 'tvBody'", TextView.class);
    view7f0a0731 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onViewClicked'");
    target.tvGirl = Utils.castView(view, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    view7f0a07df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.txt_height, "field 'tvHeight'", TextView.class);
    target.rvHeight = Utils.findRequiredViewAsType(source, R.id.rv_height, "field 'rvHeight'", RulerView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'tvWeight'", TextView.class);
    target.rvWeight = Utils.findRequiredViewAsType(source, R.id.rv_weight, "field 'rvWeight'", RulerView.class);
    // tv_cancel and tv_comment have no field, so only their views are stored, for listener
    // cleanup.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a073c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view7f0a075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckInfoDialog target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the dialog stops holding the old hierarchy.
    target.tvBody = null;
    target.tvGirl = null;
    target.tvHeight = null;
    target.rvHeight = null;
    target.tvWeight = null;
    target.rvWeight = null;

    view7f0a0731.setOnClickListener(null);
    view7f0a0731 = null;
    view7f0a07df.setOnClickListener(null);
    view7f0a07df = null;
    view7f0a073c.setOnClickListener(null);
    view7f0a073c = null;
    view7f0a075d.setOnClickListener(null);
    view7f0a075d = null;
  }
}
