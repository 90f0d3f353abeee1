package com.alribex.dawn.ui.mine.bracelet.physical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.alribex.dawn.view.CircleProgress;
import com.alribex.dawn.view.SlideLockView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * Binds the indoor workout's views to PhysicalActivity and sends clicks on start, continue, end and lock to onViewClicked.
 */
public class PhysicalActivity_ViewBinding implements Unbinder {
  private PhysicalActivity target;

  private View[] clickViews;

  public PhysicalActivity_ViewBinding(final PhysicalActivity target, View source) {
    this.target = target;
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'tvProgressTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSudu = Utils.findRequiredViewAsType(source, R.id.tv_sudu, "field 'tvSudu'", TextView.class);
    target.tvKaluli = Utils.findRequiredViewAsType(source, R.id.tv_kaluli, "field 'tvKaluli'", TextView.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    target.llPause = Utils.findRequiredViewAsType(source, R.id.ll_pause, "field 'llPause'", LinearLayout.class);
    target.ivDitu = Utils.findRequiredViewAsType(source, R.id.iv_ditu, "field 'ivDitu'", ImageView.class);
    target.ivOver = Utils.findRequiredViewAsType(source, R.id.iv_over, "field 'ivOver'", ImageView.class);
    target.ivBofang = Utils.findRequiredViewAsType(source, R.id.iv_bofang, "field 'ivBofang'", ImageView.class);
    target.slideLockView = Utils.findRequiredViewAsType(source, R.id.slideLockView, "field 'slideLockView'", SlideLockView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.iv_continue, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.iv_over, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.iv_lock, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    PhysicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivNum = null;
    target.circleProgress = null;
    target.tvNum = null;
    target.llContent = null;
    target.titlebarTitle = null;
    target.tvTotalTime = null;
    target.tvTime = null;
    target.tvProgressTime = null;
    target.tvDistance = null;
    target.tvSudu = null;
    target.tvKaluli = null;
    target.rlStart = null;
    target.llPause = null;
    target.ivDitu = null;
    target.ivOver = null;
    target.ivBofang = null;
    target.slideLockView = null;
    target.seekBar = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
