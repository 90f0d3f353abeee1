/*
 * Connects MoveMentFragment's annotated view fields to views looked up by id in an inflated
 * layout, and wires its two clickable panels to the fragment's onClick. The constructor fills
 * every field and fails if a required view is missing or has the wrong type. unbind reverses this
 * exactly once by nulling the fields and removing the click listeners.
 */
package com.alribex.dawn.ui.mine.bracelet.fragment;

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

public class MoveMentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MoveMentFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View llDefaultView;

  private View llChooseView;

  /**
   * Each id is looked up under source; ButterKnife's required lookups throw IllegalStateException
   * naming the field when a view is absent or cannot be cast.
   */
  public MoveMentFragment_ViewBinding(final MoveMentFragment target, View source) {
    this.target = target;

    View view;
    target.llWeather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.tvWeatherInfo = Utils.findRequiredViewAsType(source, R.id.tv_weather_info, "field 'tvWeatherInfo'", TextView.class);
    target.ivMovementPath = Utils.findRequiredViewAsType(source, R.id.iv_movement_path, "field 'ivMovementPath'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvKmNum = Utils.findRequiredViewAsType(source, R.id.tv_km_num, "field 'tvKmNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPace = Utils.findRequiredViewAsType(source, R.id.tv_pace, "field 'tvPace'", TextView.class);
    target.tvCalorieNum = Utils.findRequiredViewAsType(source, R.id.tv_calorie_num, "field 'tvCalorieNum'", TextView.class);
    // Looked up as a plain view first, so the same object serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onClick'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the others to the
    // fragment's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDawnStartTime = Utils.findRequiredViewAsType(source, R.id.tv_dawn_start_time, "field 'tvDawnStartTime'", TextView.class);
    target.tvDawnTime = Utils.findRequiredViewAsType(source, R.id.tv_dawn_time, "field 'tvDawnTime'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    target.tvDawnCalorie = Utils.findRequiredViewAsType(source, R.id.tv_dawn_calorie, "field 'tvDawnCalorie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onClick'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseView = view;
    // Same forwarding as the default panel; onClick tells the two panels apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.challengeRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_recyclerView, "field 'challengeRecyclerView'", RecyclerView.class);
    target.tvRunName = Utils.findRequiredViewAsType(source, R.id.tv_run_name, "field 'tvRunName'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoveMentFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment's weather callback finds its views null and skips them.
    target.llWeather = null;
    target.tvCity = null;
    target.imgWeather = null;
    target.tvWeatherInfo = null;
    target.ivMovementPath = null;
    target.tvStartTime = null;
    target.tvKmNum = null;
    target.tvTime = null;
    target.tvPace = null;
    target.tvCalorieNum = null;
    target.llDefault = null;
    target.tvDawnStartTime = null;
    target.tvDawnTime = null;
    target.txtCreateTime = null;
    target.tvDawnCalorie = null;
    target.llChoose = null;
    target.challengeRecyclerView = null;
    target.tvRunName = null;
    target.rlNoData = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // click listeners.
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
  }
}
