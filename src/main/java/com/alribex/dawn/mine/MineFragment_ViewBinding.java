package com.alribex.dawn.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the header views of MineFragment and sends clicks on the header and on each entry to
 * target.onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View rlTopView;

  private View tvOrderView;

  private View tvCollectView;

  private View tvCouponView;

  private View tvCourseView;

  private View tvRhbCouponView;
  private View tvPlanView;
  private View tvSelectedPlanView;
  private View tvAllPlansView;
  private View tvCourseRecommendationView;
  private View tvNewsRecommendationView;
  private View tvPlanShopView;

  private View tvSettingView;
  private View tvMemberCenterView;

  private View tvMyDawnCoinView;
  private View tvSessionView;

  private View tvMyLiveView;
  private View tvBodyFatView;
  private View tvBodyFatScaleView;
  private View tvMovementView;
  private View tvMusicGroupView;
  private View tvAibaoView;

  private View tvMyEarningView;

  private View tvMyTeamView;

  private View tvInvitationView;

  private View tvLuckyDrawView;

  private View tvOfflineStoreView;

  private View tvShortVideoView;
  private View tvAibaoOrderView;

  private View tvAibaoMaintainView;

  private View tvAibaoFaultView;
  private View tvMyCacheView;
  private View tvIndexAllView;
  private View tvHealthDataView;


  private View tvMovementDataView;

  private View[] workoutViews;
  private View tvDeviceView;

  private View tvMyIntegralView;

  private View tvIntegralRecordView;

  private View tvMyShortVideoView;

  private View tvMyVideoView;

  private View tvQuestionAnswerView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onClick'");
    target.rl_top = Utils.castView(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(listener);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvOrderView = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView.setOnClickListener(listener);
    tvCollectView = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    tvCollectView.setOnClickListener(listener);
    tvCouponView = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
    tvCouponView.setOnClickListener(listener);
    tvCourseView = Utils.findRequiredView(source, R.id.tv_course, "method 'onClick'");
    tvCourseView.setOnClickListener(listener);
    tvRhbCouponView = Utils.findRequiredView(source, R.id.tv_rhb_coupon, "method 'onClick'");
    tvRhbCouponView.setOnClickListener(listener);
    tvSettingView = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    tvSettingView.setOnClickListener(listener);
    tvMemberCenterView = Utils.findRequiredView(source, R.id.tv_member_center, "method 'onClick'");
    tvMemberCenterView.setOnClickListener(listener);
    tvMyDawnCoinView = Utils.findRequiredView(source, R.id.tv_my_dawn_coin, "method 'onClick'");
    tvMyDawnCoinView.setOnClickListener(listener);
    tvSessionView = Utils.findRequiredView(source, R.id.tv_session, "method 'onClick'");
    tvSessionView.setOnClickListener(listener);
    tvMyLiveView = Utils.findRequiredView(source, R.id.tv_my_live, "method 'onClick'");
    tvMyLiveView.setOnClickListener(listener);
    tvBodyFatView = Utils.findRequiredView(source, R.id.tv_body_fat, "method 'onClick'");
    tvBodyFatView.setOnClickListener(listener);
    tvBodyFatScaleView = Utils.findRequiredView(source, R.id.tv_body_fat_scale, "method 'onClick'");
    tvBodyFatScaleView.setOnClickListener(listener);
    tvMovementView = Utils.findRequiredView(source, R.id.tv_movement, "method 'onClick'");
    tvMovementView.setOnClickListener(listener);
    tvMusicGroupView = Utils.findRequiredView(source, R.id.tv_music_group, "method 'onClick'");
    tvMusicGroupView.setOnClickListener(listener);
    tvAibaoView = Utils.findRequiredView(source, R.id.tv_aibao, "method 'onClick'");
    tvAibaoView.setOnClickListener(listener);
    tvMyEarningView = Utils.findRequiredView(source, R.id.tv_my_earning, "method 'onClick'");
    tvMyEarningView.setOnClickListener(listener);
    tvMyTeamView = Utils.findRequiredView(source, R.id.tv_my_team, "method 'onClick'");
    tvMyTeamView.setOnClickListener(listener);
    tvInvitationView = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onClick'");
    tvInvitationView.setOnClickListener(listener);
    tvLuckyDrawView = Utils.findRequiredView(source, R.id.tv_lucky_draw, "method 'onClick'");
    tvLuckyDrawView.setOnClickListener(listener);
    tvOfflineStoreView = Utils.findRequiredView(source, R.id.tv_offline_store, "method 'onClick'");
    tvOfflineStoreView.setOnClickListener(listener);
    tvPlanView = Utils.findRequiredView(source, R.id.tv_plan, "method 'onClick'");
    tvPlanView.setOnClickListener(listener);
    tvShortVideoView = Utils.findRequiredView(source, R.id.tv_short_video, "method 'onClick'");
    tvShortVideoView.setOnClickListener(listener);
    tvAibaoOrderView = Utils.findRequiredView(source, R.id.tv_aibao_order, "method 'onClick'");
    tvAibaoOrderView.setOnClickListener(listener);
    tvAibaoMaintainView = Utils.findRequiredView(source, R.id.tv_aibao_maintain, "method 'onClick'");
    tvAibaoMaintainView.setOnClickListener(listener);
    tvAibaoFaultView = Utils.findRequiredView(source, R.id.tv_aibao_fault, "method 'onClick'");
    tvAibaoFaultView.setOnClickListener(listener);
    tvSelectedPlanView = Utils.findRequiredView(source, R.id.tv_selected_plan, "method 'onClick'");
    tvSelectedPlanView.setOnClickListener(listener);
    tvAllPlansView = Utils.findRequiredView(source, R.id.tv_all_plans, "method 'onClick'");
    tvAllPlansView.setOnClickListener(listener);
    tvCourseRecommendationView = Utils.findRequiredView(source, R.id.tv_course_recommendation, "method 'onClick'");
    tvCourseRecommendationView.setOnClickListener(listener);
    tvNewsRecommendationView = Utils.findRequiredView(source, R.id.tv_news_recommendation, "method 'onClick'");
    tvNewsRecommendationView.setOnClickListener(listener);
    tvPlanShopView = Utils.findRequiredView(source, R.id.tv_plan_shop, "method 'onClick'");
    tvPlanShopView.setOnClickListener(listener);
    tvMyCacheView = Utils.findRequiredView(source, R.id.tv_my_cache, "method 'onClick'");
    tvMyCacheView.setOnClickListener(listener);
    tvMovementDataView = Utils.findRequiredView(source, R.id.tv_movement_data, "method 'onClick'");
    tvMovementDataView.setOnClickListener(listener);
    workoutViews = new View[]{source.findViewById(R.id.tv_indoor_run), source.findViewById(R.id.tv_outdoor_run),
        source.findViewById(R.id.tv_run_map), source.findViewById(R.id.tv_strength), source.findViewById(R.id.tv_movement_statistics)};
    for (View workout : workoutViews) workout.setOnClickListener(listener);
    tvDeviceView = Utils.findRequiredView(source, R.id.tv_device, "method 'onClick'");
    tvDeviceView.setOnClickListener(listener);
    tvIndexAllView = Utils.findRequiredView(source, R.id.tv_index_all, "method 'onClick'");
    tvIndexAllView.setOnClickListener(listener);
    tvHealthDataView = Utils.findRequiredView(source, R.id.tv_health_data, "method 'onClick'");
    tvHealthDataView.setOnClickListener(listener);
    tvMyIntegralView = Utils.findRequiredView(source, R.id.tv_my_integral, "method 'onClick'");
    tvMyIntegralView.setOnClickListener(listener);
    tvIntegralRecordView = Utils.findRequiredView(source, R.id.tv_integral_record, "method 'onClick'");
    tvIntegralRecordView.setOnClickListener(listener);
    tvMyShortVideoView = Utils.findRequiredView(source, R.id.tv_my_short_video, "method 'onClick'");
    tvMyShortVideoView.setOnClickListener(listener);
    tvMyVideoView = Utils.findRequiredView(source, R.id.tv_my_video, "method 'onClick'");
    tvMyVideoView.setOnClickListener(listener);
    tvQuestionAnswerView = Utils.findRequiredView(source, R.id.tv_question_answer, "method 'onClick'");
    tvQuestionAnswerView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_phone = null;

    rlTopView.setOnClickListener(null);
    rlTopView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvRhbCouponView.setOnClickListener(null);
    tvRhbCouponView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvMemberCenterView.setOnClickListener(null);
    tvMemberCenterView = null;
    tvMyDawnCoinView.setOnClickListener(null);
    tvMyDawnCoinView = null;
    tvSessionView.setOnClickListener(null);
    tvSessionView = null;
    tvMyLiveView.setOnClickListener(null);
    tvMyLiveView = null;
    tvBodyFatView.setOnClickListener(null);
    tvBodyFatView = null;
    tvBodyFatScaleView.setOnClickListener(null);
    tvBodyFatScaleView = null;
    tvMovementView.setOnClickListener(null);
    tvMovementView = null;
    tvMusicGroupView.setOnClickListener(null);
    tvMusicGroupView = null;
    tvAibaoView.setOnClickListener(null);
    tvAibaoView = null;
    tvMyEarningView.setOnClickListener(null);
    tvMyEarningView = null;
    tvMyTeamView.setOnClickListener(null);
    tvMyTeamView = null;
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
    tvLuckyDrawView.setOnClickListener(null);
    tvLuckyDrawView = null;
    tvOfflineStoreView.setOnClickListener(null);
    tvOfflineStoreView = null;
    tvPlanView.setOnClickListener(null);
    tvPlanView = null;
    tvShortVideoView.setOnClickListener(null);
    tvShortVideoView = null;
    tvAibaoOrderView.setOnClickListener(null);
    tvAibaoOrderView = null;
    tvAibaoMaintainView.setOnClickListener(null);
    tvAibaoMaintainView = null;
    tvAibaoFaultView.setOnClickListener(null);
    tvAibaoFaultView = null;
    tvSelectedPlanView.setOnClickListener(null);
    tvSelectedPlanView = null;
    tvAllPlansView.setOnClickListener(null);
    tvAllPlansView = null;
    tvCourseRecommendationView.setOnClickListener(null);
    tvCourseRecommendationView = null;
    tvNewsRecommendationView.setOnClickListener(null);
    tvNewsRecommendationView = null;
    tvPlanShopView.setOnClickListener(null);
    tvPlanShopView = null;
    tvMyCacheView.setOnClickListener(null);
    tvMyCacheView = null;
    tvMovementDataView.setOnClickListener(null);
    tvMovementDataView = null;
    for (View workout : workoutViews) workout.setOnClickListener(null);
    workoutViews = null;
    tvDeviceView.setOnClickListener(null);
    tvDeviceView = null;
    tvIndexAllView.setOnClickListener(null);
    tvIndexAllView = null;
    tvHealthDataView.setOnClickListener(null);
    tvHealthDataView = null;
    tvMyIntegralView.setOnClickListener(null);
    tvMyIntegralView = null;
    tvIntegralRecordView.setOnClickListener(null);
    tvIntegralRecordView = null;
    tvMyShortVideoView.setOnClickListener(null);
    tvMyShortVideoView = null;
    tvMyVideoView.setOnClickListener(null);
    tvMyVideoView = null;
    tvQuestionAnswerView.setOnClickListener(null);
    tvQuestionAnswerView = null;
  }
}
