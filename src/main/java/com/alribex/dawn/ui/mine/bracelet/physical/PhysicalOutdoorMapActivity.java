/*
 * Runs an outdoor workout screen that counts down, then times the session, tracks position on an
 * AMap map and ends by uploading the result. A short countdown driven by MyHandler starts the
 * per-second timer in myhandler, which increments `second` only while `startTime` is true.
 * Location callbacks add points to the record and the drawn track, and sum segment distances in
 * the GaodeEntity. Distance callbacks turn that sum into kilometres, pace and calories for both
 * panels. Ending by long-pressing the stop button or pressing back either shows a short-session
 * dialog or uploads through upMotionPresenter. On success, today's data is fetched so the share
 * screen can open with the latest entry and the path record.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.MoveMentEvent;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairDayDataPresenter;
import com.alribex.dawn.mvp.bracelet.move_ment.RepairWeekDataHandle;
import com.alribex.dawn.mvp.bracelet.move_ment.upMotionPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatDialog;
import com.alribex.dawn.ui.mine.bracelet.dialog.PhysicalTipDialog;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.entity.PathRecord;
import com.alribex.dawn.ui.mine.bracelet.physical.location.GaodeEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.location.OnGaodeLibraryListen;
import com.alribex.dawn.ui.mine.bracelet.physical.location.UtilsContextOfGaode;
import com.alribex.dawn.ui.mine.bracelet.physical.mapUtils.PathSmoothTool;
import com.alribex.dawn.utils.CustomPoPupAnim;
import com.alribex.dawn.utils.DataUtil;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.FloatUtil;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.view.CircleProgress;
import com.alribex.dawn.view.SlideLockView;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhysicalOutdoorMapActivity extends BaseMvpActivity implements
        OnGaodeLibraryListen.DistanceListen,
        OnGaodeLibraryListen.LocationListen,
        OnGaodeLibraryListen.DrawTraceListen,
        SucceedHandle, RepairWeekDataHandle {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.iv_ditu)
    ImageView ivDitu;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.slideLockView)
    SlideLockView slideLockView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_speed)
    TextView txtSpeed;
    @BindView(R.id.txt_calories)
    TextView txtCalories;
    @BindView(R.id.rl_outdoor)
    RelativeLayout rlOutdoor;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sudu)
    TextView tvSudu;
    @BindView(R.id.tv_kaluli)
    TextView tvKaluli;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sport_content)
    RelativeLayout sportContent;
    @BindView(R.id.v_gps1)
    View vGps1;
    @BindView(R.id.v_gps2)
    View vGps2;
    @BindView(R.id.v_gps3)
    View vGps3;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.iv_over)
    ImageView ivOver;
    @BindView(R.id.tv_progress_time)
    TextView tvProgressTime;
    @BindView(R.id.ll_pause)
    LinearLayout llPause;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @InjectPresenter
    upMotionPresenter mUpMotionPresenter;
    @InjectPresenter
    RepairDayDataPresenter repairDayData;
    /**
     * Static handle set by MyHandler each time it handles a message; the permission result for
     * request 321 reads mIndex and mHandler through it, so it is only non-null after the first
     * countdown message runs.
     */
    static PhysicalOutdoorMapActivity physicalActivity;
    private static final int minus = 1;
    LocationManager mLocationManager;
    GpsStatus.Listener gpsListener;
    BodyFatDialog dialog;
    PolylineOptions polylineOptions;
    /**
     * Pace in seconds per kilometre (second / km), updated in getDistance and sent with the
     * upload; stays 0 until a positive distance is shown.
     */
    double distribution;
    private String position;
    private Context mContext = this;
    private String[] mNum = {"GO", "1", "2", "3"};
    private MyHandler mHandler;
    private Handler myhandler;
    /**
     * Passed to GaodeEntity.setTransportMode; createView overwrites it per position, and position
     * values other than "1" to "3" keep 3000.
     */
    private int interval = 3000;
    private int second = 0;//总共运动的时长，秒计算
    /**
     * Countdown index into mNum, starting past the end so four ticks show "3", "2", "1", "GO"
     * before it reaches 0 and the workout panel appears.
     */
    private int mIndex = 4;
    private GaodeEntity gaodeEntity;
    private MyCountDownTimer myCountDownTimer;
    String address;
    private String type;
    String temperature;
    int res;
    String map = null;
    private AMap aMap;
    private final int PERMISSION_REQUEST_COARSE_LOCATION = 111;
    /**
     * Set only when the stop-button timer finishes, so releasing early shows the hold tip instead
     * of ending.
     */
    private boolean isOver = false;
    private int progress = 0;
    /**
     * Gates the one-second re-post in myhandler and the distance updates in getDistance; false
     * means paused.
     */
    private boolean startTime = true;
    /**
     * True while the slide lock covers the controls; the continue path of the short-session dialog
     * uses it to restore the locked view.
     */
    private boolean isLock;
    private String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    private PathRecord record;
    private PathSmoothTool mpathSmoothTool = null;
    private LatLng lastLatLng;
    private LatLng currentLatLng;
    /**
     * Points that passed the accuracy filter while tracing; the whole list is smoothed and redrawn
     * on each new point.
     */
    private List<LatLng> trackPoints = new ArrayList<>();
    private Polyline tracedPolyline = null;
    private MarkerOptions markerOption;
    private Marker marker;
    private int startMarker = 0;
    /**
     * Calorie multiplier chosen by position; left at 0 for other positions, which makes calories
     * 0.
     */
    private float speedK;

    /**
     * Every extra is read back in createView; position must be a numeric string because later code
     * parses it with Integer.valueOf.
     */
    public static void start(Context context, String position, String address, int res, String temperature) {
        context.startActivity(new Intent(context, PhysicalOutdoorMapActivity.class)
                .putExtra("position", position)
                .putExtra("address", address)
                .putExtra("res", res)
                .putExtra("temperature", temperature)
        );
    }

    /**
     * Reads the extras, picks pace settings by position, starts the countdown, defines the seconds
     * timer and wires the slide lock and the hold-to-stop button.
     */
    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_titles);
        address = getIntent().getStringExtra("address");
        res = getIntent().getIntExtra("res", -1);
        temperature = getIntent().getStringExtra("temperature");
        position = getIntent().getStringExtra("position");
        // position must not be null here, or equals throws; e.g. "2" gives speedK 0.6142 and a
        // location interval of 1000.
        if (position.equals("1")) {
            speedK = 1.036f;
            interval = 2000;
        } else if (position.equals("2")) {
            speedK = 0.6142f;
            interval = 1000;
        } else if (position.equals("3")) {
            speedK = 0.8214f;
            interval = 3000;
        }
        mHandler = new MyHandler(this);
        // First countdown tick fires at once; MyHandler then re-posts itself every second until
        // mIndex reaches 0.
        mHandler.sendEmptyMessage(minus);
        // Message 0 is the clock tick; message 1 (the same value as minus, sent when pausing)
        // clears startTime so the next tick does not re-post.
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    second++;
                    // Views are null-checked because ticks can still arrive while the activity is
                    // torn down.
                    if (tvTime != null) {
                        tvTime.setText(DateUtils.getTimes(second));
                    }
                    if (txtTime != null) {
                        txtTime.setText(DateUtils.getTimes(second));
                    }
                    // Re-posting only while startTime is true is what stops the clock; resuming
                    // must send a fresh message 0 because no tick is pending after a pause.
                    if (startTime) {
                        Message message = Message.obtain(this, 0);
                        sendMessageDelayed(message, 1000);
                    }
                } else if (msg.what == 1) {
                    startTime = false;
                }
            }
        };
        gpsListener();
        // Unlocking hides the slider and shows the running controls again; iv_lock does the
        // reverse.
        slideLockView.setmLockListener(new SlideLockView.OnLockListener() {
            @Override
            public void onOpenLockSuccess() {
                isLock = false;
                slideLockView.setVisibility(View.GONE);
                rlStart.setVisibility(View.VISIBLE);

            }
        });
        // Holding the stop button runs a 3-second timer that fills circleProgress; releasing early
        // cancels it, and a full hold ends the workout in onFinish.
        ivOver.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new press restarts from zero: the old timer is cancelled and progress and
                    // isOver reset so the ring fills again from empty.
                    if (myCountDownTimer != null) {
                        myCountDownTimer.cancel();
                        isOver = false;
                        progress = 0;
                        circleProgress.setProgress(0.0f);
                    }
                    circleProgress.setVisibility(View.VISIBLE);
                    // 3000 ms with 30 ms ticks gives about 100 onTick calls, each adding 1/100 to
                    // the ring, so a full hold reaches about 1.0.
                    myCountDownTimer = new MyCountDownTimer(3 * 1000, 30l);
                    myCountDownTimer.start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // isOver is still false when released before onFinish, so the user sees the
                    // tip popup above the ring.
                    if (!isOver) {
                        PhysicalTipDialog dialog = new PhysicalTipDialog(mContext);
                        dialog.setBackgroundColor(0);
                        dialog.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        dialog.showPopupWindow(circleProgress);
                    }
                    circleProgress.setVisibility(View.GONE);
                    myCountDownTimer.cancel();
                    break;
            }
            return true;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shown when distance is under 0.2 km; the dialog is built once and reused on later calls.
     */
    private void showDistanceDialog() {
        if (dialog == null) {
            dialog = new BodyFatDialog(this, "1");
            dialog.show();
            dialog.setTitle("本次运动的时间或距离过短，无法保\n存记录，确定结束吗?");
            dialog.setCancel("结束");
            dialog.setConfirm("继续运动");
            dialog.setOnConfirListener2(new BodyFatDialog.OnConfirListener2() {
                @Override
                public void onConfirm(String cancel) {
                    // The listener passes "1" for the end button, which closes the activity
                    // without uploading anything.
                    if (cancel.equals("1")) {//结束
                        dialog.dismiss();
                        finish();
                    } else {//继续运动
                        // Continuing puts the screen back in its pre-stop state: the slide lock if
                        // locked, otherwise the running controls with location and the clock
                        // restarted.
                        if (isLock) {
                            slideLockView.setVisibility(View.VISIBLE);
                            rlStart.setVisibility(View.GONE);
                        } else {
                            llPause.setVisibility(View.GONE);
                            rlStart.setVisibility(View.VISIBLE);
                            titlebarTitle.setText("运动中");
                            // Location and the timer are restarted only when paused, so continuing
                            // a running session does not post a second tick chain.
                            if (!startTime) {
                                if (gaodeEntity != null) {
                                    gaodeEntity.startLocation();
                                }
                                myhandler.sendMessageDelayed(Message.obtain(myhandler, 0), 1000);
                                startTime = true;
                            }
                        }
                        dialog.dismiss();
                    }
                }
            });
        } else {
            dialog.show();
        }
    }

    /**
     * Back on the main panel ends the workout like a full stop-button hold; back on the map panel
     * only returns to the main panel. Returning false for back keeps the default back handling
     * from running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlOutdoor.getVisibility() == View.VISIBLE) {
                // Distance is read back from the displayed text in km, so 0.15 is under 0.2 and
                // shows the dialog.
                if (Float.valueOf(tvDistance.getText().toString()) < 0.2f) {
                    showDistanceDialog();
                } else {
                    // Sport type sent to the server is position plus one, e.g. "1" becomes "2";
                    // distance is sent in metres, e.g. 1.25 km as 1250.0.
                    int i = Integer.valueOf(position) + 1;
                    mUpMotionPresenter.upMotion(String.valueOf(second), String.valueOf(i), String.valueOf(distribution), String.valueOf(Float.valueOf(tvDistance.getText().toString()) * 1000), tvKaluli.getText().toString(), map);
                }
            } else {
                transparentStatusBar(R.id.v_titles);
                rlOutdoor.setVisibility(View.VISIBLE);
                sportContent.setVisibility(View.GONE);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call adds 1 to progress and shows it as a fraction, e.g. 50 calls show 0.5.
     */
    private void freshProgress() {
        progress++;
        circleProgress.setProgress(progress * 1.0f / 100);
    }

    /**
     * Called after a successful upload; posts a MoveMentEvent for the same sport type and asks for
     * today's data, whose answer arrives in repairWeekData.
     */
    @Override
    public void succeed() {
        int i = Integer.valueOf(position) + 1;
        MoveMentEvent event = new MoveMentEvent(100);
        event.setPosition(String.valueOf(i));
        EventBus.getDefault().post(event);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Same position-plus-one sport type as the upload, e.g. position "3" queries type "4".
        type = String.valueOf(Integer.valueOf(position) + 1);
        repairDayData.repairDayData(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"), type);
    }

    /**
     * Opens the share screen with the last entry of the list and the recorded path, then closes
     * this screen; the list must not be empty.
     */
    @Override
    public void repairWeekData(List<MoveMentEntity> list) {
        MoveMentEntity entity = list.get(list.size() - 1);
        PhysicalShareRunMapActivity.start(mContext, entity, record);
        finish();
    }

    /**
     * Upload or data failures show the message and close the short-session dialog if open, leaving
     * the workout on screen.
     */
    @Override
    public void onLoadFail(String e) {
        HToastUtil.showShort(e);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_outdoor_map;
    }

    @Override
    protected void loadData() {

    }

    boolean isPause;

    /**
     * MyHandler drops messages while paused, so an unfinished countdown stops on pause; this
     * restarts it once if tvNum is still visible and no tick is queued.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (isPause) {
            isPause = false;
            if (tvNum.getVisibility() != View.GONE && !mHandler.hasMessages(minus)) {
                mHandler.sendEmptyMessageDelayed(minus, 1000);
            }
        }
    }

    /**
     * The flag makes MyHandler ignore countdown ticks until onResume clears it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (!isPause) {
            isPause = true;
        }
    }

    /**
     * Handles lock, map view toggle, pause, continue and back-from-map clicks.
     */
    @OnClick({R.id.iv_lock, R.id.iv_continue, R.id.ll_back, R.id.iv_start, R.id.iv_ditu, R.id.iv_bofang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                transparentStatusBar(R.id.v_titles);
                rlOutdoor.setVisibility(View.VISIBLE);
                sportContent.setVisibility(View.GONE);
                break;
            case R.id.iv_lock:
                isLock = true;
                slideLockView.setVisibility(View.VISIBLE);
                rlStart.setVisibility(View.GONE);
                break;
            case R.id.iv_ditu:
                // The map panel opens only while the title shows the running text, i.e. not while
                // paused or before the first pause cycle changes it.
                if (titlebarTitle.getText().toString().equals("运动中")) {
                    transparentStatusBar(R.id.v_title);
                    rlOutdoor.setVisibility(View.GONE);
                    sportContent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_continue:
                llPause.setVisibility(View.GONE);
                rlStart.setVisibility(View.VISIBLE);
                titlebarTitle.setText("运动中");
                // gaodeEntity must already exist here; the pause branch below creates it when
                // missing, so continue after pause finds it.
                gaodeEntity.startLocation();
                startTime = true;
                // Pending ticks are removed before posting a new one so continuing never runs two
                // one-second chains.
                myhandler.removeMessages(0);
                myhandler.sendMessageDelayed(Message.obtain(myhandler, 0), 1000);
                break;
            // Pausing stops location updates and sends message 1 to myhandler, which clears
            // startTime so the clock stops after its current tick.
            case R.id.iv_start:
                llPause.setVisibility(View.VISIBLE);
                rlStart.setVisibility(View.GONE);
                titlebarTitle.setText("已暂停");
                if (gaodeEntity != null) {
                    gaodeEntity.closeLocation();
                } else {
                    initGaodeMap();
                }
                myhandler.sendEmptyMessage(minus);
                break;
        }
    }

    /**
     * Stops the hold timer and tracing, clears points and map overlays, drops all pending handler
     * messages, removes the GPS listener and finally destroys the map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (gaodeEntity != null) {
            gaodeEntity.stopTrace();
        }
        if (trackPoints != null) {
            trackPoints.clear();
        }
        if (aMap != null) {
            aMap.clear();
        }
        mHandler.removeCallbacksAndMessages(null);
        myhandler.removeCallbacksAndMessages(null);
        if (mLocationManager != null) {
            mLocationManager.removeGpsStatusListener(gpsListener);
        }

        // Map view destruction comes last, after overlays were cleared through aMap.
        unBindService();
    }

    /**
     * 销毁地图视图
     */
    private void unBindService() {
        // Also turns off keep-screen-on on the map container.
        if (mapView != null) {
            mapView.onDestroy();
            rlMap.setKeepScreenOn(false);
        }
    }


    /**
     * mapView is used right after super.onCreate, so views must already be bound by then. The map
     * starts now if permission is already granted, otherwise after the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        record = new PathRecord();
        UtilsContextOfGaode.init(mContext);
        isVersion();
        // If adding the GPS status listener throws, fine and coarse location permission is
        // requested; a denial closes the screen.
        try {
            mLocationManager.addGpsStatusListener(gpsListener);
        } catch (Exception e) {
            setLocationPermission();
            e.printStackTrace();
        }
    }

    /**
     * 检查版本
     */
    private void isVersion() {
        // Before API 23 permissions are granted at install, so the map starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = ContextCompat.checkSelfPermission(mContext, permissions[0]);
            if (check != PackageManager.PERMISSION_GRANTED) {
                startRequestPermission();
            } else {
                initGaodeMap();
            }
        } else {
            initGaodeMap();
        }
    }

    /**
     * 请求权限
     */
    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, permissions, 321);
    }


    /**
     * 初始化高德地图
     */
    protected void initGaodeMap() {
        // Guarded so the map, location style and GaodeEntity are set up only once, even though the
        // pause button and the permission result can both call it.
        if (aMap == null) {
            aMap = mapView.getMap();
            setMyLocationStyle(aMap);
            gaodeEntity = new GaodeEntity(mContext, PhysicalOutdoorMapActivity.class, R.mipmap.dawn_icon);
            gaodeEntity.setDistanceListen(this);
            gaodeEntity.setLocationListen(this);
            gaodeEntity.setDrawTraceListen(this);
            // The position-based interval from createView is applied before tracing starts.
            gaodeEntity.setTransportMode(interval);
            gaodeEntity.startTrace();
        }
    }


    /**
     * 设置定位点样式
     */
    private void setMyLocationStyle(AMap aMap) {
        // Transparent stroke and fill hide the accuracy circle around the location dot; the dot
        // rotates with heading and the camera starts at zoom 18.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);//蓝色圆圈颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//填充颜色
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);//定位类型
        myLocationStyle.strokeWidth(1f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Builds a polyline style and a smoothing tool in fields, while setUpMap builds its own each
     * time.
     */
    private void initPolyline() {
        polylineOptions = new PolylineOptions();
        polylineOptions.color(getResources().getColor(R.color.colorTxt9293));
        polylineOptions.width(20);
        polylineOptions.useGradient(true);
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);
    }

    /**
     * Uses request code 111, whose result closes the screen when the first permission is denied.
     */
    private void setLocationPermission() {
        requestPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION},
                PERMISSION_REQUEST_COARSE_LOCATION);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_COARSE_LOCATION: {
                // An empty result array, as after a cancelled request, is not treated as a denial.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
                break;
            }
            case 321: {
                //检查请求code
                if (Build.VERSION.SDK_INT >= 23) {
                    if (physicalActivity.mIndex > 0)
                        physicalActivity.mHandler.sendEmptyMessageDelayed(minus, 1000);
                    else
                        initGaodeMap();
                }
                break;
            }
        }
    }

    /**
     * 获取总距离
     */
    @Override
    public void getDistance(double distance) {
        // The notification is refreshed on every call, even while paused, before the startTime
        // check. It always shows a zero time and the raw metre value.
        GaodeEntity.notification = gaodeEntity.creatNotification("00:00:00", distance + "");
        if (!startTime) {
            return;
        }
        // Metres to kilometres, e.g. 2500 becomes 2.5.
        double v = distance / 1000;
        if (tvDistance == null) {
            return;
        }
        tvDistance.setText(FloatUtil.getFloatValue(String.valueOf(v)));
        // Calories = weight × km × speedK; e.g. 60 kg, 2000 m and position "1" give 60 × 2 × 1.036
        // = 124.32. An empty weight counts as 0.
        float kaluli = (!TextUtils.isEmpty(UserManager.getInstance().getUser().getWeight()) ? Float.valueOf(UserManager.getInstance().getUser().getWeight()) : 0) * (float) distance / 1000 * speedK;
        // The displayed, formatted value is checked so pace is never computed for a zero distance.
        if (Float.valueOf(tvDistance.getText().toString()) <= 0) {
            return;
        }
        // Pace in seconds per km, e.g. 600 s over 2.0 km gives 300, shown through secondToTimess.
        distribution = second / v;
        record.setDistribution(distribution);
        txtSpeed.setText(DateUtils.secondToTimess(new Double(distribution).intValue()));
        txtCalories.setText(FloatUtil.getFloatValue(String.valueOf(kaluli)));
        tvSudu.setText(DateUtils.secondToTimess(new Double(distribution).intValue()));
        tvKaluli.setText(FloatUtil.getFloatValue(String.valueOf(kaluli)));
    }


    /**
     * Each fix without an error goes into the path record and DataUtil. Only fixes with accuracy
     * of 100 or better extend the drawn track and the summed distance, and only while tracing.
     */
    @Override
    public void getCurrentGaodeLocation(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            record.addpoint(currentLatLng);
            DataUtil.setLocation(record.getPathline());
            float accuracy = aMapLocation.getAccuracy();
            if (accuracy > 100) {
                return;
            }
            if (gaodeEntity.isIs_trace_started()) {
                trackPoints.add(currentLatLng);
                setUpMap(trackPoints);
                // Adds the straight-line metres from the previous accepted fix to the running
                // total that getDistance reports.
                float distance = AMapUtils.calculateLineDistance(lastLatLng, currentLatLng);
                BigDecimal sibigdemical = new BigDecimal(String.valueOf(distance));
                double dis = sibigdemical.doubleValue();
                gaodeEntity.setSumDistance_m(gaodeEntity.getSumDistance_m() + dis);
            }
            // Updated only for fixes that pass the accuracy filter, so a rejected fix never
            // becomes the start of the next segment.
            lastLatLng = currentLatLng;
        } else {
            HToastUtil.showShort(aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
        }
    }

    /**
     * Redraws the whole track from scratch: removes the old line, smooths all points, moves the
     * start marker, draws the new line and fits the camera to it.
     */
    private void setUpMap(List<LatLng> points) {
        // One point cannot form a line, so drawing starts from the second accepted fix.
        if (points.size() < 2) {
            return;
        }
        Log.e("123123", "--------开始画线-------");
        if (tracedPolyline != null) {
            tracedPolyline.remove();
        }
        PathSmoothTool mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);
        List<LatLng> lineList_after = mpathSmoothTool.pathOptimize(points);
        // The first smoothed point is used as the start marker, so it can shift slightly as more
        // points change the smoothing.
        addStartMark(lineList_after.get(0));
        tracedPolyline = aMap.addPolyline(new PolylineOptions().addAll(lineList_after).geodesic(true).width(20)
                .color(mContext.getResources().getColor(R.color.colorTxt9293)));
        LatLngBounds bounds = getBounds(lineList_after);

        // Fits the camera so every smoothed point is visible, with 18 pixels of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 18));
    }

    /**
     * 返回包含所有轨迹坐标点的范围
     *
     * @param pointList 轨迹坐标点
     */
    private LatLngBounds getBounds(List<LatLng> pointList) {
        // A null list returns the builder's result with no points included.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (pointList == null) {
            return builder.build();
        }
        for (int i = 0; i < pointList.size(); i++) {
            builder.include(pointList.get(i));
        }
        return builder.build();
    }

    /**
     * 添加起点图标
     */
    public void addStartMark(LatLng latLng) {
        // Only one start marker is kept; the previous one is removed before adding the new one.
        if (aMap != null) {
            if (marker != null) {
                marker.remove();
            }
        }

        // Zero means no icon chosen yet, so the default drawable is used.
        if (startMarker == 0) {
            startMarker = R.drawable.arrived_icon;//默认图
        }

        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(startMarker))
                .position(latLng)
                .draggable(true);
        marker = aMap.addMarker(markerOption);
    }

    /**
     * 监听GPS状态，按信号较强的卫星数显示信号格
     */
    private void gpsListener() {
        // Fills the three signal bars from the number of satellites with SNR above 30: over 6
        // lights all three, 3 to 6 lights two, 1 or 2 lights one. With no such satellite the bars
        // keep their last colors.
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gpsListener = new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {
                // The listener can fire after the views are unbound, so it stops if the first bar
                // is null.
                if (vGps1 == null) {
                    return;
                }
                switch (event) {
                    case GpsStatus.GPS_EVENT_STARTED:
                        LogUtil.i("定位启动");
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        LogUtil.i("定位结束");
                        break;
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        LogUtil.i("第一次定位");
                        break;
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        LogUtil.i("卫星状态改变");
                        GpsStatus gpsStatus = mLocationManager.getGpsStatus(null);
                        int maxSatellites = gpsStatus.getMaxSatellites();
                        Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                        int count = 0;
                        // Bars are recolored as the count rises, so the final colors follow the
                        // last count, e.g. 4 strong satellites end at two bars.
                        while (iterator.hasNext() && count <= maxSatellites) {
                            if (iterator.next().getSnr() > 30) {
                                count++;
                                if (count > 6) {
                                    vGps1.setBackgroundColor(getColor(R.color.colorTxt9293));
                                    vGps2.setBackgroundColor(getColor(R.color.colorTxt9293));
                                    vGps3.setBackgroundColor(getColor(R.color.colorTxt9293));
                                } else if (count >= 3) {
                                    vGps1.setBackgroundColor(getColor(R.color.colorTxt9293));
                                    vGps2.setBackgroundColor(getColor(R.color.colorTxt9293));
                                    vGps3.setBackgroundColor(getColor(R.color.colorB2));
                                } else {
                                    vGps1.setBackgroundColor(getColor(R.color.colorTxt9293));
                                    vGps2.setBackgroundColor(getColor(R.color.colorB2));
                                    vGps3.setBackgroundColor(getColor(R.color.colorB2));
                                }
                            }
                        }
                        LogUtil.i("搜索到：" + count + "颗卫星");
                        break;
                    default:
                        // Any event outside the four handled GPS status codes throws from the
                        // callback.
                        throw new IllegalStateException("Unexpected value: " + event);
                }
            }
        };
    }

    @Override
    public void drawTrace() {

    }

    /**
     * Runs the start countdown; the activity is held weakly, and the static physicalActivity field
     * is updated on each message.
     */
    public static class MyHandler extends Handler {
        WeakReference<PhysicalOutdoorMapActivity> activityReference;

        private MyHandler(PhysicalOutdoorMapActivity physicalActivity) {
            this.activityReference = new WeakReference<>(physicalActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            physicalActivity = activityReference.get();
            // Messages arriving while paused are dropped without re-posting, which is why onResume
            // re-sends one.
            if (physicalActivity.isPause) {
                return;
            }
            if (msg.what == minus) {
                // E.g. mIndex 4 shows mNum[3] ("3") and becomes 3; at 0 the number hides, the
                // stats appear and the seconds clock starts a second later.
                if (physicalActivity.mIndex > 0) {
                    physicalActivity.tvNum.setText(physicalActivity.mNum[physicalActivity.mIndex - 1]);
                    CustomPoPupAnim.startScaleAnimation(physicalActivity.tvNum);
                    physicalActivity.mIndex--;
                    physicalActivity.mHandler.sendEmptyMessageDelayed(minus, 1000);
                } else {
                    physicalActivity.tvNum.setVisibility(View.GONE);
                    physicalActivity.llContent.setVisibility(View.VISIBLE);
                    physicalActivity.startTime = true;
                    physicalActivity.myhandler.sendMessageDelayed(Message.obtain(physicalActivity.myhandler, 0), 1000);
                }
            }
        }
    }

    /**
     * Timer behind the hold-to-stop ring; each tick and the finish advance the ring, and the
     * finish ends the workout.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            freshProgress();
        }

        @Override
        public void onFinish() {
            // One more step on finish, so the ring ends slightly past the tick total.
            freshProgress();
            isOver = true;
            // Same end-of-workout rule as the back key: under 0.2 km asks for confirmation,
            // otherwise the session is uploaded.
            if (Float.valueOf(tvDistance.getText().toString()) < 0.2f) {
                showDistanceDialog();
            } else {
                int i = Integer.valueOf(position) + 1;
                mUpMotionPresenter.upMotion(String.valueOf(second), String.valueOf(i), String.valueOf(distribution), String.valueOf(Float.valueOf(tvDistance.getText().toString()) * 1000), tvKaluli.getText().toString(), map);
            }
        }
    }

}
