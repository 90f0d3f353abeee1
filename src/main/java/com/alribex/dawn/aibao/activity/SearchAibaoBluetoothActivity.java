/*
 * Scans for nearby Bluetooth LE devices whose advertised name matches the model passed in the
 * launching intent, and lists them. initData reads the intent extras, then asks for location
 * permission. Once that is granted, searchDevice starts a scan through the shared client, and
 * searchResponse filters each result, adds it to devices and pushes that list to the adapter
 * through setDeviceList. The inner state_layout switches from loading to success as soon as one
 * row exists, and to empty or success when the scan stops. Every retry path (empty and error taps,
 * the research button, onRestart) goes back through requestPermission, and leaving the screen
 * stops the scan.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.SearchAibaoBluetoothAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.aibao.manager.ClientManager;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 艾宝蓝牙设备搜索界面
 */
public class SearchAibaoBluetoothActivity extends BaseAibaoBluetoothActivity {

    /**
     * Filled in from the layout by SearchAibaoBluetoothActivity_ViewBinding; refresh and load-more
     * are switched off in initView, so it only hosts the list.
     */
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    /**
     * Inner state view for loading, empty or the list; it is separate from the base class's
     * mStateLayout, which initView forces to success.
     */
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;

    private String type;//艾宝设备 类型
    /**
     * deviceType and deviceName are only copied into each listed AibaoBluetooth; matching uses
     * type alone.
     */
    private String deviceType;
    private String deviceName;

    /**
     * This class only ever adds to this list, so matches from earlier scans stay listed after a
     * rescan.
     */
    private List<AibaoBluetooth> devices;
    /**
     * Created on the first match, so null means nothing has been found yet; the state checks treat
     * null the same as zero rows.
     */
    private SearchAibaoBluetoothAdapter searchAibaoBluetoothAdapter;

    public SearchAibaoBluetoothActivity() {
        devices = new ArrayList<>();
    }

    @Override
    protected int contentView() {
        return R.layout.activity_search_aibao_bluetooth;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("搜索设备");

        // The outer state view shows success at once so the page itself is visible; loading
        // feedback comes from the inner state_layout instead.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);

        state_layout.setStateLayout(StateLayout.STATE_LOADING);
        // The empty state uses the styled text from emptyText, and passing 0 for all four
        // drawables removes any default icon.
        state_layout.setEmptyText(emptyText())
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        pull_to_refresh.setEnableRefresh(false);
        pull_to_refresh.setEnableLoadMore(false);
        // Tapping the empty or error view calls onStateEmpty or onStateError, and both of them
        // start a new scan.
        state_layout.setOnStateEmptyListener(this);
        state_layout.setOnStateErrorListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extras must be read before the scan starts, because onDeviceFounded compares names
        // against type.
        getIntentExtras();
        requestPermission();

        // This is only a warning: the permission request and the scan above still run when
        // Bluetooth is off.
        if (!ClientManager.getClient().isBluetoothOpened()) {
            showToast("请先开启蓝牙");
        }
    }

    @Override
    public void onStateError() {
        requestPermission();
    }

    @Override
    public void onStateEmpty() {
        requestPermission();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen starts another scan; results from earlier scans stay in
        // devices.
        requestPermission();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the client's scan before teardown, so searchResponse, which updates this
        // activity's views, is not left running.
        stopSearch();
        super.onDestroy();
    }

    @Override
    public void onLoadFail(String type) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_research})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                stopSearch();
                finish();
                break;
            case R.id.tv_research:
                // The loading view is shown only when nothing is listed yet, so existing rows stay
                // visible during the new scan.
                requestPermission();
                if (searchAibaoBluetoothAdapter == null || searchAibaoBluetoothAdapter.getItemCount() == 0)
                    state_layout.setStateLayout(StateLayout.STATE_LOADING);
                break;
        }
    }

    private void getIntentExtras() {
        // Each extra is null when the launching intent did not supply it.
        Intent intent = getIntent();
        type = intent.getStringExtra("aibaoType");
        deviceType = intent.getStringExtra("deviceType");
        deviceName = intent.getStringExtra("deviceName");
    }

    private void requestPermission() {
        // With the permission already held, the scan starts at once. Otherwise it starts only from
        // onGranted, and a denial just shows a toast, so on first entry the state view stays on
        // loading.
        if (!PermissionUtils.isGranted("LOCATION")) {
            PermissionUtils.permission("LOCATION")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            searchDevice();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            showToast("请先开启定位权限，查找附近艾宝设备");
                        }
                    }).request();
        } else {
            searchDevice();
        }
    }

    private void searchDevice() {
        // LE-only scan with a 5000 ms duration and 2 repetitions, so about ten seconds pass before
        // onSearchStopped.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000, 2)
                .build();
        ClientManager.getClient().search(request, searchResponse);
    }

    private void stopSearch() {
        ClientManager.getClient().stopSearch();
    }

    /**
     * One callback object serves every scan started by searchDevice; it does the filtering and
     * sets the final state.
     */
    private SearchResponse searchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // Results whose name is the literal text "NULL" are skipped.
            if (TextUtils.equals("NULL", device.getName())) {
                return;
            }
            // Names match after lower-casing and removing spaces; for example, type "MODEL A1"
            // matches an advertised name of "model a1", because both become "modela1".
            if (TextUtils.equals(type.toLowerCase().replace(" ", ""), device.getName().toLowerCase().replace(" ", ""))) {
                AibaoBluetooth bluetooth = new AibaoBluetooth();
                bluetooth.mac = device.getAddress();
                bluetooth.name = device.getName();
                bluetooth.type = type;
                bluetooth.rssi = device.rssi;
                bluetooth.deviceType = deviceType;
                bluetooth.deviceName = deviceName;
                // The duplicate check relies on AibaoBluetooth's equals, so a device reported
                // again during the scan is added only once.
                if (devices.indexOf(bluetooth) == -1) {
                    // Looks the device up in the manager's connected list. An entry with state 1
                    // is hidden; any other state, or no entry at all, gets listed.
                    int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(bluetooth);
                    if (index != -1) {
                        // 已连接的设备不再列出
                        if (AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index).state != 1) {
                            // Each addition sends the whole list to the adapter again.
                            devices.add(bluetooth);
                            setDeviceList(devices);
                        }
                    } else {
                        devices.add(bluetooth);
                        setDeviceList(devices);
                    }
                }
            }
        }

        @Override
        public void onSearchStopped() {
            // Final state after the scan ends: empty if there is no adapter or no rows, otherwise
            // success.
            if (searchAibaoBluetoothAdapter == null || searchAibaoBluetoothAdapter.getItemCount() == 0)
                state_layout.setStateLayout(StateLayout.STATE_EMPTY);
            else
                state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
        }

        @Override
        public void onSearchCanceled() {
        }
    };

    /**
     * The first call creates the adapter around the devices list itself and attaches a vertical
     * LinearLayoutManager; later calls pass the list to setNewData. Success shows as soon as one
     * row exists, so results replace the loading view before the scan finishes.
     */
    private void setDeviceList(List<AibaoBluetooth> devices) {
        if (searchAibaoBluetoothAdapter == null) {
            searchAibaoBluetoothAdapter = new SearchAibaoBluetoothAdapter(devices);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(searchAibaoBluetoothAdapter);
        } else {
            searchAibaoBluetoothAdapter.setNewData(devices);
        }

        if (searchAibaoBluetoothAdapter.getItemCount() != 0)
            state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    /**
     * Builds three styled segments: a larger heading line in one colour, then a two-part hint in a
     * smaller size and a lighter colour; appendLine ends each of the first two segments with a
     * line break.
     */
    private SpannableStringBuilder emptyText() {
        return new SpanUtils()
                .appendLine("未搜索到设备")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_46))
                .appendLine("请确保手机蓝牙打开，设备开机且电量")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c9c9c9c))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                .append("充足，在可搜索范围内")
                .setForegroundColor(ContextCompat.getColor(this, R.color.c9c9c9c))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_40))
                .create();
    }
}
