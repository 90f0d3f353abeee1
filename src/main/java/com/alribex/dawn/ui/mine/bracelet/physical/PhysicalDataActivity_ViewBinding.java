/*
 * Looks up each view field of PhysicalDataActivity in a root view and routes clicks on four views
 * (the day-total text, the day-height text, the edit icon and the back icon) to the activity's
 * single onViewClicked(View), which tells them apart by the view passed in. The constructor must
 * run on the UI thread after the activity's layout is set, and unbind must be called once
 * afterwards. Unbind nulls every field the constructor assigned and detaches the four listeners,
 * so the bound views stop holding the activity.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class PhysicalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private PhysicalDataActivity target;

  /**
   * The four clickable views are kept here rather than read back from the activity, so unbind can
   * still detach their listeners after it has nulled the activity's fields.
   */
  private View txtDayTotalView;

  private View txtDayHeightView;

  private View ivEditView;

  private View ivBackView;

  @UiThread
  public PhysicalDataActivity_ViewBinding(PhysicalDataActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalDataActivity_ViewBinding(final PhysicalDataActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string only
    // appears in that exception's message. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_day_total, "field 'txtDayTotal' and method 'onViewClicked'");
    target.txtDayTotal = Utils.castView(view, R.id.txt_day_total, "field 'txtDayTotal'", TextView.class);
    txtDayTotalView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_day_height, "field 'txtDayHeight' and method 'onViewClicked'");
    target.txtDayHeight = Utils.castView(view, R.id.txt_day_height, "field 'txtDayHeight'", TextView.class);
    txtDayHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are fetched and type-checked in a single call.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rlRv = Utils.findRequiredViewAsType(source, R.id.rl_rv, "field 'rlRv'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'tvNoData'", TextView.class);
    target.txtMaxValue = Utils.findRequiredViewAsType(source, R.id.txt_max_value, "field 'txtMaxValue'", TextView.class);
    target.txtMinValue = Utils.findRequiredViewAsType(source, R.id.txt_min_value, "field 'txtMinValue'", TextView.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.card_top, "field 'cardTop'", CardView.class);
    target.txtKaluli = Utils.findRequiredViewAsType(source, R.id.txt_kaluli, "field 'txtKaluli'", TextView.class);
    target.tvLakuli = Utils.findRequiredViewAsType(source, R.id.tv_kaluli, "field 'tvLakuli'", TextView.class);
    target.cvNoData = Utils.findRequiredViewAsType(source, R.id.cv_no_data, "field 'cvNoData'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mCardData = Utils.findRequiredViewAsType(source, R.id.card_data, "field 'mCardData'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDawnHeightTime = Utils.findRequiredViewAsType(source, R.id.tv_dawn_height_time, "field 'tvDawnHeightTime'", TextView.class);
    target.tvDawnTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_dawn_total_time, "field 'tvDawnTotalTime'", TextView.class);
    // The back icon has only a click binding and no activity field, so ivBackView is the only
    // reference used to detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalDataActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtDayTotal = null;
    target.txtDayHeight = null;
    target.tvYear = null;
    target.rlRv = null;
    target.rv = null;
    target.tvNoData = null;
    target.txtMaxValue = null;
    target.txtMinValue = null;
    target.cardTop = null;
    target.txtKaluli = null;
    target.tvLakuli = null;
    target.cvNoData = null;
    target.recyclerView = null;
    target.mCardData = null;
    target.ivEdit = null;
    target.llLabel = null;
    target.tvDawnHeightTime = null;
    target.tvDawnTotalTime = null;

    // Listeners are cleared after the fields because each anonymous listener captures target;
    // removing them drops the views' references to the activity.
    txtDayTotalView.setOnClickListener(null);
    txtDayTotalView = null;
    txtDayHeightView.setOnClickListener(null);
    txtDayHeightView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
