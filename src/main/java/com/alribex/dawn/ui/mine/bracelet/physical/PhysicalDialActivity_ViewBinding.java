/*
 * Connects PhysicalDialActivity's annotated fields and click method to views by id using Butter
 * Knife helpers. The constructor finds each required view in source, casts it and stores it in the
 * activity; four views also get a DebouncingOnClickListener that forwards to onClickView. unbind
 * undoes all of this and can run only once.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.physical.view.CircleDial;
import com.alribex.dawn.view.CircleProgress;

public class PhysicalDialActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  private PhysicalDialActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View ivBofangView;

  private View ivPreviousView;

  private View ivNextView;

  private View ivOverView;

  /**
   * Uses the activity's decor view, so every id is looked up across the whole window.
   */
  public PhysicalDialActivity_ViewBinding(PhysicalDialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalDialActivity_ViewBinding(final PhysicalDialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.sportContent = Utils.findRequiredViewAsType(source, R.id.sport_content, "field 'sportContent'", RelativeLayout.class);
    target.mDialProgress = Utils.findRequiredViewAsType(source, R.id.dial_progress, "field 'mDialProgress'", CircleDial.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
    target.llMusicName = Utils.findRequiredViewAsType(source, R.id.ll_music_name, "field 'llMusicName'", LinearLayout.class);
    target.llMusicPlay = Utils.findRequiredViewAsType(source, R.id.ll_music_play, "field 'llMusicPlay'", LinearLayout.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'tvProgressTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    // iv_bofang is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_bofang, "field 'ivBofang' and method 'onClickView'");
    target.ivBofang = Utils.castView(view, R.id.iv_bofang, "field 'ivBofang'", ImageView.class);
    ivBofangView = view;
    // Clicks arrive through doClick, and the clicked view is passed so onClickView can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKaluli = Utils.findRequiredViewAsType(source, R.id.tv_kaluli, "field 'tvKaluli'", TextView.class);
    // These three views have no field in the activity; they only send clicks to onClickView.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClickView'");
    ivPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickView'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_over, "method 'onClickView'");
    ivOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Afterwards the activity's null checks on
   * txtTime, mSeekBar and tvProgressTime skip their updates.
   */
  @Override
  public void unbind() {
    PhysicalDialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportContent = null;
    target.mDialProgress = null;
    target.txtTime = null;
    target.ivNum = null;
    target.tvNum = null;
    target.llContent = null;
    target.circleProgress = null;
    target.llMusicName = null;
    target.llMusicPlay = null;
    target.tvMusicName = null;
    target.tvProgressTime = null;
    target.mSeekBar = null;
    target.tvTotalTime = null;
    target.ivBofang = null;
    target.tvTime = null;
    target.tvKaluli = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    ivBofangView.setOnClickListener(null);
    ivBofangView = null;
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivOverView.setOnClickListener(null);
    ivOverView = null;
  }
}
