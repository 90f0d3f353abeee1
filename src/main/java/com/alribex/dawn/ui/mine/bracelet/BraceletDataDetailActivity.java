/*
 * Shows the detail screen for one recorded workout passed in through the launching Intent, in one
 * of two layouts chosen by the position extra. A value of "1" fills an indoor panel with totals,
 * cadence, stride, distance and calorie charts and a per-kilometre pace list; a value of "5" fills
 * a shorter panel with the time span, address and weather. createView reads the extras into fields
 * and calls the builder for that position, and each builder sets beginTime and endTimes before the
 * chart helpers copy them into their axis labels. Tapping share shows a progress dialog and calls
 * the injected presenter. succeedStr draws a ShareView from the text already on screen and shares
 * its image after a delay, and onDestroy cancels that pending step.
 */
package com.alribex.dawn.ui.mine.bracelet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.invite.InviteQrCodePresenter;
import com.alribex.dawn.ui.mine.bracelet.adapter.BraceletSpeedAdapter;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.StepCountBean;
import com.alribex.dawn.ui.mine.bracelet.entity.SpeedEntity;
import com.alribex.dawn.ui.mine.bracelet.fragment.ShareView;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;
import com.alribex.dawn.view.bracelet.BraceletDataDetailView;
import com.alribex.dawn.wxapi.WXShareUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

public class BraceletDataDetailActivity extends BaseMvpActivity implements SucceedStringHandle {

    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.swv_stride)
    BraceletDataDetailView swvStride;
    @BindView(R.id.tv_calories)
    TextView tvCalories;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.swv_distance)
    BraceletDataDetailView swvDistance;
    @BindView(R.id.swv_calories)
    BraceletDataDetailView swvCalories;
    @BindView(R.id.swv_heart_rate)
    BraceletDataDetailView swvHeartRate;
    @BindView(R.id.swv_amount)
    BraceletDataDetailView swvAmount;
    @BindView(R.id.rv_speed)
    RecyclerView rvSpeed;
    @BindView(R.id.ll_dawn_detail)
    LinearLayout llDawnDetail;
    @BindView(R.id.ll_indoor_detail)
    LinearLayout llIndoorDetail;
    @BindView(R.id.swv_cadence)
    BraceletDataDetailView swvCadence;
    @BindView(R.id.tv_small_stride)
    TextView tvSmallStride;
    @BindView(R.id.tv_big_stride)
    TextView tvBigStride;
    @BindView(R.id.tv_indoor_stride)
    TextView tvIndoorStride;

    @BindView(R.id.tv_average_speed)
    TextView tvAverageSpeed;
    @BindView(R.id.tv_big_heart_rate)
    TextView tvBigHeartRate;
    @BindView(R.id.tv_small_heart_rate)
    TextView tvSmallHeartRate;

    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_weather_icon)
    ImageView imgWeatherIcon;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @BindView(R.id.tv_indoor_distance)
    TextView tvIndoorDistance;
    @BindView(R.id.tv_indoor_run_time)
    TextView tvIndoorRunTime;
    @BindView(R.id.tv_indoor_step)
    TextView tvIndoorStep;
    @BindView(R.id.tv_indoor_cadence)
    TextView tvIndoorCadence;
    @BindView(R.id.tv_indoor_consume)
    TextView tvIndoorConsume;
    @BindView(R.id.tv_indoor_pace)
    TextView tvIndoorPace;
    @BindView(R.id.tv_indoor_time_all)
    TextView tvIndoorTimeAll;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_stride_start_time)
    TextView tvStrideStartTime;
    @BindView(R.id.tv_stride_end_time)
    TextView tvStrideEndTime;
    @BindView(R.id.tv_distance_start_time)
    TextView tvDistanceStartTime;
    @BindView(R.id.tv_distance_end_time)
    TextView tvDistanceEndTime;
    @BindView(R.id.tv_heart_rate_start_time)
    TextView tvHeartRateStartTime;
    @BindView(R.id.tv_heart_rate_end_time)
    TextView tvHeartRateEndTime;
    @BindView(R.id.tv_amount_start_time)
    TextView tvAmountStartTime;
    @BindView(R.id.tv_amount_end_time)
    TextView tvAmountEndTime;

    @BindView(R.id.img_speed_weather_icon)
    ImageView imgSpeedWeatherIcon;
    @BindView(R.id.tv_speed_address)
    TextView tvSpeedAddress;
    @BindView(R.id.tv_speed_temperature)
    TextView tvSpeedTemperature;
    @BindView(R.id.tv_slow_speed)
    TextView tvSlowSpeed;
    @BindView(R.id.tv_fast_speed)
    TextView tvFastSpeed;
    @BindView(R.id.ll_outdoor_detail)
    LinearLayout llOutdoorDetail;
    @BindView(R.id.img_outdoor_weather_icon)
    ImageView imgOutdoorWeatherIcon;
    @BindView(R.id.tv_outdoor_temperature)
    TextView tvOutdoorTemperature;
    @BindView(R.id.img_track)
    ImageView imgTrack;
    @BindView(R.id.tv_outdoor_address)
    TextView tvOutdoorAddress;
    @BindView(R.id.tv_outdoor_distance)
    TextView tvOutdoorDistance;
    @BindView(R.id.tv_outdoor_run_time)
    TextView tvOutdoorRunTime;
    @BindView(R.id.tv_outdoor_time_all)
    TextView tvOutdoorTimeAll;
    @BindView(R.id.tv_outdoor_heart_rate)
    TextView tvOutdoorHeartRate;
    /**
     * Start and end clock times ("HH:mm") of the workout, set by initIndoor or initDawn and reused
     * as the first and last axis labels of every chart.
     */
    String beginTime;
    String endTimes;
    @BindView(R.id.tv_small_cadence)
    TextView tvSmallCadence;
    @BindView(R.id.tv_big_cadence)
    TextView tvBigCadence;

    @InjectPresenter
    InviteQrCodePresenter mInviteQrCodePresenter;
    BraceletSpeedAdapter mSpeedAdapter;
    private Context mContext = this;


    /**
     * These start empty and are replaced by the entity's lists only in initIndoor, so on the
     * position "5" screen they stay empty.
     */
    List<StepCountBean> listStride = new ArrayList<>();
    List<StepCountBean> listCadence = new ArrayList<>();
    List<StepCountBean> listDistance = new ArrayList<>();
    List<SpeedEntity> listSpeed = new ArrayList<>();
    /**
     * Rows shown by the pace list, rebuilt from listSpeed in initIndoor and also scanned by
     * maxSpeed for the slowest and fastest pace.
     */
    List<SpeedEntity> listSpeedResult = new ArrayList<>();
    private MoveMentEntity entity;
    private String address;
    private int res;
    private String temperature;
    private String position;
    /**
     * Which chart tab was last chosen ("1" distance, "2" calories); it is passed to the indoor
     * share image so the image matches the visible tab.
     */
    private String type = "1";

    /**
     * Packs the workout and its weather and place details into extras whose keys must match the
     * reads in createView; the entity travels as a Serializable.
     */
    public static void start(Context context, MoveMentEntity entity, String address, int res, String temperature,String position) {
        context.startActivity(
                new Intent(context, BraceletDataDetailActivity.class)
                        .putExtra("entity", entity)
                        .putExtra("address", address)
                        .putExtra("res", res)
                        .putExtra("temperature", temperature)
                        .putExtra("position",position));
    }


    /**
     * position is read first and compared without a null check, so every caller has to supply it;
     * values other than "1" and "5" set up neither panel here.
     */
    @Override
    protected void createView() {
        titlebarTitle.setText("数据详情");
        position = getIntent().getStringExtra("position");
        entity = (MoveMentEntity) getIntent().getSerializableExtra("entity");
        res = getIntent().getIntExtra("res", -1);
        address = getIntent().getStringExtra("address");
        temperature = getIntent().getStringExtra("temperature");
        if (position.equals("1")) {
            initIndoor();
        } else if(position.equals("5")){
            initDawn();
        }
    }

    private void initIndoor() {
        llIndoorDetail.setVisibility(View.VISIBLE);
        // Parsing to long and back keeps only the digits of create_time and throws if it is not
        // numeric.
        String createTime = String.valueOf(Long.valueOf(entity.getCreate_time()));//开始时间
        String timeAllSecond = entity.getTime();//运动时长 单位 秒
        String beginTimeMonDay = DateUtils.timesMonDay(createTime, "yyyy-MM-dd");
        beginTime = DateUtils.timesMonDay(createTime, "HH:mm");
        // The duration in seconds is added straight onto create_time, so both are taken in the
        // same unit; for example, a start of 1000 with a time of 1200 gives an end of 2200 before
        // formatting.
        endTimes = DateUtils.timesMonDay(String.valueOf(Long.valueOf(createTime) + Long.valueOf(timeAllSecond)), "HH:mm");
        tvIndoorTimeAll.setText(beginTimeMonDay + "   " + beginTime + "-" + endTimes);//开始时间   结束时间
        // Metres are shown as kilometres, e.g. 5200 becomes "5.2"; the pace and speed code below
        // parses this text back, so it must be set first.
        tvIndoorDistance.setText(String.valueOf(Float.valueOf(entity.getDistance()) / 1000));
        tvIndoorRunTime.setText(DateUtils.secondToTimes(Long.valueOf(timeAllSecond)));
        listStride = entity.getListStride();
        listCadence = entity.getListCadence();
        listDistance = entity.getListDistance();
        listSpeed = entity.getListSpeed();
        // The step total comes from the last stride entry, whose stepSum is treated as the running
        // total. A run with no per-minute entry has none, and shows 0.
        if (listStride.size() >= 1) {
            entity.setStep(String.valueOf(listStride.get(listStride.size() - 1).getStepSum()));//步数
        } else {
            entity.setStep("0");//步数
        }
        tvIndoorStep.setText(entity.getStep());
        // Average cadence is steps times 60 divided by seconds, truncated, e.g. 3000 steps over
        // 1200 s gives 150 steps per minute.
        tvIndoorCadence.setText(String.valueOf(new Double(Float.valueOf(entity.getStep()) * 60 / Float.valueOf(entity.getTime())).intValue()));
        tvIndoorConsume.setText(entity.getCalorie());

//        计算配速
        String speed = FloatUtil.getFloatValue(String.valueOf(Float.valueOf(entity.getTime()) / Float.valueOf(tvIndoorDistance.getText().toString())));
        tvIndoorPace.setText(DateUtils.secondToTimess(new Double(speed).intValue()));


        // These three read beginTime and endTimes, so they must run after those are set above.
        cadence();//步频
        stride();//步幅
        distance();//跑量
        //配速
        listSpeedResult.clear();
        // With no per-kilometre data, slowest, fastest and average all show the overall pace, and
        // the list gets one "<1" row covering the whole run.
        if (listSpeed.size() == 0) {
            tvSlowSpeed.setText(tvIndoorPace.getText().toString());//最慢配速
            tvFastSpeed.setText(tvIndoorPace.getText().toString());//最快配速
            tvAverageSpeed.setText(tvIndoorPace.getText().toString());
            SpeedEntity speedEntity = new SpeedEntity();
            speedEntity.setIndex("<1");
            speedEntity.setSecond(Integer.valueOf(entity.getTime()));
            speedEntity.setDistance(Float.valueOf(tvIndoorDistance.getText().toString()));
            listSpeedResult.add(speedEntity);
        } else {
            // Each listSpeed entry's second and distance are subtracted from these totals, so the
            // entry is read as cumulative up to its whole-kilometre index.
            float allLength = Float.valueOf(entity.getDistance()) / 1000;
            int allSDcond = Integer.valueOf(entity.getTime());
            for (int i = 0; i < listSpeed.size(); i++) {
                int indexNu = Integer.valueOf(listSpeed.get(i).getIndex());
                // When the run goes past the entry's index, the loop adds indexNu rows copying the
                // entry and then one "<indexNu+1" remainder row; e.g. 5.2 km and index 5 with 1100
                // s and 5 km give five "5" rows and a "<6" row of 100 s and 0.2 km from a 1200 s
                // run.
                if (allLength > indexNu) {
                    for (int j = 1; j <= indexNu + 1; j++) {
                        SpeedEntity speedEntity = new SpeedEntity();
                        if (indexNu >= j) {
                            speedEntity.setIndex(String.valueOf(indexNu));
                            speedEntity.setDistance(listSpeed.get(i).getDistance());
                            speedEntity.setSecond(listSpeed.get(i).getSecond());
                            listSpeedResult.add(speedEntity);
                        } else {
                            // The remainder row holds whatever time and distance are left after
                            // the entry's cumulative values.
                            speedEntity.setIndex("<" + (indexNu + 1));
                            int secondNu = allSDcond - listSpeed.get(i).getSecond();//用总时间减去当前配速时间
                            float distance = allLength - listSpeed.get(i).getDistance();
                            speedEntity.setDistance(distance);
                            speedEntity.setSecond(secondNu);
                            listSpeedResult.add(speedEntity);
                        }
                    }
                } else {
                    // Otherwise the index is not below the total, so the loop adds indexNu-1
                    // copies and makes the last row the "<indexNu" remainder instead.
                    for (int k = 1; k <= indexNu; k++) {
                        SpeedEntity speedEntity = new SpeedEntity();
                        if (indexNu == k) {
                            speedEntity.setIndex("<" + indexNu);
                            int secondNu = allSDcond - listSpeed.get(i).getSecond();//用总时间减去当前配速时间
                            float distance = allLength - listSpeed.get(i).getDistance();
                            speedEntity.setDistance(distance);
                            speedEntity.setSecond(secondNu);
                            listSpeedResult.add(speedEntity);
                        } else {
                            speedEntity.setIndex(String.valueOf(indexNu));
                            speedEntity.setDistance(listSpeed.get(i).getDistance());
                            speedEntity.setSecond(listSpeed.get(i).getSecond());
                            listSpeedResult.add(speedEntity);
                        }
                    }
                }
                // This runs once per listSpeed entry over all rows added so far, so the labels end
                // up reflecting the full list after the last entry.
                maxSpeed();
                tvSlowSpeed.setText(DateUtils.secondToTimess(new Double(maxSecond).intValue()));//最慢配速
                tvFastSpeed.setText(DateUtils.secondToTimess(new Double(minSecond).intValue()));//最快配速
                tvAverageSpeed.setText(tvIndoorPace.getText().toString());
            }
        }
        initSpeedRv();
        tvSpeedAddress.setText(address);
        imgSpeedWeatherIcon.setImageResource(res);
        tvSpeedTemperature.setText(temperature);
    }

    /**
     * Must run after listSpeedResult is filled, since the adapter is built from it here.
     */
    private void initSpeedRv() {
        rvSpeed.setLayoutManager(new LinearLayoutManager(this));
        mSpeedAdapter = new BraceletSpeedAdapter(listSpeedResult);
        rvSpeed.setAdapter(mSpeedAdapter);
    }

    /**
     * Slowest and fastest pace in whole seconds per kilometre, written by maxSpeed and read by
     * initIndoor.
     */
    int minSecond;
    int maxSecond;
    /**
     * Posts the delayed share step from succeedStr; onDestroy clears it.
     */
    private final Handler mHandler = new Handler();

    /**
     * minSecond is reset to the first row on each call, while maxSecond is never reset and keeps
     * the largest value seen; as rows are only appended during initIndoor, it matches the maximum
     * over the final list.
     */
    private void maxSpeed() {
        for (int n = 0; n < listSpeedResult.size(); n++) {
            // Pace per row is seconds over kilometres, e.g. 1100 s over 5.0 km gives 220.0,
            // rounded by FloatUtil and compared as a float.
            String speed = FloatUtil.getFloatValue(String.valueOf(listSpeedResult.get(n).getSecond() / listSpeedResult.get(n).getDistance()));
            float currSpeed = Float.valueOf(speed);
            if (n == 0) {
                minSecond = new Double(speed).intValue();
            }
            // Larger seconds per kilometre means slower, so the maximum here is the slowest pace
            // and the minimum the fastest.
            if (maxSecond < currSpeed) {
                maxSecond = new Double(speed).intValue();
            }
            if (minSecond > currSpeed) {
                minSecond = new Double(speed).intValue();
            }
        }
    }

    /**
     * Fills only time, duration, address and weather; no chart or list data is built for this
     * layout.
     */
    private void initDawn() {
        llDawnDetail.setVisibility(View.VISIBLE);
        String createTime = String.valueOf(Long.valueOf(entity.getCreate_time()));//开始时间
        String timeAllSecond = entity.getTime();//运动时长 单位 秒
        String beginTimeMonDay = DateUtils.timesMonDay(createTime, "yyyy-MM-dd");
        beginTime = DateUtils.timesMonDay(createTime, "HH:mm");
        endTimes = DateUtils.timesMonDay(String.valueOf(Long.valueOf(createTime) + Long.valueOf(timeAllSecond)), "HH:mm");
        tvTimeAll.setText(beginTimeMonDay + "   " + beginTime + "-" + endTimes);//开始时间   结束时间
        tvTime.setText(DateUtils.secondToTimes2(Long.valueOf(timeAllSecond)));
        tvAddress.setText(address);
        imgWeatherIcon.setImageResource(res);
        tvTemperature.setText(temperature);
    }

    /**
     * The calorie and distance labels act as tabs for one chart area, and type records the choice
     * for the share image.
     */
    @OnClick({R.id.left_layout, R.id.tv_calories, R.id.tv_distance,R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            // Switches the shared chart area to calories; distance() switches it back, and both
            // also recolour the two tab labels.
            case R.id.tv_calories:
                type = "2";
                calories();
                break;
            case R.id.tv_distance:
                type = "1";
                distance();
                break;
            // The dialog shown here stays up until the delayed runnable in succeedStr dismisses
            // it.
            case R.id.tv_share:
                showProgressDialog("正在生成中...");
                mInviteQrCodePresenter.inviteQrCode();
                break;

        }
    }

    /**
     * Builds the share image from text already displayed, so it depends on createView having
     * filled the panel for this position. The indoor and other layouts wait 5000 ms before
     * capturing, and position "5" waits 500 ms, before createImage is shared. imgUrl is passed
     * through to the ShareView.
     */
    @Override
    public void succeedStr(String imgUrl) {
        if (position.equals("1")) {
            // The width and height given to ShareView differ per layout: 1440x5360 indoor,
            // 1018x1920 for "5" and 1440x4450 for any other position.
            final ShareView shareView = new ShareView(mContext, position, 1440, 5360);
            shareView.setDate2(tvIndoorTimeAll.getText().toString(),type, entity, address, res, temperature, imgUrl);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingProgress();
                    WXShareUtils.shareWeb("1", shareView.createImage());
                }
            }, 5000);
        } else if(position.equals("5")){
            final ShareView shareView = new ShareView(mContext, position, 1018, 1920);
            shareView.setDate(tvTimeAll.getText().toString(), tvTime.getText().toString(), address, res, temperature, imgUrl);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingProgress();
                    WXShareUtils.shareWeb("1", shareView.createImage());
                }
            }, 500);
        }else{
            // Reads the outdoor time and heart-rate labels, which createView never fills, so they
            // hold whatever the layout sets.
            final ShareView shareView = new ShareView(mContext, position, 1440, 4450);
            shareView.setDate3(tvOutdoorTimeAll.getText().toString(), tvOutdoorHeartRate.getText().toString(), entity, address, res, temperature, imgUrl);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingProgress();
                    WXShareUtils.shareWeb("1", shareView.createImage());
                }
            }, 5000);
        }
    }

    /**
     * The minimum starts at the first entry, or 0 for an empty listCadence. The maximum starts at
     * 0, which assumes step counts are not negative.
     */
    private void cadence() {
        List<StepCountBean> list = new ArrayList<>();
        int Index = listCadence.size() == 0 ? 0 : listCadence.get(0).getStep();
        int maxIndex = 0;
        // One chart bar per entry, all dated with the workout's create_time and carrying that
        // entry's step count as its value.
        for (int i = 0; i < listCadence.size(); i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(entity.getCreate_time());
            bean.setStepSum(listCadence.get(i).getStep());
            list.add(bean);
        }
        for (int j = 0; j < listCadence.size(); j++) {
            if (maxIndex < listCadence.get(j).getStep()) {
                maxIndex = listCadence.get(j).getStep();
            }
            if (Index > listCadence.get(j).getStep()) {
                Index = listCadence.get(j).getStep();
            }
        }
        // The maximum is passed with the data, and the unit label is steps per minute.
        swvCadence.setData(list, "步/分", maxIndex);
        tvSmallCadence.setText(String.valueOf(Index));
        tvBigCadence.setText(String.valueOf(maxIndex));
        tvStartTime.setText(beginTime);
        tvEndTime.setText(endTimes);
    }

    /**
     * Stride per entry is stepLength divided by step, e.g. 1200 over 150 gives 8.0; the minimum
     * starts at the first entry's ratio or 0 for an empty list, and the maximum starts at 0.
     */
    private void stride() {
        List<StepCountBean> list = new ArrayList<>();
        float Index = listStride.size() == 0 ? 0 : Float.valueOf(listStride.get(0).getStepLength()) / listStride.get(0).getStep();
        float maxIndex = 0;
        for (int i = 0; i < listStride.size(); i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(entity.getCreate_time());
            // Chart bars hold the stride truncated to an int, so 8.9 is drawn as 8, while the min
            // and max labels keep the float.
            bean.setStepSum(new Double(Float.valueOf(listStride.get(i).getStepLength()) / listStride.get(i).getStep()).intValue());
            list.add(bean);
        }
        for (int j = 0; j < listStride.size(); j++) {
            if (maxIndex < Float.valueOf(listStride.get(j).getStepLength()) / listStride.get(j).getStep()) {
                maxIndex = Float.valueOf(listStride.get(j).getStepLength()) / listStride.get(j).getStep();
            }
            if (Index > Float.valueOf(listStride.get(j).getStepLength()) / listStride.get(j).getStep()) {
                Index = Float.valueOf(listStride.get(j).getStepLength()) / listStride.get(j).getStep();
            }
        }
        swvStride.setData(list, "厘米/步", maxIndex);
        tvSmallStride.setText(FloatUtil.getFloatValue(String.valueOf(Index)));
        tvBigStride.setText(FloatUtil.getFloatValue(String.valueOf(maxIndex)));
        // The shown average stride is the midpoint of min and max, e.g. 70 and 90 give 80, not the
        // mean over all entries.
        float strideNu = (Index + maxIndex) / 2;
        tvIndoorStride.setText(FloatUtil.getFloatValue(String.valueOf(strideNu)));
        tvStrideStartTime.setText(beginTime);
        tvStrideEndTime.setText(endTimes);
    }

    /**
     * Called on first display and on each tap of the distance tab; it shows the distance chart,
     * hides the calorie chart and highlights the distance label.
     */
    private void distance() {
        swvDistance.setVisibility(View.VISIBLE);
        swvCalories.setVisibility(View.GONE);
        tvDistance.setTextColor(getResources().getColor(R.color.colorTxt33));
        tvCalories.setTextColor(getResources().getColor(R.color.colorTxt99));
        List<StepCountBean> list = new ArrayList<>();
        float maxIndex = 0;
        for (int i = 0; i < listDistance.size(); i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(entity.getCreate_time());
            // Each distance value is rounded through FloatUtil's string form before charting; the
            // maximum below uses the unrounded values.
            bean.setDistanceSum(Float.valueOf(FloatUtil.getFloatValue(String.valueOf(listDistance.get(i).getDistanceSum()))));
            list.add(bean);
        }

        for (int j = 0; j < listDistance.size(); j++) {
            if (maxIndex < Float.valueOf(listDistance.get(j).getDistanceSum())) {
                maxIndex = Float.valueOf(listDistance.get(j).getDistanceSum());
            }
        }


        // The unit label is kilometres, and the maximum of 0 from an empty list is passed
        // unchanged.
        swvDistance.setData(list, "公里", maxIndex);
        tvDistanceStartTime.setText(beginTime);
        tvDistanceEndTime.setText(endTimes);
    }


    /**
     * Calorie bars come from the calcSum of the same listDistance entries, so both tabs chart the
     * same intervals.
     */
    private void calories() {
        swvDistance.setVisibility(View.GONE);
        swvCalories.setVisibility(View.VISIBLE);
        tvCalories.setTextColor(getResources().getColor(R.color.colorTxt33));
        tvDistance.setTextColor(getResources().getColor(R.color.colorTxt99));
        List<StepCountBean> list = new ArrayList<>();
        float maxIndex = 0;
        for (int i = 0; i < listDistance.size(); i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(entity.getCreate_time());
            bean.setCalcSum(Float.valueOf(FloatUtil.getFloatValue(String.valueOf(listDistance.get(i).getCalcSum()))));
            list.add(bean);
        }

        for (int j = 0; j < listDistance.size(); j++) {
            if (maxIndex < Float.valueOf(listDistance.get(j).getCalcSum())) {
                maxIndex = Float.valueOf(listDistance.get(j).getCalcSum());
            }
        }
        swvCalories.setData(list, "千卡", maxIndex);
        // Both tabs share one pair of time labels, which is why this writes the distance start and
        // end views.
        tvDistanceStartTime.setText(beginTime);
        tvDistanceEndTime.setText(endTimes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler; each method here that touches a
        // view relies on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending share runnable so it cannot dismiss a dialog or capture views after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_data_detail;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onLoadFail(String msg) {

    }
}
