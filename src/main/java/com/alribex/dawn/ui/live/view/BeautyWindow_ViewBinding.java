/*
 * Wires a BeautyWindow to its inflated layout. The constructor looks up each required view by id,
 * stores it in the target's fields, and attaches click listeners that all forward to
 * target.onViewClicked. Views that carry only a click handler are also kept in private fields
 * here, so that unbind can later detach their listeners. unbind reverses this work once: it nulls
 * every injected field on the target and every listener, and a second call throws.
 */
package com.alribex.dawn.ui.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * One instance is tied to one target. target is cleared on unbind and serves as the marker that
 * the bindings are still live.
 */
public class BeautyWindow_ViewBinding implements Unbinder {
  private BeautyWindow target;

  /**
   * Holds the ll_xiaba view only so unbind can remove its click listener; the same view is also
   * injected as target.llShouxiaba.
   */
  private View llXiabaView;

  private View llShoulianView;

  private View llMopiView;

  private View llMeibaiView;

  private View llHongrunView;

  private View llDayanView;

  private View llSaihongView;

  private View llResetView;

  public BeautyWindow_ViewBinding(BeautyWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is of another class, so the layout must contain every id used
    // below.
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_seek, "field 'tvSeek'", TextView.class);
    target.progressThinFace = Utils.findRequiredViewAsType(source, R.id.progress_thinFace, "field 'progressThinFace'", SeekBar.class);
    target.progressBuffing = Utils.findRequiredViewAsType(source, R.id.progress_buffing, "field 'progressBuffing'", SeekBar.class);
    target.progressWhite = Utils.findRequiredViewAsType(source, R.id.progress_white, "field 'progressWhite'", SeekBar.class);
    target.progressRuddy = Utils.findRequiredViewAsType(source, R.id.progress_ruddy, "field 'progressRuddy'", SeekBar.class);
    target.progressBigEye = Utils.findRequiredViewAsType(source, R.id.progress_bigEye, "field 'progressBigEye'", SeekBar.class);
    target.progressCheekPink = Utils.findRequiredViewAsType(source, R.id.progress_cheekPink, "field 'progressCheekPink'", SeekBar.class);
    target.progressXiaba = Utils.findRequiredViewAsType(source, R.id.progress_xiaba, "field 'progressXiaba'", SeekBar.class);
    // ll_xiaba is both injected and clickable, so it is found once untyped, then cast into the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_xiaba, "field 'llShouxiaba' and method 'onViewClicked'");
    target.llShouxiaba = Utils.castView(view, R.id.ll_xiaba, "field 'llShouxiaba'", LinearLayout.class);
    llXiabaView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked once. Each of the eight click views
    // passes itself, so a single handler serves them all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDayan = Utils.findRequiredViewAsType(source, R.id.rl_dayan, "field 'rlDayan'", RelativeLayout.class);
    target.rlShoulian = Utils.findRequiredViewAsType(source, R.id.rl_shoulian, "field 'rlShoulian'", RelativeLayout.class);
    target.rlXiaba = Utils.findRequiredViewAsType(source, R.id.rl_xiaba, "field 'rlXiaba'", RelativeLayout.class);
    target.rlHongrun = Utils.findRequiredViewAsType(source, R.id.rl_hongrun, "field 'rlHongrun'", RelativeLayout.class);
    target.rlMeibai = Utils.findRequiredViewAsType(source, R.id.rl_meibai, "field 'rlMeibai'", RelativeLayout.class);
    target.rlMopi = Utils.findRequiredViewAsType(source, R.id.rl_mopi, "field 'rlMopi'", RelativeLayout.class);
    target.rlSaihong = Utils.findRequiredViewAsType(source, R.id.rl_saihong, "field 'rlSaihong'", RelativeLayout.class);
    // The remaining ll_* views, including ll_reset, have no field on the target; only their click
    // listener is wired, and the view is kept here.
    view = Utils.findRequiredView(source, R.id.ll_shoulian, "method 'onViewClicked'");
    llShoulianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mopi, "method 'onViewClicked'");
    llMopiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meibai, "method 'onViewClicked'");
    llMeibaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hongrun, "method 'onViewClicked'");
    llHongrunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dayan, "method 'onViewClicked'");
    llDayanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saihong, "method 'onViewClicked'");
    llSaihongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "method 'onViewClicked'");
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call fail fast
    // instead of clearing twice.
    BeautyWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeek = null;
    target.progressThinFace = null;
    target.progressBuffing = null;
    target.progressWhite = null;
    target.progressRuddy = null;
    target.progressBigEye = null;
    target.progressCheekPink = null;
    target.progressXiaba = null;
    target.llShouxiaba = null;
    target.rlDayan = null;
    target.rlShoulian = null;
    target.rlXiaba = null;
    target.rlHongrun = null;
    target.rlMeibai = null;
    target.rlMopi = null;
    target.rlSaihong = null;

    // Listeners are removed so the views stop calling back into the released target.
    llXiabaView.setOnClickListener(null);
    llXiabaView = null;
    llShoulianView.setOnClickListener(null);
    llShoulianView = null;
    llMopiView.setOnClickListener(null);
    llMopiView = null;
    llMeibaiView.setOnClickListener(null);
    llMeibaiView = null;
    llHongrunView.setOnClickListener(null);
    llHongrunView = null;
    llDayanView.setOnClickListener(null);
    llDayanView = null;
    llSaihongView.setOnClickListener(null);
    llSaihongView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
  }
}
