package com.alribex.dawn.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.AibaoFragment;
import com.alribex.dawn.aibao.activity.AibaoEquipmentFaultActivity;
import com.alribex.dawn.aibao.activity.AibaoOrderActivity;
import com.alribex.dawn.aibao.activity.CaptureActivity;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.activity.MagicViewPagerActivity;
import com.alribex.dawn.mine.activity.MyDawnCoinActivity;
import com.alribex.dawn.ui.index.chat.SessionListActivity;
import com.alribex.dawn.ui.mine.MyLiveActivity;
import com.alribex.dawn.ui.plan.FormulateActivity;
import com.alribex.dawn.device.DeviceFragment;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.ui.circle.QuestionAnswerListActivity;
import com.alribex.dawn.ui.circle.fragment.DynamicShortVideoFragment;
import com.alribex.dawn.ui.circle.fragment.VideoFragment;
import com.alribex.dawn.ui.mine.bracelet.fragment.MoveMentFragment;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalDataDetailActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalDataActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalDialActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalOutdoorMapActivity;
import com.alribex.dawn.ui.mine.bracelet.physical.PhysicalRunMapActivity;
import com.alribex.dawn.ui.circle.fragment.ShortVideoNewFragment;
import com.alribex.dawn.ui.index.fragment.IndexAllFragment;
import com.alribex.dawn.ui.plan.CourseRecommendationActivity;
import com.alribex.dawn.ui.plan.FormulateActivity;
import com.alribex.dawn.ui.plan.PlanAddActivity;
import com.alribex.dawn.ui.plan.PlanNewsActivity;
import com.alribex.dawn.ui.plan.PlanShopActivity;
import com.alribex.dawn.ui.plan.HealthDataActivity;
import com.alribex.dawn.ui.plan.SelectedPlanActivity;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.setting.SettingActivity;
import com.alribex.dawn.ui.mine.bodyfat.BodyFatAddActivity;
import com.alribex.dawn.ui.mine.bodyfat.BodyFatFamilyActivity;
import com.alribex.dawn.mine.activity.MyEarningActivity;
import com.alribex.dawn.mine.activity.MyTeamActivity;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.cache.MyCacheActivity;
import com.alribex.dawn.ui.mine.integralmall.IntegralForRecordActivity;
import com.alribex.dawn.ui.mine.integralmall.MyIntegralActivity;
import com.alribex.dawn.ui.mine.invite.InvitationActivity;
import com.alribex.dawn.ui.mine.luckydraw.LuckyDrawActivity;
import com.alribex.dawn.ui.mine.offline.OfflineStoreActivity;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.ui.FragmentContainerActivity;
import com.alribex.dawn.ui.mine.bracelet.fragment.MoveMentFragment;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.PhysicalMusicGroupDialog;
import com.alribex.dawn.utils.NavigationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The "Mine" tab: the stored user's avatar, nickname and phone, and the entries to the user's own
 * lists. A guest (a token but no stored user) sees a login prompt, and every tap opens login.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    public int contentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Pads the header so its content sits below the status bar.
        ImmersionBar.with(this).titleBar(rl_top).init();
        // Nothing is loaded from the server here; the header comes from the stored user.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login or a profile edit shows when the tab returns.
        setUserHeader();
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String message) {

    }

    @OnClick({R.id.rl_top, R.id.tv_order, R.id.tv_collect, R.id.tv_coupon, R.id.tv_course, R.id.tv_rhb_coupon,
            R.id.tv_setting, R.id.tv_member_center, R.id.tv_my_dawn_coin, R.id.tv_session, R.id.tv_my_live,
            R.id.tv_body_fat, R.id.tv_body_fat_scale, R.id.tv_aibao, R.id.tv_my_earning, R.id.tv_my_team,
            R.id.tv_invitation, R.id.tv_lucky_draw, R.id.tv_offline_store, R.id.tv_plan, R.id.tv_short_video,
            R.id.tv_aibao_order, R.id.tv_aibao_maintain, R.id.tv_aibao_fault, R.id.tv_selected_plan,
            R.id.tv_all_plans, R.id.tv_course_recommendation, R.id.tv_news_recommendation, R.id.tv_plan_shop,
            R.id.tv_my_cache, R.id.tv_movement, R.id.tv_music_group, R.id.tv_movement_data, R.id.tv_index_all,
            R.id.tv_indoor_run, R.id.tv_outdoor_run, R.id.tv_run_map, R.id.tv_strength, R.id.tv_movement_statistics,
            R.id.tv_health_data, R.id.tv_my_integral, R.id.tv_integral_record,
            R.id.tv_my_short_video, R.id.tv_my_video, R.id.tv_question_answer, R.id.tv_device})
    public void onClick(View view) {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            NavigationUtils.login(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_top:
                NavigationUtils.personalPage(mActivity, UserManager.getInstance().getUserId());
                break;
            case R.id.tv_order:
                magicViewPager(MagicViewPagerActivity.ACTIVITY_ORDER_LIST);
                break;
            case R.id.tv_collect:
                magicViewPager(MagicViewPagerActivity.ACTIVITY_COLLECT_LIST);
                break;
            case R.id.tv_coupon:
                magicViewPager(MagicViewPagerActivity.ACTIVITY_COUPON_LIST);
                break;
            case R.id.tv_course:
                magicViewPager(MagicViewPagerActivity.ACTIVITY_MY_COURSE);
                break;
            case R.id.tv_rhb_coupon:
                magicViewPager(MagicViewPagerActivity.ACTIVITY_RHB_COUPON_LIST);
                break;
            case R.id.tv_setting:
                SettingActivity.start(mActivity);
                break;
            // Mine area: membership, coins, earnings and withdrawal, team, invitation, lucky draw, offline stores, cache
            case R.id.tv_member_center:
                NavigationUtils.memberCenter(mActivity);
                break;
            case R.id.tv_my_dawn_coin:
                startActivity(new Intent(mActivity, MyDawnCoinActivity.class));
                break;
            case R.id.tv_session:
                startActivity(new Intent(mActivity, SessionListActivity.class));
                break;
            case R.id.tv_my_live:
                MyLiveActivity.start(mActivity);
                break;
            case R.id.tv_body_fat:
                BodyFatFamilyActivity.start(mActivity);
                break;
            case R.id.tv_body_fat_scale:
                BodyFatAddActivity.start(mActivity, "");
                break;
            case R.id.tv_movement:
                FragmentContainerActivity.start(mActivity, MoveMentFragment.class);
                break;
            case R.id.tv_music_group:
                new PhysicalMusicGroupDialog().show(getChildFragmentManager(), "music");
                break;
            case R.id.tv_aibao:
                FragmentContainerActivity.start(mActivity, AibaoFragment.class);
                break;
            case R.id.tv_movement_data:
                PhysicalDataDetailActivity.start(mActivity, "1", "", -1, "");
                break;
            case R.id.tv_indoor_run:
                PhysicalActivity.start(mActivity, "0", "", R.drawable.bracelet_weizhi, "");
                break;
            case R.id.tv_outdoor_run:
                PhysicalOutdoorMapActivity.start(mActivity, "1", "", R.drawable.bracelet_weizhi, "");
                break;
            case R.id.tv_run_map:
                PhysicalRunMapActivity.start(mActivity);
                break;
            case R.id.tv_strength:
                PhysicalDialActivity.start(mActivity, "", R.drawable.bracelet_weizhi, "");
                break;
            case R.id.tv_movement_statistics:
                PhysicalDataActivity.start(mActivity, "1");
                break;
            case R.id.tv_device:
                FragmentContainerActivity.start(mActivity, DeviceFragment.class);
                break;
            case R.id.tv_my_earning:
                startActivity(new Intent(mActivity, MyEarningActivity.class));
                break;
            case R.id.tv_my_team:
                startActivity(new Intent(mActivity, MyTeamActivity.class));
                break;
            case R.id.tv_invitation:
                startActivity(new Intent(mActivity, InvitationActivity.class));
                break;
            case R.id.tv_lucky_draw:
                LuckyDrawActivity.start(mActivity);
                break;
            case R.id.tv_offline_store:
                OfflineStoreActivity.start(mActivity);
                break;
            case R.id.tv_plan:
                FormulateActivity.start(mActivity);
                break;
            case R.id.tv_short_video:
                FragmentContainerActivity.start(mActivity, ShortVideoNewFragment.class);
                break;
            case R.id.tv_aibao_order:
                startActivity(new Intent(mActivity, AibaoOrderActivity.class));
                break;
            case R.id.tv_aibao_maintain:
                NavigationUtils.capture(mActivity, CaptureActivity.AIBAO_EQUIPMENT_OPERATE);
                break;
            case R.id.tv_aibao_fault:
                startActivity(new Intent(mActivity, AibaoEquipmentFaultActivity.class));
                break;
            case R.id.tv_selected_plan:
                SelectedPlanActivity.start(mActivity);
                break;
            case R.id.tv_all_plans:
                PlanAddActivity.start(mActivity);
                break;
            case R.id.tv_course_recommendation:
                CourseRecommendationActivity.start(mActivity);
                break;
            case R.id.tv_news_recommendation:
                PlanNewsActivity.start(mActivity);
                break;
            case R.id.tv_plan_shop:
                PlanShopActivity.start(mActivity);
                break;
            case R.id.tv_my_cache:
                MyCacheActivity.start(mActivity);
                break;
            case R.id.tv_index_all:
                FragmentContainerActivity.start(mActivity, IndexAllFragment.class);
                break;
            case R.id.tv_health_data:
                HealthDataActivity.start(mActivity);
                break;
            // Points: the balance and its flows, and what was redeemed with them
            case R.id.tv_my_integral:
                MyIntegralActivity.start(mActivity);
                break;
            case R.id.tv_integral_record:
                IntegralForRecordActivity.start(mActivity);
                break;
            // One's own short videos and video posts, and the questions to answer
            case R.id.tv_my_short_video:
                FragmentContainerActivity.start(mActivity, DynamicShortVideoFragment.class, "user_id", UserManager.getInstance().getUserId());
                break;
            case R.id.tv_my_video:
                FragmentContainerActivity.start(mActivity, VideoFragment.class, "user_id", UserManager.getInstance().getUserId());
                break;
            case R.id.tv_question_answer:
                QuestionAnswerListActivity.start(mActivity);
                break;
        }
    }

    private void setUserHeader() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            iv_head.setImageResource(R.drawable.def_avatar);
            tv_nickname.setText("登录/注册");
            tv_phone.setText("");
        } else {
            ImageLoader2.withHeader(mActivity, user.getAvatar(), R.drawable.def_avatar, iv_head);
            tv_nickname.setText(user.getNickname());
            tv_phone.setText(user.getMobile());
        }
    }

    /**
     * Opens the tabbed list screen; type is one of MagicViewPagerActivity's ACTIVITY_* constants.
     */
    private void magicViewPager(int type) {
        Intent intent = new Intent(mActivity, MagicViewPagerActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
