/*
 * Connects RecommendWindow's fields to views found by id inside the inflated source view. It
 * routes clicks on both fl_del and fl_add to the same onViewClicked, which then switches on the
 * view id. Each click goes through a debouncing listener. unbind nulls the fields and detaches
 * both listeners. Because the target is cleared on the first call, a second call to unbind throws
 * IllegalStateException.
 */
package com.alribex.dawn.ui.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RecommendWindow_ViewBinding implements Unbinder {
  private RecommendWindow target;

  /**
   * Both button views are kept so that unbind can remove their listeners.
   */
  private View flDelView;

  private View flAddView;

  public RecommendWindow_ViewBinding(final RecommendWindow target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_del, "method 'onViewClicked'");
    flDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the add button, and its click also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_add, "method 'onViewClicked'");
    flAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendWindow target = this.target;
    // Clearing target first makes a second unbind fail instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llEmpty = null;
    target.tvTitle = null;

    flDelView.setOnClickListener(null);
    flDelView = null;
    flAddView.setOnClickListener(null);
    flAddView = null;
  }
}
