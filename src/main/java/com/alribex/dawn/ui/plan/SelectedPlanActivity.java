/*
 * Shows the user's chosen training plans in a paged, pull-to-refresh list, with an edit mode for
 * deleting several plans at once. Outside edit mode, tapping a plan sends an add request, and the
 * reply opens the join screen for that plan. Each request goes to an injected presenter, and the
 * reply comes back through the matching callback: planList, addPlan or planDel. The list callback
 * relies on isMore and start, which loadData sets just before each request, to decide between
 * replacing and appending a page. Each item's check value drives the edit mode: 0 means normal, 1
 * means not selected and 2 means selected. mSelect keeps the selected ids as strings.
 */
package com.alribex.dawn.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.plan.AddPlanHandle;
import com.alribex.dawn.mvp.plan.AddPlanPresenter;
import com.alribex.dawn.mvp.plan.MyPlanDelHandle;
import com.alribex.dawn.mvp.plan.MyPlanDelPresenter;
import com.alribex.dawn.mvp.plan.MyPlanListHandle;
import com.alribex.dawn.mvp.plan.MyPlanListPresenter;
import com.alribex.dawn.ui.index.TrainingJoinActivity;
import com.alribex.dawn.ui.plan.adapter.PlanSelectAdapter;
import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.alribex.dawn.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选训练计划
 */
public class SelectedPlanActivity extends BaseMvpActivity implements OnRefreshLoadMoreListener, MyPlanListHandle, AddPlanHandle, MyPlanDelHandle {

    /**
     * Used as the context for the layout manager, the dialog and the join screen.
     */
    private Context mContext = this;
    private boolean isRefresh;
    private boolean isMore;
    @BindView(R.id.title_tb)
    TitleBarView mTitleBarView;
    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.txt_del)
    TextView txtDel;
    private PlanSelectAdapter mAdapter;

    @InjectPresenter
    MyPlanListPresenter myPlanListPresenter;
    @InjectPresenter
    AddPlanPresenter addPlanPresenter;
    @InjectPresenter
    MyPlanDelPresenter myPlanDelPresenter;

    private String title;
    private boolean isDelete;
    /**
     * Ids of the items currently marked selected, kept as strings so that they can be joined into
     * the delete request. Duplicates are not expected, because an item is added only on the move
     * from 1 to 2.
     */
    private List<String> mSelect = new ArrayList<>();
    /**
     * Offset of the last page received. It is 0 after a refresh and grows by 10 with each page
     * that load-more brings back.
     */
    private int start = 0;
    /**
     * Id of the plan whose add-plan request is pending. addPlan() gets no argument and opens this
     * plan, even if the list changed meanwhile.
     */
    private int planId;

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectedPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_plan;
    }

    @Override
    protected void createView() {
        title = getString(R.string.edit);
        mTitleBarView.setRightText2(title);
        mTitleBarView.getRightLayout2().setVisibility(View.VISIBLE);
        mTitleBarView.getRightText2().setTextColor(getResources().getColor(R.color.colorTxt2C));
        mTitleBarView.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit toggle works only while the list is shown. When the empty view is
                // visible, a toast is shown instead.
                if (llEmpty.getVisibility() == View.GONE) {
                    // The title text itself is the mode flag. Edit enters delete mode and marks
                    // every item unselected (1); Cancel leaves it, drops the selection and returns
                    // the items to 0.
                    if (title.equals(getString(R.string.edit))) {
                        isDelete = true;
                        title = getString(R.string.cancel);
                        mTitleBarView.setRightText2(title);
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getItem(i).setCheck(1);
                        }
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        isDelete = false;
                        mSelect.clear();
                        txtDel.setText(getString(R.string.delete));
                        title = getString(R.string.edit);
                        mTitleBarView.setRightText2(title);
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getItem(i).setCheck(0);
                        }
                        llBottom.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    HToastUtil.showShort("已全部删除，请先添加训练计划");
                }
            }
        });
    }

    @Override
    protected void loadData() {
        initRv();
        // Loads the first page at startup through the same path a pull-down uses.
        onRefresh(mRefreshLayout);
    }

    private void initRv() {

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlanSelectAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Replaces the list set up at field initialisation, so delete mode starts with no
        // selection.
        mSelect = new ArrayList<>();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (isDelete) {
                    // In delete mode, a tap flips the item between 1 and 2 and keeps mSelect in
                    // step. A 0 item is ignored. The delete button shows the count, for example
                    // "delete(2)" after two taps on different items.
                    if (mAdapter.getItem(position).getCheck() == 0) {

                    } else if (mAdapter.getItem(position).getCheck() == 1) {
                        mAdapter.getItem(position).setCheck(2);
                        mAdapter.notifyItemChanged(position);
                        mSelect.add("" + mAdapter.getItem(position).getId());
                    } else if (mAdapter.getItem(position).getCheck() == 2) {
                        mAdapter.getItem(position).setCheck(1);
                        mAdapter.notifyItemChanged(position);
                        // Removal goes by String equality, so the same id that was added earlier
                        // is matched.
                        mSelect.remove("" + mAdapter.getItem(position).getId());
                    }
                    if (mSelect.size() <= 0) {
                        txtDel.setText(getString(R.string.delete));
                    } else {
                        txtDel.setText(getString(R.string.delete) + "(" + mSelect.size() + ")");
                    }
                } else {
                    // Outside delete mode, a tap asks to add the plan; the reply opens the join
                    // screen for it.
                    planId = mAdapter.getItem(position).getId();
                    addPlanPresenter.addPlan(mAdapter.getItem(position).getId());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Flips a flag that this screen never reads. The request always starts from offset 0.
        isRefresh = !isRefresh;
        loadData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * A refresh asks for offset 0, and a load-more for the next page of 10; start moves once the
     * page arrives. isMore tells initData whether to replace the list or append to it.
     */
    private void loadData(boolean isLoadMore) {
        isMore = isLoadMore;
        // Example: with start at 10, load-more asks for offset 20. If that page arrives, initData
        // moves start to 20.
        myPlanListPresenter.planList(isMore ? start + 10 : 0);
    }

    @OnClick({R.id.txt_all, R.id.txt_del})
    public void onClickView(View view) {
        switch (view.getId()) {

            case R.id.txt_all:
                // Selects every loaded item, not only the ones toggled so far, and rebuilds
                // mSelect from the current data.
                mSelect = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mSelect.add("" + mAdapter.getItem(i).getId());
                    mAdapter.getItem(i).setCheck(2);
                }
                mAdapter.notifyDataSetChanged();
                txtDel.setText(getString(R.string.delete) + "(" + mSelect.size() + ")");
                break;
            case R.id.txt_del:
                // Returns early on an empty selection, so the join below always has at least one
                // id for substring to trim.
                if (mSelect.size() == 0) {
                    HToastUtil.showShort("请选择要删除的计划");
                    return;
                }
                new MaterialDialog.Builder(mContext)
                        .content("是否删除选中的训练计划？")
                        .negativeText("是")
                        .negativeColorRes(R.color.colorTxt9293)
                        .onNegative((dialog, which) -> {
                            StringBuilder mBuilder = new StringBuilder();
                            for (int i = 0; i < mSelect.size(); i++) {
                                mBuilder.append(mSelect.get(i) + ",");
                            }
                            String ids = mBuilder.toString();
                            // Example: a selection of ["3","7"] builds "3,7," and sends "3,7" once
                            // the trailing comma is cut.
                            myPlanDelPresenter.myPlanDel(ids.substring(0, ids.length() - 1));
                        })
                        .positiveText("否")
                        .positiveColorRes(R.color.colorTxt33)
                        .build().show();
                break;
        }
    }


    @Override
    public void onLoadFail(String err) {
        HToastUtil.showShort(err);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void initData(List<PlanListEntity> listEntity) {
        // Offset 0 together with an empty page means the user has no plans. In that case the empty
        // view replaces the list.
        start = isMore ? start + 10 : 0;
        if(start == 0 && listEntity.size() == 0){
            if(llEmpty != null){
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }else{
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // A refresh replaces the data only when the page is non-empty; an empty refresh leaves the
        // old items in the adapter. Every refresh re-enables load-more.
        if (!isMore) {
            if (listEntity == null || listEntity.size() == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.setNewData(listEntity);
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            mAdapter.addData(listEntity);
            // An empty load-more page is taken as the end of the list, and further load-more is
            // switched off.
            if (listEntity.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void planList(List<PlanListEntity> mPlanListEntity) {
        initData(mPlanListEntity);
    }

    @Override
    public void addPlan() {
        // Opens the join screen for the plan stored when the item was tapped.
        TrainingJoinActivity.start(mContext, "" + planId);
    }

    @Override
    public void planDel() {
        HToastUtil.showShort("删除成功");
        mSelect.clear();
        isDelete = false;
        title = getString(R.string.edit);
        mTitleBarView.setRightText2(title);
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getItem(i).setCheck(0);
        }
        txtDel.setText(getString(R.string.delete));
        llBottom.setVisibility(View.GONE);
        // After deleting, the screen leaves delete mode and reloads from offset 0. With isMore
        // false, initData replaces the list instead of appending to it.
        start = 0;
        isMore = false;
         myPlanListPresenter.planList(0);
    }

}
