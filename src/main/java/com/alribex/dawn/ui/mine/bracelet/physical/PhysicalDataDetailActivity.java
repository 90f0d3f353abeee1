/*
 * Shows one tab's exercise records as a paged list grouped by day, with the newest day first, and
 * lets the user select records and delete them. Loading starts in loadData and continues from
 * pull-to-refresh or load-more, each asking RepairHistoryPresenter for the page at offset start.
 * The presenter answers through repairWeekData, which rebuilds the flat header-and-row list, or
 * through onLoadFail, which may put the offset back. The row and header click handlers share the
 * ids list with delete. Delete's confirmation sends the joined ids to
 * RepairHistoryDeletePresenter, whose succeed callback reloads the first page and sets isDel so
 * that result posts a MoveMentEvent.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.MoveMentEvent;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairHistoryDeletePresenter;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairHistoryPresenter;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairWeekDataHandle;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyHistoryDialog;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.adapter.PhysicalDataDetailAdapter;
import com.alribex.dawn.ui.mine.bracelet.physical.entity.PhysicalHistoryBean;
import com.alribex.dawn.ui.mine.bracelet.physical.entity.PhysicalMultipleItem;
import com.alribex.dawn.utils.CreateDataUtils;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.DensityUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class PhysicalDataDetailActivity extends BaseMvpActivity implements RepairWeekDataHandle, SucceedHandle {
  @BindView(R.id.titlebar_title)
  TextView titlebarTitle;
  @BindView(R.id.v_divider)
  View vDivider;
  @BindView(R.id.ll_date)
  LinearLayout llDate;
  @BindView(R.id.ll_operator)
  LinearLayout llOperator;
  @BindView(R.id.common_rv)
  RecyclerView commonRv;
  @BindView(R.id.common_srl)
  SmartRefreshLayout commonSrl;
  BodyFatDialog dialog;
  BodyHistoryDialog errDialog;
  /**
   * Maps a day string to that day's records. Each non-empty result replaces it with a TreeMap, and
   * the header click handler looks groups up here by header text.
   */
  private Map<String, ArrayList<PhysicalHistoryBean>> groupBills = new HashMap<>();
  /**
   * Holds every record fetched so far across pages; page 0 replaces it and later pages append to
   * it.
   */
  private ArrayList<PhysicalHistoryBean> bodyHistroy = new ArrayList<>();
  private PhysicalDataDetailAdapter mAdapter;
  /**
   * mList is the flat list the adapter shows, with each header item followed by that day's rows;
   * mHeadList holds only the headers.
   */
  ArrayList<PhysicalMultipleItem> mList = new ArrayList<>();
  ArrayList<PhysicalMultipleItem> mHeadList = new ArrayList<>();
  private String tab_index;
  private int res;
  private String address;
  private String temperature;
  /**
   * Offset of the page last requested, stepping by 10. previousStart holds the value before the
   * last change so a failed load can restore it.
   */
  private int start = 0;
  private int previousStart = 0;
  /**
   * Ids of the selected records in selection order; listIds is their comma-joined form sent on
   * delete.
   */
  List<String> ids = new ArrayList<>();
  String listIds = "";
  /**
   * Set by a successful delete and cleared by the next repairWeekData, which then posts the event
   * once.
   */
  private boolean isDel;

  @InjectPresenter
  RepairHistoryPresenter mRepairHistoryPresenter;
  @InjectPresenter
  RepairHistoryDeletePresenter mRepairHistoryDeletePresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_physical_data_detail;
  }

  /**
   * Every extra is read back in createView. tab_index must not be null there, since a switch on a
   * null String throws.
   */
  public static void start(Context mContext, String index, String address, int res, String temperature) {
    mContext.startActivity(new Intent(mContext, PhysicalDataDetailActivity.class)
        .putExtra("tab_index", index)
        .putExtra("address", address)
        .putExtra("res", res)
        .putExtra("temperature", temperature));
  }

  @Override
  protected void createView() {
    tab_index = getIntent().getStringExtra("tab_index");
    // res falls back to -1 when the extra is absent.
    res = getIntent().getIntExtra("res", -1);
    address = getIntent().getStringExtra("address");
    temperature = getIntent().getStringExtra("temperature");
    titlebarTitle.setText("运动数据");
    vDivider.setVisibility(View.VISIBLE);

    commonRv.setLayoutManager(new LinearLayoutManager(this));
    commonRv.setHasFixedSize(true);
    commonRv.setBackgroundColor(Color.parseColor("#F6F6F6"));


    int rvId = R.layout.item_physical_run_detail;
    // Tab "5" uses the data-detail row layout; every other tab uses the run-detail layout.
    switch (tab_index) {
      case "5":
        rvId = R.layout.item_physical_data_detail;
        break;
      default:
        break;
    }
    // The adapter starts with no data and receives rows only through setNewData in repairWeekData.
    mAdapter = new PhysicalDataDetailAdapter(rvId, tab_index, null);
    commonRv.setAdapter(mAdapter);
    commonRv.setPadding(0, DensityUtil.dip2px(this, 7f), 0, 0);

    mAdapter.setOnItemChildClickListener(new MyOnItemChildClickListener());


    commonSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        previousStart = start;
        // Each load-more moves the offset by one page of 10, e.g. 0 to 10 to 20; onLoadFail can
        // revert it to previousStart.
        start = start + 10;
        mRepairHistoryPresenter.repairHistory(String.valueOf(start), tab_index);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        previousStart = start;
        // Refresh always asks for offset 0, which makes repairWeekData replace the held records
        // rather than append to them.
        start = 0;
        mRepairHistoryPresenter.repairHistory(String.valueOf(start), tab_index);

      }
    });
  }

  @Override
  protected void loadData() {
    mRepairHistoryPresenter.repairHistory(String.valueOf(start),tab_index);
  }


  @Override
  public void repairWeekData(List<MoveMentEntity> data) {
    if (isDel) {
      isDel=false;
      MoveMentEvent moveMentEvent = new MoveMentEvent(102);
      moveMentEvent.setPosition(tab_index);
      EventBus.getDefault().post(moveMentEvent);
    }
    // Both indicators are closed after a 400 ms delay, whichever request this result answers.
    commonSrl.finishRefresh(400);
    commonSrl.finishLoadMore(400);
    if (data.size() > 0) {
      llDate.setVisibility(View.VISIBLE);
    } else {
      // An empty first page clears every list and hides the date row. An empty later page falls
      // through and regroups the records already held, so the list stays the same.
      if (start==0){
        llDate.setVisibility(View.GONE);
        bodyHistroy.clear();
        mList.clear();
        mHeadList.clear();
        mAdapter.setNewData(mList);
        return;
      }
    }
    // Keys are zero-padded yyyy-MM-dd strings, so reversed string order is reverse calendar order
    // and the newest day comes first.
    groupBills = new TreeMap<>(new Comparator<String>() {
      @Override
      public int compare(String o1, String o2) {
        return o2.compareTo(o1);
      }
    });
    mList.clear();
    mHeadList.clear();
    if (start == 0) {
      bodyHistroy.clear();
      bodyHistroy = CreateDataUtils.creatPhysical(data);
    } else {
      bodyHistroy.addAll(CreateDataUtils.creatPhysical(data));
    }
    // Groups every held record, not just the new page, so a day split across two pages ends up in
    // one group.
    for (PhysicalHistoryBean measureHistoryBean : bodyHistroy) {
      String cData = DateUtils.timesMonDay(String.valueOf(measureHistoryBean.getTime()), "yyyy-MM-dd");
      if (groupBills.containsKey(cData)) {
        ArrayList<PhysicalHistoryBean> billList = groupBills.get(cData);
        billList.add(measureHistoryBean);
      } else {
        ArrayList<PhysicalHistoryBean> billList = new ArrayList<>();
        billList.add(measureHistoryBean);
        groupBills.put(cData, billList);
      }
    }
    mAdapter.getGroupBills(groupBills);
    // Flattens the map into header and row items. For example, two days with 3 and 1 records give
    // 6 items: a header, 3 rows, a header, 1 row.
    for (Map.Entry<String, ArrayList<PhysicalHistoryBean>> billItem : groupBills.entrySet()) {
      mList.add(new PhysicalMultipleItem(true, billItem.getKey()));
      mHeadList.add(new PhysicalMultipleItem(true, billItem.getKey()));
      for (PhysicalHistoryBean bill : billItem.getValue()) {
        mList.add(new PhysicalMultipleItem(1, bill));
      }
    }
    mAdapter.setNewData(mList);

  }

  @Override
  public void onLoadFail(String msg) {
    // A failed delete lands here too, so only a refresh or load-more still running puts its
    // offset back.
    if (commonSrl.getState().isOpening) {
      start = previousStart;
    }
    commonSrl.finishRefresh();
    commonSrl.finishLoadMore();
    // A message containing the account-suspended text sends the user to login and closes this
    // screen; any other message is only shown as a toast.
    if (msg.contains("账号已被封停")) {
      HToastUtil.showShort("您的账号已被封停");
      NavigationUtils.login(this);
      finish();
    } else {
      HToastUtil.showShort(msg);
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  public class MyOnItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // position indexes the flat adapter list, so it counts header items as well as rows.
      PhysicalMultipleItem item = mAdapter.getData().get(position);
      switch (view.getId()) {
        // Row checkbox: toggles the record's selection flag and adds or removes its id in ids.
        case R.id.iv_choose_dawn:
          PhysicalHistoryBean historyBean = item.getHistoryBean();
          if (historyBean.isSelected()) {
            historyBean.setSelected(false);
            if (ids.contains(historyBean.getId())) {
              ids.remove(historyBean.getId());
            }
            // Headers are cleared only once nothing is selected at all. Deselecting one row of a
            // fully selected day leaves that day's header checked.
            if (ids.size() == 0 && !item.isSelected()) {
              for (int i = 0; i < mAdapter.getData().size(); i++) {
                PhysicalMultipleItem multipleItem = mAdapter.getData().get(i);
                if (multipleItem.isHeader) {
                  multipleItem.setSelected(false);
                }
              }
            }
          } else {
            historyBean.setSelected(true);
            ids.add(historyBean.getId());
          }

          mAdapter.notifyDataSetChanged();
          break;
        // Header checkbox: flips the header, then makes every record of that day, found in
        // groupBills by the header text, match it, adding or removing their ids.
        case R.id.iv_choose:
          if (item.isSelected()) {
            item.setSelected(false);
          } else {
            item.setSelected(true);
          }
          ArrayList<PhysicalHistoryBean> histroys = groupBills.get(item.header);
          for (int i = 0; i < histroys.size(); i++) {
            PhysicalHistoryBean measureHistoryBean = histroys.get(i);
            if (!item.isSelected()) {
              if (ids.contains(measureHistoryBean.getId())) {
                ids.remove(measureHistoryBean.getId());
              }
              measureHistoryBean.setSelected(false);
            } else {
              // avoid duplicates when a row of this day was already selected on its own
              if (!ids.contains(measureHistoryBean.getId())) {
                ids.add(measureHistoryBean.getId());
              }
              measureHistoryBean.setSelected(true);
            }
          }
          mAdapter.notifyDataSetChanged();
          break;
        default:
          // A click on any other child view shows the error dialog.
          showMeasureErrDialog();
          break;
      }

    }
  }

  @OnClick({R.id.left_layout, R.id.tv_manager, R.id.tv_cancel, R.id.tv_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_layout:
        finish();
        break;
      case R.id.tv_manager:
        // Manage mode shows the checkboxes and the operator bar. Cancel hides both and clears
        // every selection flag and the ids list.
        llOperator.setVisibility(View.VISIBLE);
        mAdapter.setShowChoose(true);
        mAdapter.notifyDataSetChanged();
        break;
      case R.id.tv_cancel:
        llOperator.setVisibility(View.GONE);
        mAdapter.setShowChoose(false);
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
          PhysicalMultipleItem multipleItem = mAdapter.getData().get(i);
          if (multipleItem.isHeader) {
            multipleItem.setSelected(false);
          } else {
            multipleItem.getHistoryBean().setSelected(false);
          }
        }
        ids.clear();
        break;
      case R.id.tv_delete:
        // With nothing selected, only a toast is shown and no dialog opens.
        if (ids.size() > 0) {
          delete();
        } else {
          HToastUtil.showShort("请选择删除的选项");
        }
        break;
      default:
        break;
    }
  }

  private void showMeasureErrDialog() {
    // The dialog is built once and then reused; show is skipped while it is already visible.
    if (errDialog == null) {
      errDialog = new BodyHistoryDialog(this);
      errDialog.setOnConfirListener(new BodyHistoryDialog.OnConfirListener() {
        @Override
        public void onConfirm() {
          errDialog.dismiss();
        }
      });
    }
    if (!errDialog.isShowing()) {
      errDialog.show();
    }
  }

  public void manager() {
    // Turns on the checkboxes like tv_manager, but leaves the operator bar as it is.
    mAdapter.setShowChoose(true);
    mAdapter.notifyDataSetChanged();
  }

  public void delete() {
    // listIds is recomputed on every call and the confirm listener reads the field, so a reused
    // dialog still deletes the current selection. The title is set only when the dialog is first
    // created.
    listIds = listToString1(ids);
    if (dialog == null) {
      dialog = new BodyFatDialog(this);
      dialog.show();
      dialog.setTitle("删除该数据将无法找回，是否删除所选数据?");
      dialog.setOnConfirListener(new BodyFatDialog.OnConfirListener() {
        @Override
        public void onConfirm() {
          mRepairHistoryDeletePresenter.repairHistoryDelete(listIds);
          dialog.dismiss();
        }
      });
    } else {
      dialog.show();
    }
  }

  private String listToString1(List<String> list) {
    // Joins with commas and no trailing separator, e.g. [a, b, c] gives "a,b,c"; a null or empty
    // list gives an empty string.
    StringBuilder sb = new StringBuilder();
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        if (i < list.size() - 1) {
          sb.append(list.get(i) + ",");
        } else {
          sb.append(list.get(i));
        }
      }
    }
    return sb.toString();

  }

  @Override
  public void succeed() {
    // Reloads from offset 0 so the list drops the deleted records; isDel makes that reload's
    // result post the event.
    isDel=true;
    ids.clear();
    HToastUtil.showShort("删除成功");
    start = 0;
    loadData();
  }
}
