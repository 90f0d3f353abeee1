/*
 * Shows a weight and body-fat summary for a date range, taken from a StatisticalBean in the
 * intent. createView calls dealData, which parses every dateList entry into weight and bfp series,
 * gives each point a day offset from the first entry, feeds both charts, and sets the date labels
 * and change values. loadData then reads the same bean for the start and end values, the compare
 * figures and the list. It also needs bean, mStart and mEnd from dealData, so dealData must run
 * first, as it does in onNewIntent. Tapping tv_time opens the calendar screen for id.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyFatStatisticalAdapter;
import com.alribex.dawn.ui.mine.bodyfat.entity.StatisticalBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightStatisticalBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightViewBean;
import com.alribex.dawn.utils.CreateDataUtils;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;
import com.alribex.dawn.utils.UnitUtil;
import com.alribex.dawn.view.bodyfat.WeightStatisticalView;
import com.sellano.common_sdk.base.BaseMvpActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BodyFatWeightStatisticalActivity extends BaseMvpActivity {
    @BindView(R.id.weight_start_num)
    TextView weightStartNum;
    @BindView(R.id.weight_end_num)
    TextView weightEndNum;
    @BindView(R.id.body_fat_start_num)
    TextView bodyFatStartNum;
    @BindView(R.id.body_fat_end_num)
    TextView bodyFatEndNum;
    @BindView(R.id.weight_start_time)
    TextView weightStartTime;
    @BindView(R.id.weight_end_time)
    TextView weightEndTime;
    @BindView(R.id.bfp_num)
    TextView bfpNum;
    @BindView(R.id.weight_num)
    TextView weightNum;
    @BindView(R.id.fat_num)
    TextView fatNum;
    @BindView(R.id.muscle_num)
    TextView muscleNum;
    @BindView(R.id.tv_moisture)
    TextView tvMoisture;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bfp_view)
    WeightStatisticalView bfpView;
    @BindView(R.id.weight_view)
    WeightStatisticalView weightView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Used as the context for starting the calendar screen.
     */
    private Context mContext = this;

    /**
     * weight and bfp hold one parsed value per dateList entry, in list order; dealData rebuilds
     * them on every call.
     */
    private List<Float> weight;
    private Float weightStart;
    private Float weightEnd;
    private Float bfpStart;
    private Float bfpEnd;
    /**
     * Each WeightViewBean pairs a value with its whole-day offset from the first entry.
     */
    private List<WeightViewBean> weightBeans;
    private String startTime;
    private String endTime;
    private List<Float> bfp;
    private List<WeightViewBean> bfpBeans;
    private Float maxWeight;
    private Float minWeight;
    private Float maxBfp;
    private Float minBfp;
    /**
     * mStart and mEnd use the "MM月dd日" pattern and feed the list's header row; mNumStart and
     * mNumEnd use "MM.dd" for the labels.
     */
    private String mStart;
    private String mEnd;
    private String id;
    private String mNumStart;
    private String mNumEnd;

    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
    /**
     * Month and day only, zero-padded: the fifth day of the third month formats as "03.05".
     */
    private SimpleDateFormat adf = new SimpleDateFormat("MM.dd");

    private SimpleDateFormat startsdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat endsdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by dealData and read by loadData.
     */
    private StatisticalBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_weight_statistical;
    }

    @Override
    protected void loadData() {
        // Reads the bean that dealData stored, so dateList must be non-empty or get(0) throws.
        // weightStart/EndNum show the bfp values and bodyFatStart/EndNum show weights. Both
        // bfp values are rounded.
        weightStartNum.setText(FloatUtil.getParser1Round(bean.getDateList().get(0).getBfp()) + "%");
        weightEndNum.setText(FloatUtil.getParser1Round(bean.getDateList().get(bean.getDateList().size() - 1).getBfp()) + "%");
        bodyFatStartNum.setText(bean.getDateList().get(0).getWeight() + "kg");
        bodyFatEndNum.setText(bean.getDateList().get(bean.getDateList().size() - 1).getWeight() + "kg");
        fatNum.setText(FloatUtil.getParser1Round(bean.getCompare().getFatWeight()) + "kg");
        muscleNum.setText(FloatUtil.getParser1Round(bean.getCompare().getMuscleMass()) + "kg");
        tvMoisture.setText(FloatUtil.getParser1Round(bean.getCompare().getWaterRate()) + "%");
        // statistical data
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<WeightStatisticalBean> beans = CreateDataUtils.createStatisticalData(bean.getData());
        // A header item with id "-1" and the two date strings goes in at index 0, so the data rows
        // follow it.
        beans.add(0, new WeightStatisticalBean("-1", "", mStart, mEnd, "", "", ""));
        BodyFatStatisticalAdapter adapter = new BodyFatStatisticalAdapter(beans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColor(R.color.color3b9293)
                .init();

        dealData(getIntent());

    }

    private void dealData(Intent intent) {
        // New lists each time, so a new intent replaces the old points instead of adding to them.
        weight = new ArrayList<>();
        weightBeans = new ArrayList<>();
        bfp = new ArrayList<>();
        bfpBeans = new ArrayList<>();

        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        id = intent.getStringExtra("id");

        bean = (StatisticalBean) intent.getSerializableExtra("bean");
        // startTime and endTime must be millisecond strings, because Long.parseLong throws on null
        // or on text that is not a number.
        Date startData = new Date(Long.parseLong(startTime));
        Date endData = new Date(Long.parseLong(endTime));

        // Both dates default to now. dateList must not be empty: with no entries, weightStart and
        // the other start and end values stay null, and unboxing them when the changes are
        // computed throws.
        Date sDate = new Date();
        Date eDate = new Date();
        try {
            List<StatisticalBean.DateListBean> dateList = bean.getDateList();

            Date mDate = new Date();
            for (int i = 0; i < dateList.size(); i++) {
                StatisticalBean.DateListBean bodyFatBean = dateList.get(i);
                //实体数据
                weight.add(Float.parseFloat(bodyFatBean.getWeight()));
                bfp.add(Float.parseFloat(dateList.get(i).getBfp()));

                // sDate is set at i == 0, before the offset below is computed, so the first point
                // always gets offset 0. With a single entry, both this branch and the last-entry
                // branch run.
                if (i == 0) {
                    weightStart = Float.parseFloat(bodyFatBean.getWeight());
                    bfpStart = Float.parseFloat(bodyFatBean.getBfp());
                    sDate = DateUtils.getDate(bodyFatBean.getDate(), "yyyy-MM-dd");
                }
                if (i == dateList.size() - 1) {

                    weightEnd = Float.parseFloat(bodyFatBean.getWeight());
                    bfpEnd = Float.parseFloat(bodyFatBean.getBfp());
                    eDate = DateUtils.getDate(bodyFatBean.getDate(), "yyyy-MM-dd");
                }
                long c_l = DateUtils.getDate(bodyFatBean.getDate(), "yyyy-MM-dd").getTime() - sDate.getTime();
                // The millisecond difference is divided by 86,400,000. An entry three days after
                // the first gives 3; integer division drops any remainder, so a gap one hour short
                // of three days gives 2.
                int c_i = (int) (c_l / (24L * 60 * 60 * 1000));
                weightBeans.add(new WeightViewBean(Float.parseFloat(bodyFatBean.getWeight()), c_i));
                bfpBeans.add(new WeightViewBean(Float.parseFloat(dateList.get(i).getBfp()), c_i));
            }

            // The span comes from the first and last entries as they are listed, and both charts
            // get it as their day range.
            long c_l = eDate.getTime() - sDate.getTime();
            int c_i = (int) (c_l / (24L * 60 * 60 * 1000));

            bfpView.setData(bfp, bfpBeans, "%", c_i);
            weightView.setData(weight, weightBeans, "kg", c_i);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mStart = sdf.format(sDate);
        mNumStart = adf.format(sDate);
        mEnd = sdf.format(eDate);
        mNumEnd = adf.format(eDate);
        tvTime.setText(mNumStart + "-" + mNumEnd);
        weightStartTime.setText(mNumStart);
        weightEndTime.setText(mNumEnd);

        // Change is end minus start: a start of 70.0 and an end of 68.5 give -1.5, which is passed
        // to UnitUtil.unitString with 1.
        float weightChange = weightEnd - weightStart;
        float bfpChange = bfpEnd - bfpStart;
        bfpNum.setText(UnitUtil.unitString(bfpChange, 1) + "%");
        weightNum.setText(UnitUtil.unitString(weightChange, 1) + "kg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                // id + "" turns a null id into the string "null".
                BodyFatCalendarActivity.start(mContext, id + "");
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the first launch intent.
        super.onNewIntent(intent);
        // dealData and loadData rerun here so the summary texts and the list reflect the new bean.
        dealData(intent);
        loadData();
    }

    @Override
    public void onLoadFail(String msg) {

    }
}
