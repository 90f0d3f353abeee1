/*
 * Connects RecommendAudienceWindow's fields to views found by id inside the inflated source view.
 * It routes clicks on fl_del to onViewClicked through a debouncing click listener. unbind nulls
 * those fields and removes the click listener. Because the target is cleared on the first call, a
 * second call to unbind throws IllegalStateException.
 */
package com.alribex.dawn.ui.live.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class RecommendAudienceWindow_ViewBinding implements Unbinder {
  private RecommendAudienceWindow target;

  /**
   * The close view is kept so that unbind can detach its click listener.
   */
  private View flDelView;

  public RecommendAudienceWindow_ViewBinding(final RecommendAudienceWindow target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_del, "method 'onViewClicked'");
    flDelView = view;
    // The debouncing listener passes a click on to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendAudienceWindow target = this.target;
    // Clearing target before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llEmpty = null;
    target.flAdd = null;
    target.tvTitle = null;

    flDelView.setOnClickListener(null);
    flDelView = null;
  }
}
