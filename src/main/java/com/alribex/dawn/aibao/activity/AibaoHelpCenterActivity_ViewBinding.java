/*
 * Binds the help center's recycler and routes clicks on four entries to the activity's onClick. It
 * keeps each clickable view so unbind can detach its listener, and unbind may run only once.
 */
package com.alribex.dawn.aibao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class AibaoHelpCenterActivity_ViewBinding implements Unbinder {
  private AibaoHelpCenterActivity target;

  /**
   * These are held only so unbind can remove the click listeners it set.
   */
  private View tvNearbyStationView;
  private View tvServiceView;
  private View tvWithdrawView;
  private View tvInstructionsView;

  public AibaoHelpCenterActivity_ViewBinding(AibaoHelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AibaoHelpCenterActivity_ViewBinding(AibaoHelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recycler  = Utils.findRequiredViewAsType(source, R.id.recycler , "field 'recycler'", RecyclerView.class);
    view= Utils.findRequiredView(source, R.id.tv_nearby_station, "method 'onClick'");
    tvNearbyStationView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four entries call the same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instructions, "method 'onClick'");
    tvInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AibaoHelpCenterActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler=null;

    // Removing each listener releases the anonymous listener that holds a reference to target.
    tvNearbyStationView.setOnClickListener(null);
    tvNearbyStationView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvInstructionsView.setOnClickListener(null);
    tvInstructionsView = null;
  }
}
