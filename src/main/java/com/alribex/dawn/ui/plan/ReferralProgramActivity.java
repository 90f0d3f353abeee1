/*
 * Shows two lists of training plans, recommended plans filtered by key1 and key2 and the user's
 * own exclusive plans, and lets the user add, open or delete them. Requests go through four
 * injected presenters, and their results come back through the handle callbacks implemented here,
 * which fill the two adapters. Before calling addPlan, each tap records in addPlanStatus and index
 * what was tapped, and the addPlan callback reads those fields to decide whether to toast and
 * reload or to open the plan page. A manage mode, tracked by isDelete and a check value on each
 * exclusive item, collects plan ids in mSelect for a batch delete.
 */
package com.alribex.dawn.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.EventFiltrate;
import com.alribex.dawn.mvp.plan.AddPlanHandle;
import com.alribex.dawn.mvp.plan.AddPlanPresenter;
import com.alribex.dawn.mvp.plan.MyPlanDelHandle;
import com.alribex.dawn.mvp.plan.MyPlanDelPresenter;
import com.alribex.dawn.mvp.plan.MyPlanListHandle;
import com.alribex.dawn.mvp.plan.MyPlanListPresenter;
import com.alribex.dawn.mvp.plan.RecommendPlanListHandle;
import com.alribex.dawn.mvp.plan.RecommendPlanListPresenter;
import com.alribex.dawn.ui.index.TrainingJoinActivity;
import com.alribex.dawn.ui.plan.adapter.ExclusivePlanAdapter;
import com.alribex.dawn.ui.plan.adapter.SmartPlanAdapter;
import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.alribex.dawn.ui.plan.entity.RecommendPlanListEntity;
import com.alribex.dawn.view.TitleBarView;
import com.fenretra.im_lib.utils.ToastUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReferralProgramActivity extends BaseMvpActivity implements RecommendPlanListHandle, AddPlanHandle, MyPlanListHandle, MyPlanDelHandle {

    @BindView(R.id.tb_title)
    TitleBarView mTitleBarView;
    @BindView(R.id.rv_smart)
    RecyclerView rvSmart;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_manager)
    TextView txtManager;
    @BindView(R.id.rv_exclusive)
    RecyclerView rvExclusive;

    @InjectPresenter
    RecommendPlanListPresenter recommendPlanListPresenter;
    @InjectPresenter
    AddPlanPresenter addPlanPresenter;
    @InjectPresenter
    MyPlanListPresenter myPlanListPresenter;
    @InjectPresenter
    MyPlanDelPresenter myPlanDelPresenter;

    /**
     * Filter values for the recommended list request: start() puts them in the intent, createView
     * reads them with -1 when absent, and a filter event with code 104 replaces them.
     */
    private int key1, key2;
    private SmartPlanAdapter mSmartPlanAdapter;
    private ExclusivePlanAdapter mExclusivePlanAdapter;
    /**
     * Ids, as strings, of exclusive plans checked for deletion; kept in step with items whose
     * check value is 2, and emptied when manage mode starts or ends, after a delete, and when the
     * list reloads during manage mode.
     */
    private List<String> mSelect = new ArrayList<>();
    private Context mContext = ReferralProgramActivity.this;
    /**
     * Adapter position of the last tapped plan; the addPlan callback reads it against whichever
     * adapter addPlanStatus names.
     */
    private int index;
    /**
     * True while manage mode is on; exclusive plan taps then toggle selection instead of opening
     * the plan.
     */
    private boolean isDelete;
    private String addPlanStatus = "1";//1:智能-添加  2：智能-跳转到详情 3：专属-跳转到详情

    public static void start(Context context, int key1, int key2) {
        context.startActivity(new Intent(context, ReferralProgramActivity.class)
                .putExtra("key1", key1)
                .putExtra("key2", key2));
    }

    @Override
    protected void createView() {
        // EventBus throws if the same subscriber registers twice, so this check lets createView
        // run again without failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        key1 = getIntent().getIntExtra("key1", -1);
        key2 = getIntent().getIntExtra("key2", -1);
        mTitleBarView.getRightLayout2().setVisibility(View.VISIBLE);
        mTitleBarView.setRightImage2Resource(R.drawable.custom_made_icon);
        mTitleBarView.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormulateActivity.start(mContext, key1, key2);
            }
        });
    }

    @Override
    protected void loadData() {
        // Adapters must exist before the requests go out, because the result callbacks call
        // setNewData on them.
        initRv();
        recommendPlanListPresenter.planList(key1, key2);
        myPlanListPresenter.planList(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(EventFiltrate event) {
        // Only events with this code carry new filter values, and others are ignored; both lists
        // are reloaded, not just the recommended one.
        if (event.getCode() == 104) {
            key1 = event.getKey1();
            key2 = event.getKey2();
            recommendPlanListPresenter.planList(key1, key2);
            myPlanListPresenter.planList(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_referral_program;
    }

    private void initRv() {
        //智能推荐
        rvSmart.setLayoutManager(new LinearLayoutManager(mContext));
        mSmartPlanAdapter = new SmartPlanAdapter();
        rvSmart.setAdapter(mSmartPlanAdapter);
        //专属计划
        rvExclusive.setLayoutManager(new LinearLayoutManager(mContext));
        mExclusivePlanAdapter = new ExclusivePlanAdapter();
        rvExclusive.setAdapter(mExclusivePlanAdapter);
        mSelect.clear();
        // Check values: 0 outside manage mode, 1 selectable but unchecked, 2 checked. In manage
        // mode a tap flips 1 and 2 and adds or removes the id in mSelect, while an item at 0 is
        // left alone.
        mExclusivePlanAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isDelete) {
                if (mExclusivePlanAdapter.getItem(position).getCheck() != 0) {
                    if (mExclusivePlanAdapter.getItem(position).getCheck() == 1) {
                        mExclusivePlanAdapter.getItem(position).setCheck(2);
                        mExclusivePlanAdapter.notifyItemChanged(position);
                        mSelect.add("" + mExclusivePlanAdapter.getItem(position).getId());
                    } else if (mExclusivePlanAdapter.getItem(position).getCheck() == 2) {
                        mExclusivePlanAdapter.getItem(position).setCheck(1);
                        mExclusivePlanAdapter.notifyItemChanged(position);
                        mSelect.remove("" + mExclusivePlanAdapter.getItem(position).getId());

                    }
                }
            } else {
                // Outside manage mode a tap calls addPlan first, and only its success callback
                // opens the plan page, using index to find the item.
                addPlanStatus = "3";
                index = position;
                addPlanPresenter.addPlan(mExclusivePlanAdapter.getItem(position).getId());
            }
        });
        // A tap on a child view of a smart item uses status 1, so success shows a toast and
        // reloads both lists; a tap on the item itself uses status 2 and opens the plan instead.
        mSmartPlanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            addPlanStatus = "1";
            addPlanPresenter.addPlan(mSmartPlanAdapter.getItem(position).getId());
        });
        mSmartPlanAdapter.setOnItemClickListener((adapter, view, position) -> {
            addPlanStatus = "2";
            index = position;
            addPlanPresenter.addPlan(mSmartPlanAdapter.getItem(position).getId());
        });
    }


    @OnClick({R.id.txt_cancel, R.id.txt_manager})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                mSelect.clear();
                txtCancel.setVisibility(View.GONE);
                txtManager.setText(getString(R.string.manager));
                for (int i = 0; i < mExclusivePlanAdapter.getData().size(); i++) {
                    mExclusivePlanAdapter.getItem(i).setCheck(0);
                }
                mExclusivePlanAdapter.notifyDataSetChanged();
                isDelete = false;
                break;
            case R.id.txt_manager:
                // The button's label stands in for the mode: with the manager text a tap enters
                // manage mode and marks every item 1; otherwise the button acts as delete.
                if (txtManager.getText().toString().equals(getString(R.string.manager))) {
                    txtCancel.setVisibility(View.VISIBLE);
                    txtManager.setText(getString(R.string.delete));
                    isDelete = true;
                    for (int i = 0; i < mExclusivePlanAdapter.getData().size(); i++) {
                        mExclusivePlanAdapter.getItem(i).setCheck(1);
                    }
                    mExclusivePlanAdapter.notifyDataSetChanged();
                } else {
                    if (mSelect.size() == 0) {
                        HToastUtil.showShort("请选择要删除的计划");
                        return;
                    }
                    // Deletion runs on the negative button, labelled yes; the positive button,
                    // labelled no, only closes the dialog.
                    new MaterialDialog.Builder(mContext).content("是否删除选中的专属计划？").negativeText("是").negativeColorRes(R.color.colorTxt9293).onNegative((dialog, which) -> {
                        // Ids are joined with commas and the trailing comma is dropped, e.g.
                        // mSelect ["5", "9"] gives "5,9," and then "5,9".
                        StringBuilder idBuilder = new StringBuilder();
                        for (int i = 0; i < mSelect.size(); i++) {
                            idBuilder.append(mSelect.get(i)).append(",");
                        }
                        String id = idBuilder.toString();
                        if (TextUtils.isEmpty(id)) {
                            HToastUtil.showLong("未选中删除计划");
                            return;
                        }
                        myPlanDelPresenter.myPlanDel(id.substring(0, id.length() - 1));
                    }).positiveText("否").positiveColorRes(R.color.colorTxt33).build().show();
                }
                break;
        }
    }

    @Override
    public void onLoadFail(String errorMsg) {
        HToastUtil.showShort(errorMsg);
    }

    @Override
    public void recommendPlanList(List<RecommendPlanListEntity> list) {
        mSmartPlanAdapter.setNewData(list);
    }

    @Override
    public void addPlan() {
        // The status set by the last tap picks the action; any value other than "1" or "2" is
        // treated as an exclusive plan at index.
        if (addPlanStatus.equals("1")) {
            ToastUtil.showShort(mContext, "添加成功");
            recommendPlanListPresenter.planList(key1, key2);
            myPlanListPresenter.planList(0);
        } else if (addPlanStatus.equals("2")) {
            TrainingJoinActivity.start(mContext, String.valueOf(mSmartPlanAdapter.getItem(index).getId()));
        } else {
            TrainingJoinActivity.start(mContext, mExclusivePlanAdapter.getItem(index).getId() + "");
        }
    }

    @Override
    public void planList(List<PlanListEntity> list) {
        mExclusivePlanAdapter.setNewData(list);
        // setNewData replaces the items, so in manage mode every new item is set to 1 and the old
        // selection is dropped to keep mSelect matching the list.
        if (isDelete) {
            mSelect.clear();
            for (int i = 0; i < mExclusivePlanAdapter.getData().size(); i++) {
                mExclusivePlanAdapter.getItem(i).setCheck(1);
            }
            mExclusivePlanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void planDel() {
        HToastUtil.showShort("删除成功");
        // Manage mode is left before the reload, so the planList callback shows the reloaded items
        // without marking them selectable.
        isDelete = false;
        mSelect.clear();
        txtCancel.setVisibility(View.GONE);
        txtManager.setText(getString(R.string.manager));
        myPlanListPresenter.planList(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in createView so the finished activity no longer receives
        // filter events.
        EventBus.getDefault().unregister(this);
    }

}
