/*
 * Shows one user's profile page, chosen by the "userId" intent extra: header stats, a follow
 * button, and two tabbed lists of that user's dynamics and questions. initView builds the tab
 * strip; initData reads the extra, starts the profile request and creates the two page fragments.
 * The request's success handler fills the header and stores the response in mPersonalData, which
 * the follow click and userFollow then read and update. Edit-profile and follow buttons are shown
 * one at a time depending on whether the id equals the signed-in user's id. Event bus messages
 * about nickname and avatar changes refresh the header from the signed-in user.
 */
package com.alribex.dawn.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.ViewPagerAdapter;
import com.alribex.dawn.mine.bean.PersonalData;
import com.alribex.dawn.mine.fragment.PersonalDynamicQuestionFragment;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.MyAttentionActivity;
import com.alribex.dawn.ui.mine.MyMedalActivity;
import com.alribex.dawn.ui.mine.user.UserInfoActivity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 个人主页
 * <p>
 * 点击不同的用户进入不同的用户个人界面
 */
public class PersonalPageActivity extends BaseActivity {

    /**
     * The order fixes the tab positions: index 0 is dynamics and 1 is questions, matching the
     * order of the fragments added in setTabPage.
     */
    private static final String[] TAB_TITLES = new String[]{"动态", "提问"};
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_medal)
    TextView tv_medal;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_edit_information)
    TextView tv_edit_information;
    @BindView(R.id.tv_follow_state)
    TextView tv_follow_state;
    @BindView(R.id.magic_tab)
    MagicIndicator magic_tab;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * The profile owner's id; null if the intent has no "userId" extra. It is passed through
     * Integer.parseInt for the follow/fans lists and the follow request, so a null or non-numeric
     * value throws NumberFormatException there.
     */
    private String mUserId;

    /**
     * Null until the profile request succeeds; follow clicks do nothing while it is null, and
     * userFollow flips its is_follow after each successful request.
     */
    private PersonalData mPersonalData;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventBus(BaseEventBus event) {
        super.onEventBus(event);
        // Both cases read the signed-in user rather than mUserId and fall back to an empty string
        // when no user is stored.
        switch (event.code) {
            case EventbusConstant.SAVE_NICK_NAME: //修改昵称
                tv_name.setText(UserManager.getInstance().getUser() != null ? UserManager.getInstance().getUser().getNickname() : "");
                break;
            case EventbusConstant.SAVE_NICK_HEADER: //修改头像
                ImageLoader2.withHeader(this, UserManager.getInstance().getUser() != null ? UserManager.getInstance().getUser().getAvatar() : "", R.drawable.placeholder_header, R.drawable.placeholder_header, iv_profile);
                break;
        }
    }

    @Override
    protected int contentView() {
        return R.layout.activity_personal_page;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("个人主页");

        // The layout is put into the success state up front; the profile request never changes it,
        // so a failed request leaves the page showing its default content.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        setTabTitles();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must come first: personalData, setTabPage and the visibility checks below all read
        // mUserId.
        getIntentExtras();

        personalData();
        setTabPage();

        // TextUtils.equals is null-safe, and the two lines use the same test, so exactly one
        // button is visible: edit on the user's own page, follow on anyone else's.
        tv_edit_information.setVisibility(TextUtils.equals(mUserId, UserManager.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
        tv_follow_state.setVisibility(TextUtils.equals(mUserId, UserManager.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_edit_information, R.id.tv_follow_state, R.id.tv_medal, R.id.tv_follow, R.id.tv_fans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_medal:
                // The medal screen opens only on one's own page; on another user's page the tap
                // does nothing.
                if (TextUtils.equals(mUserId, UserManager.getInstance().getUserId())) { //如果是自己查看时可进入到获取勋章界面
                    MyMedalActivity.start(this);
                }
                break;
            case R.id.tv_follow_state: //关注状态
                // Ignored until the profile has loaded. When already followed, unfollowing waits
                // for the dialog's right button; otherwise the follow request goes out at once.
                // userFollow toggles the state either way.
                if (mPersonalData != null) {
                    if (mPersonalData.is_follow == 1) { //已关注
                        CommonDialog dialog = new CommonDialog(this, "确定不再关注？", "");
                        dialog.setOnClickRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                userFollow();
                            }
                        });
                        new XPopup.Builder(this).asCustom(dialog).show();
                    } else {
                        userFollow();
                    }
                }
                break;
            case R.id.tv_edit_information:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.tv_follow: //关注
                // "1" opens the following list and "2" the fans list, per the case comments; both
                // parse mUserId to an int.
                MyAttentionActivity.start(this, "1", Integer.parseInt(mUserId));
                break;
            case R.id.tv_fans: //粉丝
                MyAttentionActivity.start(this, "2", Integer.parseInt(mUserId));
                break;
        }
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

    private void setTabTitles() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PersonalPageActivity.this, R.color.c32a57c));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PersonalPageActivity.this, R.color.c797878));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.pt_46));
                simplePagerTitleView.setText(TAB_TITLES[index]);
                // Tapping a title switches pages; ViewPagerHelper.bind below keeps the indicator
                // in step when the user swipes instead.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the width of the title text rather than
                // the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(PersonalPageActivity.this, R.color.c32a57c));
                linePagerIndicator.setRoundRadius(getResources().getDimension(R.dimen.pt_8));
                return linePagerIndicator;
            }
        });
        magic_tab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_tab, view_pager);
    }

    private void setTabPage() {
        List<BaseFragment> fragments = new ArrayList<>();
        // Both pages use the same fragment class, told apart by list type and both scoped to
        // mUserId.
        fragments.add(PersonalDynamicQuestionFragment.newInstance(PersonalDynamicQuestionFragment.LIST_DYNAMIC, mUserId));
        fragments.add(PersonalDynamicQuestionFragment.newInstance(PersonalDynamicQuestionFragment.LIST_QUESTION, mUserId));

        view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * 获取传递的数据
     */
    private void getIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key, so mUserId stays null in that case.
            mUserId = intent.getStringExtra("userId");
        }
    }

    /**
     * 个人信息
     */
    private void personalData() {
        Map<String, String> map = new HashMap<>();
        // user_id goes out as a String here, while userFollow sends it as an Integer.
        map.put("user_id", mUserId);
        addDisposable(BaseRetrofit
                .dawn()
                .personalData(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<PersonalData>() {
                    @Override
                    public void onSuccess(PersonalData personalData, String message) {
                        mPersonalData = personalData;
                        ImageLoader2.withHeader(PersonalPageActivity.this, personalData.avatar, R.drawable.placeholder_header, iv_profile);
                        tv_name.setText(personalData.nickname);
                        tv_medal.setText(personalData.medal + "勋章");
                        tv_follow.setText(followFansLikeText(personalData.follow, "关注"));
                        tv_fans.setText(followFansLikeText(personalData.fans, "粉丝"));
                        tv_like.setText(followFansLikeText(personalData.zan, "赞"));
                        tv_desc.setText(personalData.sign);

                        // is_follow 1 means followed (outlined style, "已关注"); any other value
                        // means not followed (gradient style, "+关注"). userFollow applies the same
                        // styling after a toggle.
                        tv_follow_state.setText(personalData.is_follow == 1 ? "已关注" : "+关注");
                        tv_follow_state.setTextColor(ContextCompat.getColor(PersonalPageActivity.this, personalData.is_follow == 1 ? R.color.c32a57c : R.color.white));
                        tv_follow_state.setBackgroundResource(personalData.is_follow == 1 ? R.drawable.shape_circle_stroke_32a57c_1pt_solid_white : R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                }));
    }

    /**
     * Builds two lines: the count in bold with the larger size and dark colour, then the label
     * smaller and grey. Each appendLine ends its part with a line break, so "12" and "关注" give the
     * count above the label with a trailing break.
     */
    private SpannableStringBuilder followFansLikeText(String text, String label) {
        return new SpanUtils()
                .appendLine(text)
                .setBold()
                .setFontSize((int) getResources().getDimension(R.dimen.pt_46))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .appendLine(label)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .create();
    }

    /**
     * 用户关注
     */
    public void userFollow() {
        // Repeats the click-time check because this method is public and reads mPersonalData
        // below.
        if (mPersonalData == null) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        // Integer.parseInt throws if mUserId is null or not numeric.
        map.put("user_id", Integer.parseInt(mUserId));

        addDisposable(BaseRetrofit
                .dawn()
                .userFollow1(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String message) {
                        // The event carries mPersonalData itself before is_follow is flipped, and
                        // the flip below mutates that same object.
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.FOLLOW__ADD_FROM_PERSONAL_PAGE, mPersonalData));
                        if (mPersonalData.is_follow == 1) { //已关注
                            mPersonalData.is_follow = 0; //未关注
                            PersonalPageActivity.this.showToast("取消关注成功");
                        } else {
                            mPersonalData.is_follow = 1;
                            PersonalPageActivity.this.showToast("关注成功");
                        }
                        tv_follow_state.setText(mPersonalData.is_follow == 1 ? "已关注" : "+关注");
                        tv_follow_state.setTextColor(ContextCompat.getColor(PersonalPageActivity.this, mPersonalData.is_follow == 1 ? R.color.c32a57c : R.color.white));
                        tv_follow_state.setBackgroundResource(mPersonalData.is_follow == 1 ? R.drawable.shape_circle_stroke_32a57c_1pt_solid_white : R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                }));
    }
}
