package com.alribex.dawn.ui.mine.bodyfat.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.body_fat.history.BodyFatHistoryHandle;
import com.alribex.dawn.mvp.body_fat.history.BodyFatHistoryPresenter;
import com.alribex.dawn.mvp.body_fat.history.DeleteWeightHistoryPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.ui.mine.bodyfat.adapter.WeightHistoryAdapter;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistoryBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistroyMultipleItem;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The weighings of one family member (arguments "id" and "type" "1"), grouped under a header a day. In manage
 * mode a day's header or a single weighing can be ticked, and delete removes the ticked weighings.
 */
public class WeightHistroyFragment extends BaseMvpFragment implements BodyFatHistoryHandle, SucceedHandle {
    private RecyclerView recyclerView;
    @InjectPresenter
    protected BodyFatHistoryPresenter mBodyFatHistoryPresenter;
    @InjectPresenter
    DeleteWeightHistoryPresenter mDeleteWeightHistoryPresenter;
    protected WeightHistoryAdapter mAdapter;
    private final List<BodyFatHistroyMultipleItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_body_fat_histroy;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        mAdapter = new WeightHistoryAdapter(getArguments().getString("type"), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            BodyFatHistroyMultipleItem item = items.get(position);
            if (v.getId() == R.id.ll_choose) {
                // A day's tick ticks or clears every weighing of that day.
                item.setSelected(!item.isSelected());
                for (BodyFatHistroyMultipleItem sub : items) {
                    if (!sub.isHeader && item.header.equals(sub.tagHeader)) sub.getHistoryBean().setSelected(item.isSelected());
                }
            } else if (v.getId() == R.id.ll_choose_sub) {
                item.getHistoryBean().setSelected(!item.getHistoryBean().isSelected());
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void loadData() {
        mBodyFatHistoryPresenter.bfsHistory(getArguments().getString("id"), "0", getArguments().getString("type"));
    }

    @Override
    public void bfsHistory(List<BodyFatHistoryBean> list) {
        items.clear();
        String day = null;
        for (BodyFatHistoryBean bean : list == null ? new ArrayList<BodyFatHistoryBean>() : list) {
            String recordDay = DateUtils.timesMonDay(bean.getCreate_time(), "yyyy-MM-dd");
            if (!recordDay.equals(day)) {
                day = recordDay;
                items.add(new BodyFatHistroyMultipleItem(true, recordDay));
            }
            items.add(new BodyFatHistroyMultipleItem(BodyFatHistroyMultipleItem.CONTENT, bean, recordDay));
        }
        mAdapter.setNewData(items);
    }

    public void manager() {
        mAdapter.setShowChoose(true);
        mAdapter.notifyDataSetChanged();
    }

    public void unManager() {
        mAdapter.setShowChoose(false);
        mAdapter.notifyDataSetChanged();
    }

    /** Deletes the ticked weighings, their ids joined by commas. */
    public void delete() {
        StringBuilder ids = new StringBuilder();
        for (BodyFatHistroyMultipleItem item : items) {
            if (!item.isHeader && item.getHistoryBean().isSelected()) {
                ids.append(ids.length() == 0 ? "" : ",").append(item.getHistoryBean().getId());
            }
        }
        if (ids.length() == 0) {
            HToastUtil.showShort("请选择要删除的记录");
            return;
        }
        deleteRecords(ids.toString());
    }

    /** Sends the delete of these ids, joined by commas, to the page's own endpoint. */
    protected void deleteRecords(String ids) {
        mDeleteWeightHistoryPresenter.bfsDeleteWeightHistory(ids);
    }

    @Override
    public void succeed() {
        HToastUtil.showShort("删除成功");
        loadData();
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }
}
