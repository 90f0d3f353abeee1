/*
 * Shows a paged list of recommended news items and opens a tapped item's detail page in a web
 * view. getListData records the base class's start offset and asks the presenter for 10 items from
 * there. newsList then wraps the reply for setCommonList. Load failures are toasted, except an
 * account-suspended message, which sends the user to login and closes this screen.
 */
package com.alribex.dawn.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.circle.NewsListHandle;
import com.alribex.dawn.mvp.circle.NewsListPresenter;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.ui.circle.entity.NewsEntity;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.plan.adapter.PlanNewsAdapter;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

/**
 * 资讯推荐
 */
public class PlanNewsActivity extends CommonListActivity<MyFavoriteEntity, PlanNewsAdapter> implements NewsListHandle {
    private Context mContext = this;
    @InjectPresenter
    NewsListPresenter newsListPresenter;
    private boolean netState = false; // 记录网络状态
    /**
     * Last offset requested, overwritten by each getListData call.
     */
    private int start = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlanNewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.news_recommendation);
    }

    @Override
    protected void createView() {

    }

    @Override
    protected void getListData(RefreshEntityBean bean) {
        start = bean.getStart();
        // The offset and the page size of 10 are sent as strings, and the first two arguments are
        // empty.
        newsListPresenter.newsList("",
                "",
                String.valueOf(start),
                "10");
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected PlanNewsAdapter getAdapter() {

        PlanNewsAdapter newsAdapter = new PlanNewsAdapter();

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a page titled 资讯详情 (news details) whose URL ends with the tapped item's id
                // as the id parameter.
                NavigationUtils.webView(mContext, "资讯详情", "http://api.news-portal.example/Circle/newsSeeH5/?id=" + newsAdapter.getItem(position).getId(), "");
            }
        });
        return newsAdapter;
    }


    @Override
    protected DividerDecoration getDividerDecoration() {
        return null;
    }

    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;

    @Override
    public void onLoadFail(String msg) {
        // A substring match: any message containing 账号已被封停 (account suspended) shows a fixed
        // notice, opens login and finishes this activity.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else HToastUtil.showShort(msg);
    }


    @Override
    public void newsList(List<NewsEntity> list) {

        // The list is made visible on every successful load.
        commonSrl.setVisibility(View.VISIBLE);

        if (netState) {
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }

        // Wraps the reply in the bean type that setCommonList takes.
        ResultListBean testResultListBean = new ResultListBean<>();
        testResultListBean.setRecords(list);
        setCommonList(testResultListBean);
    }

}
