/*
 * Shows the latest workout record of the day for one exercise type, together with the local
 * weather. When the page becomes visible, a delayed task asks the injected presenter for today's
 * records and registers a location listener. The presenter answers through repairWeekData, which
 * fills the panel matching the record's type and posts a code-101 event with the day's calorie
 * total. Each location fix leads to a weather request, and the weather callback fills the city,
 * temperature and icon, then posts a code-102 event. The fields id and step are shared by the
 * event handler, the presenter callback and the challenge list, and the EventBus registration made
 * in initView is undone in onDestroy.
 */
package com.alribex.dawn.ui.mine.bracelet.fragment;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dlong.rep.dlocationmanager.DLocationTools;
import com.dlong.rep.dlocationmanager.DLocationUtils;
import com.dlong.rep.dlocationmanager.OnLocationChangeListener;
import com.dlong.rep.dlsimpleweathermanager.DLSimpleWeatherUtils;
import com.dlong.rep.dlsimpleweathermanager.OnGetWeatherListener;
import com.dlong.rep.dlsimpleweathermanager.model.DLPlaceInfo;
import com.dlong.rep.dlsimpleweathermanager.model.DLWeatherInfo;
import com.dlong.rep.dlsimpleweathermanager.utils.DateUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.MoveMentEvent;
import com.alribex.dawn.entity.PhysicalMusicEvent;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairDayDataPresenter;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairWeekDataHandle;
import com.alribex.dawn.ui.mine.bracelet.PointsChallengeActivity;
import com.alribex.dawn.ui.mine.bracelet.adapter.BraceletChallengeAdapter;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.utils.LogUtil;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoveMentFragment extends BaseMvpFragment implements RepairWeekDataHandle {
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.tv_weather_info)
    TextView tvWeatherInfo;
    @BindView(R.id.iv_movement_path)
    ImageView ivMovementPath;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_km_num)
    TextView tvKmNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pace)
    TextView tvPace;
    @BindView(R.id.tv_calorie_num)
    TextView tvCalorieNum;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_dawn_start_time)
    TextView tvDawnStartTime;
    @BindView(R.id.tv_dawn_time)
    TextView tvDawnTime;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.tv_dawn_calorie)
    TextView tvDawnCalorie;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.challenge_recyclerView)
    RecyclerView challengeRecyclerView;
    @BindView(R.id.tv_run_name)
    TextView tvRunName;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Starts at "-1", is replaced from the arguments when the page becomes visible, and later by
     * the type of the record shown; code-100 events reload only when their position equals this
     * value.
     */
    private String id = "-1"; //当前运动类型
    /**
     * Icon resource last picked by the weather callback; the same value goes into the code-102
     * event it posts.
     */
    private int res;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();
    /**
     * Set once the location listener is registered, so onDestroy unregisters only when a
     * registration actually happened.
     */
    private boolean locationRegistered;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_move_ment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){

           // Runs 300 ms later, and onDestroy removes it if it is still pending.
           handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The "id" argument replaces the current type before today's records are
                    // requested for it; the presenter's answer arrives in repairWeekData.
                    id = getArguments().getString("id");
                    // Today's date is formatted as year-month-day, so only records for the current
                    // day are requested.
                    repairDayData.repairDayData(com.alribex.dawn.utils.DateUtils.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd"), id);
                    DLocationUtils.getInstance().register(locationChangeListener);
                    // Records the registration for onDestroy, which unregisters only once however
                    // many times this task ran.
                    locationRegistered = true;
                }
            },300);
        }
    }

    @Override
    public void initView(View view) {
        // Guarded because EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        challengeRecyclerView.setHasFixedSize(true);
        challengeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The two rows carry no data, so the tapped position is all that identifies the chosen
        // challenge.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            strings.add("");
        }
        challengAdapter = new BraceletChallengeAdapter(getContext(), strings);
        challengeRecyclerView.setAdapter(challengAdapter);
        challengAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row and the step count last stored from a code-103 event,
                // which is null if none has arrived.
                PointsChallengeActivity.start(mContext,position,step);
            }
        });
    }

    /**
     * Adapter for the two challenge rows, created and wired in initView.
     */
    BraceletChallengeAdapter challengAdapter;
    /**
     * Record currently on screen: the last element of the latest list, with the stored step count
     * attached.
     */
    private MoveMentEntity entity;
    /**
     * Step count from the most recent code-103 event; it is null until one arrives and is read
     * both by repairWeekData and by the challenge click.
     */
    private String step;
    /**
     * Code 100 for the current type reloads today's data. Code 103 only stores the step count,
     * which is attached to the next record shown. The watch page posts it sticky, so the count it
     * summed before this page opened arrives when the page registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFiltrateEvent(MoveMentEvent event){
        // Any code other than 100 or 103 is ignored, and a code-100 event for a different type id
        // is ignored too.
        if (event.getCode()==100 && event.getPosition().equals(id)){
            repairDayData.repairDayData(com.alribex.dawn.utils.DateUtils.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd"), id);
        } else if (event.getCode()==103){
            step = event.getStep();
        }
    }

    /**
     * Results come back through the RepairWeekDataHandle callbacks this fragment implements,
     * repairWeekData and onLoadFail.
     */
    @InjectPresenter
    RepairDayDataPresenter repairDayData;

    @Override
    public void repairWeekData(List<MoveMentEntity> list) {
        // Stays 0 for a null or empty list, so even then a code-101 event with a zero total is
        // posted.
        double calorie = 0D;
        if (list != null && list.size()!=0) {
            if (list != null && list.size() > 0 ) {
                // Only the last entry is displayed; earlier entries count only toward the calorie
                // total.
                entity = list.get(list.size() - 1);
                // Attaches the step count held from code-103 events, which may be null.
                entity.setStep(step);
                rlNoData.setVisibility(View.GONE);
                float km = 0f;
                if (!TextUtils.isEmpty(entity.getDistance())){
                    // The distance string is parsed and divided by 1000, so "2500" gives 2.5 and
                    // the label reads 2.5 followed by the unit. An empty distance leaves 0.0, and
                    // a non-numeric one throws NumberFormatException.
                    km = Float.valueOf(entity.getDistance()) / 1000f;
                }

                // The shown record's type replaces id, so later code-100 events and the code-101
                // event below are matched against it.
                id = entity.getType();
                // Types 1 to 4 use the standard panel and type 5 the alternate one; any other type
                // changes no panel, though the no-data layout has already been hidden.
                switch (id) {
                    // Type 1 hides the route image and shows the weather row.
                    case "1":
                        llChoose.setVisibility(View.GONE);
                        ivMovementPath.setVisibility(View.GONE);
                        llWeather.setVisibility(View.VISIBLE);
                        llDefault.setVisibility(View.VISIBLE);
                        tvRunName.setText("室内跑");
                        tvStartTime.setText(com.alribex.dawn.utils.DateUtils.timesMonDay(entity.getCreate_time(), "HH:mm"));
                        tvKmNum.setText(km+"公里");
                        // Time and take_time are parsed with Long.valueOf, so an empty or
                        // non-numeric value throws NumberFormatException before the remaining
                        // labels are set.
                        tvTime.setText(com.alribex.dawn.utils.DateUtils.secondToTimes(Long.valueOf(entity.getTime())));
                        tvPace.setText(com.alribex.dawn.utils.DateUtils.secondToTimess(Long.valueOf(entity.getTake_time())));
                        tvCalorieNum.setText(entity.getCalorie());
                        break;
                    // Types 2, 3 and 4 show the route image and fill the same labels from the same
                    // fields; only the run name differs.
                    case "2":
                    case "3":
                    case "4":
                        llChoose.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                        ivMovementPath.setVisibility(View.VISIBLE);
                        if (id.equals("2")){
                            tvRunName.setText("户外跑");
                            tvStartTime.setText(com.alribex.dawn.utils.DateUtils.timesMonDay(entity.getCreate_time(), "HH:mm"));
                            tvKmNum.setText(km+"公里");
                            tvTime.setText(com.alribex.dawn.utils.DateUtils.secondToTimes(Long.valueOf(entity.getTime())));
                            tvPace.setText(com.alribex.dawn.utils.DateUtils.secondToTimess(Long.valueOf(entity.getTake_time())));
                            tvCalorieNum.setText(entity.getCalorie());
                        } else  if (id.equals("3")){
                            tvRunName.setText("户外骑行");
                            tvStartTime.setText(com.alribex.dawn.utils.DateUtils.timesMonDay(entity.getCreate_time(), "HH:mm"));
                            tvKmNum.setText(km+"公里");
                            tvTime.setText(com.alribex.dawn.utils.DateUtils.secondToTimes(Long.valueOf(entity.getTime())));
                            tvPace.setText(com.alribex.dawn.utils.DateUtils.secondToTimess(Long.valueOf(entity.getTake_time())));
                            tvCalorieNum.setText(entity.getCalorie());
                        } else {
                            tvRunName.setText("户外健走");
                            tvStartTime.setText(com.alribex.dawn.utils.DateUtils.timesMonDay(entity.getCreate_time(), "HH:mm"));
                            tvKmNum.setText(km+"公里");
                            tvTime.setText(com.alribex.dawn.utils.DateUtils.secondToTimes(Long.valueOf(entity.getTime())));
                            tvPace.setText(com.alribex.dawn.utils.DateUtils.secondToTimess(Long.valueOf(entity.getTake_time())));
                            tvCalorieNum.setText(entity.getCalorie());
                        }
                        break;
                    // Type 5 swaps to the alternate panel and fills its own creation time, calorie
                    // and duration labels; the weather row and route image keep whatever
                    // visibility they had.
                    case "5":
                        llChoose.setVisibility(View.VISIBLE);
                        llDefault.setVisibility(View.GONE);
                        txtCreateTime.setText(com.alribex.dawn.utils.DateUtils.timesMonDay(entity.getCreate_time(), "HH:mm"));
                        tvDawnCalorie.setText(entity.getCalorie());
                        tvDawnTime.setText(com.alribex.dawn.utils.DateUtils.secondToTimes(Long.valueOf(entity.getTime())));
                        break;
                }
            } else {
                llChoose.setVisibility(View.GONE);
                llDefault.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            }

            // Empty calorie strings are skipped and the rest are parsed as doubles, so "120" and
            // "80.5" give a total of 200.5.
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getCalorie())){
                    calorie += Double.valueOf(list.get(i).getCalorie());
                }
            }

            // Code 101 carries the day's calorie total and the current type id to other
            // subscribers.
            MoveMentEvent event = new MoveMentEvent(101);
            event.setCalorie(calorie);
            event.setPosition(id);
            EventBus.getDefault().post(event);
        } else {
            // For a null or empty list both panels are hidden, the no-data layout is shown, and
            // the unchanged id is posted with a zero total.
            llChoose.setVisibility(View.GONE);
            llDefault.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);

            MoveMentEvent event = new MoveMentEvent(101);
            event.setCalorie(calorie);
            event.setPosition(id);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onLoadFail(String mag) {
        // Shows the presenter's failure message as a short toast.
        HToastUtil.showShort(mag);
    }

    @OnClick({R.id.ll_default, R.id.ll_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_default:

                break;
            case R.id.ll_choose:

                break;
        }
    }

    /**
     * Receives location updates once the delayed task registers it; each fix is logged with
     * reverse-geocoded details and then used to request weather.
     */
    private OnLocationChangeListener locationChangeListener = new OnLocationChangeListener() {
        @Override
        public void onLocationChanged(Location location) {
            LogUtil.e("定位方式："+location.getProvider());
            LogUtil.e("纬度："+location.getLatitude());
            LogUtil.e("经度："+location.getLongitude());
            LogUtil.e("海拔："+location.getAltitude());
            LogUtil.e("时间："+location.getTime());
            // The DLocationTools lookups take the context and the coordinates, and their results
            // are only logged.
            LogUtil.e("国家："+ DLocationTools.getCountryName(mContext,location.getLatitude(),location.getLongitude()));
            LogUtil.e("获取地理位置："+ DLocationTools.getAddress(mContext,location.getLatitude(),location.getLongitude()));
            LogUtil.e("所在地："+ DLocationTools.getLocality(mContext,location.getLatitude(),location.getLongitude()));
            LogUtil.e("所在街道："+ DLocationTools.getStreet(mContext,location.getLatitude(),location.getLongitude()));
            // The weather result is delivered to onGetWeatherListener below.
            DLSimpleWeatherUtils.checkWeather(location.getLatitude(),location.getLongitude(),1,onGetWeatherListener);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void getLastKnownLocation(Location location) {
            // A last-known fix also triggers a weather request, without the logging.
            DLSimpleWeatherUtils.checkWeather(location.getLatitude(),location.getLongitude(),1,onGetWeatherListener);
        }
    };

    /**
     * Handles weather results; only OnGetWeather changes the UI, and the other callbacks just log.
     */
    private OnGetWeatherListener onGetWeatherListener = new OnGetWeatherListener() {
        @Override
        public void OnNetworkDisable() {
            LogUtil.e("没有打开网络，或没有网络权限");
        }

        @Override
        public void OnError(int step, int code) {
            LogUtil.e("step = " + step + "; code = " + code);
        }

        @Override
        public void OnGetWeather(DLWeatherInfo weatherInfo) {
            // The binding's unbind nulls these view fields, so each one is checked before use.
            if (tvCity!=null){

                // This DateUtils is the weather library's class, not the app's
                // com.alribex.dawn.utils.DateUtils used elsewhere in this file.
                tvCity.setText(DateUtils.getPlaceInfo().getCity());
            }
            if (tvWeatherInfo!=null){

                // Temperature, the degree sign and the status text are joined with no space
                // between them.
                tvWeatherInfo.setText(weatherInfo.getCurrentTemperature() + "°C" + weatherInfo.getStatusText());
            }
            // Both the icon and the code-102 event depend only on imgWeather being non-null.
            if (imgWeather!=null){
                // The first matching substring wins, so phrases that contain a shorter tested
                // phrase are checked first: thunder shower before plain shower, the mixed
                // light-to-moderate rain before moderate rain, and hurricane before the bare wind
                // character. Text that matches nothing gets the unknown icon.
                if (weatherInfo.getStatusText().contains("晴")){
                    res = R.drawable.bracelet_weather_qing;
                } else if (weatherInfo.getStatusText().contains("多云")){
                    res = R.drawable.bracelet_duoyun;
                } else if (weatherInfo.getStatusText().contains("阴")){
                    res = R.drawable.bracelet_yintian;
                } else if (weatherInfo.getStatusText().contains("小到中雨")){
                    res = R.drawable.bracelet_xiaodaozhongyu;
                } else if (weatherInfo.getStatusText().contains("雷阵雨")){
                    res = R.drawable.bracelet_leizhenyu;
                } else if (weatherInfo.getStatusText().contains("阵雨")){
                    res = R.drawable.bracelet_zhenyu;
                } else if (weatherInfo.getStatusText().contains("雨夹雪")){
                    res = R.drawable.bracelet_yujiaxue;
                } else if (weatherInfo.getStatusText().contains("大到暴雨")){
                    res = R.drawable.bracelet_dadaobaoyu;
                } else if (weatherInfo.getStatusText().contains("小雪")){
                    res = R.drawable.bracelet_xiaoxue;
                } else if (weatherInfo.getStatusText().contains("中雪")){
                    res = R.drawable.bracelet_zhongxue;
                } else if (weatherInfo.getStatusText().contains("大雪")){
                    res = R.drawable.bracelet_daxue;
                } else if (weatherInfo.getStatusText().contains("小雨")){
                    res = R.drawable.bracelet_xiaoyu;
                } else if (weatherInfo.getStatusText().contains("中雨")){
                    res = R.drawable.bracelet_zhongyu;
                } else if (weatherInfo.getStatusText().contains("大雨")){
                    res = R.drawable.bracelet_dayu;
                } else if (weatherInfo.getStatusText().contains("沙尘暴")){
                    res = R.drawable.bracelet_shachenbao;
                } else if (weatherInfo.getStatusText().contains("雾")){
                    res = R.drawable.bracelet_wu;
                } else if (weatherInfo.getStatusText().contains("飓风")){
                    res = R.drawable.bracelet_jufeng;
                } else if (weatherInfo.getStatusText().contains("风")){
                    res = R.drawable.bracelet_dafeng;
                } else if (weatherInfo.getStatusText().contains("霾")){
                    res = R.drawable.bracelet_wumai;
                } else  {
                    res = R.drawable.bracelet_weizhi;
                }
                imgWeather.setImageResource(res);

                // Code 102 shares the city, the temperature label text just set and the chosen
                // icon with other subscribers.
                PhysicalMusicEvent event = new PhysicalMusicEvent(102);
                // The city here comes from the weather info, whereas the label above uses the
                // library's place info.
                event.setAddress(weatherInfo.getCity());
                event.setTemperature(tvWeatherInfo.getText().toString());
                event.setRes(res);
                EventBus.getDefault().post(event);
            }

        }

        @Override
        public void OnGetLatAndLon(double latitude, double longitude) {
            LogUtil.e("latitude = " + latitude + "; longitude = " + longitude);
        }

        @Override
        public void OnGetRealAddress(DLPlaceInfo placeInfo) {
            LogUtil.e(placeInfo.getInfo());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed load so it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (locationRegistered){
            // Runs only when the delayed task registered the listener, and clears the flag so it
            // is not unregistered again.
            DLocationUtils.getInstance().unregister();
            locationRegistered = false;
        }
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
