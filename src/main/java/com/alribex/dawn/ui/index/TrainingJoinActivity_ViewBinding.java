package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.LandscapeLayoutVideo;

/**
 * Wires the views and clicks of TrainingJoinActivity.
 */
public class TrainingJoinActivity_ViewBinding implements Unbinder {
  private TrainingJoinActivity target;

  private View imgBackView;

  private View imgBacksView;

  private View txtTrainingView;

  private View txtLookAllView;

  private View llShowAllView;

  private View txtAllCachingView;

  public TrainingJoinActivity_ViewBinding(TrainingJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingJoinActivity_ViewBinding(final TrainingJoinActivity target, View source) {
    this.target = target;

    View view;
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_backs, "field 'imgBack' and method 'onClickView'");
    target.imgBack = Utils.castView(view, R.id.img_backs, "field 'imgBack'", ImageView.class);
    imgBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDifficulty = Utils.findRequiredViewAsType(source, R.id.txt_difficulty, "field 'txtDifficulty'", TextView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'txtSize'", TextView.class);
    target.txtTimes = Utils.findRequiredViewAsType(source, R.id.txt_times, "field 'txtTimes'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandscapeLayoutVideo.class);
    target.txtIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_introduction, "field 'txtIntroduction'", TextView.class);
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'rvAction'", RecyclerView.class);
    target.rvLiveTraining = Utils.findRequiredViewAsType(source, R.id.rv_live_training, "field 'rvLiveTraining'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_all, "field 'llShowAll' and method 'onClickView'");
    target.llShowAll = Utils.castView(view, R.id.ll_show_all, "field 'llShowAll'", LinearLayout.class);
    llShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_training, "method 'onClickView'");
    txtTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_look_all, "method 'onClickView'");
    txtLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_all_caching, "method 'onClickView'");
    txtAllCachingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCover = null;
    target.imgBack = null;
    target.imgCover = null;
    target.txtTitle = null;
    target.txtDifficulty = null;
    target.txtSize = null;
    target.txtTimes = null;
    target.txtContent = null;
    target.detailPlayer = null;
    target.txtIntroduction = null;
    target.rvAction = null;
    target.rvLiveTraining = null;
    target.llShowAll = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgBacksView.setOnClickListener(null);
    imgBacksView = null;
    txtTrainingView.setOnClickListener(null);
    txtTrainingView = null;
    txtLookAllView.setOnClickListener(null);
    txtLookAllView = null;
    llShowAllView.setOnClickListener(null);
    llShowAllView = null;
    txtAllCachingView.setOnClickListener(null);
    txtAllCachingView = null;
  }
}
