package com.alribex.dawn.ui.mine.bracelet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alribex.dawn.view.bracelet.BraceletDataDetailView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

/**
 * Binds the workout detail's views to BraceletDataDetailActivity and sends clicks on back, the calorie and distance tabs and share to onViewClicked.
 */
public class BraceletDataDetailActivity_ViewBinding implements Unbinder {
  private BraceletDataDetailActivity target;

  private View[] clickViews;

  public BraceletDataDetailActivity_ViewBinding(final BraceletDataDetailActivity target, View source) {
    this.target = target;
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.swvStride = Utils.findRequiredViewAsType(source, R.id.swv_stride, "field 'swvStride'", BraceletDataDetailView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'tvCalories'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.swvDistance = Utils.findRequiredViewAsType(source, R.id.swv_distance, "field 'swvDistance'", BraceletDataDetailView.class);
    target.swvCalories = Utils.findRequiredViewAsType(source, R.id.swv_calories, "field 'swvCalories'", BraceletDataDetailView.class);
    target.swvHeartRate = Utils.findRequiredViewAsType(source, R.id.swv_heart_rate, "field 'swvHeartRate'", BraceletDataDetailView.class);
    target.swvAmount = Utils.findRequiredViewAsType(source, R.id.swv_amount, "field 'swvAmount'", BraceletDataDetailView.class);
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", RecyclerView.class);
    target.llDawnDetail = Utils.findRequiredViewAsType(source, R.id.ll_dawn_detail, "field 'llDawnDetail'", LinearLayout.class);
    target.llIndoorDetail = Utils.findRequiredViewAsType(source, R.id.ll_indoor_detail, "field 'llIndoorDetail'", LinearLayout.class);
    target.swvCadence = Utils.findRequiredViewAsType(source, R.id.swv_cadence, "field 'swvCadence'", BraceletDataDetailView.class);
    target.tvSmallStride = Utils.findRequiredViewAsType(source, R.id.tv_small_stride, "field 'tvSmallStride'", TextView.class);
    target.tvBigStride = Utils.findRequiredViewAsType(source, R.id.tv_big_stride, "field 'tvBigStride'", TextView.class);
    target.tvIndoorStride = Utils.findRequiredViewAsType(source, R.id.tv_indoor_stride, "field 'tvIndoorStride'", TextView.class);
    target.tvAverageSpeed = Utils.findRequiredViewAsType(source, R.id.tv_average_speed, "field 'tvAverageSpeed'", TextView.class);
    target.tvBigHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_big_heart_rate, "field 'tvBigHeartRate'", TextView.class);
    target.tvSmallHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_small_heart_rate, "field 'tvSmallHeartRate'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgWeatherIcon = Utils.findRequiredViewAsType(source, R.id.img_weather_icon, "field 'imgWeatherIcon'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvIndoorDistance = Utils.findRequiredViewAsType(source, R.id.tv_indoor_distance, "field 'tvIndoorDistance'", TextView.class);
    target.tvIndoorRunTime = Utils.findRequiredViewAsType(source, R.id.tv_indoor_run_time, "field 'tvIndoorRunTime'", TextView.class);
    target.tvIndoorStep = Utils.findRequiredViewAsType(source, R.id.tv_indoor_step, "field 'tvIndoorStep'", TextView.class);
    target.tvIndoorCadence = Utils.findRequiredViewAsType(source, R.id.tv_indoor_cadence, "field 'tvIndoorCadence'", TextView.class);
    target.tvIndoorConsume = Utils.findRequiredViewAsType(source, R.id.tv_indoor_consume, "field 'tvIndoorConsume'", TextView.class);
    target.tvIndoorPace = Utils.findRequiredViewAsType(source, R.id.tv_indoor_pace, "field 'tvIndoorPace'", TextView.class);
    target.tvIndoorTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_indoor_time_all, "field 'tvIndoorTimeAll'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStrideStartTime = Utils.findRequiredViewAsType(source, R.id.tv_stride_start_time, "field 'tvStrideStartTime'", TextView.class);
    target.tvStrideEndTime = Utils.findRequiredViewAsType(source, R.id.tv_stride_end_time, "field 'tvStrideEndTime'", TextView.class);
    target.tvDistanceStartTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_start_time, "field 'tvDistanceStartTime'", TextView.class);
    target.tvDistanceEndTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_end_time, "field 'tvDistanceEndTime'", TextView.class);
    target.tvHeartRateStartTime = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_start_time, "field 'tvHeartRateStartTime'", TextView.class);
    target.tvHeartRateEndTime = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_end_time, "field 'tvHeartRateEndTime'", TextView.class);
    target.tvAmountStartTime = Utils.findRequiredViewAsType(source, R.id.tv_amount_start_time, "field 'tvAmountStartTime'", TextView.class);
    target.tvAmountEndTime = Utils.findRequiredViewAsType(source, R.id.tv_amount_end_time, "field 'tvAmountEndTime'", TextView.class);
    target.imgSpeedWeatherIcon = Utils.findRequiredViewAsType(source, R.id.img_speed_weather_icon, "field 'imgSpeedWeatherIcon'", ImageView.class);
    target.tvSpeedAddress = Utils.findRequiredViewAsType(source, R.id.tv_speed_address, "field 'tvSpeedAddress'", TextView.class);
    target.tvSpeedTemperature = Utils.findRequiredViewAsType(source, R.id.tv_speed_temperature, "field 'tvSpeedTemperature'", TextView.class);
    target.tvSlowSpeed = Utils.findRequiredViewAsType(source, R.id.tv_slow_speed, "field 'tvSlowSpeed'", TextView.class);
    target.tvFastSpeed = Utils.findRequiredViewAsType(source, R.id.tv_fast_speed, "field 'tvFastSpeed'", TextView.class);
    target.llOutdoorDetail = Utils.findRequiredViewAsType(source, R.id.ll_outdoor_detail, "field 'llOutdoorDetail'", LinearLayout.class);
    target.imgOutdoorWeatherIcon = Utils.findRequiredViewAsType(source, R.id.img_outdoor_weather_icon, "field 'imgOutdoorWeatherIcon'", ImageView.class);
    target.tvOutdoorTemperature = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_temperature, "field 'tvOutdoorTemperature'", TextView.class);
    target.imgTrack = Utils.findRequiredViewAsType(source, R.id.img_track, "field 'imgTrack'", ImageView.class);
    target.tvOutdoorAddress = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_address, "field 'tvOutdoorAddress'", TextView.class);
    target.tvOutdoorDistance = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_distance, "field 'tvOutdoorDistance'", TextView.class);
    target.tvOutdoorRunTime = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_run_time, "field 'tvOutdoorRunTime'", TextView.class);
    target.tvOutdoorTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_time_all, "field 'tvOutdoorTimeAll'", TextView.class);
    target.tvOutdoorHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_outdoor_heart_rate, "field 'tvOutdoorHeartRate'", TextView.class);
    target.tvSmallCadence = Utils.findRequiredViewAsType(source, R.id.tv_small_cadence, "field 'tvSmallCadence'", TextView.class);
    target.tvBigCadence = Utils.findRequiredViewAsType(source, R.id.tv_big_cadence, "field 'tvBigCadence'", TextView.class);
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickViews = new View[]{Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.tv_calories, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.tv_distance, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    BraceletDataDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titlebarTitle = null;
    target.swvStride = null;
    target.tvCalories = null;
    target.tvDistance = null;
    target.swvDistance = null;
    target.swvCalories = null;
    target.swvHeartRate = null;
    target.swvAmount = null;
    target.rvSpeed = null;
    target.llDawnDetail = null;
    target.llIndoorDetail = null;
    target.swvCadence = null;
    target.tvSmallStride = null;
    target.tvBigStride = null;
    target.tvIndoorStride = null;
    target.tvAverageSpeed = null;
    target.tvBigHeartRate = null;
    target.tvSmallHeartRate = null;
    target.tvTimeAll = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.imgWeatherIcon = null;
    target.tvTemperature = null;
    target.tvIndoorDistance = null;
    target.tvIndoorRunTime = null;
    target.tvIndoorStep = null;
    target.tvIndoorCadence = null;
    target.tvIndoorConsume = null;
    target.tvIndoorPace = null;
    target.tvIndoorTimeAll = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStrideStartTime = null;
    target.tvStrideEndTime = null;
    target.tvDistanceStartTime = null;
    target.tvDistanceEndTime = null;
    target.tvHeartRateStartTime = null;
    target.tvHeartRateEndTime = null;
    target.tvAmountStartTime = null;
    target.tvAmountEndTime = null;
    target.imgSpeedWeatherIcon = null;
    target.tvSpeedAddress = null;
    target.tvSpeedTemperature = null;
    target.tvSlowSpeed = null;
    target.tvFastSpeed = null;
    target.llOutdoorDetail = null;
    target.imgOutdoorWeatherIcon = null;
    target.tvOutdoorTemperature = null;
    target.imgTrack = null;
    target.tvOutdoorAddress = null;
    target.tvOutdoorDistance = null;
    target.tvOutdoorRunTime = null;
    target.tvOutdoorTimeAll = null;
    target.tvOutdoorHeartRate = null;
    target.tvSmallCadence = null;
    target.tvBigCadence = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
