/*
 * Shows the signed-in user's team page. The user's own avatar, nickname and invite code come from
 * the locally held user, while one request fills the superior, the member list and two head
 * counts. Pull and load-more gestures are switched off, so the list loads at start and again only
 * when an UPDATE_INVITE_CODE event arrives. When there is no superior, a bind row is shown whose
 * button opens the add-superior screen.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.adapter.MyTeamAdapter;
import com.alribex.dawn.mine.bean.MyTeam;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 我的团队
 * * **/
public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.iv_superior)
    CircleImageView iv_superior;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    @BindView(R.id.recycler_team)
    RecyclerView recycler_team;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_superior)
    TextView tv_superior;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.tv_new_team)
    TextView tv_new_team;
    @BindView(R.id.ll_superior)
    LinearLayout ll_superior;
    @BindView(R.id.rl_bind_superior)
    RelativeLayout rl_bind_superior;

    /**
     * Created on the first successful load and reused after that.
     */
    private MyTeamAdapter mTeamAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_my_team1;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("我的团队");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);

        // Both gestures are off; the request in myTeam carries no paging parameters, so there is
        // nothing to page through.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myTeam();
        // setUserData needs no network, so the profile block fills while myTeam is still loading.
        setUserData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onEventBus(BaseEventBus event) {
        super.onEventBus(event);
        // Re-fetches the superior, list and counts; setUserData is not run again here.
        if (event.code==EventbusConstant.UPDATE_INVITE_CODE){
            myTeam();
        }
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @OnClick({R.id.tv_bind_superior})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_bind_superior:
                NavigationUtils.addSuperior(this);// 添加上级
                break;
        }
    }

    private void setUserData(){
        User user = UserManager.getInstance().getUser();
        // With no user held locally, the profile views keep their layout defaults.
        if (user == null) {
            return;
        }
        ImageLoader2.withHeader(this, user.getAvatar(), R.drawable.placeholder_header, iv_profile);

        tv_name.setText(user.getNickname());
        tv_invite_code.setText("邀请码ID ："+user.getInviteCode());
    }

    /*** 我的团队 * **/
    private void myTeam(){
        // Sent empty: no paging or filter parameters.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(BaseRetrofit.dawn().myTeam(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<MyTeam>() {
                    @Override
                    public void onSuccess(MyTeam myTeam, String msg) {
                        setSuperior(myTeam.father_list);
                        setTeamList(myTeam.getList());

                        tv_team.setText(teamCount(myTeam.team, "团队"));
                        tv_new_team.setText(teamCount(myTeam.newX, "最近新增"));
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    private void setSuperior(List<MyTeam.ListBean> superiors){
        // A null or empty list hides the superior block and shows the bind row instead.
        if (superiors == null || superiors.size() == 0){
            ll_superior.setVisibility(View.GONE);
            rl_bind_superior.setVisibility(View.VISIBLE);
            return;
        }

        // Only the first entry is shown, even if several are returned.
        MyTeam.ListBean superior = superiors.get(0);

        ImageLoader2.withHeader(this, superior.avatar, R.drawable.placeholder_header, iv_superior);
        tv_superior.setText(superior.nickname);

        ll_superior.setVisibility(View.VISIBLE);
        rl_bind_superior.setVisibility(View.GONE);

    }

    /**
     * The count in large type with a small unit on the same line, then a line break and the title
     * underneath; a team of 12 shows "12" with the unit, then the title on the next line.
     */
    private SpannableStringBuilder teamCount(int team, String title) {
        return new SpanUtils()
                .append(String.valueOf(team))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_58))
                .appendLine("人")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_26))
                .append(title)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                .create();
    }

    /**
     * The adapter and single-column layout manager are set up once and later loads only swap the
     * data; unlike the earnings list, no groups are expanded.
     */
    public void setTeamList(List<MultiItemEntity> teams) {
        if (mTeamAdapter == null) {
            mTeamAdapter = new MyTeamAdapter(teams);
            recycler_team.setAdapter(mTeamAdapter);

            GridLayoutManager pagerGridLayoutManager = new GridLayoutManager(this, 1);
            recycler_team.setLayoutManager(pagerGridLayoutManager);
        } else {
            mTeamAdapter.setNewData(teams);
        }
    }
}
