/*
 * Finds nearby body-fat scale candidates over BLE and lets the user pick one to bind. createView
 * registers for EventBus and Bluetooth state broadcasts, then checkPermissions leads through
 * Bluetooth-on, location permission and GPS checks to startScan, which starts a 15-second
 * countdown and a batched scan. onBatchScanResults keeps devices whose name contains "BLE", drops
 * any already stored or already listed, and opens a bottom sheet listing them. The sheet's buttons
 * restart or pause the scan and start a connect through BodyFatDeviceManager. The connect outcome
 * comes back as a ConnectMessage event; on success the device is saved and the screen closes.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.BodyBluetooshEvent;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyFatSearchDeviceAdapter;
import com.alribex.dawn.ui.mine.bodyfat.entity.ConnectMessage;
import com.alribex.dawn.ui.mine.bodyfat.setting.BodyFatDeviceManager;
import com.alribex.dawn.ui.mine.bodyfat.thread.BodyFatConstant;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.model.DeviceInfoBean;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.CountDownTimerUtil;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListDao;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListEntity;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.socks.library.KLog;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作 用:蓝牙搜索页面
 */
public class BodySearchBluetoothActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The request code of the location permission, which onRequestPermissionsResult answers.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 0x02;
    /**
     * Request code for the location settings screen; onActivityResult matches it to resume the
     * checks once GPS is on.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 0x01;
    /**
     * Request code for the system enable-Bluetooth dialog started by checkBLE; resuming after
     * Bluetooth turns on is driven by mReceiver.
     */
    private final int REQUEST_CODE = 0x01;

    /**
     * Shows the elapsed seconds of the 15-second countdown; bound by the generated view binding.
     */
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    private CountDownTimerUtil mTimerUtil;
    private BluetoothLeScannerCompat scanner;
    /**
     * Listed scan results in arrival order; resultMac and resultRssi are kept index-aligned with
     * it, so one position indexes all three.
     */
    private List<ScanResult> result = new ArrayList<>();
    private BodyFatSearchDeviceAdapter mAdapter;
    /**
     * True while a scan runs; startScan returns early when it is set, so callers clear it before
     * asking for a fresh scan.
     */
    private boolean isScan;
    /**
     * Index of the selected row, -1 when none; reset whenever the list changes.
     */
    private int position = -1;
    private boolean isBluetooth = false;
    private List<String> resultMac = new ArrayList<>();
    private List<Integer> resultRssi = new ArrayList<>();
    Activity activity = this;
    private QMUIBottomSheet qmuiBottomSheet;
    TextView tvSearch;
    LinearLayout searchNoTip;
    /**
     * Set once the user presses the search button in the sheet; after that, new results no longer
     * try to open the sheet.
     */
    boolean blTipState;
    TextView tvTip;
    /**
     * Makes the countdown timer be created only once per activity, even when scans restart.
     */
    private boolean isTime;
    /**
     * Set once the sheet has been opened, by the first kept result or by the countdown end, so
     * those two paths open it at most once.
     */
    private boolean deviceStatus;
    /**
     * Devices already stored for this user with type "2"; reloaded on each scan start and used to
     * skip those devices.
     */
    private List<BluetoothListEntity> listResult;
    private DeviceInfoBean deviceInfoBean;
    /**
     * False for 6 seconds after each scan start; the search button refuses a restart until it
     * turns true.
     */
    private boolean isCircleStop;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_search_bluetooth;
    }

    @Override
    protected void loadData() {

    }


    /**
     * Opens this screen from any context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BodySearchBluetoothActivity.class);
        context.startActivity(starter);
    }


    /**
     * EventBus registration is guarded because registering the same subscriber twice throws. The
     * receiver registered here is unregistered in onDestroy, so the two must stay paired.
     */
    @Override
    protected void createView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Early adapter so clearData can run before addPairedDevice builds the one shown in the
        // sheet.
        mAdapter = new BodyFatSearchDeviceAdapter(result);
        IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.setPriority(999);
        registerReceiver(mReceiver, filter);

        // The scanner must exist before checkPermissions, which can reach startScan right away.
        scanner = BluetoothLeScannerCompat.getScanner();
        checkPermissions();

    }

    /**
     * Goes on only if Bluetooth is already on; otherwise mReceiver calls this again when it sees
     * STATE_ON. Asks for the location permission a BLE scan needs from Android M on, and goes on
     * to onPermissionGranted once it is granted.
     */
    private void checkPermissions() {
        if (checkBLE()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_PERMISSION_LOCATION);
            }
        }
    }

    /**
     * Only the location request code is handled, and only a grant goes on; a denial leaves the
     * screen without a scan.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(permissions[0]);
        }
    }

    /**
     * Only the fine-location case acts. From Android M on, the code wants GPS on before scanning,
     * so with it off a non-cancelable dialog offers the location settings or leaving the screen.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.app_tip)
                            .setMessage(R.string.notifyMsg)
                            .setNegativeButton(R.string.cancel,
                                    (dialog, which) -> finish())
                            .setPositiveButton(R.string.setting, (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                            })
                            .setCancelable(false)
                            .show();
                } else {
                    startScan();
                }
                break;
        }
    }

    /**
     * Reacts only to adapter state changes. On STATE_ON it clears isScan so startScan won't return
     * early, then reruns the checks; a missing EXTRA_STATE gives 0, which matches neither case.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        KLog.d("TAG", "蓝牙关闭");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        isScan = false;
                        checkPermissions();
                        KLog.d("TAG", "蓝牙开启");
                        break;
                }
            }
        }
    };

    /**
     * Returns false when no LocationManager is available, which the caller treats like GPS off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Three views are bound to this handler; only the back arrow acts, the other ids fall through
     * the switch.
     */
    @OnClick({R.id.iv_back, R.id.rl_search, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The old scan is stopped and the lists cleared before the new scan starts, so leftovers never
     * mix with new results.
     */
    private void startScan() {
        if (isScan) {
            return;
        }

        if (!isTime) {
            // 15000 ms total with 1000 ms ticks. Tick text is 14 minus whole seconds left: 12500
            // ms left gives 14 - 12 = 2, shown as "2S"; any value at or below zero shows "0S".
            mTimerUtil = new CountDownTimerUtil(15000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvProgress != null) {
                        tvProgress.setText((14 - millisUntilFinished / 1000) + "S");
                        if (14 - millisUntilFinished / 1000 <= 0) {
                            tvProgress.setText("0S");
                        }
                    }
                }

                @Override
                public void onFinish(long millisUntilFinished) {
                    if (!deviceStatus) {
                        deviceStatus = true;
                        addPairedDevice();
                        scanner.stopScan(scanCallback);
                        isScan = false;
                    }
                }
            }.start();
            isTime = true;
        }
        clearData();
        // Drops any current scale connection before searching.
        BodyFatDeviceManager.getInstance(this).disconnect();
        listResult = BluetoothListDao.findAll(UserManager.getInstance().getUserId(), "2");
        KLog.d("startScan");
        scanner.stopScan(scanCallback);
        isScan = true;
        // Results are batched every 1000 ms into onBatchScanResults, which holds all the handling.
        ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setReportDelay(1000)
                .setUseHardwareBatchingIfSupported(false).build();

        List<ScanFilter> filters = new ArrayList<>();

        // A single filter with no service UUID, so selection rests on the name check in
        // onBatchScanResults.
        filters.add(new ScanFilter.Builder()
                .setServiceUuid(null)
                .build());
        scanner.startScan(filters, settings, scanCallback);

        //6秒后才允许重新搜索
        isCircleStop = false;
        // Posted on handler, so onDestroy's removeCallbacksAndMessages drops it if the screen
        // closes first.
        handler.postDelayed(new Runnable() {
            public void run() {
                isCircleStop = true;
            }
        }, 6000);
    }


    /**
     * Empties the three index-aligned lists together so positions stay in step, then empties and
     * refreshes the current adapter's data.
     */
    private void clearData() {
        resultMac.clear();
        resultRssi.clear();
        result.clear();
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the device held in deviceInfoBean under the current user with type "2" and the given
     * status; deviceInfoBean must be set first, as dealConnect does.
     */
    private void insertData(String state) {
        BluetoothListEntity entity = new BluetoothListEntity();
        entity.setMac(deviceInfoBean.getMac());
        entity.setRssi(deviceInfoBean.getRssi());
        entity.setName(deviceInfoBean.getName());
        entity.setUserId(UserManager.getInstance().getUserId());
        entity.setStatus(state);
        entity.setType("2");
        BluetoothListDao.updateBluetooth(entity);
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult scanResult) {

        }

        // Keeps a result only if its name contains "BLE", its MAC is not already listed and it is
        // not among stored devices. Each kept device stops the countdown, opens the sheet once
        // unless the user already used the search button, and republishes the list with the
        // selection cleared.
        @Override
        public void onBatchScanResults(List<ScanResult> results) {

            for (int i = 0; i < results.size(); i++) {
                ScanResult scan = results.get(i);

                KLog.i("123123", "name: " + scan.getDevice().getName() + "MAC: " + scan.getDevice().getAddress());
                if (scan.getDevice().getName() != null && (scan.getDevice().getName().contains("BLE"))) {
                    if (resultMac.indexOf(scan.getDevice().getAddress()) == -1) {
                        boolean state = false;
                        // A match against any stored device's MAC marks this device as already
                        // stored.
                        for (int a = 0; a < listResult.size(); a++) {
                            if (listResult.get(a).getMac().equals(scan.getDevice().getAddress())) {
                                state = true;
                            }
                        }
                        if (!state) {
                            resultMac.add(scan.getDevice().getAddress());
                            result.add(scan);
                            resultRssi.add(scan.getRssi());
                            if (mTimerUtil != null) {
                                mTimerUtil.stop();
                            }
                            KLog.d("aaaaaaaaaaaaaaa");
                            if (!blTipState) {
                                if (!deviceStatus) {
                                    addPairedDevice();
                                    deviceStatus = true;
                                }
                            }
                            if (result.size() > 0) {
                                tvTip.setVisibility(View.GONE);
                                searchNoTip.setVisibility(View.GONE);
                            } else {
                                searchNoTip.setVisibility(View.VISIBLE);
                            }
                            mAdapter.setNewData(result);
                            // The selection is reset after every list change, so a stale index is
                            // never used to connect.
                            mAdapter.setSelectPosition(-1);
                            position = -1;
                            if (tvSearch != null) {
                                tvSearch.setText("重新搜索");
                            }
                        }
                    }
                }

            }
        }

        @Override
        public void onScanFailed(int errorCode) {
        }
    };

    /**
     * Rebuilds the sheet on each call: cancels any open one, walks up to the top-level parent
     * activity to host it, and makes a new adapter over result that replaces the one from
     * createView. Dismissing the sheet finishes this screen.
     */
    @SuppressLint("MissingPermission")
    private void addPairedDevice() {
        if (qmuiBottomSheet != null) {
            qmuiBottomSheet.cancel();
            qmuiBottomSheet = null;
        }
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        qmuiBottomSheet = new QMUIBottomSheet(activity);
        qmuiBottomSheet.setContentView(R.layout.dialog_search_device);

        RecyclerView recyclerView = qmuiBottomSheet.findViewById(R.id.rv_device);
        tvSearch = qmuiBottomSheet.findViewById(R.id.btn_pause_search);
        searchNoTip = qmuiBottomSheet.findViewById(R.id.ll_no_data);
        tvSearch.setText("重新搜索");
        TextView mTvIKnow = qmuiBottomSheet.findViewById(R.id.btn_restart_search);
        mTvIKnow.setText("确认绑定");
        tvTip = qmuiBottomSheet.findViewById(R.id.tv_tip);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BodyFatSearchDeviceAdapter(result);
        mAdapter.setOnItemClickListener(this);

        if (result.size() > 0) {
            tvTip.setVisibility(View.GONE);
            searchNoTip.setVisibility(View.GONE);
        } else {
            searchNoTip.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(mAdapter);
        // The button's label doubles as its state: while it reads "重新搜索", a press restarts the
        // search (once the 6-second gap has passed); otherwise a press pauses the scan.
        tvSearch.setOnClickListener(view -> {
            blTipState = true;
            if (tvSearch.getText().toString().equals("重新搜索")) {
                if (isCircleStop) {
                    clearData();
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("已重新搜索");
                    tvSearch.setText("暂停搜索");
                    // isScan is cleared first so the rerun checks reach startScan instead of
                    // returning early.
                    isScan = false;
                    checkPermissions();
                } else {
                    HToastUtil.showShort("扫描周期过短，请稍后点击。");
                }
            } else {
                tvSearch.setText("重新搜索");
                scanner.stopScan(scanCallback);
                isScan = false;
                tvTip.setText("已暂停搜索");
            }
        });
        // Clicks within 2000 ms of the last are ignored. With a row selected it shows progress and
        // connects; the outcome arrives through dealMeasureResult.
        mTvIKnow.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick(view.getId(), 2000)) {
                if (mAdapter.getData().size() == 0) {
                    HToastUtil.showShort("未扫描出设备，请重新扫描");

                } else {
                    if (position == -1) {
                        HToastUtil.showShort("请选择连接设备");
                        return;
                    }
                    showProgressDialog("绑定中，请稍后");
                    BluetoothDevice mBluetoothDevice = mAdapter.getData().get(position).getDevice();
                    BodyFatDeviceManager.getInstance(this).connect(mBluetoothDevice, mBluetoothDevice.getName());
                }
            }
        });
        // The sheet is not shown if the host activity is finishing.
        if (!activity.isFinishing()) {
            qmuiBottomSheet.show();
        }
        // Any dismissal of the sheet closes the screen.
        qmuiBottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

    }

    /**
     * Delivered on the main thread by EventBus; code 200 counts as success, anything else as
     * failure.
     */
    @SuppressLint("MissingPermission")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMeasureResult(ConnectMessage result) {
        dismissLoadingProgress();
        if (result.getCode() == 200) {
            dealConnect(true);
        } else {
            dealConnect(false);
        }
    }


    /**
     * Does nothing without an adapter or a selection. Either way it posts a BodyBluetooshEvent
     * with the selected device's name and address; on success it stores the device with status "1"
     * and closes, on failure it clears the list.
     */
    public void dealConnect(boolean state) {
        if (mAdapter == null) {
            return;
        }
        if (position < 0) {
            return;
        }
        BodyBluetooshEvent event = new BodyBluetooshEvent(100);
        event.setStatus(BodyFatConstant.isIsConnet());
        event.setDeviceName(mAdapter.getData().get(position).getDevice().getName());
        event.setMsc(mAdapter.getData().get(position).getDevice().getAddress());
        EventBus.getDefault().post(event);
        deviceInfoBean = new DeviceInfoBean();
        // Relies on resultRssi being index-aligned with the adapter's list.
        deviceInfoBean.setRssi(resultRssi.get(position));
        deviceInfoBean.setName(mAdapter.getData().get(position).getDevice().getName());
        deviceInfoBean.setMac(mAdapter.getData().get(position).getDevice().getAddress());
        if (state) {
            insertData("1");
            finish();
        } else {
            clearData();
            HToastUtil.showShort("连接失败，请重新扫描连接");
        }

    }

    /**
     * Records the tapped row; the confirm button connects to this one.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        this.position = position;
        mAdapter.setSelectPosition(position);
    }

    /**
     * When WristbandManager reports Bluetooth off, asks the system to enable it and returns false;
     * the flow then resumes from mReceiver on STATE_ON.
     */
    private boolean checkBLE() {
        if (!WristbandManager.getInstance(this).isOpenBt()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_CODE);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_search_bluetooth);
        // ButterKnife binding needs the layout to be set first.
        ButterKnife.bind(this);

    }


    /**
     * Used only to post the 6-second delay; handleMessage adds nothing.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Undoes what createView and startScan set up: EventBus, the pending delay, an active scan,
     * the receiver and the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
        if (isScan) {
            scanner.stopScan(scanCallback);
        }
        isScan = false;
        unregisterReceiver(mReceiver);
        if (mTimerUtil != null) {
            mTimerUtil.stop();
            mTimerUtil.cancel();
            mTimerUtil = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings with location on, the search goes on.
        if (requestCode == REQUEST_CODE_OPEN_GPS && checkGPSIsOpen()) {
            checkPermissions();
        }
    }

    @Override
    public void onLoadFail(String message) {

    }
}
