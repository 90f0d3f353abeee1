/*
 * Shows the saved or connected watch, a location map with local weather, and a row of workout tabs
 * on one screen. Saved watch records from BluetoothListDao feed both the device card and an
 * automatic connect to the first entry. The wristband callback then refreshes the card and, on
 * connect, starts the login flow and queues device-info and function requests on the IO pool. Each
 * map location fix triggers a weather lookup, whose listener writes the city and temperature into
 * the weather views. The fragment forwards its lifecycle calls to the MapView and unregisters the
 * wristband callback in onDestroy.
 */
package com.alribex.dawn.device;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.ThreadUtils;
import com.dlong.rep.dlsimpleweathermanager.DLSimpleWeatherUtils;
import com.dlong.rep.dlsimpleweathermanager.OnGetWeatherListener;
import com.dlong.rep.dlsimpleweathermanager.model.DLPlaceInfo;
import com.dlong.rep.dlsimpleweathermanager.model.DLWeatherInfo;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.device.manager.WatchFunctionManager;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListDao;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DeviceFragment extends BaseFragment {

    /**
     * Saved watch records for the current user, loaded once in initData. Only index 0 is read,
     * both as the card shown while disconnected and as the connect target.
     */
    private List<BluetoothListEntity> mBlueList;
    /**
     * IO pool from ThreadUtils, assigned in initData; the connection callback posts its device
     * requests here.
     */
    private ExecutorService mThreadPool;

    @Override
    public int contentView() {
        return R.layout.fragment_device;
    }

    @BindView(R.id.tv_unknown)
    TextView tv_unknown;

    @BindView(R.id.tv_device)
    TextView tv_device;

    @BindView(R.id.tv_mac)
    TextView tv_mac;

    @BindView(R.id.rl_device)
    RelativeLayout rl_device;

    @BindView(R.id.iv_watch)
    ImageView iv_watch;

    @BindView(R.id.indicator_tabs)
    MagicIndicator indicator_tabs;

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.tv_weather)
    TextView tv_weather;

    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;


    /**
     * Holds the selected tab index for indicator_tabs; title clicks report their index here and
     * the helper moves the attached indicator.
     */
    private FragmentContainerHelper containerHelper = new FragmentContainerHelper();
    private MyLocationStyle myLocationStyle;
    private AMap mAMap;


    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // MapView must get onCreate with the saved state before its map is used; the other
        // lifecycle overrides below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // Pull-to-refresh is switched off and nothing in this fragment handles a refresh.
        smart_refresh.setEnableRefresh(false);

        // The map is fetched once and kept, so a repeated initView reuses the same AMap instance.
        if (mAMap == null) {
            mAMap = mapView.getMap();
        }
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // 连续定位，每 20 秒一次
        myLocationStyle = new MyLocationStyle();
        // A transparent stroke hides the outline of the accuracy circle around the location dot.
        myLocationStyle.strokeColor(ContextCompat.getColor(mActivity, R.color.transparent));
        myLocationStyle.interval(20000);
        myLocationStyle.myLocationType(2);
        mAMap.setMyLocationEnabled(true);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mAMap.setMyLocationStyle(myLocationStyle);
        // Every location fix starts a new weather lookup for its latitude and longitude, and the
        // result comes back through onGetWeatherListener.
        mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                DLSimpleWeatherUtils.checkWeather(location.getLatitude(), location.getLongitude(), 1, onGetWeatherListener);
            }
        });
    }

    @Override
    public void initData() {
        // Records are filtered by the current user id and the type "1". setCurrentDevice and
        // connectDevice both guard against a null or empty result.
        mBlueList = BluetoothListDao.findAll(UserManager.getInstance().getUserId(), "1");
        mThreadPool = ThreadUtils.getIoPool();
        // Registered here and unregistered in onDestroy, so connection events reach the fragment
        // even while it is paused.
        WristbandManager.getInstance(getContext()).registerCallback(wristband);
        // Connects to the first saved watch, and does nothing when no record exists.
        connectDevice();
    }

    @Override
    public void initListener() {
        // Five tab labels: indoor run, outdoor run, cycling, brisk walk and strength. Both
        // getCount and getTitleView read this list, so its size sets the number of tabs.
        final List<String> titles = new ArrayList<>();
        titles.add("室内跑");
        titles.add("户外跑");
        titles.add("骑行");
        titles.add("健走");
        titles.add("强身");
        final CommonNavigator navigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setSelectedColor(DeviceFragment.this.getResources().getColor(R.color.c32a57c));
                titleView.setNormalColor(DeviceFragment.this.getResources().getColor(R.color.c3f3f40));
                titleView.setText(titles.get(index));
                // The size of 40 is in points (COMPLEX_UNIT_PT), not sp.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 40);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the tapped index to the helper, which animates the attached
                        // indicator to that tab.
                        containerHelper.handlePageSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(8);
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.c32a57c));
                return indicator;
            }
        });
        indicator_tabs.setNavigator(navigator);
        // Attaching after setNavigator lets the helper drive the navigator just installed.
        containerHelper.attachMagicIndicator(indicator_tabs);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The card is rebuilt on each resume, because the connection may have changed while the
        // fragment was hidden.
        setCurrentDevice();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Balances the registerCallback in initData, so the manager no longer calls into this
        // destroyed fragment.
        WristbandManager.getInstance(getContext()).unRegisterCallback(wristband);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @OnClick({R.id.cv_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_device:
                // A tap while disconnected opens the device list to pick a watch; a tap while
                // connected opens the watch page.
                if (!WristbandManager.getInstance(mActivity).isConnect()) {
                    NavigationUtils.deviceList(mActivity);
                } else {
                    NavigationUtils.watchPage(mActivity);
                }

                break;
        }
    }

    /**
     * On connect, the card is refreshed, the login process starts, and the device-info and
     * function requests are submitted to the IO pool as two separate tasks in that order. On
     * disconnect, the function manager is closed. Errors only show a retry toast.
     */
    private WristbandManagerCallback wristband = new WristbandManagerCallback() {
        @Override
        public void onConnectionStateChange(boolean connected) {
            super.onConnectionStateChange(connected);
            if (connected) {
                setCurrentDevice();
                WatchFunctionManager.getInstance(mActivity).startLoginProcess();
                mThreadPool.execute(deviceInfo);
                mThreadPool.execute(functionReq);
            } else {
                disConnect();
            }
        }

        @Override
        public void onError(int errorCode) {
            super.onError(errorCode);
            showToast("设备连接异常，请重试连接");
        }

        @Override
        public void onLoginStateChange(int state) {
            super.onLoginStateChange(state);
        }
    };

    /**
     * 显示当前设备
     */
    private void setCurrentDevice() {
        // Live connection state picks the layout. When connected, the manager's address fills
        // tv_mac and tv_device keeps its current text. Otherwise the first saved record is shown
        // with the c50-prefixed colors, or the unknown text appears when nothing is saved.
        boolean connected = WristbandManager.getInstance(mActivity).isConnect();
        String address = WristbandManager.getInstance(mActivity).getBluetoothAddress();
        if (connected) {
            tv_unknown.setVisibility(View.GONE);
            rl_device.setVisibility(View.VISIBLE);
            tv_mac.setText(address);
            tv_device.setTextColor(ContextCompat.getColor(mActivity, R.color.c3f3f40));
            tv_mac.setTextColor(ContextCompat.getColor(mActivity, R.color.c797878));
            iv_watch.setImageResource(R.drawable.device_watch);
        } else {
            if (mBlueList == null || mBlueList.size() == 0) {
                tv_unknown.setVisibility(View.VISIBLE);
                rl_device.setVisibility(View.GONE);
            } else {
                // For example, with two saved watches only the first one's name and MAC are shown,
                // even if the second was used more recently.
                BluetoothListEntity device = mBlueList.get(0);
                tv_unknown.setVisibility(View.GONE);
                rl_device.setVisibility(View.VISIBLE);
                tv_device.setText(device.getName());
                tv_mac.setText(device.getMac());
                tv_device.setTextColor(ContextCompat.getColor(mActivity, R.color.c503f3f40));
                tv_mac.setTextColor(ContextCompat.getColor(mActivity, R.color.c50797878));
                iv_watch.setImageResource(R.drawable.watch_connected_state);
            }
        }
    }

    /**
     * 连接设备
     */
    private void connectDevice() {
        if (mBlueList != null && mBlueList.size() != 0) {
            BluetoothListEntity device = mBlueList.get(0);
            WristbandManager.getInstance(getContext()).connect(device.getMac());
        }
    }

    /**
     * Runs on the IO pool, which keeps the device-info request off the thread that delivers the
     * connection callback.
     */
    private Runnable deviceInfo = new Runnable() {
        @Override
        public void run() {
            WatchFunctionManager.getInstance(mActivity).requestDeviceInfo();
        }
    };

    private Runnable functionReq = new Runnable() {
        @Override
        public void run() {
            WatchFunctionManager.getInstance(mActivity).sendFunctionReq();
        }
    };

    /**
     * 断开连接
     */
    private void disConnect() {
        // Disconnect handling only closes the function manager. The card is not rebuilt here, so
        // it updates on the next resume or connect.
        WatchFunctionManager.getInstance(mActivity).close();
    }


    /**
     * Only OnGetWeather touches the UI. Network-off, coordinate, address and error callbacks do
     * nothing, so the weather views keep their previous text when a lookup fails.
     */
    private OnGetWeatherListener onGetWeatherListener = new OnGetWeatherListener() {
        @Override
        public void OnNetworkDisable() {
        }

        @Override
        public void OnGetWeather(DLWeatherInfo info) {
            tv_location.setText(info.getCity());
            // The icon goes in the start drawable slot, and the three zeros leave the other sides
            // without a drawable.
            tv_weather.setCompoundDrawablesRelativeWithIntrinsicBounds(WatchDataManager.weatherIcon(info), 0, 0, 0);
            // The parts are joined without spaces, so a temperature of 25 gives "25°C" followed
            // directly by the status text.
            tv_weather.setText(info.getCurrentTemperature() + "°C" + info.getStatusText());
        }

        @Override
        public void OnGetLatAndLon(double lat, double lon) {
        }

        @Override
        public void OnGetRealAddress(DLPlaceInfo info) {
        }

        @Override
        public void OnError(int i, int i1) {

        }
    };
}
