/*
 * Renders a workout summary off screen and returns it as a bitmap for sharing. The constructor's
 * index picks one of three layouts and binds only that layout's views, plus the avatar and
 * nickname that all three share. A caller then fills the views with the setter that matches the
 * layout: setDate for "5", setDate2 for "1", and setDate3 for any other value. Finally it calls
 * createImage. setDate2 derives pace, cadence, stride and per-segment speed rows from a
 * MoveMentEntity and passes them to chart views and a RecyclerView. Its private helpers share the
 * entity, the data lists and the begin/end labels that setDate2 sets before calling them.
 */
package com.alribex.dawn.ui.mine.bracelet.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.bracelet.adapter.BraceletSpeedAdapter;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.StepCountBean;
import com.alribex.dawn.ui.mine.bracelet.entity.SpeedEntity;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;
import com.alribex.dawn.view.bracelet.BraceletDataDetailView;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareView extends FrameLayout {
    /**
     * Pixel size of the bitmap that createImage returns. Both values are also passed as EXACTLY
     * measure specs, so the layout is sized to them whatever the parent would offer.
     */
    private int IMAGE_WIDTH;
    private int IMAGE_HEIGHT;
    /**
     * Layout selector compared with "1" and "5" in init. It must be non-null, because init calls
     * equals on it.
     */
    private String index;
    /**
     * HH:mm labels for start and end. setDate2 or setDate3 sets them before any chart helper runs,
     * and the helpers copy them into each chart's axis labels.
     */
    private String beginTime;
    private String endTimes;
    private MoveMentEntity entity;
    private Context mContext;
    TextView tvIndoorDistance;
    TextView tvIndoorRunTime;
    TextView tvIndoorStep;
    TextView tvIndoorCadence;
    TextView tvIndoorStride;
    TextView tvIndoorConsume;
    TextView tvIndoorPace;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvSmallCadence;
    TextView tvBigCadence;
    BraceletDataDetailView swvCadence;
    TextView tvSmallStride;
    TextView tvBigStride;
    BraceletDataDetailView swvStride;
    TextView tvStrideStartTime;
    TextView tvStrideEndTime;
    TextView tvSlowSpeed;
    TextView tvFastSpeed;
    TextView tvAverageSpeed;
    RecyclerView rvSpeed;
    TextView tvDistance;
    TextView tvCalories;
    BraceletDataDetailView swvDistance;
    BraceletDataDetailView swvCalories;
    TextView tvDistanceStartTime;
    TextView tvDistanceEndTime;
    TextView tvOutdoorDistance;
    TextView tvOutdoorRunTime;
    TextView tvOutdoorHeartRate;

    TextView tvSmallHeartRate;
    TextView tvBigHeartRate;
    BraceletDataDetailView swvAmount;

    TextView tvHeartRateStartTime;
    TextView tvHeartRateEndTime;
    TextView tvAmountStartTime;
    TextView tvAmountEndTime;

    ImageView imgOutdoorWeatherIcon;
    TextView tvOutdoorTemperature;

    BraceletDataDetailView swvHeartRate;

    /**
     * setDate2 replaces these lists with the entity's own lists. The empty initial lists only
     * matter if a helper runs before that.
     */
    private List<StepCountBean> listStride = new ArrayList<>();
    private List<StepCountBean> listCadence = new ArrayList<>();
    private List<StepCountBean> listDistance = new ArrayList<>();
    private List<SpeedEntity> listSpeed = new ArrayList<>();
    /**
     * Rows shown in rvSpeed. speed() clears the list first, so calling it again rebuilds the rows
     * instead of adding to them.
     */
    private List<SpeedEntity> listSpeedResult = new ArrayList<>();
    BraceletSpeedAdapter mSpeedAdapter;
    /**
     * Slowest and fastest segment pace in whole seconds per unit of distance. maxSpeed writes both
     * from listSpeedResult, and speed() formats them.
     */
    int minSecond, maxSecond;

    private TextView tvTime;
    TextView tvOutdoorTimeAll;
    TextView tvOutdoorAddress;
    ImageView imgTrack;
    private View layout;
    private TextView txtTime;
    private ImageView imgQrCode;

    private TextView txtAddress;
    private ImageView imgWeatherIcon;
    private TextView tvTemperature;
    private TextView tvNickname;
    private CircleImageView cvAvatar;

    /**
     * Layout inflation and view binding happen in the constructor, so the setters can be called as
     * soon as it returns.
     */
    public ShareView(Context context, String index, int IMAGE_WIDTH, int IMAGE_HEIGHT) {
        super(context);
        this.index = index;
        this.mContext = context;
        this.IMAGE_WIDTH = IMAGE_WIDTH;
        this.IMAGE_HEIGHT = IMAGE_HEIGHT;
        init();
    }

    private void init() {
        // Each branch inflates into this FrameLayout and binds only the views its own layout
        // holds. Views that belong to the other layouts stay null, so the setter must match the
        // index chosen here.
        if (index.equals("1")) {
            //室内跑布局
            layout = View.inflate(getContext(), R.layout.share_view_layout1, this);
            initData();
        } else if (index.equals("5")) {
            layout = View.inflate(getContext(), R.layout.share_view_layout, this);
            txtTime = layout.findViewById(R.id.txt_time);
            txtAddress = layout.findViewById(R.id.tv_address);
            imgWeatherIcon = layout.findViewById(R.id.img_weather_icon);
            tvTemperature = layout.findViewById(R.id.tv_temperature);
            imgQrCode = layout.findViewById(R.id.img_qr_code);
            tvTime = layout.findViewById(R.id.tv_time);
        } else {
            //户外跑布局
            layout = View.inflate(getContext(), R.layout.share_view_layout2, this);
            initData2();
        }
        // This runs after every branch, so each of the three layouts must contain cv_avatar and
        // tv_nickname. The current user's avatar path is appended to a fixed host.
        cvAvatar = layout.findViewById(R.id.cv_avatar);
        tvNickname = layout.findViewById(R.id.tv_nickname);
        ImageLoader.loadImageError(mContext, "http://avatar-storage.example/" + UserManager.getInstance().getUser().getAvatar(), cvAvatar);
        tvNickname.setText(UserManager.getInstance().getUser().getNickname());
    }


    /**
     * Binds the indoor views that setDate2 and its chart helpers write. The address, weather,
     * temperature and QR views use the same ids as the "5" layout. txtTime is not bound here.
     */
    private void initData() {
        tvTime = layout.findViewById(R.id.tv_time);
        tvIndoorDistance = layout.findViewById(R.id.tv_indoor_distance);
        tvIndoorRunTime = layout.findViewById(R.id.tv_indoor_run_time);
        tvIndoorStep = layout.findViewById(R.id.tv_indoor_step);
        tvIndoorCadence = layout.findViewById(R.id.tv_indoor_cadence);
        tvIndoorStride = layout.findViewById(R.id.tv_indoor_stride);
        tvIndoorConsume = layout.findViewById(R.id.tv_indoor_consume);
        tvIndoorPace = layout.findViewById(R.id.tv_indoor_pace);

        swvCadence = layout.findViewById(R.id.swv_cadence);
        tvSmallCadence = layout.findViewById(R.id.tv_small_cadence);
        tvBigCadence = layout.findViewById(R.id.tv_big_cadence);
        tvStartTime = layout.findViewById(R.id.tv_start_time);
        tvEndTime = layout.findViewById(R.id.tv_end_time);

        swvStride = layout.findViewById(R.id.swv_stride);
        tvSmallStride = layout.findViewById(R.id.tv_small_stride);
        tvBigStride = layout.findViewById(R.id.tv_big_stride);
        tvStrideStartTime = layout.findViewById(R.id.tv_stride_start_time);
        tvStrideEndTime = layout.findViewById(R.id.tv_stride_end_time);

        tvDistance = layout.findViewById(R.id.tv_distance);
        tvCalories = layout.findViewById(R.id.tv_calories);
        swvDistance = layout.findViewById(R.id.swv_distance);
        swvCalories = layout.findViewById(R.id.swv_calories);
        tvDistanceStartTime = layout.findViewById(R.id.tv_distance_start_time);
        tvDistanceEndTime = layout.findViewById(R.id.tv_distance_end_time);

        tvSlowSpeed = layout.findViewById(R.id.tv_slow_speed);
        tvFastSpeed = layout.findViewById(R.id.tv_fast_speed);
        tvAverageSpeed = layout.findViewById(R.id.tv_average_speed);
        rvSpeed = layout.findViewById(R.id.rv_speed);

        txtAddress = layout.findViewById(R.id.tv_address);
        imgWeatherIcon = layout.findViewById(R.id.img_weather_icon);
        tvTemperature = layout.findViewById(R.id.tv_temperature);
        imgQrCode = layout.findViewById(R.id.img_qr_code);

    }

    /**
     * Binds the outdoor views used by setDate3. Address, weather icon and temperature have their
     * own outdoor ids, while tvTime and imgQrCode share the ids used by the other layouts.
     */
    private void initData2() {

        tvTime = layout.findViewById(R.id.tv_time);
        tvOutdoorTimeAll = layout.findViewById(R.id.tv_outdoor_time_all);
        tvOutdoorDistance = layout.findViewById(R.id.tv_outdoor_distance);
        tvOutdoorRunTime = layout.findViewById(R.id.tv_outdoor_run_time);
        tvOutdoorHeartRate = layout.findViewById(R.id.tv_outdoor_heart_rate);
        swvHeartRate = layout.findViewById(R.id.swv_heart_rate);
        tvHeartRateStartTime = layout.findViewById(R.id.tv_heart_rate_start_time);
        tvHeartRateEndTime = layout.findViewById(R.id.tv_heart_rate_end_time);
        tvSmallHeartRate = layout.findViewById(R.id.tv_small_heart_rate);
        tvBigHeartRate = layout.findViewById(R.id.tv_big_heart_rate);
        swvAmount = layout.findViewById(R.id.swv_amount);
        tvAmountStartTime = layout.findViewById(R.id.tv_amount_start_time);
        tvAmountEndTime = layout.findViewById(R.id.tv_amount_end_time);
        imgTrack = layout.findViewById(R.id.img_track);
        tvOutdoorAddress = layout.findViewById(R.id.tv_outdoor_address);
        imgOutdoorWeatherIcon = layout.findViewById(R.id.img_outdoor_weather_icon);
        tvOutdoorTemperature = layout.findViewById(R.id.tv_outdoor_temperature);
        imgQrCode = layout.findViewById(R.id.img_qr_code);
    }

    /**
     * Writes to txtTime, which is bound only when index is "5", so this setter belongs to that
     * layout.
     */
    public void setDate(String time, String dateTime, String address, int icon, String temperature, String imgUrl) {
        tvTime.setText(time);
        txtTime.setText(dateTime);
        txtAddress.setText(address);
        imgWeatherIcon.setImageResource(icon);
        tvTemperature.setText(temperature);
        ImageLoader.loadImageError(mContext, imgUrl, imgQrCode);
    }

    public void setDate2(String time, String index, MoveMentEntity entity, String address, int icon, String temperature, String imgUrl) {
        this.entity = entity;
        // create_time and time are numeric strings. Long.valueOf throws NumberFormatException for
        // empty or non-numeric text. The end label adds time straight to create_time, so the two
        // must share a unit.
        long createTime = Long.valueOf(entity.getCreate_time());
        long processTime = Long.valueOf(entity.getTime());
        beginTime = DateUtils.timesMonDay(String.valueOf(createTime), "HH:mm");
        endTimes = DateUtils.timesMonDay(String.valueOf(createTime + processTime), "HH:mm");
        tvTime.setText(time);
        // The distance is divided by 1000 for the kilometre display, e.g. "5000" becomes "5.0".
        // The pace below parses this text back.
        tvIndoorDistance.setText(String.valueOf(Float.valueOf(entity.getDistance()) / 1000));
        tvIndoorRunTime.setText(DateUtils.secondToTimes(processTime));
        tvIndoorStep.setText(entity.getStep());
        // Steps per minute, truncated: 3000 steps over a time of 1800 give 3000 * 60 / 1800 = 100.
        tvIndoorCadence.setText(String.valueOf(new Double(Float.valueOf(entity.getStep()) * 60 / Float.valueOf(entity.getTime())).intValue()));
        tvIndoorConsume.setText(entity.getCalorie());
        // Pace is time divided by the distance text written above, so that line must come first.
        // For example, 1800 / 5.0 = 360; FloatUtil formats it, and it is truncated to an int
        // before being shown.
        String thisnum = FloatUtil.getFloatValue(String.valueOf(Float.valueOf(entity.getTime()) / Float.valueOf(tvIndoorDistance.getText().toString())));
        tvIndoorPace.setText(DateUtils.secondToTimess(new Double(thisnum).intValue()));

        // The lists must be assigned before the helpers run. speed() also reads the text already
        // set in tvIndoorPace and tvIndoorDistance, so it comes last.
        listStride = entity.getListStride();
        listCadence = entity.getListCadence();
        listDistance = entity.getListDistance();
        listSpeed = entity.getListSpeed();
        cadence();  //step
        stride();
        // This index parameter, not the field, decides whether the distance or the calories chart
        // fills the slot the two share.
        if (index.equals("1")) {
            distance();  //distance
        } else {
            calories();   //calcSum
        }
        speed();
        txtAddress.setText(address);
        imgWeatherIcon.setImageResource(icon);
        tvTemperature.setText(temperature);
        ImageLoader.loadImageError(mContext, imgUrl, imgQrCode);
    }

    /**
     * Each chart bean carries the workout's create_time as its date and one cadence reading.
     * Readings 90, 110 and 100 give min 90 and max 110, and max becomes the chart's upper scale.
     */
    private void cadence() {
        List<StepCountBean> indoorRunBeans = new ArrayList<>();
        for (int i = 0; i < listCadence.size(); i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(entity.getCreate_time());
            bean.setStepSum(listCadence.get(i).getStep());
            indoorRunBeans.add(bean);

        }
        // min starts at the first entry, or 0 for an empty listCadence. max starts at 0, so
        // readings are taken as non-negative.
        int min = listCadence.size() == 0 ? 0 : listCadence.get(0).getStep();
        int max = 0;
        for (int j = 0; j < listCadence.size(); j++) {
            if (max < listCadence.get(j).getStep()) {
                max = listCadence.get(j).getStep();
            }
            if (min > listCadence.get(j).getStep()) {
                min = listCadence.get(j).getStep();
            }
        }
        swvCadence.setData(indoorRunBeans, "步/分", max);
        tvSmallCadence.setText(String.valueOf(min));
        tvBigCadence.setText(String.valueOf(max));

        tvStartTime.setText(beginTime);
        tvEndTime.setText(endTimes);
    }

    private void stride() {
        List<StepCountBean> stepSumList = new ArrayList<>();
        for (int i = 0; i < listStride.size(); i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(entity.getCreate_time());
            // Stride per entry is stepLength divided by step, truncated for the chart: 7000 over
            // 100 gives 70. The min and max below keep the fraction.
            bean.setStepSum(new Double(Float.valueOf(listStride.get(i).getStepLength()) / listStride.get(i).getStep()).intValue());
            stepSumList.add(bean);
        }

        float max = 0;
        // min starts at 0 for an empty listStride, as in cadence().
        float min = listStride.size() == 0 ? 0 : Float.valueOf(listStride.get(0).getStepLength()) / listStride.get(0).getStep();
        for (int j = 0; j < listStride.size(); j++) {
            if (max < Float.valueOf(listStride.get(j).getStepLength()) / listStride.get(j).getStep()) {
                max = Float.valueOf(listStride.get(j).getStepLength()) / listStride.get(j).getStep();
            }
            if (min > Float.valueOf(listStride.get(j).getStepLength()) / listStride.get(j).getStep()) {
                min = Float.valueOf(listStride.get(j).getStepLength()) / listStride.get(j).getStep();
            }
        }
        swvStride.setData(stepSumList, "厘米/步", max);
        tvSmallStride.setText(FloatUtil.getFloatValue(String.valueOf(min)));
        tvBigStride.setText(FloatUtil.getFloatValue(String.valueOf(max)));
        // The shown average is the midpoint of min and max, not the mean of all readings: min 60
        // and max 80 give 70.
        tvIndoorStride.setText(FloatUtil.getFloatValue(String.valueOf((min + max) / 2)));

        tvStrideStartTime.setText(beginTime);
        tvStrideEndTime.setText(endTimes);
    }

    /**
     * Shows the distance chart, hides the calories chart, and swaps the two tab title colours to
     * mark distance as selected.
     */
    private void distance() {
        swvDistance.setVisibility(View.VISIBLE);
        swvCalories.setVisibility(View.GONE);
        tvDistance.setTextColor(getResources().getColor(R.color.colorTxt33));
        tvCalories.setTextColor(getResources().getColor(R.color.colorTxt99));

        List<StepCountBean> stepSumList = new ArrayList<>();
        for (int i = 0; i < listDistance.size(); i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(entity.getCreate_time());
            // Each value is rounded by FloatUtil as a string and parsed back for the chart. The
            // max below is taken from the unrounded sums.
            String dis = FloatUtil.getFloatValue(String.valueOf(listDistance.get(i).getDistanceSum()));
            bean.setDistanceSum(Float.valueOf(dis));
            stepSumList.add(bean);
        }

        float max = 0;
        for (int j = 0; j < listDistance.size(); j++) {
            if (max < Float.valueOf(listDistance.get(j).getDistanceSum())) {
                max = Float.valueOf(listDistance.get(j).getDistanceSum());
            }
        }

        swvDistance.setData(stepSumList, "公里", max);
        tvDistanceStartTime.setText(beginTime);
        tvDistanceEndTime.setText(endTimes);
    }

    /**
     * Mirrors distance(), but uses calcSum from the same listDistance entries. It writes the same
     * tvDistance start/end labels because both charts occupy one slot.
     */
    private void calories() {
        swvDistance.setVisibility(View.GONE);
        swvCalories.setVisibility(View.VISIBLE);
        tvCalories.setTextColor(getResources().getColor(R.color.colorTxt33));
        tvDistance.setTextColor(getResources().getColor(R.color.colorTxt99));

        List<StepCountBean> stepSumList = new ArrayList<>();
        for (int i = 0; i < listDistance.size(); i++) {
            StepCountBean bean = new StepCountBean();
            bean.setDate(entity.getCreate_time());
            String cal = FloatUtil.getFloatValue(String.valueOf(listDistance.get(i).getCalcSum()));

            bean.setCalcSum(Float.valueOf(cal));
            stepSumList.add(bean);
        }

        float max = 0;
        for (int j = 0; j < listDistance.size(); j++) {
            if (max < Float.valueOf(listDistance.get(j).getCalcSum())) {
                max = Float.valueOf(listDistance.get(j).getCalcSum());
            }
        }

        swvCalories.setData(stepSumList, "千卡", max);
        tvDistanceStartTime.setText(beginTime);
        tvDistanceEndTime.setText(endTimes);
    }

    /**
     * Expands each listSpeed entry into table rows in listSpeedResult and updates the slowest,
     * fastest and average labels. With no entries, a single "<1" row holds the whole workout.
     */
    private void speed() {
        listSpeedResult.clear();
        if (listSpeed.size() == 0) {
            // With no segments, all three labels show the overall pace. The single row takes the
            // total time and the kilometre text shown above.
            tvSlowSpeed.setText(tvIndoorPace.getText().toString());
            tvFastSpeed.setText(tvIndoorPace.getText().toString());
            tvAverageSpeed.setText(tvIndoorPace.getText().toString());
            SpeedEntity entity = new SpeedEntity();
            entity.setIndex("<1");
            entity.setSecond(Integer.valueOf(this.entity.getTime()));
            entity.setDistance(Float.valueOf(tvIndoorDistance.getText().toString()));
            listSpeedResult.add(entity);
        } else {
            float distance = Float.valueOf(entity.getDistance()) / 1000;
            int second = Integer.valueOf(entity.getTime());
            for (int i = 0; i < listSpeed.size(); i++) {
                // Each entry's index is parsed as an int and compared with the total distance in
                // kilometres. For example, a distance of 2.5 with index 2 adds two rows "2"
                // (copying that entry's distance and second) and one "<3" row holding 2.5 minus
                // the entry's distance and the total seconds minus its second.
                int index = Integer.valueOf(listSpeed.get(i).getIndex());
                if (distance > index) {
                    for (int j = 1; j <= index + 1; j++) {
                        SpeedEntity entity = new SpeedEntity();
                        if (index >= j) {
                            entity.setIndex(String.valueOf(index));
                            entity.setDistance(listSpeed.get(i).getDistance());
                            entity.setSecond(listSpeed.get(i).getSecond());
                            listSpeedResult.add(entity);
                        } else {
                            entity.setIndex("<" + (index + 1));
                            entity.setDistance(distance - listSpeed.get(i).getDistance());
                            entity.setSecond(second - listSpeed.get(i).getSecond());
                            listSpeedResult.add(entity);
                        }
                    }
                } else {
                    // Branch taken when the distance does not exceed the index. With distance 2.5
                    // and index 3, j = 1 and 2 add rows "3" with the entry's values, and j = 3
                    // adds "<3" with the remaining distance and seconds. An index of 0 adds no
                    // rows.
                    for (int j = 1; j <= index; j++) {
                        SpeedEntity entity = new SpeedEntity();
                        if (index == j) {
                            entity.setIndex("<" + index);
                            entity.setDistance(distance - listSpeed.get(i).getDistance());
                            entity.setSecond(second - listSpeed.get(i).getSecond());
                            listSpeedResult.add(entity);
                        } else {
                            entity.setIndex(String.valueOf(index));
                            entity.setDistance(listSpeed.get(i).getDistance());
                            entity.setSecond(listSpeed.get(i).getSecond());
                            listSpeedResult.add(entity);
                        }
                    }
                }
                // This runs after each entry's rows are appended, so the labels that remain come
                // from the full row list. The largest seconds-per-distance value is the slowest
                // pace, so it goes to tvSlowSpeed.
                maxSpeed();
                tvSlowSpeed.setText(DateUtils.secondToTimess(new Double(maxSecond).intValue()));
                tvFastSpeed.setText(DateUtils.secondToTimess(new Double(minSecond).intValue()));
                tvAverageSpeed.setText(tvIndoorPace.getText().toString());
            }
        }
        initSpeedRv();

    }

    /**
     * Builds a new layout manager and adapter on every call. The adapter is handed
     * listSpeedResult, the list speed() fills.
     */
    private void initSpeedRv() {
        rvSpeed.setLayoutManager(new LinearLayoutManager(mContext));

        mSpeedAdapter = new BraceletSpeedAdapter(listSpeedResult);
        rvSpeed.setAdapter(mSpeedAdapter);
    }

    /**
     * Each row's seconds are divided by its distance and rounded through FloatUtil. minSecond
     * takes row 0's value and can then only drop, while maxSecond can only rise from its current
     * value. Rows (600, 2.0) and (300, 0.5) give 300 and 600, so min 300 and max 600.
     */
    private void maxSpeed() {
        for (int i = 0; i < listSpeedResult.size(); i++) {
            String thisnum = FloatUtil.getFloatValue(String.valueOf(listSpeedResult.get(i).getSecond() / listSpeedResult.get(i).getDistance()));
            float speed = Float.valueOf(thisnum);
            if (i == 0) {
                minSecond = new Double(thisnum).intValue();
            }
            if (maxSecond < speed) {
                maxSecond = new Double(thisnum).intValue();
            }
            if (minSecond > speed) {
                minSecond = new Double(thisnum).intValue();
            }

        }
    }

    /**
     * Fills the outdoor layout and shows the index parameter as the heart-rate text. The
     * heart-rate chart gets seven fixed readings from 71 to 86, with 86 as its scale and labels 71
     * and 86. The amount chart reuses the same list, and the track image is a fixed drawable.
     */
    public void setDate3(String time, String index, MoveMentEntity entity, String address, int icon, String temperature, String imgUrl) {
        this.entity = entity;
        long createTime = Long.valueOf(entity.getCreate_time());
        long processTime = Long.valueOf(entity.getTime());
        beginTime = DateUtils.timesMonDay(String.valueOf(createTime), "HH:mm");
        endTimes = DateUtils.timesMonDay(String.valueOf(createTime + processTime), "HH:mm");
        tvTime.setText(time);
        // Same conversion as the indoor distance: the value divided by 1000, e.g. "5000" becomes
        // "5.0".
        tvOutdoorDistance.setText(String.valueOf(Float.valueOf(entity.getDistance()) / 1000));
        tvOutdoorRunTime.setText(DateUtils.secondToTimes(processTime));
        tvOutdoorHeartRate.setText(index);
        List<StepCountBean> stepSumList = new ArrayList<>();
        StepCountBean bean = new StepCountBean();
        bean.setDate(entity.getCreate_time());
        bean.setStepSum(71);
        stepSumList.add(bean);

        StepCountBean bean1 = new StepCountBean();
        bean1.setDate(entity.getCreate_time());
        bean1.setStepSum(75);
        stepSumList.add(bean1);

        StepCountBean bean2 = new StepCountBean();
        bean2.setDate(entity.getCreate_time());
        bean2.setStepSum(78);
        stepSumList.add(bean2);

        StepCountBean bean3 = new StepCountBean();
        bean3.setDate(entity.getCreate_time());
        bean3.setStepSum(84);
        stepSumList.add(bean3);

        StepCountBean bean4 = new StepCountBean();
        bean4.setDate(entity.getCreate_time());
        bean4.setStepSum(86);
        stepSumList.add(bean4);

        StepCountBean bean5 = new StepCountBean();
        bean5.setDate(entity.getCreate_time());
        bean5.setStepSum(80);
        stepSumList.add(bean5);

        StepCountBean bean6 = new StepCountBean();
        bean6.setDate(entity.getCreate_time());
        bean6.setStepSum(76);
        stepSumList.add(bean6);

        swvHeartRate.setData(stepSumList, "次/分", 86);
        tvSmallHeartRate.setText("71");
        tvBigHeartRate.setText("86");
        tvHeartRateStartTime.setText(beginTime);
        tvHeartRateEndTime.setText(endTimes);

        swvAmount.setData(stepSumList, "焦耳", 86);
        tvAmountStartTime.setText(beginTime);
        tvAmountEndTime.setText(endTimes);

        imgTrack.setImageResource(R.drawable.merchandise);
        tvOutdoorAddress.setText(address);
        imgOutdoorWeatherIcon.setImageResource(icon);
        tvOutdoorTemperature.setText(temperature);
        ImageLoader.loadImageError(mContext, imgUrl, imgQrCode);
    }

    /**
     * Measure and layout must run before draw, so every child has a size and position. A view that
     * has never been laid out would draw at zero size.
     */
    public Bitmap createImage() {
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY));
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 image takes about 8.3 million
        // bytes. The caller owns the returned bitmap.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }
}
