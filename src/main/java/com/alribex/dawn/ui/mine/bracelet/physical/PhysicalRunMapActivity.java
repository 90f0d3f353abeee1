/*
 * A running screen that shows the live position on an AMap map, draws the track and shows elapsed
 * time and pace. onCreate binds the views, sets up the map and the location client, and starts a
 * one-second timer on the main handler. It also registers a GPS status listener that colours three
 * signal bars by how many satellites report SNR above 30. Each successful fix goes to
 * updateLocation, which adds a point to the PathRecord, recomputes distance and pace from the
 * timer's second count, smooths the path and extends the polyline. onDestroy stops the timer, the
 * GPS listener and the location client.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.physical.entity.PathRecord;
import com.alribex.dawn.ui.mine.bracelet.physical.mapUtils.PathSmoothTool;
import com.alribex.dawn.utils.DataUtil;
import com.alribex.dawn.utils.LogUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * description: 跑步模式
 */
public class PhysicalRunMapActivity extends BaseMvpActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; every bound field is null before that call.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.v_gps1)
    View vGps1;
    @BindView(R.id.v_gps2)
    View vGps2;
    @BindView(R.id.v_gps3)
    View vGps3;
    @BindView(R.id.sport_content)
    RelativeLayout sportContent;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_speed)
    TextView txtSpeed;
    @BindView(R.id.txt_calories)
    TextView txtCalories;

    /**
     * The timer that is posted on mHandler; it is set to null in onDestroy after being removed.
     */
    private MyRunnable mRunnable = null;
    /**
     * Total path length in metres, summed by getDistance over the raw recorded points.
     */
    private double distance;// 距离

    private AMap aMap;
    private LocationSource.OnLocationChangedListener mListener = null;//定位监听器
    private AMapLocationClient mLocationClient;//定位发起端
    private AMapLocationClientOption mLocationOption;//定位参数设置
    /**
     * The interval between location requests, 3000 ms.
     */
    private final Long interval = 3000L;
    GpsStatus.Listener gpsListener;
    LocationManager mLocationManager;
    private PathSmoothTool mpathSmoothTool = null;

    /**
     * The smoothed copy of the path, replaced wholesale on each fix.
     */
    private List<LatLng> mSportLatLngs = new ArrayList<>(0);
    private Polyline mOriginPolyline;
    private PathRecord record;
    /**
     * Keeps gaining one point per fix and is never reset, so each polyline built from it spans the
     * whole track so far.
     */
    private PolylineOptions polylineOptions;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Counts timer ticks; formatseconds advances it, and updateLocation uses it as elapsed time
     * for pace.
     */
    private long seconds = 0;// 时间改变秒数
    private long mStartTime = 0;
    private long mEndTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, PhysicalRunMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_run_map;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onLoadFail(String msg) {
    }

    @Override
    protected void createView() {
        // Only creates mLocationManager and gpsListener here; registering the listener happens in
        // onCreate.
        transparentStatusBar(R.id.v_title);
        gpsListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before mapView.onCreate, because mapView is only assigned by this binding.
        ButterKnife.bind(this);
        // The MapView must receive its lifecycle calls, and it must get onCreate before getMap is
        // used.
        mapView.onCreate(savedInstanceState);
        record = new PathRecord();
        // The null guard keeps setUpMap to a single run.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        if (mapView != null) {
            //屏幕自动常亮
            sportContent.setKeepScreenOn(true);
        }
        // Must run before the first fix, since updateLocation uses polylineOptions and
        // mpathSmoothTool.
        initPolyline();
        // setMyLocationEnabled in setUpMap can also reach startLocation through activate; the null
        // check there means only the first call creates a client.
        startLocation();
        if (mRunnable == null) {
            mRunnable = new MyRunnable();
        }
        // A delay of 0 makes the first tick run on the next message loop, which shows 00:00:00 at
        // once.
        mHandler.postDelayed(mRunnable, 0);
        // Depends on mLocationManager and gpsListener already having been built by gpsListener()
        // in createView.
        mLocationManager.addGpsStatusListener(gpsListener);
    }

    /**
     * Builds the GPS status listener without registering it.
     */
    private void gpsListener() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gpsListener = new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {
                switch (event) {
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        LogUtil.i("第一次定位");
                        break;
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        LogUtil.i("卫星状态改变");
                        //获取当前状态
                        GpsStatus gpsStatus = mLocationManager.getGpsStatus(null);
                        //获取卫星颗数的默认最大值
                        int maxSatellites = gpsStatus.getMaxSatellites();
                        //创建一个迭代器保存所有卫星
                        Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                        // Counts satellites whose SNR is above 30. With 2 such satellites only bar
                        // 1 takes colorTxt9293, with 4 bars 1 and 2 do, and with 7 or more all
                        // three do; when none exceed 30, the bars keep their earlier colours.
                        int count = 0;
                        while (iters.hasNext() && count <= maxSatellites) {
                            GpsSatellite s = iters.next();
                            //Signal-to-Noise Ratio,信噪比
                            if (s.getSnr() > 30) {
                                count++;
                                if (count > 6) {
                                    vGps1.setBackgroundColor((getColor(R.color.colorTxt9293)));
                                    vGps2.setBackgroundColor((getColor(R.color.colorTxt9293)));
                                    vGps3.setBackgroundColor((getColor(R.color.colorTxt9293)));
                                } else if (count >= 3) {
                                    vGps1.setBackgroundColor((getColor(R.color.colorTxt9293)));
                                    vGps2.setBackgroundColor((getColor(R.color.colorTxt9293)));
                                    vGps3.setBackgroundColor((getColor(R.color.colorB2)));
                                } else {
                                    vGps1.setBackgroundColor((getColor(R.color.colorTxt9293)));
                                    vGps2.setBackgroundColor((getColor(R.color.colorB2)));
                                    vGps3.setBackgroundColor((getColor(R.color.colorB2)));
                                }
                            }
                        }
                        LogUtil.i("搜索到：" + count + "颗卫星");
                        break;
                    case GpsStatus.GPS_EVENT_STARTED:
                        LogUtil.i("定位启动");
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        LogUtil.i("定位结束");
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + event);
                }
            }
        };
    }

    /**
     * A 20-pixel gradient line for the track, and a smoothing tool set to intensity 4 for the
     * recorded points.
     */
    private void initPolyline() {
        polylineOptions = new PolylineOptions();
        polylineOptions.color(getResources().getColor(R.color.colorTxt9293));
        polylineOptions.width(20);
        polylineOptions.useGradient(true);//使用渐变色
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);
    }


    private void setUpMap() {
        // The map calls activate and deactivate on this source to start and stop location updates
        // for the position dot.
        aMap.setLocationSource(locationSource); //设置定位资源
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆形的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆形的填充颜色的方法
        myLocationStyle.myLocationType(4);//设置定位蓝点的展现模式
        myLocationStyle.strokeWidth(1);//设置定位蓝点精度圆圈的边框线宽
        aMap.setMyLocationStyle(myLocationStyle);//设置连续定位模式下的定位蓝点样式
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置默认缩放按钮是否显示
        aMap.getUiSettings().setCompassEnabled(false); //指南针
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
    }

    /**
     * activate keeps the map's listener so that updateLocation can forward fixes to the dot;
     * deactivate tears down the client and nulls it so a later activate builds a new one.
     */
    private LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            mListener = onLocationChangedListener;
            startLocation();
        }

        @Override
        public void deactivate() {
            mListener = null;
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = null;
        }
    };

    /**
     * Does nothing when a client already exists. Otherwise it starts continuous high-accuracy
     * updates every interval ms, without GPS priority or address lookup.
     */
    private void startLocation() {
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
            mLocationOption.setGpsFirst(false);//设置是否优先返回GPS定位结果
            mLocationOption.setHttpTimeOut(30000);//设置网络请求超时时间
            mLocationOption.setInterval(interval);//设置定位间隔,单位毫秒
            mLocationOption.setNeedAddress(false);//设置是否返回地址信息
            mLocationOption.setOnceLocation(false);//设置是否只定位一次
            mLocationOption.setOnceLocationLatest(false);
            // This setter is static, so the HTTP protocol applies to every location client in the
            // process.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置定位请求协议
            mLocationOption.setSensorEnable(false);//设置是否使用传感器
            mLocationOption.setWifiScan(true); //设置是否开启wifi扫描
            mLocationOption.setLocationCacheEnable(true); //设置是否使用缓存定位
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);//设置逆地理信息的语言
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(aMapLocationListener);//设置定位监听
            mLocationClient.startLocation();//启动定位
        }
    }

    /**
     * Called for each fix; error code 0 means success, and failures are only logged, leaving the
     * path and the views unchanged.
     */
    private AMapLocationListener aMapLocationListener = amapLocation -> {
        if (amapLocation == null) {
            return;
        }
        if (amapLocation.getErrorCode() == 0) {
            String str = "纬度信息为" + amapLocation.getLatitude() + "\n经度信息为" + amapLocation.getLongitude();
            LogUtil.d(str);
            updateLocation(amapLocation); //得到定位信息则通知地图变化
        } else {
            String errorMsg = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
            LogUtil.e("AmapErr：" + errorMsg);
        }
    };

    /**
     * Bound to the main looper, so the timer's runnable can update views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void updateLocation(AMapLocation location) {
        LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The record keeps the raw, unsmoothed points, and that raw path is what
        // DataUtil.setLocation receives.
        record.addpoint(mLatLng);//加点
        DataUtil.setLocation(record.getPathline());
        distance = getDistance(record.getPathline());
        double kmDistance = distance / 1000; //得到公里数
        // The 0.2 km threshold holds pace at 0 over the first 200 m. For example, with seconds 600
        // and distance 2000 m, kmDistance is 2 and pace is (600/60)/2 = 5.00 min/km.
        if (seconds > 0 && kmDistance > 0.2) {
            // 配速：分钟/公里
            double distribution = ((double) seconds / 60) / kmDistance;
            record.setDistribution(distribution);
            txtSpeed.setText(decimalFormat.format(distribution));
            txtCalories.setText(decimalFormat.format(kmDistance));
        } else {
            record.setDistribution(0.0);
            txtSpeed.setText("0.00");
            txtCalories.setText("0");
        }
        mSportLatLngs.clear();
        // The whole path is smoothed again on each fix, but only its last smoothed point is
        // appended to polylineOptions.
        List<LatLng> tempList = new ArrayList<>(mpathSmoothTool.pathOptimize(record.getPathline()));
        mSportLatLngs = tempList;
        if (!mSportLatLngs.isEmpty()) {
            polylineOptions.add(mSportLatLngs.get(mSportLatLngs.size() - 1));//加一个终点
            // mListener stays null until the map has called activate.
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
            // Centres on the raw fix, not the smoothed point, at zoom level 18.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18));
        }
        mOriginPolyline = aMap.addPolyline(polylineOptions);
    }

    /**
     * Reschedules itself every 1000 ms until onDestroy removes it, and each run advances seconds
     * by one inside formatseconds.
     */
    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            txtTime.setText(formatseconds());
            mHandler.postDelayed(this, 1000);
        }
    }

    /**
     * Returns metres; for null, an empty list or a single point it returns 0, since the loop needs
     * at least two points.
     */
    private float getDistance(List<LatLng> list) {
        float distance = 0;
        if (list == null || list.size() == 0) {
            return distance;
        }
        for (int i = 0; i < list.size() - 1; i++) {
            LatLng firstLatLng = list.get(i);
            LatLng secondLatLng = list.get(i + 1);
            distance = distance + AMapUtils.calculateLineDistance(firstLatLng, secondLatLng);
        }
        return distance;
    }

    /**
     * ll_back is the only view given a click handler in this class, and it simply closes the
     * screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds. For example, 3725 gives 1 h, 2
     * min and 5 s, which is "01:02:05"; hours above 99 print more digits.
     */
    private String formatseconds() {
        String hour;
        String min;
        String ss;
        if (seconds / 3600 > 9) {
            hour = (seconds / 3600) + "";
        } else {
            hour = "0" + (seconds / 3600);
        }
        if ((seconds % 3600) / 60 > 9) {
            min = ((seconds % 3600) / 60) + "";
        } else {
            min = "0" + ((seconds % 3600) / 60);
        }
        if ((seconds % 3600) % 60 > 9) {
            ss = ((seconds % 3600) % 60) + "";
        } else {
            ss = "0" + ((seconds % 3600) % 60);
        }
        // 秒
        seconds += 1;
        return hour + ":" + min + ":" + ss;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The runnable is removed before super.onDestroy, so no later tick touches the destroyed
        // views.
        mapView.onDestroy();
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        if (mLocationManager != null && gpsListener != null) {
            mLocationManager.removeGpsStatusListener(gpsListener);
        }
        unBindService();
        super.onDestroy();
    }

    /**
     * Clears the keep-screen-on flag, then stops the client, unregisters the listener, destroys
     * the client and nulls it, so no further fixes reach updateLocation.
     */
    private void unBindService() {
        if (mapView != null) {
            //关闭屏幕常亮
            sportContent.setKeepScreenOn(false);
        }
        //销毁定位客户端
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(aMapLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
