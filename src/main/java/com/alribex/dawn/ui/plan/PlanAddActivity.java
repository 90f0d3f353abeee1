/*
 * Shows a paged list of plans under a fixed filter bar with three tabs: sort, category and price
 * status. Each tab opens a drop-down popup of options. Picking one stores that option's id in
 * sortSelect, classificationSelect or statusSelect and reloads from offset 0, and every list
 * request sends all three ids. The category options start with one "All" entry and gain an entry
 * for each system label requested in loadData. The type field records which tap started an add
 * request, so the addPlan callback knows whether to refresh the list or open training. A
 * network-failure message swaps the list for a retry layout, and netState restores the list on the
 * next successful load.
 */
package com.alribex.dawn.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.plan.AddPlanHandle;
import com.alribex.dawn.mvp.plan.AddPlanPresenter;
import com.alribex.dawn.mvp.plan.PlanListHandle;
import com.alribex.dawn.mvp.plan.PlanListPresenter;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.mvp.system_label.SystemLablePresenter;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.TrainingJoinActivity;
import com.alribex.dawn.ui.index.adapter.LivePopupWindowAdapter;
import com.alribex.dawn.ui.index.entity.LivePopupWindowEntity;
import com.alribex.dawn.ui.plan.adapter.PlanAddAdapter;
import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.fenretra.im_lib.utils.ToastUtil;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加方案
 */
public class PlanAddActivity extends CommonListActivity<PlanListEntity, PlanAddAdapter> implements View.OnClickListener, PlanListHandle, AddPlanHandle, SystemLableHandle {
    /**
     * Held so the anonymous listeners can pass the activity as a Context.
     */
    private Context context = this;
    @InjectPresenter
    PlanListPresenter planListPresenter;
    @InjectPresenter
    AddPlanPresenter addPlanPresenter;
    /**
     * Set only by the retry button; it tells planList to swap the no-network layout back for the
     * list once data arrives.
     */
    private boolean netState = false; // 记录网络状态
    private PlanAddAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlanAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.all_plans);
    }

    @Override
    protected void createView() {

    }

    @InjectPresenter
    SystemLablePresenter mSystemLablePresenter;
    /**
     * Category options, created in initDate with only the "All" entry (id 0) and extended by
     * systemLable.
     */
    private List<LivePopupWindowEntity> classificationList;

    /**
     * Builds the filter bar and keeps references to its views for onClick and usually, then
     * returns the bar as the fixed header.
     */
    @Override
    protected View addFixHeaderView() {

        View inflate = getLayoutInflater().inflate(R.layout.item_course_all_item, null);

        rlSelect = inflate.findViewById(R.id.rl_select);
        imgSort = inflate.findViewById(R.id.img_sort);
        imgClassification = inflate.findViewById(R.id.img_classification);
        imgStatus = inflate.findViewById(R.id.img_status);
        txtSort = inflate.findViewById(R.id.txt_sort);
        txtClassification = inflate.findViewById(R.id.txt_classification);
        txtStatus = inflate.findViewById(R.id.txt_status);
        llSort = inflate.findViewById(R.id.ll_sort);
        llClassification = inflate.findViewById(R.id.ll_classification);
        llStatus = inflate.findViewById(R.id.ll_status);

        llSort.setOnClickListener(this);
        llClassification.setOnClickListener(this);
        llStatus.setOnClickListener(this);

        // Must run here because the popups and systemLable read the lists that initDate creates.
        initDate();

        return inflate;
    }

    private LinearLayout llSort, llClassification, llStatus;
    private TextView txtSort, txtClassification, txtStatus;
    private ImageView imgSort, imgClassification, imgStatus;
    private RelativeLayout rlSelect;

    private List<LivePopupWindowEntity> sortList;
    private List<LivePopupWindowEntity> statusList;
    /**
     * Ids of the chosen options, 0 ("All") until the user picks one. They are entity ids taken
     * from the tapped option, not list positions, so a category choice holds a system label id.
     */
    private int sortSelect;
    private int classificationSelect;
    private int statusSelect;

    /**
     * Builds the option lists. Each entry's first argument is the id a selection stores: choosing
     * 最热 (hottest) sets sortSelect to 2, and choosing 收费 (paid) sets statusSelect to 3.
     */
    private void initDate() {

        classificationList = new ArrayList<>();
        classificationList.add(new LivePopupWindowEntity(0, "全部", "0"));

        sortList = new ArrayList<>();
        sortList.add(new LivePopupWindowEntity(0, "全部", "0"));
        sortList.add(new LivePopupWindowEntity(1, "最新", "0"));
        sortList.add(new LivePopupWindowEntity(2, "最热", "0"));

        statusList = new ArrayList<>();
        statusList.add(new LivePopupWindowEntity(0, "全部", "0"));
        statusList.add(new LivePopupWindowEntity(1, "免费", "0"));
        statusList.add(new LivePopupWindowEntity(2, "VIP", "0"));
        statusList.add(new LivePopupWindowEntity(3, "收费", "0"));
    }

    @Override
    protected void getListData(RefreshEntityBean bean) {
        // Paging uses the base class's start offset together with the current filter ids, so a
        // refresh or load-more keeps the active filters.
        planListPresenter.planList(bean.getStart(), sortSelect, classificationSelect, statusSelect);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests the system labels whose callback fills the category popup.
        mSystemLablePresenter.systemLable("1");
    }

    /**
     * Creates the plan adapter and keeps it in mAdapter. A child-view tap adds the plan and
     * refreshes the list; a whole-item tap adds it and then opens training.
     */
    @Override
    protected PlanAddAdapter getAdapter() {
        mAdapter = new PlanAddAdapter(context);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // type is stored before the request because addPlan reads it only when the
                // response arrives; if two requests overlap, the later tap decides.
                type = "1";
                addPlanPresenter.addPlan(mAdapter.getItem(position).getId());
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // planId is set only here, and addPlan reads it only when type is "2", so the
                // training screen opens for the tapped plan even if the list reloaded meanwhile.
                planId = mAdapter.getItem(position).getId();
                type = "2";
                addPlanPresenter.addPlan(mAdapter.getItem(position).getId());
            }
        });

        return mAdapter;
    }


    @Override
    protected DividerDecoration getDividerDecoration() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Resets all three tabs to their unselected look first, so only the tapped tab ends up
        // highlighted before its popup opens.
        usually();
        switch (v.getId()) {
            case R.id.ll_sort:
                imgSort.setImageResource(R.drawable.sort_select);
                txtSort.setTextColor(getResources().getColor(R.color.colorTxt9293));
                showProductDialog(1, sortList);
                break;
            case R.id.ll_classification:
                imgClassification.setImageResource(R.drawable.classification_select);
                txtClassification.setTextColor(getResources().getColor(R.color.colorTxt9293));
                showProductDialog(2, classificationList);
                break;
            case R.id.ll_status:
                imgStatus.setImageResource(R.drawable.cost_select);
                txtStatus.setTextColor(getResources().getColor(R.color.colorTxt9293));
                showProductDialog(3, statusList);
                break;
        }
    }

    /**
     * Restores the unselected look of every tab whenever a popup closes, whether by a choice, the
     * dismiss view or an outside touch.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            usually();
        }
    };

    /**
     * The int parameter type (1 sort, 2 category, 3 status) shadows the String field type, and the
     * local mAdapter shadows the field. This method therefore never changes the add mode or the
     * plan adapter.
     */
    private void showProductDialog(final int type, List<LivePopupWindowEntity> list) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.live_popupwindow, null);
        RecyclerView rv = inflate.findViewById(R.id.rv);
        View vDismiss = inflate.findViewById(R.id.v_dismiss);

        rv.setLayoutManager(new LinearLayoutManager(context));
        LivePopupWindowAdapter mAdapter = new LivePopupWindowAdapter(list);

        rv.setAdapter(mAdapter);

        // Hands the popup adapter the stored id for this filter before the popup is shown.
        switch (type) {
            case 1:
                mAdapter.setId(sortSelect);
                break;
            case 2:
                mAdapter.setId(classificationSelect);
                break;
            case 3:
                mAdapter.setId(statusSelect);
                break;
            default:
                mAdapter.notifyDataSetChanged();
                break;
        }


        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#56000000")));
        // Focusable and outside-touchable with a background drawable set, so a touch outside the
        // popup or the back key closes it and fires mDismissListener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(mDismissListener);
        popupWindow.update();


        // Anchored directly below the filter bar and spanning the full width.
        popupWindow.showAsDropDown(rlSelect, 0, 0);

        vDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped option's id becomes the adapter's selection and is then copied into
                // the matching filter field, so the next popup for this tab starts from it.
                mAdapter.setId(mAdapter.getData().get(position).getId());

                mAdapter.notifyDataSetChanged();


                switch (type) {
                    case 1:
                        sortSelect = mAdapter.getId();
                        break;
                    case 2:
                        classificationSelect = mAdapter.getId();
                        break;
                    case 3:
                        statusSelect = mAdapter.getId();
                        break;
                    default:
                        break;
                }

                popupWindow.dismiss();

                // Reloads from offset 0 with all three current filters.
                planListPresenter.planList(0, sortSelect, classificationSelect, statusSelect);
            }


        });


    }

    /**
     * Resets the three tab icons and labels to their unselected images and colour.
     */
    private void usually() {
        imgSort.setImageResource(R.drawable.sort_unselect);
        imgClassification.setImageResource(R.drawable.classification_unselect);
        imgStatus.setImageResource(R.drawable.cost_unselect);
        txtSort.setTextColor(getResources().getColor(R.color.colorAE));
        txtClassification.setTextColor(getResources().getColor(R.color.colorAE));
        txtStatus.setTextColor(getResources().getColor(R.color.colorAE));
    }

    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;

    @Override
    public void onLoadFail(String msg) {
        // Only an exact match with one of the two network message strings shows the retry layout;
        // any other message is only toasted and the list stays visible.
        if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            commonSrl.setVisibility(View.GONE);
            // The retry listener is replaced on each network failure. A retry reloads from offset
            // 0 with the current filters and sets netState.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    planListPresenter.planList(0, sortSelect, classificationSelect, statusSelect);
                }
            });
            // 判断网络
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @Override
    public void planList(List<PlanListEntity> list) {

        // The list and retry layout are swapped back only after a retry; netState is then cleared
        // so later loads skip this step.
        if (netState) {
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }

        // Wraps the raw list in the ResultListBean that setCommonList takes.
        ResultListBean<PlanListEntity> testResultListBean = new ResultListBean<>();
        testResultListBean.setRecords(list);
        setCommonList(testResultListBean);

    }

    private String type = "1";//1 添加后刷新列表 /2 添加后进入训练

    /**
     * Runs after a successful add. In mode "1" it toasts 添加成功 (added successfully) and reloads
     * from offset 0 keeping the filters; any other mode opens training.
     */
    @Override
    public void addPlan() {
        if (type.equals("1")) {
            ToastUtil.showShort(context, "添加成功");
            planListPresenter.planList(0, sortSelect, classificationSelect, statusSelect);
        } else {
            // Passes the tapped plan's id as a string.
            TrainingJoinActivity.start(context, planId + "");
        }
    }


    /**
     * Plan id from the last whole-item tap.
     */
    private int planId;

    /**
     * Appends each label as an option with its id and title after the existing entries, without
     * clearing the list first. classificationList is created in initDate, so this relies on the
     * header having been built before the response arrives.
     */
    @Override
    public void systemLable(List<SystemLabel> systemLabels) {

        for (int i = 0; i < systemLabels.size(); i++) {
            classificationList.add(new LivePopupWindowEntity(systemLabels.get(i).getId(), systemLabels.get(i).getTitle(), "0"));
        }
    }
}
