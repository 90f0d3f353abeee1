package com.alribex.dawn.ui.mine.bracelet.physical;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairDataHandle;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairHistoryDeletePresenter;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairWeekDataPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.RepairDataEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.adapter.CylinderAdapter;
import com.alribex.dawn.ui.mine.bracelet.physical.adapter.PhysicalDataAdapter;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This week's workouts of one type (1 indoor run … 5 strength, from bra/repairWeekData): a bar a day, either the
 * day's total or its longest workout; the chosen day's workouts below, with its calories (or, for strength, its
 * total and longest time). The edit button lets workouts be deleted (bra/repairHistoryDelete).
 */
public class PhysicalDataActivity extends BaseMvpActivity implements RepairDataHandle, SucceedHandle {
    Toolbar toolbar;
    TextView txtDayTotal;
    TextView txtDayHeight;
    TextView tvYear;
    RelativeLayout rlRv;
    RecyclerView rv;
    TextView tvNoData;
    TextView txtMaxValue;
    TextView txtMinValue;
    CardView cardTop;
    TextView txtKaluli;
    TextView tvLakuli;
    CardView cvNoData;
    RecyclerView recyclerView;
    CardView mCardData;
    ImageView ivEdit;
    LinearLayout llLabel;
    TextView tvDawnHeightTime;
    TextView tvDawnTotalTime;

    @InjectPresenter
    RepairWeekDataPresenter mRepairWeekDataPresenter;
    @InjectPresenter
    RepairHistoryDeletePresenter mRepairHistoryDeletePresenter;

    private String type;
    /** "1": each bar is its day's total; "2": its longest workout. */
    private String status = "1";
    private CylinderAdapter cylinderAdapter;
    private PhysicalDataAdapter dataAdapter;
    private final List<RepairDataEntity> days = new ArrayList<>();
    private final List<MoveMentEntity> dayData = new ArrayList<>();

    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, PhysicalDataActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_data;
    }

    @Override
    protected void createView() {
        type = getIntent().getStringExtra("type");
        tvYear.setText(Calendar.getInstance().get(Calendar.YEAR) + "年");
        llLabel.setVisibility(type.equals("5") ? View.VISIBLE : View.GONE);
        tvLakuli.setText(type.equals("5") ? "千卡" : "千卡 消耗");
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cylinderAdapter = new CylinderAdapter(days, type);
        cylinderAdapter.setOnItemClickListener((adapter, view, position) -> showDay(position));
        rv.setAdapter(cylinderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new PhysicalDataAdapter(type.equals("5") ? R.layout.item_physical_data_dawn : R.layout.item_physical_data, dayData, type);
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mRepairHistoryDeletePresenter.repairHistoryDelete(String.valueOf(dayData.get(position).getId()));
            }
        });
        recyclerView.setAdapter(dataAdapter);
    }

    @Override
    protected void loadData() {
        mRepairWeekDataPresenter.repairWeekData(type);
    }

    @Override
    public void repairData(List<RepairDataEntity> data) {
        days.clear();
        if (data != null) {
            days.addAll(data);
        }
        boolean empty = days.isEmpty();
        cvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        cardTop.setVisibility(empty ? View.GONE : View.VISIBLE);
        mCardData.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        cylinderAdapter.getStatus(status);
        if (!empty) {
            showDay(days.size() - 1);
        }
    }

    /** Highlights the day's bar and lists its workouts. */
    private void showDay(int position) {
        cylinderAdapter.currentPosition(position);
        txtMaxValue.setText(cylinderAdapter.getMaxValue(type));
        txtMinValue.setText("0");
        dayData.clear();
        dayData.addAll(days.get(position).getData());
        dataAdapter.notifyDataSetChanged();
        float calorie = 0;
        long total = 0, longest = 0;
        for (MoveMentEntity m : dayData) {
            calorie += TextUtils.isEmpty(m.getCalorie()) ? 0 : Float.valueOf(m.getCalorie());
            total += Long.valueOf(m.getTime());
            longest = Math.max(longest, Long.valueOf(m.getTime()));
        }
        txtKaluli.setText(FloatUtil.getFloatValue(String.valueOf(calorie)));
        tvDawnTotalTime.setText(DateUtils.secondToTimes(total));
        tvDawnHeightTime.setText(DateUtils.secondToTimes(longest));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_day_total:
            case R.id.txt_day_height:
                status = view.getId() == R.id.txt_day_total ? "1" : "2";
                cylinderAdapter.getStatus(status);
                txtMaxValue.setText(cylinderAdapter.getMaxValue(type));
                break;
            case R.id.iv_edit:
                dataAdapter.setDelete(!dataAdapter.isDelete());
                break;
        }
    }

    @Override
    public void succeed() {
        HToastUtil.showShort("删除成功");
        mRepairWeekDataPresenter.repairWeekData(type);
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }
}
