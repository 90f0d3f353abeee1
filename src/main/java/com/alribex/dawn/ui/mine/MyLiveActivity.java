/*
 * Lists the current user's own lives page by page and, alongside each page request, asks whether
 * the user may publish lives. Page answers arrive in myLiveList and go to the base list through
 * setCommonList. An authority answer of "1" reaches succeedStr and adds a release icon to the
 * navigation bar. Network failures hide the list behind a retry panel, and netState tells the next
 * successful page to bring the list back.
 */
package com.alribex.dawn.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.live.IsLiveAuthorityPresenter;
import com.alribex.dawn.mvp.live.MyLiveListHandle;
import com.alribex.dawn.mvp.live.MyLiveListPresenter;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.index.LiveIntroductionActivity;
import com.alribex.dawn.ui.index.LiveReleaseActivity;
import com.alribex.dawn.ui.index.adapter.LiveInfoListAdapter;
import com.alribex.dawn.ui.index.entity.LiveInfoListEntity;
import com.alribex.dawn.utils.DensityUtil;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class MyLiveActivity extends CommonListActivity<LiveInfoListEntity, LiveInfoListAdapter>
        implements MyLiveListHandle, SucceedStringHandle {

    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;

    @InjectPresenter
    IsLiveAuthorityPresenter mIsLiveAuthorityPresenter;
    @InjectPresenter
    MyLiveListPresenter mMyLiveListPresenter;

    /**
     * Held as a field so the anonymous listeners below can pass this activity as a Context.
     */
    private Context mContext = this;
    /**
     * True only between a tap on retry and the next successful page.
     */
    private boolean netState = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLiveActivity.class));
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.my_live);
    }


    @Override
    protected void getListData(RefreshEntityBean refreshEntityBean) {
        // The authority check runs again with every page request, including refreshes and later
        // pages, so succeedStr can be reached more than once.
        mIsLiveAuthorityPresenter.isLiveAuthority();
        mMyLiveListPresenter.myLiveList(refreshEntityBean.getStart());

    }


    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected LiveInfoListAdapter getAdapter() {
        // Tapping a row opens that live's introduction page, converting the row's id with
        // Integer.valueOf.
        LiveInfoListAdapter mAdapter = new LiveInfoListAdapter("2");
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LiveIntroductionActivity.start(mContext,
                        Integer.valueOf(mAdapter.getData().get(position).getId()));
            }
        });
        return mAdapter;
    }


    @Override
    protected void createView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The recycler fills its parent, with a 10dp top margin converted to pixels for the screen
        // density.
        layoutParams.topMargin = DensityUtil.dip2px(this, 10);
        commonRv.setLayoutParams(layoutParams);
    }

    @Override
    public void myLiveList(List<LiveInfoListEntity> liveInfoListEntities) {
        // Set by the retry click in onLoadFail, so only that reload restores the list and hides
        // the panel.
        if (netState) {
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        ResultListBean<LiveInfoListEntity> resultListBean = new ResultListBean<LiveInfoListEntity>();
        resultListBean.setRecords(liveInfoListEntities);
        setCommonList(resultListBean);

    }

    @Override
    public void succeedStr(String str) {
        // Any answer other than "1" leaves the navigation bar untouched.
        if ("1".equals(str)) {
            navigation.setNegativeSecondIcon(R.drawable.live_release);
            navigation.setOnNegativeSecondIconListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveReleaseActivity.start(mContext);
                }
            });
        }

    }

    @Override
    public void onLoadFail(String msg) {
        if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)) {
            rlNoNetwork.setVisibility(View.VISIBLE);  //显示无网络
            commonSrl.setVisibility(View.GONE);    //隐藏主内容
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    netState = true;
                    // Retry asks for page 0 directly through the presenter, without checking
                    // authority again.
                    mMyLiveListPresenter.myLiveList(0);
                }
            });
        } else
            HToastUtil.showShort(msg);
    }

    @Override
    protected DividerDecoration getDividerDecoration() {
        return null;
    }

}
