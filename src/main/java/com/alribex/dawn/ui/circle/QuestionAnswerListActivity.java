/*
 * Shows the question list page by page on top of CommonListActivity. getListData asks
 * ProblemListPresenter for the page at the given start, and problemList wraps the returned entries
 * in a ResultListBean for setCommonList. Tapping a child view in a row opens
 * QuestionAnswerActivity with that question's id and title. When loading fails with either network
 * message, the list is swapped for a retry panel, and the next successful load swaps it back.
 */
package com.alribex.dawn.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.circle.ProblemListHandle;
import com.alribex.dawn.mvp.circle.ProblemListPresenter;
import com.alribex.dawn.ui.circle.adapter.QuestionAnswerListAdapter;
import com.alribex.dawn.ui.circle.entity.ProblemListEntity;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class QuestionAnswerListActivity extends CommonListActivity<ProblemListEntity, QuestionAnswerListAdapter> implements ProblemListHandle {
    @BindView(R.id.v_line)
    View mView;
    @InjectPresenter
    ProblemListPresenter problemListPresenter;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    /**
     * Set when retry is tapped; tells problemList to show the list again and hide the retry panel.
     */
    private boolean netState = false;
    private Context context = this;


    public static void start(Context context) {
        context.startActivity(new Intent(context, QuestionAnswerListActivity.class));
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.question_answer);
    }

    @Override
    protected void getListData(RefreshEntityBean refreshBean) {
        problemListPresenter.problemSeeList(refreshBean.getStart());
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected QuestionAnswerListAdapter getAdapter() {
        QuestionAnswerListAdapter mAdapter = new QuestionAnswerListAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is turned into a string for the extras; the title becomes the question
                // text shown on the answer screen.
                QuestionAnswerActivity.start(context, mAdapter.getItem(position).getId()+"", mAdapter.getItem(position).getTitle());
            }
        });
        return mAdapter;
    }

    @Override
    protected DividerDecoration getDividerDecoration() {
        return null;
    }

    @Override
    protected void createView() {
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFail(String text) {
        // Only these two messages switch to the retry panel; any other failure is shown as a toast
        // and the list stays visible.
        if (getString(R.string.no_network).equals(text) || getString(R.string.check_network).equals(text)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            commonSrl.setVisibility(View.GONE);
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    // Retry always asks for start 0, the first page.
                    problemListPresenter.problemSeeList(0);
                }
            });
        } else {
            HToastUtil.showShort(text);
        }
    }

    @Override
    public void problemList(List<ProblemListEntity> data) {
        // The flag is reset after the views are restored, so normal page loads leave visibility
        // alone.
        if (netState) {
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        ResultListBean<ProblemListEntity> bean = new ResultListBean<>();
        bean.setRecords(data);
        setCommonList(bean);
    }
}
